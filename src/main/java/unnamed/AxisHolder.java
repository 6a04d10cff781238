/*
 * Keeps the layout manager's axes in step with the collection. Adding registers the axis with the
 * manager before the collection attaches it. Removing detaches it from the collection before the
 * manager drops it.
 */
package unnamed;

/**
 * The holder of a 2D surface's X or Y axes: besides attaching and detaching the axes, it gives
 * each added axis to the surface's layout manager (true for X axes, false for Y axes, as
 * setLayoutManager does) and takes removed axes out of it.
 */
public class AxisHolder extends SeriesCollection2<Axis2> {
    public final AnnotationSurface surface;
    public final boolean isXAxes;

    public AxisHolder(AnnotationSurface surface, int sourceId, boolean isXAxes) {
        super(surface, sourceId);
        this.surface = surface;
        this.isXAxes = isXAxes;
    }

    @Override
    public void addItem(Axis2 axis, AttachContext services) {
        // Read on every call, so a manager set after construction is used; with none set, the axis
        // is added to the collection alone.
        final ChartAxisHost layoutManager = surface.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.attachAxis(axis, isXAxes);
        }
        super.addItem(axis, services);
    }

    @Override
    public void removeItem(Axis2 axis) {
        // The reverse of addItem's order, so the manager holds the axis for its whole time in the
        // collection.
        super.removeItem(axis);
        final ChartAxisHost layoutManager = surface.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.detachAxis(axis);
        }
    }
}
