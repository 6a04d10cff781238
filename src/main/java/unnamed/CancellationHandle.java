/*
 * Delivers one cancellation to an optional listener and, on API 16 and later, to a held platform
 * CancellationSignal. cancel2() sets its flags under the lock but notifies only after releasing
 * it. While isNotifying is raised, setListener() waits, and a listener set after cancellation is
 * called at once.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancellationHandle {
	public boolean isCancelled;
	public boolean isNotifying;
	public CancelListener listener;
	public Object cancellationSignal;

	public void setListener(CancelListener listener0) {
		synchronized (this) {
			awaitNotifying();

			if (this.listener == listener0) {
				return;
			}
			this.listener = listener0;

			if (!isCancelled || listener0 == null) {
				return;
			}
		}
		listener0.onCancel();
	}

	public final void awaitNotifying() {
		// Needs this object's monitor to be held by the caller; an interrupt is swallowed and
		// waiting resumes.
		while (isNotifying) {
			try {
				wait();
			}
			catch (InterruptedException ignored) {
			}
		}
	}

	public void cancel2() {
		CancelListener object0;
		Object signal;

		synchronized (this) {
			if (isCancelled) {
				return;
			}

			isCancelled = true;
			isNotifying = true;
			object0 = this.listener;
			signal = cancellationSignal;
		}

		try {
			if (object0 != null) {
				object0.onCancel();
			}

			if (signal != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				((CancellationSignal)signal).cancel();
			}
		} finally {
			synchronized (this) {
				this.isNotifying = false;
				this.notifyAll();
			}
		}
	}

	public interface CancelListener {
		void onCancel();
	}
}
