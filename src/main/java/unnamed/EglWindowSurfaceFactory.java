/*
 * Creates and destroys EGL window surfaces for a native window through EGL14, using default
 * attributes.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public class EglWindowSurfaceFactory implements EglSurfaceFactory {
	@Override
	public void destroyEglSurface(EGLDisplay display, EGLSurface surface) {
		EGL14.eglDestroySurface(display, surface);
	}

	@Override
	public EGLSurface getEglSurface(EGLDisplay display, EGLConfig config, Object nativeWindow) {
		// The list holds only EGL_NONE, the terminator, so every surface attribute keeps its
		// default.
		int[] surfaceAttribs = new int[] {
				EGL14.EGL_NONE
		};
		EGLSurface result = EGL14.eglCreateWindowSurface(display, config, nativeWindow, surfaceAttribs, 0);
		// The EGL error check runs before the null test.
		EglErrorChecker.checkError("eglCreateWindowSurface");
		if (result == null) {
			throw new RuntimeException("surface was null");
		}
		return result;
	}
}
