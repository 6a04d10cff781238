/*
 * Single method that picks an EGLConfig for a given EGL display.
 */
package unnamed;

import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;

public interface EglConfigChooser2 {
    EGLConfig chooseConfig(EGLDisplay display);
}
