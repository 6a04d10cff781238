/*
 * Wraps a native material that the no-argument constructor allocates and owns. Its getters return
 * non-owning TSRColor4 and TSRVector4 handles, so callers change the colours in place, for example
 * through TSRColor4.assign. Deleting those handles never frees material memory.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native surface material: specular and diffuse colours and the specular power and
 * bumpiness. swigCMemOwn says whether delete() frees the native material or only drops the pointer.
 */
public class TSRMaterial {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRMaterial(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRMaterial obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRMaterial(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public TSRMaterial() {
        // Passes true, so this handle frees the native material when it is deleted or finalized.
        this(IxveVio3DNativeJNI.new_TSRMaterial(), true);
    }

    public TSRColor4 getM_vSpecularColor() {
        return new TSRColor4(IxveVio3DNativeJNI.TSRMaterial_m_vSpecularColor_get(cPtr, this), false);
    }

    public TSRColor4 getM_vDiffuseColor() {
        return new TSRColor4(IxveVio3DNativeJNI.TSRMaterial_m_vDiffuseColor_get(cPtr, this), false);
    }

    public TSRVector4 getM_vSpecularPowerBumpiness() {
        // Specular power and bumpiness come back together as one four-float vector handle, which
        // is also non-owning.
        return new TSRVector4(IxveVio3DNativeJNI.TSRMaterial_m_vSpecularPowerBumpiness_get(cPtr, this), false);
    }

}
