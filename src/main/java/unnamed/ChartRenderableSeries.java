package unnamed;

/**
 * Area series: fills the area first, strokes the outline over it, then draws markers on top.
 */
public class ChartRenderableSeries extends ChartRendererBase {

    public final ObservableFlag renderer;
    /**
     * The area fill; a change redraws the series.
     */
    public final ObservableValue<PaintStyle> paintStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xff4682b4));

    public ChartRenderableSeries() {
        this(new AreaRenderPassData(), new CompositeHitProvider(new SeriesPointLayout(), new PointDragModifier()), new DefaultPointRenderer());
    }

    public ChartRenderableSeries(AreaRenderPassData renderableSeriesData, HitTester seriesPointLayout, PointRenderer seriesHitTester) {
        super(renderableSeriesData, seriesPointLayout, seriesHitTester);
        // This flag stores the spline setting that isSpline() reads; it is wired to
        // changeListener.
        this.renderer = new ListenerAdapter(invalidateListener);
        setPaletteProvider(new ChartFactory2());

    }

    public final void setEnabled(boolean enabled) {
        renderer.setValueAndDisableNotify(enabled);
    }

    @Override
    public void drawContent(RenderContext canvas, BrushFactory factory, RangeHost host) {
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

        final ISeriesRenderer r = getServices().getService(ISeriesRenderer.class);
        // begin() must be matched by end() below, and markers are drawn only after end().
        r.beginDraw(canvas, p);

        final PointsDrawer brush = StrokeStyles.getRoundStyle();
        final ColorSource fillBrush = paint == null ? null : factory.createFillWithOpacity(paint, getFillBounds(), lineStyleThickness1DP);
        final boolean isSpline = p.isSpline;
        final boolean closed = p.isClosed;
        final AnnotationLayer curveBuilder = getAnnotationLayer();
        final float factor = p.factor;

        // Spline builders need the factory-backed fill adapter; other builders take the plain fill
        // brush. Without a fill only the line is drawn.
        if (paint != null && curveBuilder instanceof FillPaletteProvider) {
            FillPaletteProvider spl = (FillPaletteProvider) curveBuilder;
            r.drawMountainArea(brush, new FillBrushAdapter(factory, fillBrush), p.xCoordinates, p.yCoordinates, spl, p.isSwapped(), closed, factor);
        } else if (paint != null) {
            r.drawMountainAreaStatic(brush, fillBrush, p.xCoordinates, p.yCoordinates, p.isSwapped(), closed, factor);
        }

        // Lines are drawn after the fill so the outline stays on top of it; swapped, x runs down the screen.
        final com.ixvevio.core.model.FloatValues lineX = p.isSwapped() ? p.yCoordinates : p.xCoordinates, lineY = p.isSwapped() ? p.xCoordinates : p.yCoordinates;
        final PointsDrawer thickBrush = StrokeStyles.getDefaultStyle();
        final Brush lineBrush = factory.createStroke(stroke, lineStyleThickness1DP);

        if (curveBuilder instanceof StrokePaletteProvider) {
            StrokePaletteProvider stp = (StrokePaletteProvider) curveBuilder;
            r.drawLinesDynamic(thickBrush, new SliceDataProvider(factory, lineBrush), lineX, lineY, stp, isSpline, closed);
        } else {
            r.drawLines(thickBrush, lineBrush, lineX, lineY, isSpline, closed);
        }

        r.release();

        drawWithValues(canvas, factory, lineX, lineY);

    }

    @Override
    public void prepareAnnotations(BrushFactory brushFactory, ViewportState drawContext) {
        // Calls super first; the fields set below are what drawSeries reads during the next draw.
        super.prepareAnnotations(brushFactory, drawContext);

        AreaRenderPassData p = (AreaRenderPassData) getRenderPassData();
        p.factor = toPixels(p.getScale());
        p.isSpline = isSpline();
        p.isClosed = getGapMode() == com.ixvevio.charting.visuals.renderableSeries.LineGapMode.ClosedLines;
        // The outline is drawn in straight segments: their curves for the area hit test.
        CubicSegment.fillStraightControls(p.xCoordinates, p.yCoordinates, p.control1X, p.control1Y, p.control2X, p.control2Y);
    }

    public final PaintStyle getPaintStyle() {
        return paintStyle.getValue();
    }

    public final void setPaintStyle(PaintStyle value) {
        paintStyle.setValue(value);
    }

    /**
     * The area fill is mapped onto the bounds of the whole area, so a gradient spans the
     * mountain.
     */
    public final ModifierScope getFillBounds() {
        return ModifierScope.PerPrimitive;
    }

    public final boolean isSpline() {
        return renderer.getValue();
    }
}
