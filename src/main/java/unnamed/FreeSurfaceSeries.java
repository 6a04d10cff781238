/*
 * Keeps a native free-surface scene entity in step with its 3D series. onUpdate pushes appearance:
 * palette factors, scale mode, rotation, and origin, minimum and maximum vectors mapped into world
 * space. It also pushes contour grid properties and the color-map texture. onRefresh pushes
 * geometry: the coordinate offset, the displacement propagation, and either a full mesh rebuild or
 * a displacement-only update, chosen by the invalidate flags. Visibility, entity id and material
 * are forwarded to the entity in addition to the base class.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTFreeSurfaceMeshPaletteParams;
import com.ixvevio.charting3d.interop.SCRTFreeSurfaceSceneEntity;
import com.ixvevio.charting3d.interop.SCRTGridDrawingProperties;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.interop.TSRVector3;

public class FreeSurfaceSeries extends GridIndexMapper<FreeSurfaceRenderPassData> {
    public final SCRTFreeSurfaceSceneEntity sceneEntity;
    public final SCRTFreeSurfaceMeshPaletteParams paletteParams;
    public final TSRVector3 axialFactor;
    public final TSRVector3 origin;
    public final TSRVector3 minVector;
    public final TSRVector3 maxVector;
    public final GridPropertiesApplier gridState;

    public FreeSurfaceSeries() {
        super(FreeSurfaceRenderPassData.class);

        sceneEntity = new SCRTFreeSurfaceSceneEntity();
        paletteParams = new SCRTFreeSurfaceMeshPaletteParams();
        // The four vectors are read once from paletteParams. onUpdate assigns them each time
        // before handing paletteParams to the entity.
        axialFactor = paletteParams.getM_vAxialFactor();
        origin = paletteParams.getM_vOrigin();
        minVector = paletteParams.getM_vMin();
        maxVector = paletteParams.getM_vMax();
        gridState = new GridPropertiesApplier();

        addChildEntityInternal(sceneEntity);
    }

    @Override
    public void setVisibleState(boolean visible) {
        super.setVisibleState(visible);
        sceneEntity.setVisible(visible);
    }

    @Override
    public void onUpdate(FreeSurfaceRenderPassData data) {
        // The axis host is cast to Renderable3DSeries, so this series works only with a host of
        // that type.
        Renderable3DSeries model = (Renderable3DSeries) this.axisHost;

        TSRVector3 sceneSize = model.getParentSurface().getWorldDimensions();

        // X and Z positions are shifted by half the world size, but Y is not. With world X size
        // 200, a relative X offset of 150 becomes 50.
        float xHalfSize = sceneSize.getX() * 0.5f;
        float zHalfSize = sceneSize.getZ() * 0.5f;

        TSRVector3 minStateCoordinate = model.getMinimum();
        TSRVector3 maxStateCoordinate = model.getMaximum();

        paletteParams.setM_fRadialFactor(model.getRadialFactor());
        paletteParams.setM_fAzimuthalFactor(model.getAzimuthalFactor());
        paletteParams.setM_fPolarFactor(model.getPolarFactor());

        paletteParams.setM_eMinMaxMode(model.getScaleMode().value);

        axialFactor.assign(model.getRotation());

        // The origin is where data value 0 falls on each axis, after the same X and Z shift.
        assignVector(origin, data, 0, 0, 0, xHalfSize, zHalfSize);
        assignVector(minVector,
                data,
                minStateCoordinate.getX(),
                minStateCoordinate.getY(),
                minStateCoordinate.getZ(),
                xHalfSize,
                zHalfSize);
        assignVector(maxVector,
                data,
                maxStateCoordinate.getX(),
                maxStateCoordinate.getY(),
                maxStateCoordinate.getZ(),
                xHalfSize,
                zHalfSize);

        sceneEntity.setPaletteParams(paletteParams);

        DataScale scale;
        // The contour axis chooses which scale measures the contour offset and interval; any other
        // value throws.
        switch (model.getAxis()) {
            case XAxis:
                scale = data.getXScale();
                break;
            case YAxis:
                scale = data.getYScale();
                break;
            case ZAxis:
                scale = data.getZScale();
                break;
            default:
                throw new UnsupportedOperationException("Unsupported ContourAxis value");
        }

        // Both contour values are measured from the position of data value 0. If 0 maps to 10 and
        // the contour offset maps to 25, min is 15.
        float offset = scale.getRelativeOffset(0d);
        float min = scale.getRelativeOffset(model.getContourOffset()) - offset;
        float max = scale.getRelativeOffset(model.getContourInterval()) - offset;

        gridState.apply(model, max, min, false);
        SCRTGridDrawingProperties gridProperties = gridState.gridProperties;
        // The back-side flag is set after apply, so it overrides whatever apply left in the shared
        // grid properties.
        gridProperties.setM_bDrawBackSide(model.isInverted());
        sceneEntity.setGridDrawingProperties(gridProperties);
        sceneEntity.setTexture(Texture.toNative(model.getColorMap()));
    }

    @Override
    public void onRefresh(FreeSurfaceRenderPassData data) {
        TSRVector3 sceneSize = ((Renderable3DSeries) this.axisHost).getParentSurface().getWorldDimensions();
        float xHalfSize = sceneSize.getX() * 0.5f;
        float zHalfSize = sceneSize.getZ() * 0.5f;

        DataScale tx = data.getXScale();
        DataScale ty = data.getYScale();
        DataScale tz = data.getZScale();

        float offsetX = tx.getRelativeOffset(data.xOrigin) - xHalfSize;
        float offsetY = ty.getRelativeOffset(data.yOrigin);
        float offsetZ = tz.getRelativeOffset(data.zOrigin) - zHalfSize;

        sceneEntity.setCoordinatesOffset(offsetX, offsetY, offsetZ);
        sceneEntity.setDisplacementPropagation(data.propagationX, data.propagationY, data.propagationZ, data.propagationW);

        float[] vertexX = data.xValues.getItemsArray();
        float[] displacement = data.displacementValues.getItemsArray();
        float[] vertexZ = data.zValues.getItemsArray();
        float[] blend = data.blendValues.getItemsArray();
        int[] topology = data.topologyIndices.getItemsArray();
        // An empty topology array is passed as null instead of as a zero-length array.
        int[] indices = topology.length == 0 ? null : topology;

        // If any of the lowest three invalidate bits is set, the whole mesh is rebuilt. Otherwise
        // only the blend values and the u/v counts are sent.
        if ((data.getInvalidateFlags() & 7) != 0) {
            sceneEntity.updateMeshes(vertexX, displacement, vertexZ, blend, indices, data.uCount, data.vCount);
        } else {
            sceneEntity.updateDisplacementCoordinates(blend, data.uCount, data.vCount);
        }

    }

    public static void assignVector(TSRVector3 vector, FreeSurfaceRenderPassData data, double offsetX, double offsetY, double offsetZ, float xHalfSize, float zHalfSize) {
        // Maps one data point to a world position through the three scales, centring X and Z by
        // subtracting the half sizes.
        vector.assign(
                (data.getXScale().getRelativeOffset(offsetX) - xHalfSize),
                (data.getYScale().getRelativeOffset(offsetY)),
                (data.getZScale().getRelativeOffset(offsetZ) - zHalfSize));
    }

    @Override
    public void setEntityId(int entityId) {
        super.setEntityId(entityId);
        sceneEntity.setEntityId(entityId);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        sceneEntity.setMaterial(material);
    }
}
