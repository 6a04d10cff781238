/*
 * Wraps a native entity that combines a line part and a point part. Marker and line settings are
 * set here, and getLineEntity and getPointEntity expose the two parts as base-class handles.
 * updateMeshes sends the coordinates with separate point and line colours and the scales in one
 * call. The constructors pass the upcast pointer to SCRTSceneEntity, and delete() frees through
 * the derived pointer before the base zeroes its copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native point-line entity: a polyline through the points, with a line entity and a
 * point entity of its own. Its own pointer is kept apart from the upcast base pointer held by
 * SCRTSceneEntity.
 */
public class SCRTPointLine3DSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTPointLine3DSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTPointLine3DSceneEntity(), true);
    }

    public SCRTPointLine3DSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTPointLine3DSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTPointLine3DSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setPointMarkerType(int type) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerType(cPtr, this, type);
    }

    public void setPointMarkerTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setPointMarkerMesh(TSRIndexedMesh mesh) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerMesh(cPtr, this, TSRIndexedMesh.getCPtr(mesh), mesh);
    }

    public void setPointSize(float size) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointSize(cPtr, this, size);
    }

    public void setLineStrokeThickness(float thickness) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setLineStrokeThickness(cPtr, this, thickness);
    }

    public void setIsLineAntialiased(boolean antialiased) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setIsLineAntialiased(cPtr, this, antialiased);
    }

    public void setIsLineStrips(boolean strips) {
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setIsLineStrips(cPtr, this, strips);
    }

    public SCRTSceneEntity getLineEntity() {
        // The returned handle has ownership false, so delete() or finalize() on it only drops the
        // pointer and never frees the part. Each call wraps the native pointer anew, so two calls
        // give two distinct Java objects.
        return new SCRTSceneEntity(IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getLineEntity(cPtr, this), false);
    }

    public SCRTSceneEntity getPointEntity() {
        return new SCRTSceneEntity(IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointEntity(cPtr, this), false);
    }

    public void updateMeshes(float[] xValues, float[] yValues, float[] zValues, int[] pointColors, int[] lineColors, float[] scales, int count) {
        // pointColors and lineColors are separate arrays, so a point and its line can be given
        // different colours. All arrays go over unchanged with count.
        IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_updateMeshes(cPtr, this, xValues, yValues, zValues, pointColors, lineColors, scales, count);
    }

}
