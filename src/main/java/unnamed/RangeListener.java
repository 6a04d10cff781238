package unnamed;

public interface RangeListener extends Refreshable, Closeable2
{
    /**
     * Sets the size of the viewport the lines cross, using the given brush factory.
     */
    void setViewportSize(final BrushFactory brushFactory, final int width, final int height);

    /**
     * Queues the grid lines and bands into the layers drawn under the series.
     */
    void drawGridLines(RenderContext renderContext, BrushFactory brushFactory, RenderGroupCollection layers);
}
