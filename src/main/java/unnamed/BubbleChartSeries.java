/*
 * Draws bubbles for XYZ render data: it gets a fill from the brush factory and the ISeriesRenderer
 * from the series' services, then hands the renderer the screen coordinates and sizes. beginDraw
 * comes first and release last. With a fill palette each bubble can be coloured on its own;
 * otherwise every bubble shares one fill.
 */
package unnamed;

/**
 * Bubble series: a filled circle at each point of an XYZ data series, the z value its diameter in
 * pixels. A FillPaletteProvider colours single bubbles.
 */
public class BubbleChartSeries extends PointSeriesRenderer {
    /**
     * The default fill is a translucent solid colour; setting a new one invalidates the series
     * through invalidateListener.
     */
    public final ObservableValue<PaintStyle> bubbleBrushStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0x77cccccc));

    public BubbleChartSeries() {
        this(new XyzRenderPassData(), new PointSeriesRenderer3(), new DefaultPointRenderer());
    }

    public BubbleChartSeries(XyzRenderPassData renderPassData, HitTester hitTester, PointRenderer pointRenderer) {
        super(renderPassData, hitTester, pointRenderer);
    }

    @Override
    public void drawContent(RenderContext canvas, BrushFactory brushes, RangeHost renderPassData) {
        final float opacity = getOpacity();
        final PaintStyle bubbleBrush = getBubbleBrushStyle();

        // Nothing is drawn when the series is fully transparent or has no visible fill.
        if (opacity == 0f || bubbleBrush == null || !bubbleBrush.isVisible()) {
            return;
        }

        final XyzRenderPassData data = (XyzRenderPassData) renderPassData;
        // PerPrimitive applies the fill style to each bubble's own bounds.
        final ColorSource fill = brushes.createFillWithOpacity(bubbleBrush, ModifierScope.PerPrimitive, opacity);
        final PointsDrawer drawer = StrokeStyles.createSizedStyle(1f);
        final ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);

        // Draw calls on the renderer are only valid between this beginDraw and the release below.
        renderer.beginDraw(canvas, data);
        // Swapped, x runs down the screen and y across.
        final com.ixvevio.core.model.FloatValues bubbleX = data.isSwapped() ? data.yCoordinates : data.xCoordinates, bubbleY = data.isSwapped() ? data.xCoordinates : data.yCoordinates;

        // The annotation layer is the palette here; FillBrushAdapter lets it swap the fill for
        // single bubbles.
        final AnnotationLayer palette = getAnnotationLayer();
        if (palette instanceof FillPaletteProvider) {
            renderer.drawBubbles(drawer, new FillBrushAdapter(brushes, fill), bubbleX, bubbleY, data.sizes, (FillPaletteProvider) palette);
        } else {
            renderer.drawBubblesStatic(drawer, fill, bubbleX, bubbleY, data.sizes);
        }

        renderer.release();
    }

    public final PaintStyle getBubbleBrushStyle() {
        return bubbleBrushStyle.getValue();
    }

    public final void setBubbleBrushStyle(PaintStyle value) {
        bubbleBrushStyle.setValue(value);
    }
}
