package unnamed;

/**
 * Candlestick series: each candle a body filled from open to close and wicks from the body to the
 * high and the low, in the up or down fill and pen.
 */
public class CandlestickRenderableSeries extends OhlcSeriesBase {
    public final ObservableValue<PaintStyle> fillUpStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xa052cc54));
    public final ObservableValue<PaintStyle> fillDownStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xd0e26565));

    @Override
    public void drawContent(RenderContext canvas, BrushFactory brushes, RangeHost renderPassData) {
        final float opacity = getOpacity();
        if (opacity == 0f) {
            return;
        }

        final OhlcRenderPassData data = (OhlcRenderPassData) renderPassData;
        final ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);

        if (data.isSwapped()) {
            turnForSwap(canvas);
        }
        renderer.beginDraw(canvas, data);
        // Candles one pixel wide or narrower are drawn as lines from high to low in the up or down pen.
        if (data.barWidth <= 1f) {
            renderer.drawCandlestickAsLinesStatic(StrokeStyles.getDefaultStyle(), brushes.createStroke(getStrokeUpStyle(), opacity),
                    brushes.createStroke(getStrokeDownStyle(), opacity), data.xCoordinates, data.highCoordinates,
                    data.lowCoordinates, data.openValues, data.yValues);
        } else renderer.drawCandlestickBoxAndLinesStatic(StrokeStyles.getSquareStyle(),
                brushes.createFillWithOpacity(getFillUpStyle(), ModifierScope.PerPrimitive, opacity),
                brushes.createFillWithOpacity(getFillDownStyle(), ModifierScope.PerPrimitive, opacity),
                StrokeStyles.getDefaultStyle(), brushes.createStroke(getStrokeUpStyle(), opacity),
                brushes.createStroke(getStrokeDownStyle(), opacity), data.xCoordinates, data.openCoordinates,
                data.closeCoordinates, data.highCoordinates, data.lowCoordinates, data.openValues, data.yValues, data.barWidth);
        renderer.release();
        if (data.isSwapped()) {
            canvas.restore();
        }
    }

    public final PaintStyle getFillUpStyle() {
        return fillUpStyle.getValue();
    }

    public final void setFillUpStyle(PaintStyle value) {
        fillUpStyle.setValue(value);
    }

    public final PaintStyle getFillDownStyle() {
        return fillDownStyle.getValue();
    }

    public final void setFillDownStyle(PaintStyle value) {
        fillDownStyle.setValue(value);
    }
}
