/*
 * Draws one stacked column series from its OffsetFloatSeries render pass. After checking that
 * something would be visible, it gets the ISeriesRenderer service, turns the canvas when the
 * series is swapped, and draws either filled columns or lines, each from baseCoordinates to
 * yCoordinates. beginDraw pairs with release, and the turn pairs with restore, around all the
 * drawing.
 */
package unnamed;

/**
 * A column series of a stacked group (StackedColumnsCollection): each column stands on the columns
 * of the series before it in the group, from the stack's bottom (baseCoordinates) to its top.
 */
public class StackedColumnRenderableSeries extends ScaledRenderer implements StackedSeriesRenderer {

    public StackedColumnRenderableSeries() {
        super(new OffsetFloatSeries(), new PieSeriesRenderer(), new DefaultPointRenderer());
    }

    @Override
    public void drawContent(final RenderContext drawingContext, final BrushFactory brushFactory, final RangeHost renderPassData) {
        final OffsetFloatSeries series = (OffsetFloatSeries) renderPassData;
        final float o = getOpacity();
        final StrokeStyle stroke = getStrokeStyle();
        final PaintStyle fill = getFillStyle();

        // As for plain columns: nothing is drawn fully transparent or with no visible style.
        if (o == 0f || stroke == null || fill == null || !(stroke.isVisible() || fill.isVisible())) {
            return;
        }

        // The renderer comes from the series' own services, so it must be registered there before
        // this series draws.
        final ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);
        if (series.isSwapped()) {
            turnForSwap(drawingContext);
        }
        renderer.beginDraw(drawingContext, renderPassData);

        final Brush line = brushFactory.createStroke(stroke, o);
        // Columns narrower than a pixel are drawn as lines from bottom to top.
        if (series.scale > 1f) {
            renderer.drawStackedColumnsStatic(StrokeStyles.getSquareStyle(), brushFactory.createFillWithOpacity(fill, getFillArea(), o),
                    StrokeStyles.getNoneStyle(), line, series.xCoordinates, series.yCoordinates, series.baseCoordinates, series.scale);
        } else {
            renderer.drawStackedColumnsAsLines(StrokeStyles.getFlatStyle(), line, series.xCoordinates, series.yCoordinates, series.baseCoordinates);
        }

        renderer.release();
        if (series.isSwapped()) {
            drawingContext.restore();
        }
    }
}
