/*
 * Adapts a ViewGroup's overlay to ViewOverlayHost, forwarding each view or drawable add and remove
 * to the ViewGroupOverlay fetched once in the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewOverlayAdapter implements ViewOverlayHost {
    public final ViewGroupOverlay overlay;

    public ViewOverlayAdapter(ViewGroup viewGroup) {
        // ViewGroup.getOverlay creates the overlay on first call and returns the same one
        // afterwards.
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public void addView(View view) {
        // Overlay views are drawn over the group's content but take no part in its layout.
        this.overlay.add(view);
    }

    @Override
    public void addDrawable(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override
    public void removeView(View view) {
        this.overlay.remove(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        this.overlay.remove(drawable);
    }
}
