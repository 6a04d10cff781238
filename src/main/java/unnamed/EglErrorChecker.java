/*
 * Reads the current thread's pending EGL error and, if there is one, throws a RuntimeException
 * giving the operation name and the error code in hex.
 */
package unnamed;

import android.opengl.EGL14;

/**
 * Turns a pending EGL error into an exception naming the call that caused it.
 */
public final class EglErrorChecker {
    public static void checkError(String operation) {
        final int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(operation + ": EGL error 0x" + Integer.toHexString(error));
        }
    }
}
