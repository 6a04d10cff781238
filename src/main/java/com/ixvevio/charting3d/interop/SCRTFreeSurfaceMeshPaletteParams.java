/*
 * Wraps a native parameter block that is filled field by field and then passed to
 * SCRTFreeSurfaceSceneEntity.setPaletteParams. Scalar fields are written through setters. The
 * vector fields have no setters: their getters return TSRVector3 wrappers over pointers the native
 * side gives back.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to the native palette parameters of a free surface: how the palette runs over the
 * surface (radial, azimuthal, polar and axial factors) between its minimum and maximum.
 */
public class SCRTFreeSurfaceMeshPaletteParams {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public SCRTFreeSurfaceMeshPaletteParams(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTFreeSurfaceMeshPaletteParams obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTFreeSurfaceMeshPaletteParams(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public SCRTFreeSurfaceMeshPaletteParams() {
        this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceMeshPaletteParams(), true);
    }

    public TSRVector3 getM_vAxialFactor() {
        // The wrapper is built with ownership false, so deleting it never frees the native vector.
        // Each call makes a fresh wrapper.
        return new TSRVector3(IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_get(cPtr, this), false);
    }

    public TSRVector3 getM_vOrigin() {
        return new TSRVector3(IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_get(cPtr, this), false);
    }

    public TSRVector3 getM_vMin() {
        return new TSRVector3(IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMin_get(cPtr, this), false);
    }

    public TSRVector3 getM_vMax() {
        return new TSRVector3(IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMax_get(cPtr, this), false);
    }

    public void setM_fRadialFactor(float value) {
        // Each setter writes one native field at once. Nothing is cached in Java, and there are no
        // Java getters to read the scalars back.
        IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_set(cPtr, this, value);
    }

    public void setM_fAzimuthalFactor(float value) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_set(cPtr, this, value);
    }

    public void setM_fPolarFactor(float value) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_set(cPtr, this, value);
    }

    public void setM_eMinMaxMode(int value) {
        // The mode is a plain int handed through unchecked; its meaning is decided on the native
        // side.
        IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_set(cPtr, this, value);
    }

}
