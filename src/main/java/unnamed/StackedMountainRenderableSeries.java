package unnamed;

/**
 * A mountain series of a stacked group (StackedMountainsCollection): its area is filled from the
 * stack's bottom (the series before it in the group) up to its own top, which is outlined.
 */
public class StackedMountainRenderableSeries extends ChartRendererBase implements StackedSeriesRenderer {
    /**
     * The area fill; a change redraws the series.
     */
    public final ObservableValue<PaintStyle> paintStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xff4682b4));

    public StackedMountainRenderableSeries() {
        super(new OffsetFloatSeries(), new SeriesPointLayout(), new DefaultPointRenderer());
    }

    @Override
    public void drawContent(RenderContext canvas, BrushFactory factory, RangeHost host) {
        final OffsetFloatSeries p = (OffsetFloatSeries) host;
        final float opacity = getOpacity();
        final StrokeStyle stroke = getStrokeStyle();
        final PaintStyle paint = getPaintStyle();

        if (opacity == 0f || ((stroke == null || !stroke.isVisible()) && (paint == null || !paint.isVisible()))) {
            return;
        }

        final ISeriesRenderer r = getServices().getService(ISeriesRenderer.class);
        r.beginDraw(canvas, p);

        if (paint != null && paint.isVisible()) {
            // Above and below zero the area takes the same fill.
            final ColorSource fill = factory.createFillWithOpacity(paint, ModifierScope.PerPrimitive, opacity);
            r.drawBandArea(StrokeStyles.getRoundStyle(), fill, fill, p.xCoordinates, p.yCoordinates, p.baseCoordinates, false, false, false);
        }
        // The top is outlined after the fill, so the line stays on top of it.
        if (stroke != null && stroke.isVisible()) {
            r.drawLines(StrokeStyles.getDefaultStyle(), factory.createStroke(stroke, opacity), p.xCoordinates, p.yCoordinates, false, false);
        }

        r.release();
    }

    public final PaintStyle getPaintStyle() {
        return paintStyle.getValue();
    }

    public final void setPaintStyle(PaintStyle value) {
        paintStyle.setValue(value);
    }
}
