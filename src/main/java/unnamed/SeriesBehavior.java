package unnamed;

public abstract class SeriesBehavior<T extends ChartSurfaceModel> extends RenderableSeriesBase<T> implements Mapper2<Node, SeriesOverlay> {

    public ItemFilter<Node> seriesFilter;
    public boolean strictMode;
    public SeriesSelectionScope seriesSelection = SeriesSelectionScope.AllVisibleSeries;

    public SeriesBehavior(Class<T> elementType) {
        super(elementType);
    }

    @Override
    public SeriesOverlay map(Node node) {
        // Looks up the overlay registered on the node's host under this behavior's elementType.
        return node.getOverlayHost().getOverlay(elementType);
    }

    public final ItemFilter<Node> getSeriesFilter() {
        return seriesFilter;
    }

    public final SeriesSelectionScope getSeriesSelection() {
        return seriesSelection;
    }

    public final boolean isStrictMode() {
        return strictMode;
    }

    public boolean shouldRender(DrawBatch values) {
        boolean hasValues = !values.isEmpty();
        boolean hasChanged = hasValues && values.dirty;

        // Only non-empty dirty batches render; strict mode also requires the batch to be complete.
        // Example: a dirty, incomplete batch renders only with strictMode off.
        return strictMode ? hasChanged && values.complete : hasChanged;
    }

    public boolean isSeriesVisible(Node node) {
        return node != null && matchesSelection(node) && node.isAttached();
    }

    public abstract void invalidateSeries();

    public final void setSeriesFilter(ItemFilter<Node> filter) {
        // Setting the same filter instance again skips invalidateSeries.
        if (seriesFilter == filter) return;

        this.seriesFilter = filter;

        invalidateSeries();
    }

    public final void setSeriesSelection(SeriesSelectionScope seriesSelection) {
        this.seriesSelection = seriesSelection;
    }

    public final void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public final boolean matchesSelection(Node node) {

        SeriesSelectionScope selectionScope = getSeriesSelection();

        // AllSeries matches every node, hidden ones included; each other scope depends on the
        // node's visibility or selection state.
        return selectionScope == SeriesSelectionScope.AllSeries
                || (node.isVisible() && selectionScope == SeriesSelectionScope.AllVisibleSeries)
                || (node.isSelected() && selectionScope == SeriesSelectionScope.SelectedSeries)
                || (!node.isSelected() && selectionScope == SeriesSelectionScope.UnselectedSeries);
    }
}
