/*
 * Overlay contract in which views and drawables are added and removed separately, each through its
 * own pair of calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Takes views and drawables to draw above a view's content.
 */
public interface ViewOverlayHost {
    void addView(View view);

    void addDrawable(Drawable drawable);

    void removeView(View view);

    void removeDrawable(Drawable drawable);
}
