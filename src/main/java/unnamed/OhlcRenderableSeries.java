/*
 * Draws all bars of an OHLC pass in one renderer call. It passes the up and down pens with the
 * series opacity applied, the x, open, high, low and close coordinates, the open and close values,
 * and the bar width.
 */
package unnamed;

/**
 * OHLC series: each bar a vertical line from low to high, the open as a tick to its left and the
 * close as a tick to its right, in the up or down pen.
 */
public class OhlcRenderableSeries extends OhlcSeriesBase {

    @Override
    public void drawContent(RenderContext canvas, BrushFactory brushes, RangeHost renderPassData) {
        final float opacity = getOpacity();
        // A fully transparent series draws nothing and never touches the renderer.
        if (opacity == 0f) {
            return;
        }

        final OhlcRenderPassData data = (OhlcRenderPassData) renderPassData;
        final ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);

        // turnForSwap here and canvas.restore below test the same flag, so they are always paired.
        if (data.isSwapped()) {
            turnForSwap(canvas);
        }
        renderer.beginDraw(canvas, data);
        renderer.drawOhlcStatic(StrokeStyles.getDefaultStyle(), brushes.createStroke(getStrokeUpStyle(), opacity),
                brushes.createStroke(getStrokeDownStyle(), opacity), data.xCoordinates, data.openCoordinates,
                data.highCoordinates, data.lowCoordinates, data.closeCoordinates, data.openValues, data.yValues, data.barWidth);
        renderer.release();
        if (data.isSwapped()) {
            canvas.restore();
        }
    }
}
