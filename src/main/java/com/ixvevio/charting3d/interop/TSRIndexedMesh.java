/*
 * Wraps a native indexed mesh that the no-argument constructor allocates and owns. Callers fill it
 * by passing a float array of vertex data to setVertices and an int array of indices to
 * setIndices. Both calls go through the same cPtr.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native indexed triangle mesh: vertex positions and the triangle indices into them.
 * swigCMemOwn says whether delete() frees the native mesh or only drops the pointer.
 */
public class TSRIndexedMesh {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRIndexedMesh(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRIndexedMesh obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRIndexedMesh(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Passes true, so delete() or finalize frees the native mesh.
     */
    public TSRIndexedMesh() {
        this(IxveVio3DNativeJNI.new_TSRIndexedMesh(), true);
    }

    public void setVertices(float[] vertices) {
        // The whole Java array is passed with cPtr on each call.
        IxveVio3DNativeJNI.TSRIndexedMesh_setVertices(cPtr, this, vertices);
    }

    public void setIndices(int[] indices) {
        IxveVio3DNativeJNI.TSRIndexedMesh_setIndices(cPtr, this, indices);
    }

}
