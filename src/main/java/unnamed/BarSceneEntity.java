/*
 * Bridges a 3D column series to the engine's column entity, a child added at construction.
 * onUpdate rebuilds the column mesh when the series' shape changes, and onRefresh pushes the size
 * and per-column arrays from the render pass data. Visibility, entity id and material set on this
 * entity are forwarded to the child.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTColumnSceneEntity;
import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * Scene entity of a 3D column series: hands the columns' shape, size, positions and colours to the
 * engine's column entity.
 */
public class BarSceneEntity extends Renderable3D<BarRenderPassData> {
    public final SCRTColumnSceneEntity columns;
    public ShapeType shape;
    public TSRIndexedMesh mesh;

    public BarSceneEntity() {
        super(BarRenderPassData.class);
        columns = new SCRTColumnSceneEntity();
        addChildEntityInternal(columns);
    }

    @Override
    public void setVisibleState(boolean visible) {
        super.setVisibleState(visible);
        columns.setVisible(visible);
    }

    /**
     * Makes the unit mesh of the series' column shape when the shape changes.
     */
    @Override
    public void onUpdate(BarRenderPassData renderPassData) {
        // axisHost must be a BarRenderer, or the cast throws ClassCastException.
        final ShapeType seriesShape = ((BarRenderer) axisHost).getShape();
        // The first update, with no mesh yet, always builds one; later updates build one only when
        // the shape differs.
        if (mesh == null || shape != seriesShape) {
            shape = seriesShape;
            mesh = ShapeMeshes.createMesh(seriesShape);
            columns.setColumnMesh(mesh);
        }
    }

    @Override
    public void onRefresh(BarRenderPassData renderPassData) {
        columns.setColumnSize(renderPassData.barSize);
        // Positions, colours and opacities are passed as backing arrays together with
        // getValueCount, so every list must hold at least that many entries, in the same order.
        columns.updateMeshes(renderPassData.xValues.getItemsArray(), renderPassData.yValues.getItemsArray(),
                renderPassData.zValues.getItemsArray(), renderPassData.fillColors.getItemsArray(),
                renderPassData.fillOpacities.getItemsArray(), renderPassData.getValueCount());
    }

    @Override
    public void setEntityId(int value) {
        super.setEntityId(value);
        columns.setEntityId(value);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        columns.setMaterial(material);
    }
}
