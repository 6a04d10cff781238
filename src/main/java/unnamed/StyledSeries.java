/*
 * Supplies a solid brush for each index, built by the factory from that index with the anti-alias
 * flag and stroke width taken from the source brush. The separate fill and stroke brushes serve as
 * the up and down paints.
 */
package unnamed;

public final class StyledSeries extends SparseItemCache<Brush> implements Styled {

    public final BrushFactory factory;
    public final Brush fillStyle;
    public final Brush strokeStyle;

    public final boolean antiAliased;
    public final float strokeWidth;

    public StyledSeries(final BrushFactory factory, final Brush fillStyle, final Brush strokeStyle, final Brush source) {
        super(source);
        // Both values are copied into final fields once, so later changes to the source brush do
        // not reach brushes made afterward.
        antiAliased = source.isAntiAlias();
        strokeWidth = source.getStrokeWidth();
        this.factory = factory;
        this.fillStyle = fillStyle;
        this.strokeStyle = strokeStyle;
    }

    @Override
    public final Paint2 getUpPaint() {
        return fillStyle;
    }

    @Override
    public Brush createItem(final int index) {
        return factory.createSolidBrush(new FillStyle(index, antiAliased, strokeWidth, null));
    }

    @Override
    public final Paint2 getDownPaint() {
        return strokeStyle;
    }
}
