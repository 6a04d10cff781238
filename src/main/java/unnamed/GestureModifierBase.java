/*
 * Routes a chart modifier's raw touches through an Android GestureDetector to overridable gesture
 * callbacks; by default only the down event is consumed. The detector is built from the host
 * view's context in onAttached and dropped in onDetached, so onTouch must run only while attached.
 * During onTouch the incoming handler is exposed through currentEvent, the detector's result is
 * OR-ed into its handled flag, and up and cancel actions go on to onTouchUp and onTouchCancel.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureModifierBase extends ChartModifierBase implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener
{
    public GestureDetector gestureDetector;
    public TouchPointHandler currentEvent;

    @Override
    public void onDetached() {
        this.gestureDetector = null;
        super.onDetached();
    }

    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        // Returning true makes the detector report each down event as handled, which sets the
        // handled flag in onTouch.
        return true;
    }

    @Override
    public boolean onFling(final MotionEvent startEvent, final MotionEvent currentMotionEvent, final float velocityX, final float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(final MotionEvent startEvent, final MotionEvent currentMotionEvent, final float distanceX, final float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }

    public void onTouchCancel(final MotionEvent motionEvent) {
    }

    public void onTouchUp(final MotionEvent motionEvent) {
    }

    @Override
    public void onTouch(final TouchPointHandler currentEvent) {
        super.onTouch(currentEvent);
        // Set before the detector runs, so the gesture callbacks it triggers can reach the handler
        // through getCurrentEvent.
        this.currentEvent = currentEvent;
        // The OR keeps a handled flag that is already set. The detector can raise the flag but
        // never clear it.
        currentEvent.handled |= this.gestureDetector.onTouchEvent(currentEvent.lastEvent);
        // Codes 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL, compared against the unmasked
        // getAction value.
        switch (currentEvent.lastEvent.getAction()) {
            case 1: {
                this.onTouchUp(currentEvent.lastEvent);
                break;
            }
            case 3: {
                this.onTouchCancel(currentEvent.lastEvent);
                break;
            }
        }
        this.currentEvent = null;
    }

    @Override
    public void onAttached(final AttachContext serviceContainer) {
        super.onAttached(serviceContainer);
        final Context context = this.getHostView().getContext();
        // Passing this as the listener also registers it for double taps, because the class
        // implements OnDoubleTapListener.
        this.gestureDetector = new GestureDetector(context, this);
    }

    // Only set while a touch event is being dispatched.
    public final TouchPointHandler getCurrentEvent() {
        return this.currentEvent;
    }
}
