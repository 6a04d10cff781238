package unnamed;

import com.ixvevio.charting.visuals.RenderableSeriesArea;

public interface AnnotationSurface
        extends ThemedSurfaceHost, SurfaceOwner, ViewportHost {
    /**
     * Pairs with removeRenderListener; pass the same instance to unregister.
     */
    void addRenderListener(ModifierEventListener modifierEventListener);

    //! Gets the adorner layer.
    SeriesEventListener getAdornerLayer();

    //! Gets the renderable series area border style.
    StrokeStyle getRenderableSeriesAreaBorderStyle();

    RenderSurface getRenderSurface();

    void removeRenderListener(ModifierEventListener modifierEventListener);

    ChartRenderable  getAnnotationOverlaySurface();

    ChartRenderable getAnnotationUnderlaySurface();

    AnnotationCollection getAnnotations();

    ChartAxisHost getLayoutManager();

    //! Gets a reference to the collection that holds the RenderableSeries.
    RenderableSeriesCollection getRenderableSeries();

    //! Gets the renderable series area fill style.
    PaintStyle getRenderableSeriesAreaFillStyle();

    //! Gets a reference to the collection that holds the selected RenderableSeries.
    RenderableSeriesCollection getSelectedRenderableSeries();

    RenderableSeriesArea getRenderableSeriesArea();

    SurfaceModifier getViewportManager();

    //! Gets the X axes collection.
    AxisCollection getXAxes();

    //! Gets the Y axes collection.
    AxisCollection getYAxes();

    /**
     * Draws series through the given renderer and brush factory; the int argument is passed as i.
     */
    void drawSeries(RenderContext seriesRenderer, BrushFactory brushFactory, int i);

}
