/*
 * Base view for a 3D series that keeps the owning ChartSurface2 taken from its series info.
 * applyTransform refreshes the series info from a hit-test result, then hands it to the subclass's
 * applyToSeries.
 */
package unnamed;

import android.content.Context;

public abstract class Series3DBase<T extends AxisLabelProvider<? extends ChartSurface2>> extends SeriesViewBase<T> implements HitInfo {
    public final ChartSurface2 renderableSeries;

    public Series3DBase(Context context, T t) {
        super(context, t);
        // Cast once at construction. It throws ClassCastException if t.owner is not a
        // ChartSurface2.
        this.renderableSeries = (ChartSurface2) t.owner;
    }

    @Override
    public final ChartSurface2 getRenderableSeries() {
        return this.renderableSeries;
    }

    @Override
    public final AxisLabelProvider getSeriesInfo3D() {
        // Returns the inherited seriesInfo cast to AxisLabelProvider; applyTransform casts it on
        // to T.
        return (AxisLabelProvider) this.seriesInfo;
    }

    public abstract void applyToSeries(T t);

    @Override
    public void applyTransform(HitTestInfo hitTestInfo) {
        T seriesInfo3D = (T) getSeriesInfo3D();
        seriesInfo3D.updateFrom(hitTestInfo);
        applyToSeries(seriesInfo3D);
    }
}
