/*
 * Caches one PerPrimitive fill per colour int, built by createItem, and returns the fixed rising
 * and falling fills for Styled. initialValue goes to the cache.
 */
package unnamed;

/**
 * Fills by colour index plus the fills of rising and falling candles, for a palette-coloured
 * candlestick (BandRenderableSeries' renderBand, merged into CandlestickRenderableSeries).
 */
public final class BandFill extends SparseItemCache<ColorSource> implements Styled {
    public final BrushFactory brushFactory;
    public final ColorSource upFill;
    public final ColorSource downFill;

    public BandFill(BrushFactory brushFactory, ColorSource upFill, ColorSource downFill, ColorSource initialValue) {
        super(initialValue);
        this.brushFactory = brushFactory;
        this.upFill = upFill;
        this.downFill = downFill;
    }

    @Override
    public ColorSource createItem(int color) {
        // Each colour gets a solid fill from the brush factory, scoped PerPrimitive.
        return brushFactory.createFill(new SolidColorFill(color), ModifierScope.PerPrimitive);
    }

    @Override
    public Paint2 getUpPaint() {
        return upFill;
    }

    @Override
    public Paint2 getDownPaint() {
        return downFill;
    }
}
