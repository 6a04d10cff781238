/*
 * Renders a stroked series and its point markers. initialize caches the last point value in the
 * RenderState. draw strokes the cached x/y coordinates through the shared SeriesDrawingHelper,
 * colouring by segment when the palette provider is a StrokePaletteProvider, and then draws the
 * markers. The default constructor wires up a RenderState, a composite layout and a bubble point
 * renderer, and applyTheme forwards the theme to that point renderer.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ChartRenderer extends ChartRendererBase {
    public ChartRenderer() {
        this(new RenderState(), new CompositeSeriesLayout(new DefaultSeriesLayout(), new SeriesPointLayout()), new BubbleRenderableSeries());
    }

    public ChartRenderer(@NonNull RenderState renderState, @NonNull SeriesLayout seriesLayout, @NonNull PointRenderer pr) {
        super(renderState, seriesLayout, pr);
    }

    @Override
    public void initialize(@NonNull BrushFactory bf, @NonNull SeriesStyle seriesStyle) {
        super.initialize(bf, seriesStyle);

        final RenderState renderState = (RenderState) getRenderState();
        // This runs after the base initialization, so it reads the point values as that step
        // leaves them.
        renderState.lastValue = computeLastValue(renderState.getPointValues());
    }

    @Override
    public void applyTheme(@NonNull StyleContext packet) {
        super.applyTheme(packet);

        pointRenderer.applyTheme(packet.getTheme());
    }

    @Override
    public void draw(@NonNull RenderContext renderContext, @NonNull BrushFactory brushFactory, @NonNull RangeHost rangeHost) {
        final float opacity = getOpacity();
        // A fully transparent series skips both the stroke and the markers.
        if (opacity == 0) return;

        // Callers must pass a RenderState here; any other RangeHost throws ClassCastException.
        final RenderState renderState = (RenderState) rangeHost;

        final StrokeStyle stroke = getStrokeStyle();

        // With no visible stroke, the line is skipped, but the markers below are still drawn.
        if (stroke == null || !stroke.isVisible()) {
        } else {
            final Brush outputBrush = brushFactory.createStroke(stroke, opacity);

            final SeriesDrawingHelper pr = getServices().getService(SeriesDrawingHelper.class);

            // begin and end bracket the helper's draw call, and end runs after either branch.
            pr.begin(renderContext, renderState);

            final PointsDrawer drawer = StrokeStyles.getFlatStyle();

            final PaletteProvider seriesContract = getPaletteProvider();

            if (seriesContract instanceof StrokePaletteProvider) {
                pr.drawWithPalette(drawer, new SliceDataProvider(brushFactory, outputBrush), renderState.xCoordinates,
                        renderState.yCoordinates, (StrokePaletteProvider) seriesContract, renderState.lastValue);
            } else {
                pr.draw(drawer, outputBrush, renderState.xCoordinates, renderState.yCoordinates, renderState.lastValue);
            }
            pr.end();
        }

        drawPointMarkers(renderContext, brushFactory, renderState.xCoordinates, renderState.yCoordinates);
    }
}
