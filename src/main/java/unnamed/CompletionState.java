/*
 * Holds the throwable a computation ended with, plus a handled flag kept as an int, 1 for handled
 * and 0 otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CompletionState {
	static {
		AtomicIntegerFieldUpdater.newUpdater(CompletionState.class, "_handled");
	}

	public final Throwable cause;
	public volatile int _handled;

	public CompletionState(Throwable cause, boolean handled) {
		this.cause = cause;
		this._handled =  handled ? 1 : 0;
	}

	public CompletionState(Throwable cause, boolean handled, int mask, DefaultConstructorMarker _marker) {
		// When bit 2 of mask is set, handled becomes false whatever value was passed.
		this(cause, (mask & 2) != 0 ? false : handled);
	}

	@Override
	public String toString() {
		return DebugNames.classSimpleName(this) + '[' + this.cause + ']';
	}
}
