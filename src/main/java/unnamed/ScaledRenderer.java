/*
 * Draws a column series through the ISeriesRenderer service, choosing each frame between filled
 * columns and plain lines. prepareAnnotations must run before drawContent, because it stores in
 * the render-pass data the column width and the baseline, both in pixels, which drawing then
 * reads. When that width is over one pixel, drawScaled draws filled, stroked columns; otherwise
 * drawPlain draws each column as a stroke-only line. Both paths use per-point palettes when the
 * annotation layer provides them, and static brushes otherwise.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;

public class ScaledRenderer extends ChartRendererBase {
    /**
     * The column fill; a change redraws the series.
     */
    public final ObservableValue<PaintStyle> fillStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xffffffff));
    /**
     * The share of the space between two points a column takes.
     */
    public final DoubleProperty widthFactor = new RangeCalculator(invalidateListener, 0.7);

    public ScaledRenderer() {
        // Default parts: fresh render-pass data, a PieSeriesRenderer as the hit tester, and the
        // default point renderer.
        this(new ScaledRenderPassData(), new PieSeriesRenderer(), new DefaultPointRenderer());
    }

    public ScaledRenderer(final ScaledRenderPassData series, final HitTester seriesPass, final PointRenderer markerRenderer) {
        super(series, seriesPass, markerRenderer);
        setPaletteProvider(new ChartFactory2());
    }

    @Override
    public void drawContent(final RenderContext drawingContext, final BrushFactory brushFactory, final RangeHost renderPassData) {
        final ISeriesRenderer surfaceRenderService = getServices().getService(ISeriesRenderer.class);
        final ScaledRenderPassData series = (ScaledRenderPassData) renderPassData;

        // The column natives know no swap: swapped, the context exchanges x and y.
        if (series.isSwapped()) {
            turnForSwap(drawingContext);
        }
        // beginDraw and release bracket all column drawing on the service, and the restore at the
        // end is paired with turnForSwap.
        surfaceRenderService.beginDraw(drawingContext, renderPassData);

        // The threshold is one pixel: a computed width of 7 draws columns, while 0.84 draws lines.
        if (series.scale > 1f) {
            drawScaled(brushFactory, surfaceRenderService, series);
        } else {
            drawPlain(brushFactory, surfaceRenderService, series);
        }

        surfaceRenderService.release();
        if (series.isSwapped()) {
            drawingContext.restore();
        }
    }

    @Override
    public void prepareAnnotations(final BrushFactory brushFactory, final ViewportState updateData) {
        super.prepareAnnotations(brushFactory, updateData);

        final ScaledRenderPassData series = (ScaledRenderPassData) getRenderPassData();

        series.scale = computeScale(series);
        // Converts the series baseline from data units to pixels once per frame, for use by both
        // draw paths.
        series.baselinePixel = toPixels(series.getBaseline());
    }

    public final float computeScale(final ScaledRenderPassData series) {
        final DataScale dataScale = series.getDataScale();
        // Pixel spacing between points, taken from the x coordinates and the point count, times
        // the width factor: 10 pixels at the default 0.7 gives 7.
        final double dataPointWidth = DrawingHelper.getDataPointWidth(series.xCoordinates, dataScale.getCount());
        final double widthFactor = getWidthFactor();
        return (float) (dataPointWidth * widthFactor);
    }

    public final PaintStyle getFillStyle() {
        return fillStyle.getValue();
    }

    public final void setFillStyle(PaintStyle value) {
        fillStyle.setValue(value);
    }

    /**
     * Each column takes the fill's full gradient.
     */
    public final ModifierScope getFillArea() {
        return ModifierScope.PerPrimitive;
    }

    public final double getWidthFactor() {
        return widthFactor.getValue();
    }

    public final void setWidthFactor(double value) {
        widthFactor.setValue(value);
    }

    public final void drawScaled(BrushFactory brushFactory, ISeriesRenderer renderSurface, ScaledRenderPassData series) {
        final float o = getOpacity();

        // A fully transparent series is skipped before any brush is made.
        if (o == 0f) {
            return;
        }

        final StrokeStyle inactiveStroke = getStrokeStyle();
        final PaintStyle inactiveFill = getFillStyle();

        // Needs both a stroke and a fill to be set, with at least one of them visible; an
        // invisible one still gets a brush and is passed along.
        if (inactiveStroke != null && inactiveFill != null && (inactiveStroke.isVisible() || inactiveFill.isVisible())) {
            final Brush line = brushFactory.createStroke(inactiveStroke, o);
            final ColorSource fill = brushFactory.createFillWithOpacity(inactiveFill, getFillArea(), o);

            final PointsDrawer emptyMarkerDrawer = StrokeStyles.getNoneStyle();
            final PointsDrawer squareMarkerDrawer = StrokeStyles.getSquareStyle();

            final AnnotationLayer annotationsLayer = getAnnotationLayer();
            if (annotationsLayer != null) {
                // The same annotation layer is tried both as a stroke palette and as a fill
                // palette, to give each column its own colours.
                final StrokePaletteProvider overlay = Preconditions.castOrNull(annotationsLayer, StrokePaletteProvider.class);
                final FillPaletteProvider dataProvider = Preconditions.castOrNull(annotationsLayer, FillPaletteProvider.class);

                final SliceDataProvider pointMarkerFactory = new SliceDataProvider(brushFactory, line);

                renderSurface.drawColumns(squareMarkerDrawer, new FillBrushAdapter(brushFactory, fill), emptyMarkerDrawer,
                        pointMarkerFactory, series.xCoordinates, series.yCoordinates, overlay, dataProvider,
                        series.baselinePixel, series.scale);
            } else {
                renderSurface.drawColumnsStatic(squareMarkerDrawer, fill, emptyMarkerDrawer, line, series.xCoordinates,
                        series.yCoordinates, series.baselinePixel, series.scale);
            }
        }
    }

    public final void drawPlain(BrushFactory brushFactory, ISeriesRenderer renderSurface, ScaledRenderPassData series) {
        final float o = getOpacity();

        if (o == 0f) {
            return;
        }

        final StrokeStyle inactiveStroke = getStrokeStyle();

        // Lines use the stroke alone, so a missing or hidden stroke draws nothing even when the
        // fill is visible.
        if (inactiveStroke != null && inactiveStroke.isVisible()) {
            final Brush line = brushFactory.createStroke(inactiveStroke, o);

            final PointsDrawer flatMarkerDrawer = StrokeStyles.getFlatStyle();

            final AnnotationLayer annotationsLayer = getAnnotationLayer();
            // Only a stroke palette matters here, so the layer is used for per-line colours only
            // when it implements StrokePaletteProvider; any other layer falls back to the static
            // stroke.
            if (annotationsLayer instanceof StrokePaletteProvider) {
                final SliceDataProvider pointMarkerFactory = new SliceDataProvider(brushFactory, line);

                renderSurface.drawColumnsAsLinesDynamic(flatMarkerDrawer, pointMarkerFactory, series.xCoordinates,
                        series.yCoordinates, (StrokePaletteProvider) annotationsLayer, series.baselinePixel);
            } else {
                renderSurface.drawColumnsAsLinesStatic(flatMarkerDrawer, line, series.xCoordinates, series.yCoordinates,
                        series.baselinePixel);
            }
        }
    }
}
