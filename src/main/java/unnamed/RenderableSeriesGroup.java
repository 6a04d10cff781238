package unnamed;

/**
 * Projects each item of the collection into an overlay through this mapper, and draws the
 * collection followed by its overlays.
 */
public abstract class RenderableSeriesGroup implements SeriesOverlay, Mapper2<SeriesItem, SeriesOverlay> {

    public final ListenerGroup listenerGroup = new ListenerGroup();
    public final CompositeSeriesInfo collection;

    public final ReadOnlyProjectionList<SeriesOverlay, SeriesItem> seriesList;

    public RenderableSeriesGroup(CompositeSeriesInfo collection) {
        this.collection = collection;
        // seriesList follows collection.items, so changes to the collection reach the observer
        // below.
        this.seriesList = new ReadOnlyProjectionList<SeriesOverlay, SeriesItem>((ObservableCollection) collection.items, this);
        this.seriesList.addObserver(new CollectionObserver<SeriesOverlay>() {
            @Override
            public void onCollectionChanged(ObservableCollection<SeriesOverlay> sender, CollectionChangedEventArgs<SeriesOverlay> args) {
                // Removed overlays are invalidated, and new ones are attached to this group's
                // listener group so they share its attach state.
                for (SeriesOverlay oldSeries : args.getOldItems()) {
                    oldSeries.invalidate2();
                }
                for (SeriesOverlay newSeries : args.getNewItems()) {
                    newSeries.addListener(getListenerGroup(RenderableSeriesGroup.this));
                }
            }
        });
    }

    /**
     * Static accessor used by the observer to reach the group's listeners.
     */
    public static ListenerGroup getListenerGroup(RenderableSeriesGroup group) {
        return group.listenerGroup;
    }

    @Override
    public void invalidate2() {
        final ListenerGroup group = listenerGroup;
        group.invalidateAttached();
    }

    @Override
    public void draw(DrawBatch batchRenderer, boolean updateResources) {
        final ReadOnlyProjectionList<SeriesOverlay, SeriesItem> seriesList = this.seriesList;
        // The collection draws first, then each overlay on top of it.
        collection.drawSeries(batchRenderer, updateResources);

        final int count = seriesList.size();
        for (int i = 0; i < count; i++) {
            final SeriesOverlay series = seriesList.get(i);
            final SeriesNode renderableSeries = series.getRenderableSeries();
            // Overlays whose series is missing or hidden are cleared instead of drawn, so no stale
            // output stays on screen.
            if (renderableSeries != null && renderableSeries.isVisible()) {
                series.draw(batchRenderer, updateResources);
            } else {
                series.clear();
            }
        }
    }

    @Override
    public void addListener(AttachContext listener) {
        listenerGroup.attach(listener);
    }

    @Override
    public final boolean isEnabled() {
        // True while the listener group has an attachment.
        return listenerGroup.isAttached();
    }

    @Override
    public void clear() {
        // Clears only the collection. The overlays are updated through the projection.
        collection.clear();
    }

    @Override
    public boolean canHandle(RenderableSeries renderableSeries) {
        // Membership is checked against the collection's items, not the projected overlays.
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
    public void updateFromSettings(StyleContext styleContext) {
        final ReadOnlyProjectionList<SeriesOverlay, SeriesItem> seriesList = this.seriesList;
        final int count = seriesList.size();
        for (int i = 0; i < count; i++) {
            final SeriesOverlay series = seriesList.get(i);
            series.updateFromSettings(styleContext);
        }
    }
}
