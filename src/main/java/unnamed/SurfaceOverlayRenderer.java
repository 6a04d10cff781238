/*
 * Gives a modifier a full-size view on the modifier surface for drawing on top of the chart.
 * setServiceLocator creates and attaches that view, and reset detaches it. Pointer callbacks
 * record whether the pointer is down and request a redraw. The view's onDraw calls the subclass's
 * drawOverlay only while the modifier is enabled and the pointer is down, so the overlay clears on
 * hover or reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class SurfaceOverlayRenderer<T extends ChartModifierBase> extends RenderableSeriesBase<T> {

    public boolean pointerDown;
    public OverlayView overlayView;

    public SurfaceOverlayRenderer(Class<T> renderableSeriesClass) {
        super(renderableSeriesClass);
    }

    @Override
    public void reset() {
        // Detaches only when initialized, since overlayView is created in setServiceLocator.
        if (isInitialized()) renderable.getModifierSurface().detachView(overlayView);
        super.reset();
    }

    public abstract void drawOverlay(Canvas canvas);

    @Override
    public void setServiceLocator(@NonNull AttachContext services) {
        super.setServiceLocator(services);

        // A new view is created on each call.
        overlayView = new OverlayView(renderable.getContext());

        themeContext.getModifierSurface().attachView(overlayView);
    }

    @Override
    public void resetState() {
        super.resetState();
        // Anchor and drag set pointerDown, while hover and resetState clear it. Every change requests
        // a redraw.
        pointerDown = false;
        invalidateOverlay();
    }

    @Override
    public void setAnchorPoint(@NonNull PointF anchorPoint, boolean translated) {
        super.setAnchorPoint(anchorPoint, translated);
        pointerDown = true;
        invalidateOverlay();
    }

    @Override
    public void setHoverPoint(@NonNull PointF hoverPoint, boolean translated) {
        super.setHoverPoint(hoverPoint, translated);
        pointerDown = false;
        invalidateOverlay();
    }

    @Override
    public void setDragPoint(@NonNull PointF dragPoint, boolean translated) {
        super.setDragPoint(dragPoint, translated);
        pointerDown = true;
        invalidateOverlay();
    }


    public final void invalidateOverlay() {
        if (this.isInitialized()) {
            // Before initialization there is no view to redraw, so nothing happens. postInvalidate
            // may be called off the UI thread, and onDraw then runs on the UI thread.
            overlayView.postInvalidate();
        }
    }

    public static boolean isPointerDown(SurfaceOverlayRenderer renderer) {
        return renderer.pointerDown;
    }

    public class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);

            // Matches the parent in both directions so the overlay covers the whole surface.
            this.setLayoutParams(new SurfaceLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Makes sure onDraw is called for this view.
            this.setWillNotDraw(false);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Both the enabled state and pointerDown are checked on each redraw, so turning either
            // off hides the overlay on the next draw.
            if (SurfaceOverlayRenderer.this.isEnabled() && isPointerDown(SurfaceOverlayRenderer.this)) {
                SurfaceOverlayRenderer.this.drawOverlay(canvas);
            }
        }

        /**
         * The background setters do nothing, so the overlay never gets a background.
         */
        @Override
        public void setBackground(Drawable background) {

        }

        @Override
        public void setBackgroundColor(int color) {

        }

        @Override
        public void setBackgroundResource(int resid) {

        }
    }
}
