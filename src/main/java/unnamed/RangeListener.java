package unnamed;

public interface RangeListener extends Refreshable, Closeable2
{
    /**
     * Sets the size of the viewport the lines cross, using the given brush factory.
     */
    void setVisibleRange(final BrushFactory brushFactory, final int from, final int to);

    /**
     * Queues the grid lines and bands into the layers drawn under the series.
     */
    void drawGridLines(RenderContext renderContext, BrushFactory brushFactory, RenderGroupCollection layers);
}
