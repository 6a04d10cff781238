/*
 * Builds a GLES 2.0 shader program for dashed lines. The vertex stage transforms positions by
 * uMVPMatrix and negates the clip-space y. The fragment stage scales the colour's alpha by two
 * texture samples. After the base class resolves its locations, initLocations also looks up the
 * dash texture uniform.
 */
package unnamed;

import android.opengl.GLES20;

public final class DashedLineProgram extends ShaderProgram {

    public int dashTextureLocation;

    public DashedLineProgram() {
        // The fragment alpha is vColor.a times the red channel of u_DashTexture sampled at
        // fract(v.y), so the dash pattern repeats once per unit of the y texture coordinate. That
        // product is then multiplied by the red channel of u_Texture sampled at v.x.
        super("uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "attribute vec2 vTexCoord;" +
                        "varying vec2 v_TexCoordinate;" +
                        "void main() {" +
                        "gl_Position = uMVPMatrix * vPosition;" +
                        "gl_Position.y = -gl_Position.y;" +
                        "v_TexCoordinate = vTexCoord;" +
                        "}",
                "precision mediump float;" +
                        "uniform vec4 vColor;" +
                        "varying vec2 v_TexCoordinate;" +
                        "uniform sampler2D u_Texture;" +
                        "uniform sampler2D u_DashTexture;" +

                        "void main() {" +
                        " gl_FragColor = vColor;" +

                        " gl_FragColor.a = vColor.a * texture2D( u_DashTexture, vec2(fract( v_TexCoordinate.y ), 0.0)).r * texture2D(u_Texture, vec2(v_TexCoordinate.x, 0.0)).r;" +
                        "}");
    }

    @Override
    public void initLocations() {
        super.initLocations();

        // Looked up after super.initLocations so the base locations are set first; GL returns -1
        // when the uniform is absent or unused by the shader.
        dashTextureLocation = GLES20.glGetUniformLocation(programHandle, "u_DashTexture");
    }
}
