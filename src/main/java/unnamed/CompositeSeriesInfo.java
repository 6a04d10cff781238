/*
 * Series info for a stacked group, whose items are the group's own series collection.
 */
package unnamed;

/**
 * The series info of a series made of item series (a stacked group): its items are the group's
 * series, and its point is the one the hit item found.
 */
public class CompositeSeriesInfo extends SeriesInfo<RenderableSeries> {
    public final ObservableCollection<? extends RenderableNode> items;

    public CompositeSeriesInfo(StackedSeriesCollectionBase<?> series) {
        super(series);
        // The group serves both as the series and as its item collection.
        this.items = series;
    }

    /**
     * Takes the group's hit; the group has no stroke of its own to colour it.
     */
    public void drawSeries(DrawBatch hitTestInfo, boolean updateResources) {
        // The hit state, point index and point are copied from the hit test result as they are.
        isHit = hitTestInfo.isHit;
        pointIndex = hitTestInfo.pointIndex;
        point.set(hitTestInfo.point);
    }

    public RenderableSeries getRenderableSeries() {
        return renderableSeries;
    }
}
