package unnamed;

import android.graphics.Canvas;

/**
 * Drawable element that can be hit tested at x, y.
 */
public interface DrawableHitTarget
{
    void draw(final Canvas canvas);
    
    boolean hitTest(final float x, final float y);
    
    boolean hitTestWithInfo(final float x, final float y, final TouchHitInfo hitInfo);
    
    void reset();
}
