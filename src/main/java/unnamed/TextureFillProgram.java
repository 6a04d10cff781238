/*
 * Extends shader setup to look up the vFillTexCoord attribute and u_FillTexture uniform in the
 * program; GLES returns -1 for either name the program lacks.
 */
package unnamed;

import android.opengl.GLES20;

public abstract class TextureFillProgram extends ShaderProgram {

    public int fillTexCoordLocation;
    public int fillTextureLocation;

    public TextureFillProgram(final String v, final String f) {
        super(v, f);
    }

    @Override
    public void initLocations() {
        // The base locations are looked up first, using programHandle from the base class.
        super.initLocations();

        fillTexCoordLocation = GLES20.glGetAttribLocation(programHandle, "vFillTexCoord");
        fillTextureLocation = GLES20.glGetUniformLocation(programHandle, "u_FillTexture");
    }
}
