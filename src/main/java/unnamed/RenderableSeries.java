/*
 * Adds to a renderable node the selection state, the selected style, the animation progress and
 * three change callbacks. By default the series is drawn in order, and refresh only invalidates
 * it.
 */
package unnamed;

/**
 * A renderable series as the surface's series collection (RenderableSeriesCollection) holds it:
 * a renderable node that is attached to the surface's services, and that the collection tells of
 * changes of the services, of series data and of the selection.
 */
public interface RenderableSeries extends RenderableNode, Refreshable {
    /**
     * A deferred series is drawn after the others; a series is not deferred unless it says so.
     */
    default boolean isDeferred() {
        return false;
    }

    /**
     * A series refreshes by drawing again from its current data.
     */
    @Override
    default void refresh() {
        // The default needs nothing but invalidate, so a series implements refresh only when it
        // needs more than that.
        invalidate();
    }

    void onServicesChanged(CollectionChangedEventArgs<?> args);

    void onDataChanged(DataEvent event);

    void onSelectionChanged(SelectionEvent event);

    /**
     * A selected series is listed in its surface's selected series.
     */
    boolean isSelected();

    void setSelected(boolean selected);

    /**
     * Moves the series' animation (its setAnimation) to the given progress and draws again.
     */
    void setAnimationProgress(float progress);

    /**
     * The style a selection modifier gives the series while it is selected; null when none.
     */
    SeriesStyle getSelectedStyle();

    void setSelectedStyle(SeriesStyle selectedStyle);
}
