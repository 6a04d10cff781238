/*
 * Stand-in for the OpenGL ES version enum of the product's native OpenGL drawing package
 * (referred to as com.ixvevio.drawing.opengl.b), which is not available here.
 */
package com.ixvevio.drawing.opengl;

/**
 * OpenGL ES version of an EGL context.
 */
public enum GlVersion {
    OpenGLES20(2),
    OpenGLES30(3);

    public final int version;

    GlVersion(int version) {
        this.version = version;
    }
}
