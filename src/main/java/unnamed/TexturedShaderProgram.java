/*
 * Compiles a shader pair that fills geometry with one uniform colour and uses the texture's red
 * channel as the alpha multiplier. The vertex shader negates clip-space y, which flips the output
 * vertically. The fragment shader's alpha is vColor.a times the sampled red value, so a red value
 * of 0 makes a fragment fully transparent.
 */
package unnamed;

public final class TexturedShaderProgram extends ShaderProgram {
  public TexturedShaderProgram() {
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
            + "varying vec2 v_TexCoordinate;"
            + "uniform sampler2D u_Texture;"
            + "void main() {"
            + " gl_FragColor = vColor;"
            + " gl_FragColor.a = vColor.a * texture2D(u_Texture, v_TexCoordinate).r;"
            + "}");
  }
}
