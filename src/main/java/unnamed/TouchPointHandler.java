/*
 * Keeps the last motion event and hit-tests its coordinates, or a given point, against the owner
 * through a supplied HitTestMode; clear drops the event.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchPointHandler implements ISeries {

	public final SeriesHost2 owner;
	public final MotionTarget touchHelper;

	public MotionEvent lastEvent;
	public boolean handled;

	public TouchPointHandler(final SeriesHost2 owner, final MotionTarget touchHelper) {
		this.owner = owner;
		this.touchHelper = touchHelper;
	}

	public final boolean dispatchTouch(final PointF point, final HitTestMode hitTestMode) {
		return hitTestMode.hitTestPoint(point, owner);
	}

	public final boolean hitTestLastEvent(final HitTestMode hitTestMode) {
		// With no stored event, the test returns false.
		if (lastEvent == null) return false;

		return hitTestMode.hitTestCoordinates(lastEvent.getX(), lastEvent.getY(), owner);
	}

	@Override
	public void clear() {
		lastEvent = null;
		handled = false;
	}


	public final boolean fillLastTouchPoint(final PointF fillPoint, final HitTestMode hitTestMode) {
		if (lastEvent != null) {
			fillPoint.set(lastEvent.getX(), lastEvent.getY());

			return dispatchTouch(fillPoint, hitTestMode);
		}

		// With no event the point is set to NaN, NaN and false is returned, so callers can tell
		// the point was not filled.
		fillPoint.set(Float.NaN, Float.NaN);

		return false;
	}
}
