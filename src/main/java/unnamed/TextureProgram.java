/*
 * Shader pair for textured drawing: the vertex stage transforms by uMVPMatrix, negates clip-space
 * y and passes texture coordinates on; the fragment stage multiplies the sampled texel by vColor.
 */
package unnamed;

public final class TextureProgram extends ShaderProgram {
    public TextureProgram() {
        super("uniform mat4 uMVPMatrix;attribute vec4 vPosition;attribute vec2 vTexCoord;varying vec2 v_TexCoordinate;void main() {" +
                "gl_Position = uMVPMatrix * vPosition;gl_Position.y = -gl_Position.y;v_TexCoordinate = vTexCoord;}",

        "precision mediump float;uniform vec4 vColor;varying vec2 v_TexCoordinate;uniform sampler2D u_Texture;void main() {" +
                "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate) * vColor;}");
    }
}
