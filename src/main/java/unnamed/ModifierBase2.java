/*
 * Dispatches each touch event by its masked action to a down, move, up or cancel handler, and ORs
 * the result into the shared handled flag so that a true set earlier is never cleared; other
 * actions are ignored.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class ModifierBase2 extends ChartModifierBase {

	@Override
	public void onTouch( TouchPointHandler args ) {
		MotionEvent event = args.lastEvent;
		int action = event.getActionMasked();
		switch ( action ) {
			case MotionEvent.ACTION_DOWN:
				args.handled |= onDown( args );
				break;
			case MotionEvent.ACTION_MOVE:
				args.handled |= onMove( args );
				break;
			case MotionEvent.ACTION_UP:
				args.handled |= onUp( args );
				break;
			case MotionEvent.ACTION_CANCEL:
				args.handled |= onCancel( args );
				break;
		}
	}

	public abstract boolean onDown( TouchPointHandler args );
	public abstract boolean onMove( TouchPointHandler args );
	public abstract boolean onUp( TouchPointHandler args );

	public boolean onCancel( TouchPointHandler args ) {
		return onUp( args );
	}
}
