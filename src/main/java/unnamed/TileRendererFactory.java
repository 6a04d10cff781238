/*
 * Series-info factory for MeshRenderableSeries. createSeriesInfo wraps the base class's series in
 * a Point3DModifier, and createModifier builds a PointTooltip from a context and that modifier,
 * ignoring the axis type.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class TileRendererFactory extends SeriesInfoFactory3D<MeshRenderableSeries, Point3DModifier> {

    public TileRendererFactory() {
        super(MeshRenderableSeries.class);
    }

    @Override
    public Point3DModifier createSeriesInfo() {
        return new Point3DModifier(series);
    }

    @Override
    public HitInfo createModifier(@NonNull Context context, @NonNull Point3DModifier modifier, @NonNull Class<?> axisType) {
        return new PointTooltip(context, modifier);
    }
}
