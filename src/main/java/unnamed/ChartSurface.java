/*
 * Declares what a chart surface exposes: its renderable and selected series, a series refresh, a
 * theme id and an annotation layer.
 */
package unnamed;

public interface ChartSurface extends ThemedSurfaceHost, SeriesHost2, ViewAttacher, Styleable {
    void invalidateSeries();

    SeriesCollectionBase2 getRenderableSeries();

    SeriesCollectionBase2 getSelectedRenderableSeries();

    @Override
    int getTheme();

    void setAnnotationLayer(CanvasRenderer renderer);
}
