/*
 * Creates an EGL14 context for a requested client version with no shared context, and destroys one
 * on a given display.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import com.ixvevio.drawing.opengl.GlVersion;

/**
 * Creates and destroys EGL14 contexts of an OpenGL ES version.
 */
public class EglContextFactory {
    public EGLContext createContext(EGLDisplay display, EGLConfig config, GlVersion version) {
        // EGL attributes are key–value pairs closed by EGL_NONE; only the client version is set.
        final int[] attribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version.version, EGL14.EGL_NONE};
        final EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, attribs, 0);
        EglErrorChecker.checkError("eglCreateContext");
        // A null or EGL_NO_CONTEXT result throws, so a caller only ever receives a created
        // context.
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("context was null");
        }
        return context;
    }

    public void destroyContext(EGLDisplay display, EGLContext context) {
        EGL14.eglDestroyContext(display, context);
    }
}
