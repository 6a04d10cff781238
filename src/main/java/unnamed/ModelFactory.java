package unnamed;

import android.content.Context;

/**
 * Creates a GridPointSelector for a surface mesh series (Series3DRenderer) and shows it in a MeshDataPointTooltip.
 */
public class ModelFactory extends SeriesInfoFactory3D<Series3DRenderer, GridPointSelector<? extends Series3DRenderer>> {

    public ModelFactory() {
        super(Series3DRenderer.class);
    }

    @Override
    public GridPointSelector<? extends Series3DRenderer> createSeriesInfo() {
        return new GridPointSelector<>(series);
    }

    @Override
    public HitInfo createModifier(Context context, GridPointSelector<? extends Series3DRenderer> seriesInfo, Class<?> pointType) {
        return new MeshDataPointTooltip(context, seriesInfo);
    }
}
