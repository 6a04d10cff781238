/*
 * Compiles a shader pair that tints a texture by a uniform color. It also looks up the sampler
 * uniform's location alongside the locations the base class resolves.
 */
package unnamed;

import android.opengl.GLES20;

public final class CircleTextureProgram extends ShaderProgram {

    public int circleTextureHandle;

    public CircleTextureProgram() {
        // The vertex shader negates clip-space y after applying the matrix, which flips the image
        // vertically. The fragment shader copies the texture's red channel into all four
        // components, so that channel scales the color's RGB and alpha alike.
        super(
                "uniform mat4 uMVPMatrix;"
                        + "attribute vec4 vPosition;"
                        + "attribute vec2 vTexCoord;"
                        + "varying vec2 v_TexCoordinate;"
                        + "void main() {"
                        + "gl_Position = uMVPMatrix * vPosition;"
                        + "gl_Position.y = -gl_Position.y;"
                        + "v_TexCoordinate = vTexCoord;"
                        + "}",

                "precision mediump float;"
                        + "uniform vec4 vColor;"
                        + "uniform vec4 vRadius;"
                        + "uniform sampler2D u_CircleTexture;"
                        + "varying vec2 v_TexCoordinate;"
                        + "void main() {"
                        + "gl_FragColor = vColor * texture2D(u_CircleTexture, v_TexCoordinate ).rrrr;"
                        + "}"
        );
    }

    @Override
    public void initLocations() {
        super.initLocations();
        // Returns -1 if the program has no active uniform with this name.
        circleTextureHandle = GLES20.glGetUniformLocation(programHandle, "u_CircleTexture");
    }
}
