/*
 * Feeds an ImpulseSeries to a native impulse scene entity. updateRenderable creates the entity on
 * first use through ensureEntity and then defers to the base class. onUpdate copies marker and
 * column styling to the entity, and onRefresh copies the per-point value arrays. setVisibleState
 * and setMaterial also forward to the entity, and they reach sceneEntity without a null check, so
 * ensureEntity must have run before they are called.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTImpulseSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class ImpulseSeriesRenderer extends Renderable3D<ImpulseSeries>{
    /**
     * Stays null until ensureEntity creates it; one entity per renderer.
     */
    public SCRTImpulseSceneEntity sceneEntity;

    public ImpulseSeriesRenderer() {
        super(ImpulseSeries.class);
        this.sceneEntity = null;
    }

    @Override
    public void setVisibleState(boolean visible) {
        super.setVisibleState(visible);
        sceneEntity.setVisible(visible);
    }

    @Override
    public void onUpdate(ImpulseSeries obj) {
        // The base class's axisHost must be an ImpulseRenderableSeries3D here, or the cast throws
        // ClassCastException.
        ImpulseRenderableSeries3D axisHost = (ImpulseRenderableSeries3D)this.axisHost;
        final InstancedMeshModel pointMarker = Preconditions.castOrNull(axisHost.getPointMarker(), InstancedMeshModel.class);
        // Attach fails for any marker that is not an InstancedMeshModel, including when there is
        // no marker.
        if (pointMarker == null) {
            throw new UnsupportedOperationException("Impulse series should have an InstancedMeshModel marker");
        } else {
            // Point size and color come from the marker, while column size and color come from the
            // host series.
            int pointColor = pointMarker.getColor();
            int columnColor = axisHost.getColumnColor();
            this.sceneEntity.setPointSize(pointMarker.getSize());
            this.sceneEntity.setPointColor(pointColor);
            this.sceneEntity.setColumnSize(axisHost.getColumnSize());
            this.sceneEntity.setColumnColor(columnColor);
            this.sceneEntity.setPointMarkerMesh(pointMarker.getMesh());
        }
    }

    @Override
    public void onRefresh(ImpulseSeries series) {
        int valueCount = series.getValueCount();
        FloatValues xValues = series.xValues;
        FloatValues yValues = series.yValues;
        FloatValues zValues = series.zValues;
        IntegerValues pointColors = series.pointColors;
        FloatValues pointSizes = series.pointSizes;
        IntegerValues columnColors = series.columnColors;
        // The raw backing arrays go across together with valueCount, which tells the entity how
        // many entries of each array to use.
        this.sceneEntity.updateMeshes(xValues.getItemsArray(), yValues.getItemsArray(), zValues.getItemsArray(), pointColors.getItemsArray(), pointSizes.getItemsArray(), columnColors.getItemsArray(), valueCount);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        this.sceneEntity.setMaterial(material);
    }

    public final void ensureEntity() {
        if (this.sceneEntity == null) {
            // The entity is created once, registered as a child, then given this renderable's
            // entity id so the two share it.
            this.sceneEntity = new SCRTImpulseSceneEntity();
            this.addChildEntityInternal(this.sceneEntity);
            this.sceneEntity.setEntityId(this.getEntityId());
        }

    }

    @Override
    public void updateRenderable(ImpulseSeries series) {
        // Creating the entity before the base update means the later forwarding calls find it in
        // place.
        this.ensureEntity();
        super.updateRenderable(series);
    }
}
