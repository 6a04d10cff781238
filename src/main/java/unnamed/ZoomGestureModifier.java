package unnamed;

import android.view.ScaleGestureDetector;

public abstract class ZoomGestureModifier extends SceneModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    public ScaleGestureDetector scaleDetector;

    @Override
    public void onAttach(AttachContext context) {
        super.onAttach(context);
        // The detector reports to this modifier and exists only between onAttach and release.
        scaleDetector = new ScaleGestureDetector(getContext(), this);

    }

    @Override
    public void release() {
        // handleTouch dereferences the detector, so it must not run after release.
        scaleDetector = null;

        super.release();
    }

    @Override
    public void handleTouch(TouchPointHandler event) {
        super.handleTouch(event);

        // With |=, a handled flag already set by super stays set, and the detector still sees
        // every event.
        event.handled |= scaleDetector.onTouchEvent(event.lastEvent);
    }
}
