/*
 * Builds one GL program per instance. The constructor compiles both shaders, attaches and links
 * them, and only after a successful link looks up the shared attribute and uniform locations. A
 * compile or link failure deletes the failed GL object and throws with the driver's log, so a
 * constructed program is always linked.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * An OpenGL ES 2 program linked from a vertex and a fragment shader, with the locations of the
 * attributes and uniforms that every chart shader shares. Needs a current GL context.
 */
public abstract class ShaderProgram {
    public final int programHandle;
    public int mvpMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int colorLocation;
    public int textureLocation;

    public ShaderProgram(String vertexShaderCode, String fragmentShaderCode) {
        final int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        final int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, vertexShader);
        GLES20.glAttachShader(programHandle, fragmentShader);
        GLES20.glLinkProgram(programHandle);
        // GL writes the status into the first element of the array, at offset 0.
        final int[] status = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, status, 0);
        // Zero means the link failed. The log belongs to the program object, so it is read before
        // the program is deleted.
        if (status[0] == 0) {
            final String log = GLES20.glGetProgramInfoLog(programHandle);
            GLES20.glDeleteProgram(programHandle);
            throw new RuntimeException("Error linking program: " + log);
        }
        // Locations exist only once the program is linked, so this call must follow the link
        // check.
        initLocations();
    }

    public static int loadShader(int type, String shaderCode) {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        final int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // The same pattern for a single shader: a zero compile status reads the log, frees the
        // shader and throws. Otherwise the handle is returned for attaching.
        if (status[0] == 0) {
            final String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Error compiling shader: " + log);
        }
        return shader;
    }

    /**
     * Looks the locations up; GL gives -1 for a name the program does not use.
     */
    public void initLocations() {
        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        positionLocation = GLES20.glGetAttribLocation(programHandle, "vPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programHandle, "vTexCoord");
        colorLocation = GLES20.glGetUniformLocation(programHandle, "vColor");
        textureLocation = GLES20.glGetUniformLocation(programHandle, "u_Texture");
    }
}
