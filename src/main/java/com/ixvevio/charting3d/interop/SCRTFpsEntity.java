/*
 * Wraps a native entity with no calls of its own beyond creation and deletion; render, update and
 * the other shared calls come through SCRTSceneEntity using the upcast pointer. delete() frees
 * through the derived pointer first, and the base then only zeroes its copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native entity that counts and shows the frames drawn per second. Its own
 * pointer is kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTFpsEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTFpsEntity() {
        this(IxveVio3DNativeJNI.new_SCRTFpsEntity(), true);
    }

    public SCRTFpsEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTFpsEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTFpsEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTFpsEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }
}
