/*
 * Holds a point marker's size, stroke and paint styles, and asks the attached series to redraw on
 * every change. Each setter stores its value and then calls invalidate. invalidate looks up the
 * Node service in the AttachContext that setServiceLocator stored. After reset drops that context,
 * changes are still kept but request no redraw, and isInitialized reports false.
 */
package unnamed;

/**
 * Base point marker: size, stroke and fill, attached to the series it marks. A change asks that
 * series to redraw.
 */
public abstract class PointMarkerBase implements ShapeStyle, SceneController {
    public int width;
    public int height;
    public StrokeStyle strokeStyle = FillStyle.DEFAULT;
    public PaintStyle paintStyle = new SolidColorFill(0);
    public AttachContext services;

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        invalidate();
    }

    @Override
    public final StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }

    public final void setStrokeStyle(StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
        invalidate();
    }

    @Override
    public final PaintStyle getPaintStyle() {
        return paintStyle;
    }

    public final void setPaintStyle(PaintStyle paintStyle) {
        this.paintStyle = paintStyle;
        invalidate();
    }

    @Override
    public void invalidate() {
        final AttachContext s = services;
        // Without a locator, or when the locator has no Node service, the new value stays but
        // nothing is redrawn.
        final Node series = s != null ? s.getService(Node.class) : null;

        if (series != null) {
            series.invalidate();
        }
    }

    @Override
    public void setServiceLocator(AttachContext locator) {
        services = locator;
    }

    @Override
    public void reset() {
        services = null;
    }

    @Override
    public final boolean isInitialized() {
        return services != null;
    }
}
