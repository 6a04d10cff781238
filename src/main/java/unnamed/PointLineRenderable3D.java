/*
 * Draws a 3D point-line series through one native scene entity, which the constructor creates and
 * registers as a child. onUpdate sets how point markers are drawn, based on the marker's owner
 * value. onRefresh copies the stroke settings and the buffered coordinate, index and scale arrays
 * into the entity. The visibility, entity id and material setters update the base and also forward
 * to the entity. updateRenderable skips series that have no values.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTPointLine3DSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class PointLineRenderable3D extends Renderable3D<SeriesValues>
{
    public final SCRTPointLine3DSceneEntity pointLine;

    public PointLineRenderable3D() {
        super(SeriesValues.class);
        this.pointLine = new SCRTPointLine3DSceneEntity();
        this.addChildEntityInternal(this.pointLine);
    }

    @Override
    public void setVisibleState(final boolean visibleState) {
        super.setVisibleState(visibleState);
        this.pointLine.setVisible(visibleState);
    }

    @Override
    public void onUpdate(final SeriesValues renderableSeries3D) {
        // Without a point marker, the marker settings on the entity keep whatever they were last
        // set to.
        final AnimatedModifierBase d = this.axisHost.getPointMarker();
        if (d != null) {
            // Each supported owner value sets its own marker type code and clears the resource it
            // does not use. Any other value throws UnsupportedOperationException.
            switch (d.owner) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case InstancedMesh: {
                    this.pointLine.setPointMarkerType(2);
                    this.pointLine.setPointMarkerTexture(null);
                    // This case requires the marker object to be an InstancedMeshModel, or the
                    // cast fails.
                    this.pointLine.setPointMarkerMesh(((InstancedMeshModel)d).getMesh());
                    break;
                }
                case Pixel: {
                    this.pointLine.setPointMarkerType(0);
                    this.pointLine.setPointMarkerTexture(null);
                    this.pointLine.setPointMarkerMesh(null);
                    // Pixel markers return early with a point size of 0, so the marker's own size
                    // is applied only to the other two cases, after the switch.
                    this.pointLine.setPointSize(0);
                    return;
                }
                case TexturedQuad: {
                    this.pointLine.setPointMarkerType(1);
                    // This case requires the marker object to be a CachedMeshModel; the texture is
                    // taken from its mesh.
                    this.pointLine.setPointMarkerTexture(((CachedMeshModel)d).getMesh().texture);
                    this.pointLine.setPointMarkerMesh(null);
                    break;
                }
            }
            this.pointLine.setPointSize(d.getSize());
        }
    }

    @Override
    public void onRefresh(final SeriesValues renderableSeries3D) {
        // The cast requires the host of this renderable to be a RenderableSeriesBase2.
        final RenderableSeriesBase2 renderableSeriesBase2 = (RenderableSeriesBase2)this.axisHost;
        this.pointLine.setLineStrokeThickness(renderableSeriesBase2.getStrokeThickness());
        this.pointLine.setIsLineAntialiased(renderableSeriesBase2.isAntiAliased());
        // Interpolated series are drawn as line strips.
        this.pointLine.setIsLineStrips(renderableSeriesBase2.isInterpolated());
        // The value count is passed along with the arrays as the number of entries to use.
        final int n = renderableSeries3D.getValueCount();
        final FloatValues xValues = renderableSeries3D.xValues;
        final FloatValues yValues = renderableSeries3D.yValues;
        final FloatValues zValues = renderableSeries3D.zValues;
        final IntegerValues indexes = renderableSeries3D.indexValues;
        final FloatValues scales = renderableSeries3D.floatValues;
        final IntegerValues indexes2 = renderableSeries3D.secondaryIndexValues;
        // The arguments go in the order x, y, z, primary indexes, secondary indexes, then scales,
        // which differs from the order of the locals above.
        this.pointLine.updateMeshes(xValues.getItemsArray(), yValues.getItemsArray(), zValues.getItemsArray(), indexes.getItemsArray(), indexes2.getItemsArray(), scales.getItemsArray(), n);
    }

    @Override
    public void updateRenderable(final SeriesValues element) {
        // Empty series skip the update entirely.
        if (element.getValueCount() > 0) {
            super.updateRenderable(element);
        }
    }

    @Override
    public void setEntityId(final int entityId) {
        super.setEntityId(entityId);
        // The id goes to the composite entity and to its inner line and point entities, so all
        // three carry the same id.
        this.pointLine.setEntityId(entityId);
        this.pointLine.getLineEntity().setEntityId(entityId);
        this.pointLine.getPointEntity().setEntityId(entityId);
    }

    @Override
    public void setMaterial(final TSRMaterial material) {
        super.setMaterial(material);
        // The material is applied both to the base and to the native entity.
        this.pointLine.setMaterial(material);
    }
}
