/*
 * Base handle for native entities. It holds the upcast pointer and the ownership flag, frees the
 * native entity at most once through delete() or finalize(), and forwards the calls shared by all
 * entities. Subclasses keep their own derived pointer and clear swigCMemOwn before calling
 * delete() here, so the base never frees an entity a subclass already freed. Handles returned by
 * getLineEntity or getPointEntity use the two-argument constructor with ownership false.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native scene entity, the base of the engine's entities. Subclasses pass their
 * upcast pointer here and keep their own pointer apart.
 */
public class SCRTSceneEntity {
    private transient long cPtr;
    /**
     * Public and non-final, because subclasses read and clear this flag in their own delete().
     */
    public transient boolean swigCMemOwn;

    public SCRTSceneEntity(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    /**
     * Creates a new native entity that this wrapper owns.
     */
    public SCRTSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTSceneEntity(), true);
    }

    public static long getCPtr(SCRTSceneEntity obj) {
        // Subclasses pass their upcast pointer to this class's constructor, so this returns the
        // base-class pointer even for a derived handle.
        return null == obj ? 0L : obj.cPtr;
    }

    /**
     * Subclasses clear swigCMemOwn before calling this, so an entity is freed once, by its most
     * derived wrapper.
     */
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTSceneEntity(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Adds child as a child entity of this one; the native side does not take over its memory.
     */
    public void addChildEntityInternal(SCRTSceneEntity child) {
        IxveVio3DNativeJNI.SCRTSceneEntity_addChildEntityInternal(cPtr, this, getCPtr(child), child);
    }

    public void removeChildEntityInternal(SCRTSceneEntity child) {
        // Passing both the child's pointer and the child object keeps the child wrapper reachable
        // for the length of the native call.
        IxveVio3DNativeJNI.SCRTSceneEntity_removeChildEntityInternal(cPtr, this, getCPtr(child), child);
    }

    public void debugRender() {
        IxveVio3DNativeJNI.SCRTSceneEntity_debugRender(cPtr, this);
    }

    public int getKind() {
        return IxveVio3DNativeJNI.SCRTSceneEntity_getKind(cPtr, this);
    }

    public void onEngineRestart() {
        IxveVio3DNativeJNI.SCRTSceneEntity_onEngineRestart(cPtr, this);
    }

    public void render() {
        IxveVio3DNativeJNI.SCRTSceneEntity_render(cPtr, this);
    }

    public void renderRaw() {
        IxveVio3DNativeJNI.SCRTSceneEntity_renderRaw(cPtr, this);
    }

    public void update(float dt) {
        IxveVio3DNativeJNI.SCRTSceneEntity_update(cPtr, this, dt);
    }

    public void updateVisibility(TSRCamera cam, long myFeaturesToSelect) {
        // myFeaturesToSelect is a long sent unchanged, and a null camera passes pointer 0.
        IxveVio3DNativeJNI.SCRTSceneEntity_updateVisibility(cPtr, this, TSRCamera.getCPtr(cam), cam, myFeaturesToSelect);
    }

    public void setVisible(boolean visible) {
        IxveVio3DNativeJNI.SCRTSceneEntity_setVisible(cPtr, this, visible);
    }

    public void setEntityId(int id) {
        IxveVio3DNativeJNI.SCRTSceneEntity_setEntityId(cPtr, this, id);
    }

    public int getEntityId() {
        return IxveVio3DNativeJNI.SCRTSceneEntity_getEntityId(cPtr, this);
    }

    public void setMaterial(TSRMaterial material) {
        IxveVio3DNativeJNI.SCRTSceneEntity_setMaterial(cPtr, this, TSRMaterial.getCPtr(material), material);
    }
}
