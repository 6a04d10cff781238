/*
 * Wraps a native free-surface entity that is configured with palette parameters, grid drawing
 * properties, a texture, an offset and a propagation vector, and is fed vertex data. updateMeshes
 * sends a full set of arrays with the u and v counts, while updateDisplacementCoordinates sends
 * only blend values with its own counts. Settings objects are passed as pointer plus Java object,
 * and a null one passes pointer 0.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native free-surface entity: a mesh of u x v vertices displaced from a base shape
 * and coloured through a palette texture. Its own pointer is kept apart from the upcast base pointer
 * held by SCRTSceneEntity.
 */
public class SCRTFreeSurfaceSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTFreeSurfaceSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceSceneEntity(), true);
    }

    public SCRTFreeSurfaceSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTFreeSurfaceSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTFreeSurfaceSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setPaletteParams(SCRTFreeSurfaceMeshPaletteParams params) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setPaletteParams(cPtr, this, SCRTFreeSurfaceMeshPaletteParams.getCPtr(params), params);
    }

    public void setGridDrawingProperties(SCRTGridDrawingProperties properties) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setGridDrawingProperties(cPtr, this, SCRTGridDrawingProperties.getCPtr(properties), properties);
    }

    public void setTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }

    public void setCoordinatesOffset(float x, float y, float z) {
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setCoordinatesOffset(cPtr, this, x, y, z);
    }

    public void setDisplacementPropagation(float x, float y, float z, float w) {
        // The four floats go over as separate values; no vector object is built.
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setDisplacementPropagation(cPtr, this, x, y, z, w);
    }

    public void updateMeshes(float[] xValues, float[] displacementValues, float[] zValues, float[] blendValues, int[] indices, int uCount, int vCount) {
        // Five arrays plus uCount and vCount go over unchanged. The Java side does not check the
        // array lengths against uCount times vCount, and it does not copy the arrays.
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_updateMeshes(cPtr, this, xValues, displacementValues, zValues, blendValues, indices, uCount, vCount);
    }

    public void updateDisplacementCoordinates(float[] blendValues, int uCount, int vCount) {
        // Takes only the blend array with its own uCount and vCount; the coordinate and index
        // arrays are not resent.
        IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_updateDisplacementCoordinates(cPtr, this, blendValues, uCount, vCount);
    }

}
