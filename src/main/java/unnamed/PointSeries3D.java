/*
 * Shows a 3D scatter series through one point scene entity held as a child of this renderable.
 * onUpdate copies the point marker's kind, texture or mesh, size and color onto that entity, and
 * onRefresh hands it the x, y, z, color and size arrays. Visibility, entity id and material
 * changes go first to the base class and then to the entity, so both carry the same values.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTPoint3DSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class PointSeries3D
        extends Renderable3D<PointSeriesModel> {
    public final SCRTPoint3DSceneEntity pointEntity;

    //#region Constructor

    //#region Initialization

    public PointSeries3D() {
        super(PointSeriesModel.class);
        pointEntity = new SCRTPoint3DSceneEntity();
        // The entity is created and added as a child once; the field is final, so every later call
        // reaches this same entity.
        addChildEntityInternal(pointEntity);
    }

    //#endregion

    //#region Visibility State

    @Override
    public void setVisibleState(boolean value) {
        super.setVisibleState(value);
        pointEntity.setVisible(value);
    }

    //#endregion

    //#region Point Style

    @Override
    public void onUpdate(PointSeriesModel pointData) {
        AnimatedModifierBase style = axisHost.getPointMarker();

        // With no point marker, the entity keeps whatever marker settings and color it already
        // had.
        if (style != null) {
            int pointColor = style.getColor();
            // Marker type: 0 = pixel, 1 = textured quad, 2 = instanced mesh
            switch (style.owner) {
                case Pixel: {
                    pointEntity.setPointMarkerType(0);
                    pointEntity.setPointMarkerTexture(null);
                    pointEntity.setPointMarkerMesh(null);
                    // Each kind clears whichever of texture and mesh it does not use; pixel
                    // markers clear both and get size 0.
                    pointEntity.setPointSize(0);
                    break;
                }
                case TexturedQuad: {
                    pointEntity.setPointMarkerType(1);
                    // The style is cast to CachedMeshModel here and to InstancedMeshModel below; a
                    // style of another class with that owner value throws ClassCastException.
                    pointEntity.setPointMarkerTexture(((CachedMeshModel) style).getMesh().texture);
                    pointEntity.setPointMarkerMesh(null);
                    pointEntity.setPointSize(style.getSize());
                    break;
                }
                case InstancedMesh: {
                    pointEntity.setPointMarkerType(2);
                    pointEntity.setPointMarkerTexture(null);
                    pointEntity.setPointMarkerMesh(((InstancedMeshModel) style).getMesh());
                    pointEntity.setPointSize(style.getSize());
                    break;
                }
                default: {
                    // Any other owner value throws before the color is set.
                    throw new UnsupportedOperationException();
                }
            }

            pointEntity.setPointColor(pointColor);
        }
    }

    //#endregion

    //#region Model Update

    @Override
    public void onRefresh(PointSeriesModel pointData) {
        // count says how many entries to use (no more than the series' sample count); each of the
        // five arrays must hold at least that many.
        final int count = Math.min(pointData.getValueCount(), ((ScatterRenderableSeries3D) axisHost).getSampleCount());
        final FloatValues xCoords = pointData.xValues;
        final FloatValues yCoords = pointData.yValues;
        final FloatValues zCoords = pointData.zValues;
        final IntegerValues colors = pointData.colorValues;
        final FloatValues sizes = pointData.sizeValues;

        // The backing arrays are passed whole, untrimmed, together with count.
        pointEntity.updateMeshes(
                xCoords.getItemsArray(),
                yCoords.getItemsArray(),
                zCoords.getItemsArray(),
                colors.getItemsArray(), sizes.getItemsArray(),
                count);
    }

    //#endregion

    //#endregion

    //#region Overriden Methods

    @Override
    public void setEntityId(int value) {
        super.setEntityId(value);
        pointEntity.setEntityId(value);
    }

    @Override
    public void setMaterial(TSRMaterial value) {
        super.setMaterial(value);
        pointEntity.setMaterial(value);
    }

    //#endregion
}
