package unnamed;

/**
 * Renderable series that draws its data as scatter points.
 */
public class ScatterRenderableSeries extends ChartRendererBase{

    // region Ctors

    public ScatterRenderableSeries() {
        this(new ItemState(), new SeriesPointLayout(), new DefaultPointRenderer());
    }

    public ScatterRenderableSeries(ItemState scatterRenderData,
                                   HitTester scatterLayoutDelegate,
                                   PointRenderer pointsRenderer) {
        super(scatterRenderData, scatterLayoutDelegate, pointsRenderer);
        setPaletteProvider(new ChartFactory2());
    }
    // endregion

    // region rendering

    @Override
	public void drawContent(RenderContext renderCanvas, BrushFactory brushFactory, RangeHost renderState) {
        float opacity = getOpacity();
        // Zero opacity draws nothing.
        if (opacity == 0) {
            return;
        }

        StrokeStyle strokeStyle = getStrokeStyle();
        // The point markers are drawn only when a visible stroke is set.
        if (strokeStyle != null && strokeStyle.isVisible()) {
            // renderState must be an ItemState here, otherwise the cast throws
            // ClassCastException.
            ItemState scatterRenderData = (ItemState)renderState;
            // Swapped, x runs down the screen and y across. drawWithValues brackets the points in the
            // series renderer's beginDraw/release and colours each from a per-point palette, if any.
            drawWithValues(
                    renderCanvas,
                    brushFactory,
                    scatterRenderData.isSwapped() ? scatterRenderData.yCoordinates : scatterRenderData.xCoordinates,
                    scatterRenderData.isSwapped() ? scatterRenderData.xCoordinates : scatterRenderData.yCoordinates);
        }
    }
    // endregion
}
