/*
 * Groups several SeriesOverlay children under one CompositeSeriesInfo and acts as one overlay
 * itself. seriesList projects the collection's items, with this group as the mapper. On each
 * change it detaches removed overlays and attaches added ones to the group's own ServiceLocator,
 * so children share whatever context the group is attached to. onSeriesUpdate draws the composite,
 * then updates each child whose series is visible and clears the rest.
 */
package unnamed;

public abstract class RenderableSeriesGroup implements SeriesOverlay, Styleable, Mapper2<RenderableNode, SeriesOverlay> {

    /**
     * Children are attached to this locator rather than to the outer context; attachTo points it
     * at the context, detach resets it, and isAttached reports whether it is initialized.
     */
    public final ServiceLocator listenerGroup = new ServiceLocator();
    public final CompositeSeriesInfo collection;

    public final ReadOnlyProjectionList<SeriesOverlay, RenderableNode> seriesList;

    public RenderableSeriesGroup(CompositeSeriesInfo collection) {
        this.collection = collection;
        // This group is passed as the mapper that turns each RenderableNode item into its
        // SeriesOverlay.
        this.seriesList = new ReadOnlyProjectionList<SeriesOverlay, RenderableNode>((ObservableCollection) collection.items, this);
        this.seriesList.addObserver(new CollectionObserver<SeriesOverlay>() {
            @Override
            public void onCollectionChanged(ObservableCollection<SeriesOverlay> sender, CollectionChangedEventArgs<SeriesOverlay> args) {
                // Removed overlays are detached before added ones are attached, so a replaced
                // child lets go of the context before its successor takes it.
                for (SeriesOverlay oldSeries : args.getOldItems()) {
                    oldSeries.detach();
                }
                for (SeriesOverlay newSeries : args.getNewItems()) {
                    newSeries.attachTo(getListenerGroup(RenderableSeriesGroup.this));
                }
            }
        });
    }

    /**
     * Static access lets the anonymous observer reach the enclosing group's locator.
     */
    public static ServiceLocator getListenerGroup(RenderableSeriesGroup group) {
        return group.listenerGroup;
    }

    @Override
    public void detach() {
        final ServiceLocator group = listenerGroup;
        // Detaching resets only the shared locator that the children were attached to.
        group.reset();
    }

    @Override
    public void onSeriesUpdate(DrawBatch batchRenderer) {
        final ReadOnlyProjectionList<SeriesOverlay, RenderableNode> seriesList = this.seriesList;
        // The composite is drawn first, so each child's update is issued after it on the same
        // batch.
        collection.drawSeries(batchRenderer, true);

        final int count = seriesList.size();
        for (int i = 0; i < count; i++) {
            final SeriesOverlay series = seriesList.get(i);
            final RenderableSeries renderableSeries = series.getRenderableSeries();
            // A child with no renderable series, or a hidden one, is cleared instead of updated.
            if (renderableSeries != null && renderableSeries.isVisible()) {
                series.onSeriesUpdate(batchRenderer);
            } else {
                series.clear();
            }
        }
    }

    @Override
    public void attachTo(AttachContext listener) {
        listenerGroup.setServiceLocator(listener);
    }

    @Override
    public final boolean isAttached() {
        return listenerGroup.isInitialized();
    }

    @Override
    public void clear() {
        collection.clear();
    }

    @Override
    public boolean canHandle(Node renderableSeries) {
        // Membership is checked against the underlying collection items, not the projected
        // overlays.
        return collection.items.contains(renderableSeries);
    }

    @Override
    public RenderableSeries getRenderableSeries() {
        return collection.getRenderableSeries();
    }

    @Override
    public SeriesInfo getSeriesInfo() {
        return collection;
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        final ReadOnlyProjectionList<SeriesOverlay, RenderableNode> seriesList = this.seriesList;
        final int count = seriesList.size();
        for (int i = 0; i < count; i++) {
            final SeriesOverlay series = seriesList.get(i);
            // Children that are not Styleable are skipped.
            if (series instanceof Styleable) ((Styleable) series).applyStyle(styleContext);
        }
    }
}
