/*
 * Wraps a native line mesh. Its thickness, strip mode and antialiasing are given only to the
 * owning constructor. Vertices are added through setVertexColor and setVertex3, then freeze and
 * draw run on the native side. The Java class keeps no vertex list or other state beyond the
 * pointer.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native mesh of lines drawn in world coordinates: each pair of vertices is a
 * line (or, as strips, each vertex continues the line), in one colour, with a thickness and
 * optional antialiasing. The vertices are fixed by freeze before the mesh is drawn.
 */
public class SCRTLinesMesh {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public SCRTLinesMesh(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public SCRTLinesMesh(float thickness, boolean isStrips, boolean isAntialiased) {
        this(IxveVio3DNativeJNI.new_SCRTLinesMesh(thickness, isStrips, isAntialiased), true);
    }

    public static long getCPtr(SCRTLinesMesh obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTLinesMesh(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setVertexColor(int color) {
        IxveVio3DNativeJNI.SCRTLinesMesh_setVertexColor(cPtr, this, color);
    }

    public void setVertex3(float x, float y, float z) {
        // Each call goes straight to the native side with no batching in Java, so many vertices
        // mean as many native calls.
        IxveVio3DNativeJNI.SCRTLinesMesh_setVertex3(cPtr, this, x, y, z);
    }

    public void freeze() {
        IxveVio3DNativeJNI.SCRTLinesMesh_freeze(cPtr, this);
    }

    public void draw() {
        IxveVio3DNativeJNI.SCRTLinesMesh_draw(cPtr, this);
    }
}
