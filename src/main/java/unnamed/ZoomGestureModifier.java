package unnamed;

import android.view.ScaleGestureDetector;

public abstract class ZoomGestureModifier extends SceneModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    public ScaleGestureDetector scaleDetector;

    @Override
    public void onAttached(AttachContext context) {
        super.onAttached(context);
        // The detector reports to this modifier and exists only between onAttached and release.
        scaleDetector = new ScaleGestureDetector(getContext(), this);

    }

    @Override
    public void release() {
        // onTouch dereferences the detector, so it must not run after release.
        scaleDetector = null;

        super.release();
    }

    @Override
    public void onTouch(TouchPointHandler event) {
        super.onTouch(event);

        // With |=, a handled flag already set by super stays set, and the detector still sees
        // every event.
        event.handled |= scaleDetector.onTouchEvent(event.lastEvent);
    }
}
