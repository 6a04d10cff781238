/*
 * Notified when a Drawable is added or removed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableAdded(Drawable paint);

    void onDrawableRemoved(Drawable paint);
}
