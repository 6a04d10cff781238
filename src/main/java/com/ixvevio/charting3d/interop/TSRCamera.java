/*
 * Wraps a native camera. The getters return non-owning TSRVector3 handles for the location and
 * look-at fields, and the setters write the near clip and orthographic size straight to the native
 * camera. Every accessor passes cPtr together with this, so after delete() they pass a pointer of
 * 0.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native camera. swigCMemOwn says whether delete() frees the native object or
 * only drops the pointer.
 */
public class TSRCamera {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRCamera(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRCamera obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    /**
     * Frees the native camera only when owned, then zeroes cPtr, so repeated calls, including the
     * one from finalize, do nothing more.
     */
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRCamera(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public TSRVector3 getM_Loc() {
        // Built with ownership false, so deleting the returned vector never frees native memory.
        return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_m_Loc_get(cPtr, this), false);
    }

    public TSRVector3 getM_At() {
        return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_m_At_get(cPtr, this), false);
    }

    public void setM_NearClip(float nearClip) {
        IxveVio3DNativeJNI.TSRCamera_m_NearClip_set(cPtr, this, nearClip);
    }

    public void setM_OrthoWidth(float orthoWidth) {
        IxveVio3DNativeJNI.TSRCamera_m_OrthoWidth_set(cPtr, this, orthoWidth);
    }

    public void setM_OrthoHeight(float orthoHeight) {
        IxveVio3DNativeJNI.TSRCamera_m_OrthoHeight_set(cPtr, this, orthoHeight);
    }
}
