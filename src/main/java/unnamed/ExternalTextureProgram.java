package unnamed;

    public final class ExternalTextureProgram
            extends ShaderProgram {

        //#region Initialization

        public ExternalTextureProgram() {
            // The vertex stage negates Y after projection, flipping the image vertically.
            // samplerExternalOES needs the GL_OES_EGL_image_external directive. That directive
            // must stand on its own line, hence the only "\n"; other statements are joined without
            // line breaks. The sampled color is tinted by vColor.
            super("uniform mat4 uMVPMatrix;" +
                            "attribute vec4 vPosition;" +
                            "attribute vec2 vTexCoord;" +
                            // interpolated in the Fragment shader.
                            "varying vec2 v_TexCoordinate;" +
                            "void main() {" +
                            "gl_Position = uMVPMatrix * vPosition;" + // Transform the vertex into clip space

                            // Flip the Y axis
                            "gl_Position.y = -gl_Position.y;" +

                            // Store the texture coordinate to pass it on to the Fragment shader
                            "v_TexCoordinate = vTexCoord;" +

                            "}",

                    // Fragment Stage
                    "#extension GL_OES_EGL_image_external : require\n" +
                            "precision mediump float;" +
                            "uniform vec4 vColor;" +
                            "varying vec2 v_TexCoordinate;" +
                            "uniform samplerExternalOES u_Texture;" +
                            "" +
                            "void main() {" +
                            "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate) * vColor;" +
                            "}"
            );
        }

        //#endregion
    }
