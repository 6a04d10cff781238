package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchPointHandler implements Resettable {

	public final SeriesHost2 owner;
	public final GestureHelper touchHelper;

	public MotionEvent lastEvent;
	public boolean handled;

	public TouchPointHandler(final SeriesHost2 owner, final GestureHelper touchHelper) {
		this.owner = owner;
		this.touchHelper = touchHelper;
	}

	public final boolean dispatchTouch(final PointF point, final HitTestMode hitTestMode) {
		return owner.isPointInside(point, hitTestMode);
	}

	public final boolean hitTestLastEvent(final HitTestMode hitTestMode) {
		// Without a recorded event, nothing is hit.
		if (lastEvent == null) return false;

		return hitTestMode.hitTest(lastEvent.getX(), lastEvent.getY(), owner);
	}

	@Override
	public void clear() {
		// Forgets both the last event and the handled flag.
		lastEvent = null;
		handled = false;
	}


	/**
	 * Copies the last event's coordinates into fillPoint and hit-tests them. Without an event,
	 * fillPoint is set to NaN and the method returns false.
	 */
	public final boolean fillLastTouchPoint(final PointF fillPoint, final HitTestMode hitTestMode) {
		if (lastEvent != null) {
			fillPoint.set(lastEvent.getX(), lastEvent.getY());

			return dispatchTouch(fillPoint, hitTestMode);
		}

		fillPoint.set(Float.NaN, Float.NaN);

		return false;
	}
}
