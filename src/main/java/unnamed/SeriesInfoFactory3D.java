/*
 * Base for 3D series that supply a HitInfo. getHitInfo takes the held series' Context and asks the
 * subclass for a series info object. It then checks the context and hands all three values to the
 * subclass's createModifier.
 */
package unnamed;

import android.content.Context;

public abstract class SeriesInfoFactory3D<TRenderableSeries3D extends ChartSurface2, TSeriesInfo3D
        extends AxisLabelProvider<? extends TRenderableSeries3D>>
        extends RenderableSeriesHolder<TRenderableSeries3D> implements CursorProvider {
    public SeriesInfoFactory3D(Class<TRenderableSeries3D> type) {
        super(type);
    }

    @Override
    public final HitInfo getHitInfo(Class<?> cls) {
        final TRenderableSeries3D renderableSeries = series;
        final Context context = renderableSeries.getContext();
        final TSeriesInfo3D seriesInfo = createSeriesInfo();
        // createSeriesInfo has already run by this point, so it is called even when the context
        // turns out to be null.
        Preconditions.checkNotNull(context, "context");
        return createModifier(context, seriesInfo, cls);
    }

    public abstract TSeriesInfo3D createSeriesInfo();
    public abstract HitInfo createModifier(Context context, TSeriesInfo3D seriesInfo, Class<?> customModifierType);
}
