package unnamed;

public interface RangeListener extends RangeProvider, SceneController, Invalidatable, Closeable2
{
    /**
     * Sets the visible range between from and to, using the given brush factory.
     */
    void setVisibleRange(final BrushFactory brushFactory, final int from, final int to);
}
