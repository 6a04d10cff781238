/*
 * Adapts a point marker to the points-drawer interface: each call passes the whole run of
 * coordinates to the marker's cached render, together with the fixed brush factory and opacity.
 */
package unnamed;

/**
 * Draws a point marker at each x,y pair. The paint is the marker's GuardedDrawable: its fill (a
 * palette colour or the marker's own) and the marker's stroke.
 */
public final class CustomStrokeStyle implements PointsDrawer {
    public final BrushFactory factory;
    public final ShapeStyle pointMarker;
    public final float opacity;

    public CustomStrokeStyle(BrushFactory factory, ShapeStyle pointMarker, float opacity) {
        this.factory = factory;
        this.pointMarker = pointMarker;
        this.opacity = opacity;
    }

    @Override
    public void drawPoints(RenderContext renderContext, Paint2 paint, float[] values, int offset, int count) {
        // The paint passed in must be a GuardedDrawable, or the cast throws ClassCastException.
        final GuardedDrawable style = (GuardedDrawable) paint;
        pointMarker.renderWithCache(renderContext, factory, style.fallback, style.resource, opacity, values, offset, count);
    }
}
