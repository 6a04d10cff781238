/*
 * Builds palette marker paints on demand. createItem wraps the colour in a solid fill and reuses
 * the default item's fallback, so only the fill varies from colour to colour.
 */
package unnamed;

/**
 * Point marker paints by palette colour: a colour fills the marker, and the outline keeps the
 * marker's own stroke.
 */
public final class SmoothDrawable extends SparseItemCache<GuardedDrawable> {
    public final GuardedDrawable defaultItem;

    public SmoothDrawable(GuardedDrawable defaultItem) {
        super(defaultItem);
        this.defaultItem = defaultItem;
    }

    @Override
    public GuardedDrawable createItem(int color) {
        return new GuardedDrawable(new SolidColorFill(color), defaultItem.fallback);
    }
}
