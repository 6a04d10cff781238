/*
 * Wraps a native surface mesh entity. It is configured with a colour, a colour range, a scale and
 * offset, grid drawing properties and a texture, and filled by updateMeshes with coordinates and
 * the grid size. The constructors pass the upcast pointer to SCRTSceneEntity, and delete() frees
 * through the derived pointer before the base only zeroes its copy.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native surface mesh entity: a grid of vertices, row by row, joined into cells,
 * in one colour, with the value range the colour spans, a scale and an offset, drawn as its grid
 * drawing properties and colour map texture say. Its own pointer is
 * kept apart from the upcast base pointer held by SCRTSceneEntity.
 */
public class SCRTSurfaceMeshSceneEntity
        extends SCRTSceneEntity {
    private transient long cPtr;

    public SCRTSurfaceMeshSceneEntity() {
        this(IxveVio3DNativeJNI.new_SCRTSurfaceMeshSceneEntity(), true);
    }

    public SCRTSurfaceMeshSceneEntity(long cPtr, boolean cMemoryOwn) {
        super(IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTSurfaceMeshSceneEntity obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    @Override
    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTSurfaceMeshSceneEntity(cPtr);
            }

            cPtr = 0L;
        }

        super.delete();
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setColor(int color) {
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_setColor(cPtr, this, color);
    }

    public void setColorRange(float from, float to) {
        // from and to go over in the order given; nothing here swaps them when from is greater
        // than to.
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_setColorRange(cPtr, this, from, to);
    }

    public void setScaleAndOffset(float scale, float offset) {
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_setScaleAndOffset(cPtr, this, scale, offset);
    }

    public void updateMeshes(float[] xValues, float[] yValues, float[] zValues, int columns, int rows) {
        // columns and rows travel with the three arrays; Java checks neither against the array
        // lengths.
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_updateMeshes(cPtr, this, xValues, yValues, zValues, columns, rows);
    }

    public void setGridDrawingProperties(SCRTGridDrawingProperties properties) {
        // A null properties object sends pointer 0. The properties object stays owned by its own
        // Java handle.
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_setGridDrawingProperties(cPtr, this, SCRTGridDrawingProperties.getCPtr(properties), properties);
    }

    public void setTexture(TSRTexture texture) {
        IxveVio3DNativeJNI.SCRTSurfaceMeshSceneEntity_setTexture(cPtr, this, TSRTexture.getCPtr(texture), texture);
    }
}
