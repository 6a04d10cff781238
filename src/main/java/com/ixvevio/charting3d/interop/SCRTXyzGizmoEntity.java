/*
 * Wraps a native XYZ gizmo entity that the no-argument constructor allocates and owns, or adopts a
 * given pointer with the ownership flag supplied. delete() releases this class's own pointer at
 * most once and then always passes on to the base class's delete(), which finalize also reaches.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native XYZ axis gizmo entity, drawn in a corner of the 3D view. Its own
 * pointer is kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTXyzGizmoEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTXyzGizmoEntity() {
        this(IxveVio3DNativeJNI.new_SCRTXyzGizmoEntity(), true);
    }

    public SCRTXyzGizmoEntity(long cPtr, boolean cMemoryOwn) {
        // The base class receives the upcast pointer, while cPtr keeps the pointer exactly as
        // given, which is what getCPtr returns.
        super(IxveVio3DNativeJNI.SCRTXyzGizmoEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTXyzGizmoEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTXyzGizmoEntity(cPtr);
            }

            cPtr = 0L;
        }

        // Called even when cPtr was already 0, so the base handle always gets its own delete call
        // as well.
        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }
}
