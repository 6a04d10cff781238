/*
 * Wraps a native impulse entity that is set up with a marker mesh and with separate size and
 * colour values for points and columns, then filled by updateMeshes. The constructors pass the
 * upcast pointer to SCRTSceneEntity and keep the derived pointer for these calls. delete() frees
 * through the derived pointer before the base zeroes its copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native impulse (stem) entity: a column from the base to each point and a marker on
 * top. Its own pointer is kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTImpulseSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTImpulseSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTImpulseSceneEntity(), true);
    }

    public SCRTImpulseSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTImpulseSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTImpulseSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTImpulseSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setPointMarkerMesh(TSRIndexedMesh mesh) {
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointMarkerMesh(cPtr, this, TSRIndexedMesh.getCPtr(mesh), mesh);
    }

    public void setPointSize(float size) {
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointSize(cPtr, this, size);
    }

    public void setPointColor(int color) {
        // The colour is an int passed unchanged; its channel layout is decided on the native side.
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointColor(cPtr, this, color);
    }

    public void setColumnSize(float size) {
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setColumnSize(cPtr, this, size);
    }

    public void setColumnColor(int color) {
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setColumnColor(cPtr, this, color);
    }

    public void updateMeshes(float[] xValues, float[] yValues, float[] zValues, int[] pointColors, float[] pointScales, int[] columnColors, int count) {
        // Seven arguments go over as they are: three coordinate arrays, per-point colours and
        // scales, per-column colours, and count. Nothing here checks the arrays against count.
        IxveVio3DNativeJNI.SCRTImpulseSceneEntity_updateMeshes(cPtr, this, xValues, yValues, zValues, pointColors, pointScales, columnColors, count);
    }

}
