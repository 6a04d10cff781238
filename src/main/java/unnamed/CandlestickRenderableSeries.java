/*
 * Draws OHLC render data as candles through the ISeriesRenderer from the series' services. It
 * makes up and down fills and pens, then picks one of four renderer calls by bar width and
 * palette. Candles at most one pixel wide become lines, wider ones get bodies and wicks. Swapped
 * data is drawn on a turned canvas that is restored at the end.
 */
package unnamed;

/**
 * Candlestick series: each candle a body filled from open to close and wicks from the body to the
 * high and the low, in the up or down fill and pen.
 */
public class CandlestickRenderableSeries extends OhlcSeriesBase {
    /**
     * The defaults are solid-colour fills; setting either one invalidates the series.
     */
    public final ObservableValue<PaintStyle> fillUpStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xa052cc54));
    public final ObservableValue<PaintStyle> fillDownStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xd0e26565));

    @Override
    public void drawContent(RenderContext canvas, BrushFactory brushes, RangeHost renderPassData) {
        final float opacity = getOpacity();
        // A fully transparent series returns before turning the canvas, so there is nothing to
        // restore.
        if (opacity == 0f) {
            return;
        }

        final OhlcRenderPassData data = (OhlcRenderPassData) renderPassData;
        final ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);

        // Only when the data is swapped is this turn paired with the canvas.restore at the end.
        if (data.isSwapped()) {
            turnForSwap(canvas);
        }
        renderer.beginDraw(canvas, data);
        // PerPrimitive applies each fill to the bounds of the shape being drawn.
        final ColorSource fillUp = brushes.createFillWithOpacity(getFillUpStyle(), ModifierScope.PerPrimitive, opacity);
        final ColorSource fillDown = brushes.createFillWithOpacity(getFillDownStyle(), ModifierScope.PerPrimitive, opacity);
        final Brush strokeUp = brushes.createStroke(getStrokeUpStyle(), opacity);
        final Brush strokeDown = brushes.createStroke(getStrokeDownStyle(), opacity);
        // A palette colours single candles: its fill colours their bodies, its stroke colours their wicks.
        final AnnotationLayer palette = getAnnotationLayer();
        // Candles one pixel wide or narrower are drawn as lines from high to low in the up or down pen.
        if (data.barWidth <= 1f) {
            // In line mode only a stroke palette counts; a palette that is only a fill palette
            // falls through to the static lines.
            if (palette instanceof StrokePaletteProvider) {
                renderer.drawCandlestickAsLines(StrokeStyles.getDefaultStyle(), new StyledSeries(brushes, strokeUp, strokeDown, strokeDown),
                        data.xCoordinates, data.highCoordinates, data.lowCoordinates, data.openValues, data.yValues, (StrokePaletteProvider) palette);
            } else {
                renderer.drawCandlestickAsLinesStatic(StrokeStyles.getDefaultStyle(), strokeUp, strokeDown, data.xCoordinates,
                        data.highCoordinates, data.lowCoordinates, data.openValues, data.yValues);
            }
        } else if (palette != null) {
            // Any palette takes this path and is offered both as a fill palette and as a stroke
            // palette through castOrNull.
            renderer.drawCandlestickBoxAndLines(StrokeStyles.getSquareStyle(), new BandFill(brushes, fillUp, fillDown, fillDown),
                    StrokeStyles.getDefaultStyle(), new StyledSeries(brushes, strokeUp, strokeDown, strokeDown), data.xCoordinates,
                    data.openCoordinates, data.closeCoordinates, data.highCoordinates, data.lowCoordinates, data.openValues, data.yValues,
                    Preconditions.castOrNull(palette, FillPaletteProvider.class), Preconditions.castOrNull(palette, StrokePaletteProvider.class), data.barWidth);
        } else {
            renderer.drawCandlestickBoxAndLinesStatic(StrokeStyles.getSquareStyle(), fillUp, fillDown,
                    StrokeStyles.getDefaultStyle(), strokeUp, strokeDown, data.xCoordinates, data.openCoordinates,
                    data.closeCoordinates, data.highCoordinates, data.lowCoordinates, data.openValues, data.yValues, data.barWidth);
        }
        // The renderer is released before the canvas is restored.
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
