package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Renderable series that draws its data as scatter points.
 */
public class ScatterRenderableSeries extends ChartRendererBase{

    // region Ctors

    public ScatterRenderableSeries() {
        this(new ItemState(), new SeriesPointLayout(), new DefaultPointRenderer());
    }

    public ScatterRenderableSeries(ItemState scatterRenderData,
                                   HitTester scatterLayoutDelegate,
                                   PointRenderer pointsRenderer) {
        super(scatterRenderData, scatterLayoutDelegate, pointsRenderer);
        setPaletteProvider(new ChartFactory2());
    }
    // endregion

    // region rendering

    @Override
	public void drawContent(RenderContext renderCanvas, BrushFactory brushFactory, RangeHost renderState) {
        float opacity = getOpacity();
        // Zero opacity draws nothing, not even the point markers.
        if (opacity == 0) {
            return;
        }

        StrokeStyle strokeStyle = getStrokeStyle();
        // Points and point markers are drawn only when a visible stroke is set.
        if (strokeStyle != null && strokeStyle.isVisible()) {
            // renderState must be an ItemState here, otherwise the cast throws
            // ClassCastException.
            ItemState scatterRenderData = (ItemState)renderState;
            PointsDrawer pointsDrawer = StrokeStyles.getDefaultStyle();

            Brush brush = brushFactory.createStroke(strokeStyle, opacity);

            ISeriesRenderer assets = getServices().getService(ISeriesRenderer.class);
            // beginDraw and release bracket all point drawing through assets; if drawing throws,
            // release does not run.
            assets.beginDraw(renderCanvas, scatterRenderData);

            AnnotationLayer style = getAnnotationLayer();
            // Swapped, x runs down the screen and y across. Each point is a dot as wide as the stroke.
            FloatValues xValues = scatterRenderData.isSwapped() ? scatterRenderData.yCoordinates : scatterRenderData.xCoordinates;
            FloatValues yValues = scatterRenderData.isSwapped() ? scatterRenderData.xCoordinates : scatterRenderData.yCoordinates;

            if (style instanceof StrokePaletteProvider) {
                StrokePaletteProvider gradientStyle = ((StrokePaletteProvider)style);
                assets.drawPointsDynamic(
                        pointsDrawer,
                        new SliceDataProvider(brushFactory, brush),
                        xValues, yValues,
                        gradientStyle, getStrokeThickness());
            } else {
                assets.drawPointsStatic(pointsDrawer, brush,
                        xValues, yValues,
                        getStrokeThickness());
            }

            assets.release();

            // The point markers are drawn after release, on top of the points; drawWithValues
            // colours each from a per-point palette, if any.
            drawWithValues(
                    renderCanvas,
                    brushFactory,
                    xValues,
                    yValues);
        }
    }
    // endregion
}
