/*
 * Routes touches from the surface into an Android GestureDetector and exposes up and cancel
 * actions as overridable hooks. The detector exists only between onAttached and onDetached.
 * Subclasses override the listener callbacks they need and return true to mark an event handled.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds each touch to a GestureDetector created in onAttached. Every listener callback is a no-op
 * returning false, except onDown.
 */
public abstract class GestureHandler2 extends SceneModifierBase implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    public GestureDetector gestureDetector;

    @Override
    public void onDetached() {
        this.gestureDetector = null;
        super.onDetached();
    }

    @Override 
    public void onTouch(TouchPointHandler touchPointHandler) {
        super.onTouch(touchPointHandler);
        // The |= keeps handled true if an earlier step already set it. gestureDetector is null
        // before onAttached and after onDetached, so calling this then throws NullPointerException.
        touchPointHandler.handled |= this.gestureDetector.onTouchEvent(touchPointHandler.lastEvent);
        // Action 1 is MotionEvent.ACTION_UP and 3 is ACTION_CANCEL. The hooks run after the
        // detector has seen the event, and all other actions stop here.
        switch (touchPointHandler.lastEvent.getAction()) {
            case 1:
                onTouchUp(touchPointHandler.lastEvent);
                return;
            default:
                return;
            case 3:
                onTouchCancel(touchPointHandler.lastEvent);
                return;
        }
    }

    @Override 
    public void onAttached(AttachContext attachContext) {
        super.onAttached(attachContext);
        // Passing this as the listener also registers it as the double-tap listener, because it
        // implements OnDoubleTapListener.
        this.gestureDetector = new GestureDetector(getSurface().getContext(), this);
    }

    public void onTouchUp(MotionEvent event) {
    }

    public void onTouchCancel(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Returning true makes the detector report every down event as handled, so handled becomes
     * true on each ACTION_DOWN.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
