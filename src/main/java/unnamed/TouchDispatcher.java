/*
 * Routes each touch to a per-action hook after the base modifier has handled it. Down, move, up
 * and cancel each call their hook and OR its result into handled, so a true from an earlier
 * handler is never cleared. Other actions are ignored, and cancel behaves as up unless overridden.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchDispatcher
        extends ChartModifierBase {

    @Override
    public void onTouch(TouchPointHandler touchPoint) {
        super.onTouch(touchPoint);
        switch (touchPoint.lastEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.handled |= onActionDown(touchPoint);
                break;

            case MotionEvent.ACTION_MOVE:
                touchPoint.handled |= onActionMove(touchPoint);
                break;

            case MotionEvent.ACTION_UP:
                touchPoint.handled |= onActionUp(touchPoint);
                break;

            case MotionEvent.ACTION_CANCEL:
                touchPoint.handled |= onActionCancel(touchPoint);
                break;
        }
    }

    public boolean onActionDown(TouchPointHandler touchPoint) {
        throw null;
    }

    public boolean onActionMove(TouchPointHandler touchPoint) {
        throw null;
    }

    public boolean onActionUp(TouchPointHandler touchPoint) {
        throw null;
    }

    public boolean onActionCancel(TouchPointHandler touchPoint) {
        return onActionUp(touchPoint);
    }
}
