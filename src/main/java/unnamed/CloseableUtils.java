package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes the given [Closeable]. When a cause is given, an exception thrown while closing is
 * added to the cause as suppressed; otherwise it is thrown.
 */
public final class CloseableUtils {
	/**
	 * A null closeable does nothing. With a cause, anything close() throws, Errors included, is
	 * attached to the cause instead of thrown.
	 */
	public static final void closeSuppressed(Closeable closeable, Throwable cause)
			throws IOException {
		if (closeable != null) {
			if (cause == null) {
				closeable.close();
			} else {
				try {
					closeable.close();
				} catch (Throwable e) {
					ThrowablesKt.addSuppressed(cause, e);
				}

			}
		}
	}
}
