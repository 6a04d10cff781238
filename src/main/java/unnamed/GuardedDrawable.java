/*
 * A Paint2 wrapping a PaintStyle resource and a StrokeStyle fallback; getColor always returns 0,
 * and dispose releases nothing, not even the wrapped styles.
 */
package unnamed;

public final class GuardedDrawable extends BitmapBase implements Paint2 {
    public final PaintStyle resource;
    public final StrokeStyle fallback;

    public GuardedDrawable(PaintStyle resource, StrokeStyle fallback) {
        this.resource = resource;
        this.fallback = fallback;

        if (!resource.isVisible()) {
            fallback.isVisible();
        }
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void dispose() {
    }
}
