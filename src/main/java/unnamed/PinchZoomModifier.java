package unnamed;

import android.view.ScaleGestureDetector;

public abstract class PinchZoomModifier extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {

    public ScaleGestureDetector scaleDetector;

    @Override
    public void onAttached(AttachContext context) {
        super.onAttached(context);
        // The detector needs the context, so it is created only once the modifier is attached.
        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public void onTouch(TouchPointHandler handler) {
        super.onTouch(handler);
        // The OR keeps handled true if it was already set; onTouch must not run after onDetached,
        // which clears the detector. The detector takes every touch, but only a pinch in progress
        // handles it: single-finger touches pass on to the modifiers after this one.
        handler.handled |= scaleDetector.onTouchEvent(handler.lastEvent) && scaleDetector.isInProgress();
    }

    @Override
    public void onDetached() {
        scaleDetector = null;
        super.onDetached();
    }
}
