package unnamed;

import android.content.Context;

public abstract class SeriesBehavior<T extends ChartModifierBase> extends RenderableSeriesBase<T> implements Mapper2<Node, SeriesOverlay> {

    public ValuePredicate<Node> seriesFilter;
    public boolean strictMode;
    public SeriesSelectionScope seriesSelection = SeriesSelectionScope.AllVisibleSeries;

    public SeriesBehavior(Class<T> elementType) {
        super(elementType);
    }

    @Override
    public SeriesOverlay map(Node node) {
        // The node's overlay host is its series info provider: it makes the overlay for this
        // behavior's elementType (framed for a Decorator).
        return createOverlay(node, renderable.getContext(), Decorator.class.isAssignableFrom(elementType) ? Decorator.class : elementType);
    }

    /**
     * The overlay the node's series info provider makes for a modifier of the given type; null for
     * a node without a provider.
     */
    public static SeriesOverlay createOverlay(Node node, Context context, Class<?> modifierType) {
        final RendererFactoryBase overlayHost = getOverlayHost(node);
        if (overlayHost == null) return null;
        final Object overlay = overlayHost.createRenderer(context, overlayHost.createDataSeries(), modifierType);
        return overlay instanceof SeriesOverlay ? (SeriesOverlay) overlay : null;
    }

    /**
     * The series info provider of the node; null for a series without one, or while it is not attached.
     */
    public static RendererFactoryBase getOverlayHost(Node node) {
        final PaletteProvider host = ((RenderableSeries) node).getPaletteProvider();
        return host instanceof RendererFactoryBase && ((RendererFactoryBase<?, ?>) host).isInitialized() ? (RendererFactoryBase) host : null;
    }

    public final ValuePredicate<Node> getSeriesFilter() {
        return seriesFilter;
    }

    public final SeriesSelectionScope getSeriesSelection() {
        return seriesSelection;
    }

    public final boolean isStrictMode() {
        return strictMode;
    }

    public boolean canDraw(DrawBatch values) {
        boolean hasValues = !values.isEmpty();

        // Only non-empty batches render; strict mode also requires the touch to hit the series.
        // Example: a point beside the line renders only with strictMode off.
        return strictMode ? hasValues && values.isHit : hasValues;
    }

    public boolean isSeriesVisible(RenderableSeries node) {
        return node != null && matchesSelection(node) && node.isAttached() && (seriesFilter == null || seriesFilter.test(node))
                && (!(node instanceof BuildableSeries) || ((BuildableSeries) node).behaviors.isEmpty() || ((BuildableSeries) node).behaviors.contains(this));
    }

    public abstract void invalidateSeries();

    public final void setSeriesFilter(ValuePredicate<Node> filter) {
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

    public final boolean matchesSelection(RenderableSeries node) {

        SeriesSelectionScope selectionScope = getSeriesSelection();

        // AllSeries matches every node, hidden ones included; each other scope depends on the
        // node's visibility or selection state.
        return selectionScope == SeriesSelectionScope.AllSeries
                || (node.isVisible() && selectionScope == SeriesSelectionScope.AllVisibleSeries)
                || (node.isSelected() && selectionScope == SeriesSelectionScope.SelectedSeries)
                || (!node.isSelected() && selectionScope == SeriesSelectionScope.UnselectedSeries);
    }
}
