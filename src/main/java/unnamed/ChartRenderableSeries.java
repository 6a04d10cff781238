package unnamed;

/**
 * Area series: fills the area first, strokes the outline over it, then draws markers on top.
 */
public class ChartRenderableSeries extends RenderableSeriesBase {

    public final ObservableFlag renderer;

    public ChartRenderableSeries() {
        this(new AreaRenderPassData(), new CompositeSeriesLayout(new PointTransformer(), new SeriesPointLayout(), new LineSeriesHitTester()), new AreaHitTester());
    }

    public ChartRenderableSeries(AreaRenderPassData renderableSeriesData, SeriesLayout seriesPointLayout, SeriesHitTester seriesHitTester) {
        super(renderableSeriesData, seriesPointLayout, seriesHitTester);
        // This flag stores the spline setting that isSpline() reads; it is wired to
        // changeListener.
        this.renderer = new ListenerAdapter(changeListener);
        setSeriesInfoProvider(new SeriesInfoProvider());

    }

    public final void setEnabled(boolean enabled) {
        renderer.setValueAndDisableNotify(enabled);
    }

    @Override
    public void drawSeries(RenderContext canvas, BrushFactory factory, RangeHost host) {
        // Opacity scales both the fill and the stroke; zero means nothing would be visible, so
        // drawing stops here.
        float lineStyleThickness1DP = getOpacity();

        if (lineStyleThickness1DP == 0.0f) return;

        StrokeStyle stroke = getStrokeStyle();
        PaintStyle paint = getPaintStyle();

        // Exit early
        if (((stroke == null || !stroke.isVisible())) && (paint == null || !paint.isVisible())) return;

        // The host must be an AreaRenderPassData; any other RangeHost throws ClassCastException
        // here.
        AreaRenderPassData p = (AreaRenderPassData) host;

        final AreaDrawingManager r = getServices().getService(AreaDrawingManager.class);
        // begin() must be matched by end() below, and markers are drawn only after end().
        r.begin(canvas, p);

        final PointsDrawer brush = StrokeStyles.getRoundStyle();
        final ColorSource fillBrush = factory.createFillWithOpacity(paint, getFillBounds(), lineStyleThickness1DP);
        final boolean isSpline = p.isSpline;
        final boolean closed = p.isClosed;
        final CurveBuilder curveBuilder = getCurveBuilder();
        final float factor = p.factor;

        // Spline builders need the factory-backed fill adapter; other builders take the plain fill
        // brush.
        if (curveBuilder instanceof SplineBuilder) {
            SplineBuilder spl = (SplineBuilder) curveBuilder;
            r.drawAreaWithBuilder(brush, new FillBrushAdapter(factory, fillBrush), p.xCoordinates, p.yCoordinates, spl, isSpline, closed, factor);
        } else {
            r.drawArea(brush, fillBrush, p.xCoordinates, p.yCoordinates, isSpline, closed, factor);
        }

        // Lines are drawn after the fill so the outline stays on top of it.
        final PointsDrawer thickBrush = StrokeStyles.getDefaultStyle();
        final Brush lineBrush = factory.createStroke(stroke, lineStyleThickness1DP);

        if (curveBuilder instanceof StepBuilder) {
            StepBuilder stp = (StepBuilder) curveBuilder;
            r.drawLinesWithBuilder(thickBrush, new SliceDataProvider(factory, lineBrush), p.xCoordinates, p.yCoordinates, stp, isSpline, closed);
        } else {
            r.drawLines(thickBrush, lineBrush, p.xCoordinates, p.yCoordinates, isSpline, closed);
        }

        r.end();

        drawMarkers(canvas, factory, p.xCoordinates, p.yCoordinates);

    }

    @Override
    public void prepareRenderPass(BrushFactory brushFactory, ViewportState drawContext) {
        // Calls super first; the fields set below are what drawSeries reads during the next draw.
        super.prepareRenderPass(brushFactory, drawContext);

        AreaRenderPassData p = (AreaRenderPassData) getRenderPassData();
        p.factor = computeFactor(p.getScale());
        p.isSpline = isSpline();
        p.isClosed = getDrawMode() == com.ixvevio.charting.visuals.renderableSeries.LineGapMode.ClosedLines;
    }

    public final boolean isSpline() {
        return renderer.getValue();
    }
}
