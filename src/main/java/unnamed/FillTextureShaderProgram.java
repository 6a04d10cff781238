/*
 * Supplies GLSL sources to TextureFillProgram. The vertex shader transforms positions by
 * uMVPMatrix, flips y, and forwards two texture coordinates. The fragment shader tints the fill
 * texture sample with vColor, then multiplies its alpha by the red channel of u_Texture, so that
 * channel scales the opacity.
 */
package unnamed;

public final class FillTextureShaderProgram extends TextureFillProgram {
    public FillTextureShaderProgram() {
        // The pieces are concatenated without newlines, so each GLSL statement must end in its own
        // semicolon or brace.
        super(
                "uniform mat4 uMVPMatrix;" +
                    "attribute vec4 vPosition;" +
                    "attribute vec2 vTexCoord;" +
                    "attribute vec2 vFillTexCoord;" +
                "varying vec2 v_TexCoordinate;" +
                "varying vec2 v_FillTexCoordinate;" +
                "void main() {" +
                    "gl_Position = uMVPMatrix * vPosition;" +
                    "gl_Position.y = -gl_Position.y;" +
                    "v_TexCoordinate = vTexCoord;" +
                    "v_FillTexCoordinate = vFillTexCoord;" +
                "}",
                "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "varying vec2 v_TexCoordinate;" +
                    "varying vec2 v_FillTexCoordinate;" +
                    "uniform sampler2D u_Texture;" +
                    "uniform sampler2D u_FillTexture;" +
                "void main() {" +
                    "  vec4 vTexColor = texture2D(u_FillTexture, v_FillTexCoordinate) * vColor;" +
                    "  gl_FragColor = vTexColor;" +
                    "  gl_FragColor.a = vTexColor.a * texture2D(u_Texture, v_TexCoordinate).r;" +
                "}"
        );
    }
}
