package unnamed;

import android.content.Context;

/**
 * Creates a GridPointSelector for any ISeries and shows it in a MeshDataPointTooltip.
 */
public class ModelFactory extends SeriesInfoFactory3D<ISeries, GridPointSelector<? extends ISeries>> {

    public ModelFactory() {
        super(ISeries.class);
    }

    @Override
    public GridPointSelector<? extends ISeries> createSeriesInfo() {
        return new GridPointSelector<>(series);
    }

    @Override
    public HitInfo createView(Context context, GridPointSelector<? extends ISeries> seriesInfo, Class<?> pointType) {
        return new MeshDataPointTooltip(context, seriesInfo);
    }
}
