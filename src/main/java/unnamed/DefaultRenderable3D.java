package unnamed;

import com.ixvevio.charting3d.interop.SCRTSurfaceMeshSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;

/**
 * Scene entity of a 3D surface mesh series: hands the world positions of the grid's vertices, its
 * colour, colour range, scale and offset to the engine's surface mesh entity.
 */
public class DefaultRenderable3D extends GridIndexMapper<IndexedSeriesData> {
    public final SCRTSurfaceMeshSceneEntity sceneEntity;
    public final GridPropertiesApplier gridState = new GridPropertiesApplier();

    public DefaultRenderable3D() {
        super(IndexedSeriesData.class);
        sceneEntity = new SCRTSurfaceMeshSceneEntity();
        addChildEntityInternal(sceneEntity);
    }

    @Override
    public void setVisibleState(boolean visible) {
        super.setVisibleState(visible);
        sceneEntity.setVisible(visible);
    }

    /**
     * The colour the render data took from the series, and the series' value range (through the
     * Y scale), scale and offset; its drawing (contours measured along Y from data zero, as the
     * free surface's) and colour map.
     */
    @Override
    public void onUpdate(IndexedSeriesData data) {
        final Series3DRenderer series = (Series3DRenderer) axisHost;
        final DataScale yScale = data.getYScale();
        sceneEntity.setVisible(series.isVisible() && series.isSeriesVisible());
        sceneEntity.setColor(data.version);
        sceneEntity.setColorRange(yScale.getRelativeOffset(series.getFromValue()), yScale.getRelativeOffset(series.getToValue()));
        sceneEntity.setScaleAndOffset(series.getSeriesScale(), series.getOffset());
        final float zero = yScale.getRelativeOffset(0d);
        gridState.apply(series, yScale.getRelativeOffset(series.getContourInterval()) - zero, yScale.getRelativeOffset(series.getContourOffset()) - zero, false);
        sceneEntity.setGridDrawingProperties(gridState.gridProperties);
        sceneEntity.setTexture(Texture.toNative(series.getColorMap()));
    }

    /**
     * World positions of the vertices: X and Z measured from the middle of the world, Y from its
     * floor. A hit on a cell splits by the vertices of a row.
     */
    @Override
    public void onRefresh(IndexedSeriesData data) {
        final int count = data.seriesCount * data.size;
        final Vector32 world = axisHost.getParentSurface().getWorldDimensions();
        final float halfWidth = world.getX() * 0.5f, halfDepth = world.getZ() * 0.5f;
        data.xValues.setSize(count);
        data.yValues.setSize(count);
        data.zValues.setSize(count);
        final float[] x = data.xValues.getItemsArray();
        final float[] y = data.yValues.getItemsArray();
        final float[] z = data.zValues.getItemsArray();
        data.getXScale().copyValues(data.valuesBuffer.getItemsArray(), x, count);
        data.getYScale().copyValues(data.seriesBuffer.getItemsArray(), y, count);
        data.getZScale().copyValues(data.dataPointsBuffer.getItemsArray(), z, count);
        for (int i = 0; i < count; i++) {
            x[i] -= halfWidth;
            z[i] -= halfDepth;
        }
        data.pendingCount = data.seriesCount;
        sceneEntity.updateMeshes(x, y, z, data.seriesCount, data.size);
    }

    @Override
    public void setEntityId(int value) {
        super.setEntityId(value);
        sceneEntity.setEntityId(value);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        sceneEntity.setMaterial(material);
    }
}
