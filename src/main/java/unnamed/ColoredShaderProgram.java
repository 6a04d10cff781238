package unnamed;

public final class ColoredShaderProgram extends ShaderProgram {

    public ColoredShaderProgram() {
        // Vertex source comes first, then fragment source. The strings are joined without
        // newlines, so each statement needs its semicolon. Every fragment takes the uniform
        // vColor. GLSL ES fragment shaders have no default float precision, hence the mediump
        // line.
        super(
                // The matrix must be included as a modifier of gl_Position.
                // Note that the uMVPMatrix factor *must be first* in order
                // for the matrix multiplication product to be correct.
                "uniform mat4 uMVPMatrix;"
                        + "attribute vec4 vPosition;"
                        + "void main() {"
                        + "  gl_Position = uMVPMatrix * vPosition;"
                        + "gl_Position.y = -gl_Position.y;" // flip vertically
                        + "}",

                "precision mediump float;"
                        + "uniform vec4 vColor;"
                        + "void main() {"
                        + "  gl_FragColor = vColor;"
                        + "}");
    }
}
