/*
 * Wraps a native scatter entity that is configured by marker type, texture, mesh, size and colour,
 * and filled by updateMeshes. The constructors pass the upcast pointer to SCRTSceneEntity and keep
 * the derived pointer. delete() frees through the derived pointer, then the base only zeroes its
 * own.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native scatter entity: one marker (pixel, textured quad or instanced mesh) per
 * point, each with its own colour and size. Its own pointer is kept apart from the upcast base
 * pointer held by SCRTSceneEntity.
 */
public class SCRTPoint3DSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTPoint3DSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTPoint3DSceneEntity(), true);
    }

    public SCRTPoint3DSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTPoint3DSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTPoint3DSceneEntity(cPtr);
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
        // The type is a raw int; which of the texture or mesh set below applies is chosen on the
        // native side.
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerType(cPtr, this, type);
    }

    public void setPointMarkerTexture(TSRTexture texture) {
        // A null texture sends pointer 0 together with a null object.
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setPointMarkerMesh(TSRIndexedMesh mesh) {
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerMesh(cPtr, this, TSRIndexedMesh.getCPtr(mesh), mesh);
    }

    public void setPointSize(float size) {
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointSize(cPtr, this, size);
    }

    public void setPointColor(int color) {
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointColor(cPtr, this, color);
    }

    public void updateMeshes(float[] xValues, float[] yValues, float[] zValues, int[] colors, float[] scales, int count) {
        // The arrays and count are handed over unchanged. Java does not check that each array
        // holds count entries, and it does not copy them first.
        IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_updateMeshes(cPtr, this, xValues, yValues, zValues, colors, scales, count);
    }

}
