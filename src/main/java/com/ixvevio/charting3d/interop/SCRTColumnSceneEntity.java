/*
 * Wraps a native column entity. The no-argument constructor creates and owns one, while the
 * two-argument one adopts an existing pointer; both pass the upcast pointer to SCRTSceneEntity.
 * The configuration calls set the column mesh and the column size, and updateMeshes hands over the
 * per-point arrays in one call.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native column entity: one column (an instance of a unit mesh) per point, standing
 * on the floor of the world up to the point, each with its own colour and opacity. Its own pointer
 * is kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTColumnSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTColumnSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTColumnSceneEntity(), true);
    }

    public SCRTColumnSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTColumnSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTColumnSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTColumnSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setColumnMesh(TSRIndexedMesh mesh) {
        IxveVio3DNativeJNI.SCRTColumnSceneEntity_setColumnMesh(cPtr, this, TSRIndexedMesh.getCPtr(mesh), mesh);
    }

    public void setColumnSize(float size) {
        IxveVio3DNativeJNI.SCRTColumnSceneEntity_setColumnSize(cPtr, this, size);
    }

    /**
     * The Java side checks nothing here. The five arrays and count go to the native call
     * unchanged, so matching the array lengths to count is left to the caller.
     */
    public void updateMeshes(float[] xValues, float[] yValues, float[] zValues, int[] colors, float[] opacities, int count) {
        IxveVio3DNativeJNI.SCRTColumnSceneEntity_updateMeshes(cPtr, this, xValues, yValues, zValues, colors, opacities, count);
    }

}
