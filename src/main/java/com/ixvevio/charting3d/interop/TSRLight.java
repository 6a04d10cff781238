/*
 * Wraps a native light whose direction is exchanged as a TSRVector4. The setter passes the
 * vector's pointer alongside the vector object, and the getter returns a non-owning handle.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native light; its direction is a vector with w 0. swigCMemOwn says whether
 * delete() frees the native light or only drops the pointer.
 */
public class TSRLight {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRLight(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRLight obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRLight(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setM_Direction(TSRVector4 direction) {
        // getCPtr gives 0 for a null direction, so a null argument reaches the native setter as a
        // 0 pointer.
        IxveVio3DNativeJNI.TSRLight_m_Direction_set(cPtr, this, TSRVector4.getCPtr(direction), direction);
    }

    public TSRVector4 getM_Direction() {
        // Ownership false means deleting the returned vector never frees native memory.
        return new TSRVector4(IxveVio3DNativeJNI.TSRLight_m_Direction_get(cPtr, this), false);
    }

}
