package unnamed;

/**
 * Renderable series that draws its data as scatter points.
 */
public class ScatterRenderableSeries extends ChartRendererBase{

    // region Ctors

    public ScatterRenderableSeries() {
        this(new ScatterModel(new DataModel()),
                new ScatterRenderDelegate(new SeriesPointLayout(),
                        new ScatterStyleProvider()),
                new ScatterPaintHelper());
    }

    public ScatterRenderableSeries(ScatterRenderData scatterRenderData,
                                   ScatterLayoutDelegate scatterLayoutDelegate,
                                   PointRenderer pointsRenderer) {
        super(scatterRenderData, scatterLayoutDelegate, pointsRenderer);
        setLayoutProvider(new LayoutProvider());
    }
    // endregion

    // region rendering

    @Override
	public void renderSeries(RenderContext renderCanvas, BrushFactory brushFactory, RangeHost renderState) {
        float opacity = getOpacity();
        // Zero opacity draws nothing, not even labels.
        if (opacity == 0) {
            return;
        }

        StrokeStyle strokeStyle = getStrokeStyle();
        // Points and labels are drawn only when a visible stroke is set.
        if (strokeStyle != null && strokeStyle.isVisible()) {
            // renderState must be a ScatterRenderData here, otherwise the cast throws
            // ClassCastException.
            ScatterRenderData scatterRenderData = (ScatterRenderData)renderState;
            PointsDrawer pointsDrawer = StrokeStyles.getDefaultStyle();

            Brush brush = brushFactory.createStroke(strokeStyle, opacity);

            ScatterDrawingService assets = getServices().getService(ScatterDrawingService.class);
            // prepare and finish bracket all point drawing through assets; if drawing throws,
            // finish does not run.
            assets.prepare(renderCanvas, scatterRenderData);

            PointStyle style = getPointStyle();

            if (style instanceof GradientStyle) {
                GradientStyle gradientStyle = ((GradientStyle)style);
                assets.drawSeriesWithGradient(
                        pointsDrawer,
                        new SliceDataProvider(brushFactory, brush),
                        scatterRenderData.xValues, scatterRenderData.yValues,
                        scatterRenderData.xRange, scatterRenderData.yRange,
                        scatterRenderData.pointSize, scatterRenderData.opacity, gradientStyle);
            } else {
                assets.drawSeries(pointsDrawer, brush,
                        scatterRenderData.xValues, scatterRenderData.yValues,
                        scatterRenderData.xRange, scatterRenderData.yRange,
                        scatterRenderData.pointSize, scatterRenderData.opacity);
            }

            assets.finish();

            // Labels are drawn after finish, on top of the points.
            renderLabels(
                    renderCanvas,
                    brushFactory,
                    scatterRenderData.xValues,
                    scatterRenderData.yValues);
        }
    }
    // endregion
}
