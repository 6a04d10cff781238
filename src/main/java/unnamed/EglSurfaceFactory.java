/*
 * Declares how an EGL window surface is created for a display, config and native window, and later
 * destroyed.
 */
package unnamed;

import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglSurfaceFactory {
    public EGLSurface getEglSurface(EGLDisplay display,
                                    EGLConfig config, Object nativeWindow);

    public void destroyEglSurface(EGLDisplay display,
                                  EGLSurface eglSurface);
}
