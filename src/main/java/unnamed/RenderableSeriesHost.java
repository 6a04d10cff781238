package unnamed;

/**
 * Series are added and removed through collection-change arguments.
 */
public interface RenderableSeriesHost  extends SeriesContainer, DisposableElement {

    void addSeries(CollectionChangedEventArgs<ChartSeries> rangeCollection);

    void removeSeries(CollectionChangedEventArgs<ChartSeries> rangeCollection);
    void clearSeries();
    void setDataSource(CanvasRenderer secondaryRenderSurface);
}
