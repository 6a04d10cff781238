/*
 * Chooses one EGL config matching a fixed attribute list; the no-argument constructor supplies
 * default sizes, and a failed choice throws.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;

public class EglConfigChooser implements EglConfigChooser2 {
    /**
     * Passed unchanged to eglChooseConfig; each constructor argument sits right after a fixed
     * integer key.
     */
    public final int[] attribs;

    /**
     * RGBA 8888 window surfaces with a 16 bit depth buffer.
     */
    public EglConfigChooser() {
        this(4, 8, 8, 8, 8, 16, 0);
    }

    public EglConfigChooser(int surfaceType, int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        this.attribs = new int[]{12339, surfaceType, 12324, redSize, 12323, greenSize, 12322, blueSize, 12321, alphaSize, 12325, depthSize, 12326, stencilSize, 12352, 4, 12344};
    }

    @Override
    public EGLConfig chooseConfig(EGLDisplay display) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for a single config; on success the first slot is returned, and a false result
        // raises IllegalArgumentException.
        if (EGL14.eglChooseConfig(display, this.attribs, 0, configs, 0, 1, numConfigs, 0)) {
            return configs[0];
        }
        throw new IllegalArgumentException("eglChooseConfig failed");
    }
}
