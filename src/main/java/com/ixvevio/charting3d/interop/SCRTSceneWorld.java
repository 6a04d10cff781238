/*
 * Wraps a native world. The no-argument constructor creates it as owned, init and the dimension,
 * handedness and clip-plane setters set it up, and addEntity and removeEntity fill it. Entities
 * are passed by their base-class pointer, so any subclass handle can be added.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native scene world: the root of the entities the engine draws, its dimensions,
 * handedness, clip planes and main camera. swigCMemOwn says whether delete() frees the native world
 * or only drops the pointer.
 */
public class SCRTSceneWorld {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public SCRTSceneWorld(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTSceneWorld obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTSceneWorld(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public SCRTSceneWorld() {
        this(IxveVio3DNativeJNI.new_SCRTSceneWorld(), true);
    }

    public void init() {
        IxveVio3DNativeJNI.SCRTSceneWorld_init(cPtr, this);
    }

    public void setWorldDimensions(TSRVector3 dimensions) {
        IxveVio3DNativeJNI.SCRTSceneWorld_setWorldDimensions(cPtr, this, TSRVector3.getCPtr(dimensions), dimensions);
    }

    public void setLeftHanded(boolean leftHanded) {
        IxveVio3DNativeJNI.SCRTSceneWorld_setLeftHanded(cPtr, this, leftHanded);
    }

    public boolean isLeftHanded() {
        return IxveVio3DNativeJNI.SCRTSceneWorld_isLeftHanded(cPtr, this);
    }

    public TSRCamera getMainCamera() {
        // The camera wrapper is built with ownership false and anew on each call, so deleting it
        // never frees the world's camera.
        return new TSRCamera(IxveVio3DNativeJNI.SCRTSceneWorld_getMainCamera(cPtr, this), false);
    }

    public void setClipPlane(int plane, boolean enabled) {
        // plane is a raw int passed unchecked.
        IxveVio3DNativeJNI.SCRTSceneWorld_setClipPlane(cPtr, this, plane, enabled);
    }

    public void addEntity(SCRTSceneEntity entity) {
        // The base getCPtr returns the upcast pointer for any subclass, and a null entity sends 0.
        // The entity's ownership flag is left untouched, so deleting the caller's owning wrapper
        // still frees the native entity.
        IxveVio3DNativeJNI.SCRTSceneWorld_addEntity(cPtr, this, SCRTSceneEntity.getCPtr(entity), entity);
    }

    public void removeEntity(SCRTSceneEntity entity) {
        IxveVio3DNativeJNI.SCRTSceneWorld_removeEntity(cPtr, this, SCRTSceneEntity.getCPtr(entity), entity);
    }

}
