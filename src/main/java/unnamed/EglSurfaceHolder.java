/*
 * Owns at most one EGL window surface at a time on top of an EglCore, using EGL_NO_SURFACE as the
 * empty marker. Creating fails if a surface already exists, releasing returns to the empty state,
 * and recreating releases first and then creates.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import androidx.annotation.NonNull;

public abstract class EglSurfaceHolder {
    @NonNull public final EglCore egl;
    @NonNull public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceHolder(@NonNull EglCore egl) {
        this.egl = egl;
    }

    public final void releaseSurface() {
        egl.releaseSurface(surface);
        // Resetting the marker is what lets createSurface succeed again.
        surface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * Creates window surface.
     */
    public final void createSurface(Object surfaceObj) {
        if (surface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }

        surface = egl.createWindowSurface(surfaceObj);
        // A failed creation leaves surface at EGL_NO_SURFACE, so createSurface can be called again
        // later without tripping the already-created check.
        if (surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface");
        }
    }

    public final void swapBuffers() {
        egl.swapBuffers(surface);
    }

    /**
     * Recreates window surface.
     * <p>
     * Destroys the surface before creating a new one.
     */
    public final void recreateSurface(Object newSurface) {
        releaseSurface();
        createSurface(newSurface);
    }

    public final void makeNothingCurrent() {
        egl.makeNothingCurrent();
    }

    public final int querySurface() {
        return egl.querySurface(surface);
    }
}
