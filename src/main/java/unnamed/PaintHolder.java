/*
 * Gives each subclass its own Paint, created with the object and never replaced, since the field
 * is final.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Canvas brush or pen holding the Paint it draws with.
 */
public abstract class PaintHolder extends BitmapBase {
    public final Paint paint = new Paint();
}
