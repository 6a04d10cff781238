package unnamed;

public final class FillTextureProgram
        extends TextureFillProgram {

    //#region Initialization

    public FillTextureProgram() {
        // The fill texture supplies the color, tinted by vColor. Alpha is then scaled by the red
        // channel of u_Texture, sampled at (fract(y), 0). fract repeats that pattern every whole
        // unit of v_TexCoordinate.y, so y = 2.25 and y = 0.25 give the same alpha.
        super("uniform mat4 uMVPMatrix;" +
                "attribute vec4 vPosition;" +
                "attribute vec2 vTexCoord;" +
                "attribute vec2 vFillTexCoord;" +
                // interpolated in the Fragment shader.
                "varying vec2 v_TexCoordinate;" +
                "varying vec2 v_FillTexCoordinate;" +
                "void main() {" +
                "gl_Position = uMVPMatrix * vPosition;" + // Transform the vertex into clip space

                // Flip the Y axis
                "gl_Position.y = -gl_Position.y;" +


                // Store the texture coordinate to pass it on to the Fragment shader
                "v_TexCoordinate = vTexCoord;" +
                "v_FillTexCoordinate = vFillTexCoord;" +

                "}",

                // Fragment Stage
                "precision mediump float;" +
                        "uniform vec4 vColor;" +
                        "varying vec2 v_TexCoordinate;" +
                        "varying vec2 v_FillTexCoordinate;" +
                        "uniform sampler2D u_Texture;" +
                        "uniform sampler2D u_FillTexture;" +
                        "" +
                        "void main() {" +
                        "  vec4 vTexColor = texture2D(u_FillTexture, v_FillTexCoordinate) * vColor;" +
                        "  gl_FragColor = vTexColor;" +
                        "  gl_FragColor.a = vTexColor.a * texture2D(u_Texture, vec2(fract( v_TexCoordinate.y ), 0.0)).r;" +
                        "}");
    }

    //#endregion
}
