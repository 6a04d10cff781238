/*
 * The constructor hands the upcast pointer to SCRTSceneEntity and keeps the derived pointer here.
 * delete() frees through the derived pointer, then lets the base zero its own copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native axis-plane entity, one wall of the axis cube. Its own pointer is kept
 * apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTAxisPlaneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTAxisPlaneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTAxisPlaneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTAxisPlaneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                // Clearing the flag before super.delete() stops the base from freeing the same
                // native object a second time.
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTAxisPlaneEntity(cPtr);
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
