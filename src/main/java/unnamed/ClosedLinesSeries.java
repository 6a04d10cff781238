/*
 * Draws a line series from the render pass coordinates. Per-point colors are used when the
 * annotation layer is a StrokePaletteProvider; otherwise one pen is used. prepareAnnotations runs
 * first and stores two flags in the SelectableState: one from the closed-lines flag and one from
 * whether the gap mode is ClosedLines. drawContent then passes these flags to the ISeriesRenderer
 * helper. After the lines, drawWithValues draws over the same coordinates.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.LineGapMode;

public class ClosedLinesSeries extends ChartRendererBase {
    public final ObservableFlag closedLinesFlag = new ListenerAdapter(invalidateListener);

    public ClosedLinesSeries() {
        this(new SelectableState(), new CompositeHitProvider(new SeriesPointLayout(), new LineSeriesHitTester()), new DefaultPointRenderer());
    }

    public ClosedLinesSeries(SelectableState state, HitTester drawer, PointRenderer tester) {
        super(state, drawer, tester);
        setPaletteProvider(new ChartFactory2());
    }

    @Override
    public void drawContent(RenderContext renderContext, BrushFactory pointMarkerRenderer, RangeHost renderState) {
        // Zero opacity, zero thickness, or a missing or invisible stroke style returns before the
        // helper is begun, so nothing needs releasing.
        if (getOpacity() == 0) return;

        float strokeThickness = getStrokeThickness();

        if (strokeThickness == 0) return;

        StrokeStyle strokeStyle = getStrokeStyle();
        if (strokeStyle == null || !strokeStyle.isVisible()) return;

        SelectableState state = (SelectableState) renderState;
        PointsDrawer stroke = StrokeStyles.getDefaultStyle();
        Brush pen = pointMarkerRenderer.createStroke(strokeStyle, strokeThickness);
        ISeriesRenderer helper = getServices().getService(ISeriesRenderer.class);


        helper.beginDraw(renderContext, state);

        // isSelected carries isClosedLines() and isHighlighted carries whether the gap mode is
        // ClosedLines, both set in prepareAnnotations. They are passed as the last two arguments
        // of either draw call.
        boolean applySelection = state.isSelected;
        boolean seriesSelected = state.isHighlighted;

        AnnotationLayer model = getAnnotationLayer();
        // Swapped, x runs down the screen and y across.
        final com.ixvevio.core.model.FloatValues lineX = state.isSwapped() ? state.yCoordinates : state.xCoordinates, lineY = state.isSwapped() ? state.xCoordinates : state.yCoordinates;

        if (model instanceof StrokePaletteProvider) {
            StrokePaletteProvider pieModel = (StrokePaletteProvider) model;
            // On the palette path the brush factory and pen are wrapped in a SliceDataProvider, so
            // strokes can be built per point instead of using one pen.
            helper.drawLinesDynamic(stroke, new SliceDataProvider(pointMarkerRenderer, pen), lineX, lineY, pieModel, applySelection, seriesSelected);
        } else {
            helper.drawLines(stroke, pen, lineX, lineY, applySelection, seriesSelected);
        }

        // The helper is released before drawWithValues, which draws on the render context directly
        // and not through the helper.
        helper.release();

        drawWithValues(renderContext, pointMarkerRenderer, lineX, lineY);
    }

    @Override
    public void prepareAnnotations(BrushFactory context, ViewportState renderData) {
        super.prepareAnnotations(context, renderData);

        SelectableState state = (SelectableState) getRenderPassData();
        state.isSelected = isClosedLines();
        state.isHighlighted = getGapMode() == LineGapMode.ClosedLines;
    }

    public final boolean isClosedLines() {
        return closedLinesFlag.getValue();
    }

    public final void setClosedLines(boolean value) {
        closedLinesFlag.setValueAndDisableNotify(value);
    }

    @Override
    public void onApplyTheme(StyleContext context) {
        // A theme changes the stroke style only through setValueIfEnabled, never by direct
        // assignment.
        strokeStyle.setValueIfEnabled(context.getStrokeStyle());
    }
}
