/*
 * Wraps a native waterfall entity. It is configured with fill, selection and stroke textures,
 * point marker and stroke properties, and palette and clip modes, then filled by updateMeshes with
 * Y and Z arrays laid out as slices. selectSlice and deselectAllSlices drive the selection, and a
 * vertex id can be turned back into slice and point indices. The constructors pass the upcast
 * pointer to SCRTSceneEntity, and delete() frees through the derived pointer before the base
 * zeroes its copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native waterfall entity: one slice (a filled line of Y values along X) per Z row.
 * Its own pointer is kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTWaterfallSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTWaterfallSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTWaterfallSceneEntity(), true);
    }

    public SCRTWaterfallSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTWaterfallSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTWaterfallSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setFillTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setFillTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setSelectedTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setSelectedTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setStrokeTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokeTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setPointMarkerProps(float size, int color, int type, TSRTexture texture, TSRIndexedMesh mesh) {
        // The texture and the mesh are each sent as pointer and object, and passing null for
        // either sends pointer 0.
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setPointMarkerProps(cPtr, this, size, color, type, TSRTexture.getCPtr(texture), texture, TSRIndexedMesh.getCPtr(mesh), mesh);
    }

    public void setPaletteMode(int mode) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setPaletteMode(cPtr, this, mode);
    }

    public void setStrokePaletteMode(int mode) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokePaletteMode(cPtr, this, mode);
    }

    public void setClipMode(int mode) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setClipMode(cPtr, this, mode);
    }

    public void setStrokeProps(float thickness, int color) {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokeProps(cPtr, this, thickness, color);
    }

    public void convertVertexIdToSliceIndexAndPointIndex(int vertexId, int[] sliceIndex, int[] pointIndex) {
        // Returns nothing; results come back only through the sliceIndex and pointIndex arrays,
        // which the caller reads after the call.
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_convertVertexIdToSliceIndexAndPointIndex(cPtr, this, vertexId, sliceIndex, pointIndex);
    }

    public void updateMeshes(float[] yValues, float[] zValues, int pointsPerSlice, int sliceCount, float minZ, float maxZ, float zOffset) {
        // yValues and zValues go over unchanged with pointsPerSlice, sliceCount, the Z range and
        // the offset. No length check is made here.
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_updateMeshes(cPtr, this, yValues, zValues, pointsPerSlice, sliceCount, minZ, maxZ, zOffset);
    }

    public void deselectAllSlices() {
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_deselectAllSlices(cPtr, this);
    }

    public void selectSlice(int slice) {
        // slice is sent unchecked; the Java side makes no range test against sliceCount.
        IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_selectSlice(cPtr, this, slice);
    }

}
