/*
 * Java handle to a native axis-cube descriptor: every getter and setter passes the held pointer to
 * IxveVio3DNativeJNI, which reads or writes the native fields. A handle either owns its native
 * object, as one made by the no-argument constructor does, or only views an object owned
 * elsewhere, as the axis getters return. Only an owning handle frees native memory, through
 * delete() or finalization, and after delete() the pointer is zero.
 */
package com.ixvevio.charting3d.interop;

public class SCRTAxisCubeDescriptor {
    /**
     * Address of the native object; it is zero once deleted.
     */
    private transient long cPtr;
    /**
     * True only while this handle is responsible for freeing the native object.
     */
    public transient boolean swigCMemOwn;

    /**
     * Wraps an existing address; cMemoryOwn decides whether delete() frees it.
     */
    public SCRTAxisCubeDescriptor(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTAxisCubeDescriptor obj) {
        // A null handle maps to address 0, so setters can pass null through.
        return null == obj ? 0L : obj.cPtr;
    }

    /**
     * Synchronized and repeatable: the ownership flag is cleared before freeing, so a second call,
     * or the finalizer after an explicit delete, does not free the object twice.
     */
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTAxisCubeDescriptor(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public boolean getM_bIsAxisCubeVisible() {
        return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_get(cPtr, this);
    }

    public int getM_ePlaneVisibilityMode() {
        return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_get(cPtr, this);
    }

    public int getM_eXyPlaneDrawLabelsMode() {
        return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_get(cPtr, this);
    }

    public int getM_eZxPlaneDrawLabelsMode() {
        return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_get(cPtr, this);
    }

    public int getM_eZyPlaneDrawLabelsMode() {
        return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_get(cPtr, this);
    }

    /**
     * Returns a non-owning view of the native x-axis descriptor, or null when the native pointer
     * is 0; deleting that view leaves the native data alone.
     */
    public SCRTAxisDescriptor getM_xAxisDesc() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_xAxisDesc_get(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisDescriptor(cPointer, false);
    }

    public SCRTAxisDescriptor getM_yAxisDesc() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_yAxisDesc_get(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisDescriptor(cPointer, false);
    }

    public SCRTAxisDescriptor getM_zAxisDesc() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_zAxisDesc_get(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisDescriptor(cPointer, false);
    }

    /**
     * Creates a new native descriptor that this handle owns.
     */
    public SCRTAxisCubeDescriptor() {
        this(IxveVio3DNativeJNI.new_SCRTAxisCubeDescriptor(), true);
    }

    public void setM_bIsAxisCubeVisible(boolean value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_set(cPtr, this, value);
    }

    public void setM_ePlaneVisibilityMode(int value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_set(cPtr, this, value);
    }

    public void setM_eXyPlaneDrawLabelsMode(int value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_set(cPtr, this, value);
    }

    public void setM_eZxPlaneDrawLabelsMode(int value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_set(cPtr, this, value);
    }

    public void setM_eZyPlaneDrawLabelsMode(int value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_set(cPtr, this, value);
    }

    /**
     * Both the value's address and the object itself are passed; a null value sends address 0.
     */
    public void setM_xAxisDesc(SCRTAxisDescriptor value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_xAxisDesc_set(cPtr, this, SCRTAxisDescriptor.getCPtr(value), value);
    }

    public void setM_yAxisDesc(SCRTAxisDescriptor value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_yAxisDesc_set(cPtr, this, SCRTAxisDescriptor.getCPtr(value), value);
    }

    public void setM_zAxisDesc(SCRTAxisDescriptor value) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_zAxisDesc_set(cPtr, this, SCRTAxisDescriptor.getCPtr(value), value);
    }

    /**
     * Calls the separate native setXAxisDesc function rather than the field setter used by
     * setM_xAxisDesc.
     */
    public void setXAxisDesc(SCRTAxisDescriptor xAxisDesc) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_setXAxisDesc(cPtr, this, SCRTAxisDescriptor.getCPtr(xAxisDesc), xAxisDesc);
    }

    public void setYAxisDesc(SCRTAxisDescriptor yAxisDesc) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_setYAxisDesc(cPtr, this, SCRTAxisDescriptor.getCPtr(yAxisDesc), yAxisDesc);
    }

    public void setZAxisDesc(SCRTAxisDescriptor zAxisDesc) {
        IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_setZAxisDesc(cPtr, this, SCRTAxisDescriptor.getCPtr(zAxisDesc), zAxisDesc);
    }
}
