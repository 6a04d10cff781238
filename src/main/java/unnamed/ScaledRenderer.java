package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;

public class ScaledRenderer extends RenderableSeriesBase {

    public ScaledRenderer() {
        this(new ScaledRenderPassData(), new PieSeriesRenderer(), new PointMarkerRenderer());
    }

    public ScaledRenderer(final ScaledRenderPassData series, final SeriesPass seriesPass, final MarkerRenderer markerRenderer) {
        super(series, seriesPass, markerRenderer);
    }

    @Override
    public void draw(final RenderContext drawingContext, final BrushFactory brushFactory, final RangeHost renderPassData) {
        final SeriesRenderService surfaceRenderService = getServices().getService(SeriesRenderService.class);
        final ScaledRenderPassData series = (ScaledRenderPassData) renderPassData;

        surfaceRenderService.beginRender(drawingContext, renderPassData);

        // A scale above 1 draws fill and stroke; a scale of 1 or less draws only the stroke.
        if (series.scale > 1f) {
            drawScaled(brushFactory, surfaceRenderService, series);
        } else {
            drawPlain(brushFactory, surfaceRenderService, series);
        }

        surfaceRenderService.endRender();
    }

    @Override
    public void update(final BrushFactory brushFactory, final UpdateData updateData) {
        // The super call runs first so the render pass data is current before scale and baseline
        // are worked out from it.
        super.update(brushFactory, updateData);

        final ScaledRenderPassData series = (ScaledRenderPassData) getRenderPassData();

        series.scale = computeScale(series);
        series.baselinePixel = toPixels(series.getBaseline());
    }

    /**
     * Product of the per-point width value and the width factor: 8 times 0.5 gives 4, which
     * selects scaled drawing.
     */
    public final float computeScale(final ScaledRenderPassData series) {
        final DataScale dataScale = series.getDataScale();
        final double dataPointWidth = DrawingHelper.getDataPointWidth(series.xCoordinates, dataScale.getCount());
        final double widthFactor = getWidthFactor();
        return (float) (dataPointWidth * widthFactor);
    }

    public final void drawScaled(BrushFactory brushFactory, SeriesRenderService renderSurface, ScaledRenderPassData series) {
        final float o = getOpacity();

        // Fully transparent series draw nothing.
        if (o == 0f) {
            return;
        }

        final StrokeStyle inactiveStroke = getStrokeStyle();
        final PaintStyle inactiveFill = getFillStyle();

        // Both styles must be non-null, and at least one of them must be visible.
        if (inactiveStroke != null && inactiveFill != null && (inactiveStroke.isVisible() || inactiveFill.isVisible())) {
            final Brush line = brushFactory.createStrokeBrush(inactiveStroke, o);
            final ColorSource fill = brushFactory.createFillSource(inactiveFill, getFillArea(), o);

            final PointsDrawer emptyMarkerDrawer = StrokeStyles.getNoneStyle();
            final PointsDrawer squareMarkerDrawer = StrokeStyles.getSquareStyle();

            final AnnotationLayer annotationsLayer = getAnnotationLayer();
            if (annotationsLayer != null) {
                final RenderOverlay overlay = Preconditions.castOrNull(annotationsLayer, RenderOverlay.class);
                final DataProvider dataProvider = Preconditions.castOrNull(annotationsLayer, DataProvider.class);

                final SliceDataProvider pointMarkerFactory = new SliceDataProvider(brushFactory, line);

                renderSurface.drawFilledWithOverlay(squareMarkerDrawer, new FillSourceProvider(brushFactory, fill), emptyMarkerDrawer,
                        pointMarkerFactory, series.xCoordinates, series.yCoordinates, overlay, dataProvider,
                        series.baselinePixel, series.scale);
            } else {
                renderSurface.drawFilled(squareMarkerDrawer, fill, emptyMarkerDrawer, line, series.xCoordinates,
                        series.yCoordinates, series.baselinePixel, series.scale);
            }
        }
    }

    public final void drawPlain(BrushFactory brushFactory, SeriesRenderService renderSurface, ScaledRenderPassData series) {
        final float o = getOpacity();

        if (o == 0f) {
            return;
        }

        final StrokeStyle inactiveStroke = getStrokeStyle();

        if (inactiveStroke != null && inactiveStroke.isVisible()) {
            final Brush line = brushFactory.createStrokeBrush(inactiveStroke, o);

            final PointsDrawer flatMarkerDrawer = StrokeStyles.getFlatStyle();

            final AnnotationLayer annotationsLayer = getAnnotationLayer();
            // The overlay path is taken only when the annotation layer is itself a RenderOverlay.
            if (annotationsLayer instanceof RenderOverlay) {
                final SliceDataProvider pointMarkerFactory = new SliceDataProvider(brushFactory, line);

                renderSurface.drawStrokedWithOverlay(flatMarkerDrawer, pointMarkerFactory, series.xCoordinates,
                        series.yCoordinates, (RenderOverlay) annotationsLayer, series.baselinePixel);
            } else {
                renderSurface.drawStroked(flatMarkerDrawer, line, series.xCoordinates, series.yCoordinates,
                        series.baselinePixel);
            }
        }
    }
}
