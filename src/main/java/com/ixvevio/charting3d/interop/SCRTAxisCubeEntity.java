/*
 * Java handle for a native axis-cube scene entity, extending the SCRTSceneEntity handle. It keeps
 * its own pointer, while the base receives the address returned by SCRTAxisCubeEntity_SWIGUpcast,
 * and every method passes its own pointer to IxveVio3DNativeJNI. Descriptor and plane accessors
 * hand back non-owning wrappers, whereas the vector from transformCoordinateToWorld owns its
 * native memory. Freeing goes through delete(), which releases this level first and then calls the
 * base.
 */
package com.ixvevio.charting3d.interop;

public class SCRTAxisCubeEntity
        extends SCRTSceneEntity {
    /**
     * Kept apart from the base class pointer, since the base holds the upcast address instead.
     */
    private transient long cPtr;

    public SCRTAxisCubeEntity() {
        // Creates a native entity owned by this handle.
        this(IxveVio3DNativeJNI.new_SCRTAxisCubeEntity(), true);
    }

    public SCRTAxisCubeEntity(long cPtr, boolean cMemoryOwn) {
        // The base gets the upcast address for its own native calls, while this class keeps the
        // original one.
        super(IxveVio3DNativeJNI.SCRTAxisCubeEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTAxisCubeEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public void debugDescriptor() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_debugDescriptor(cPtr, this);
    }

    @Override
    public void debugRender() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_debugRender(cPtr, this);
    }

    /**
     * Clears the inherited swigCMemOwn flag before freeing, so the flag is already false when
     * super.delete() runs; this class's pointer is zeroed either way.
     */
    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTAxisCubeEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    public void destroyMeshes() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_destroyMeshes(cPtr, this);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Unlike getDescriptorPtr there is no null check here, and the wrapper never owns the native
     * descriptor.
     */
    public SCRTAxisCubeDescriptor getDescriptor() {
        return new SCRTAxisCubeDescriptor(IxveVio3DNativeJNI.SCRTAxisCubeEntity_getDescriptor(cPtr, this), false);
    }

    public SCRTAxisCubeDescriptor getDescriptorPtr() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getDescriptorPtr(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisCubeDescriptor(cPointer, false);
    }

    @Override
    public int getKind() {
        return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getKind(cPtr, this);
    }

    /**
     * Plane entities come back as non-owning views, or null when the native side returns 0.
     */
    public SCRTAxisPlaneEntity getPlaneXYEntity() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneXYEntity(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisPlaneEntity(cPointer, false);
    }

    public SCRTAxisPlaneEntity getPlaneXZEntity() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneXZEntity(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisPlaneEntity(cPointer, false);
    }

    public SCRTAxisPlaneEntity getPlaneZYEntity() {
        long cPointer = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneZYEntity(cPtr, this);
        return cPointer == 0L ? null : new SCRTAxisPlaneEntity(cPointer, false);
    }

    public float getSizeX() {
        return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeX(cPtr, this);
    }

    public float getSizeY() {
        return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeY(cPtr, this);
    }

    public float getSizeZ() {
        return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeZ(cPtr, this);
    }

    public boolean isWallVisible(int wall) {
        return IxveVio3DNativeJNI.SCRTAxisCubeEntity_isWallVisible(cPtr, this, wall);
    }

    @Override
    public void onEngineRestart() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_onEngineRestart(cPtr, this);
    }

    @Override
    public void render() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_render(cPtr, this);
    }

    @Override
    public void renderRaw() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_renderRaw(cPtr, this);
    }

    public void setDescriptor(SCRTAxisCubeDescriptor desc) {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_setDescriptor(cPtr, this, SCRTAxisCubeDescriptor.getCPtr(desc), desc);
    }

    public void setManualWallsVisibilityEnabled(boolean enabled) {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_setManualWallsVisibilityEnabled(cPtr, this, enabled);
    }

    public void setWallVisible(int wall, boolean value) {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_setWallVisible(cPtr, this, wall, value);
    }

    /**
     * The returned vector owns its native memory, so that memory is freed when the vector is
     * deleted or finalized.
     */
    public TSRVector3 transformCoordinateToWorld(TSRVector3 coord) {
        return new TSRVector3(IxveVio3DNativeJNI.SCRTAxisCubeEntity_transformCoordinateToWorld(cPtr, this, TSRVector3.getCPtr(coord), coord), true);
    }

    @Override
    public void update(float dt) {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_update(cPtr, this, dt);
    }

    public void updateTransforms() {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_updateTransforms(cPtr, this);
    }

    @Override
    public void updateVisibility(TSRCamera cam, long myFeaturesToSelect) {
        IxveVio3DNativeJNI.SCRTAxisCubeEntity_updateVisibility(cPtr, this, TSRCamera.getCPtr(cam), cam, myFeaturesToSelect);
    }
}
