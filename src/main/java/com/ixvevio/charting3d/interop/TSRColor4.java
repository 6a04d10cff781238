/*
 * Wraps a native RGBA colour that assign rewrites with four floats in one native call. Handles
 * handed out by TSRMaterial's colour getters are built non-owning and so never free the colour.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle for a native RGBA colour of four floats. swigCMemOwn says whether delete() frees the
 * native colour or only drops the pointer.
 */
public class TSRColor4 {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRColor4(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRColor4 obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    /**
     * Ownership is cleared before the native free, so a second call, such as the one from
     * finalize, cannot free it again.
     */
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRColor4(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public void assign(float r, float g, float b, float a) {
        IxveVio3DNativeJNI.TSRColor4_assign(cPtr, this, r, g, b, a);
    }
}
