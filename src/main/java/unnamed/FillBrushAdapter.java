/*
 * Caches one fill per colour through the sparse cache base. On the first request for a colour it
 * creates a per-primitive solid fill through the brush factory.
 */
package unnamed;

/**
 * Fills by palette colour: the series' own fill for the default colour, a solid fill of the
 * colour for every other one.
 */
public final class FillBrushAdapter extends SparseItemCache<ColorSource> {
    public final BrushFactory brushFactory;

    public FillBrushAdapter(BrushFactory brushFactory, ColorSource initialValue) {
        super(initialValue);
        this.brushFactory = brushFactory;
    }

    @Override
    public ColorSource createItem(int color) {
        return brushFactory.createFill(new SolidColorFill(color), ModifierScope.PerPrimitive);
    }
}
