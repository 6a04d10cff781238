/*
 * Wraps a native block of drawing settings. A caller creates it with the no-argument constructor,
 * sets it field by field and hands it to setGridDrawingProperties on a surface or free-surface
 * entity. Scalar, int and boolean fields each have a setter that writes straight into the native
 * object. The two colour vectors have only getters, which return TSRVector4 wrappers with
 * ownership false. Java keeps no copy of these values.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to the native drawing properties of a surface grid: how the mesh is drawn (solid,
 * wireframe, contours), its strokes and its lighting.
 */
public class SCRTGridDrawingProperties {
    private transient long cPtr;
    /**
     * This flag is public and mutable. Whoever sets it to false leaves the freeing to someone
     * else, and delete() then only zeroes cPtr.
     */
    public transient boolean swigCMemOwn;

    public SCRTGridDrawingProperties(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTGridDrawingProperties obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTGridDrawingProperties(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public SCRTGridDrawingProperties() {
        this(IxveVio3DNativeJNI.new_SCRTGridDrawingProperties(), true);
    }

    public TSRVector4 getM_vWireframeStroke() {
        // Ownership false means deleting the returned wrapper never frees the stroke vector. Each
        // call builds a new wrapper.
        return new TSRVector4(IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vWireframeStroke_get(cPtr, this), false);
    }

    public TSRVector4 getM_vContourColor() {
        return new TSRVector4(IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vContourColor_get(cPtr, this), false);
    }

    public void setM_eDrawMeshAs(int value) {
        // Takes a raw int; no enum check is made before the native write.
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_eDrawMeshAs_set(cPtr, this, value);
    }

    public void setM_bUseGradient(boolean value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseGradient_set(cPtr, this, value);
    }

    public void setM_bUseSolidCells(boolean value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseSolidCells_set(cPtr, this, value);
    }

    public void setM_fStrokeThickness(float value) {
        // Float setters pass their value unchanged and no range is enforced on this side. For
        // instance, a negative thickness reaches the native field as it is.
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fStrokeThickness_set(cPtr, this, value);
    }

    public void setM_fContourThickness(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourThickness_set(cPtr, this, value);
    }

    public void setM_fContourInterval(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourInterval_set(cPtr, this, value);
    }

    public void setM_fContourOffset(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourOffset_set(cPtr, this, value);
    }

    public void setM_fHighlight(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fHighlight_set(cPtr, this, value);
    }

    public void setM_fShininess(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fShininess_set(cPtr, this, value);
    }

    public void setM_fLightingAmount(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fLightingAmount_set(cPtr, this, value);
    }

    public void setM_bDrawBackSide(boolean value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bDrawBackSide_set(cPtr, this, value);
    }

    public void setM_nCount(int value) {
        // m_nCount and m_nSegments are plain ints with no bound check here.
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_nCount_set(cPtr, this, value);
    }

    public void setM_nSegments(int value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_nSegments_set(cPtr, this, value);
    }

    public void setM_fSize(float value) {
        IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fSize_set(cPtr, this, value);
    }

}
