/*
 * Contract for objects that draw annotations on a canvas, report point hits, and reset.
 */
package unnamed;

import android.graphics.Canvas;

public interface DrawableHitTarget
{
    void drawAnnotations(final Canvas canvas);
    
    boolean hitTest(final float x, final float y);
    
    boolean hitTestWithSelection(final float x, final float y, final HitTestMode hitInfo);
    
    void reset();
}
