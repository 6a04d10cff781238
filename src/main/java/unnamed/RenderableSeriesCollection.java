/*
 * Collection of renderable series that passes bus events on to its members. On first attach it
 * subscribes two listeners to the EventBus from the attach context, one for selection events and
 * one for data events. Each listener calls back into the owning collection, which forwards the
 * event to every series it holds. On detach, while still attached, it unsubscribes with the stored
 * tokens before the base detach runs. Lifecycle codes and collection-change codes are mapped to
 * CollectionEvents handlers or to loops over the members.
 */
package unnamed;

import java.util.Collection;

public class RenderableSeriesCollection extends AttachableCollection<RenderableSeries> {
    /**
     * Built once in the constructor, so the same listener instances are used for every
     * subscription.
     */
    public final SelectionListener selectionListener;
    public final DataEventListener dataListener;
    /**
     * Set by subscribeListeners and used by unsubscribeListeners to remove exactly those
     * subscriptions.
     */
    public SubscriptionToken selectionRegistration;
    public SubscriptionToken apiRegistration;

    public RenderableSeriesCollection() {
        selectionListener = new SelectionListener(this);
        dataListener = new DataEventListener(this);
    }

    public RenderableSeriesCollection(Collection<RenderableSeries> collection) {
        super(collection);
        selectionListener = new SelectionListener(this);
        dataListener = new DataEventListener(this);
    }

    @Override
    public void onDetach() {
        // Unsubscribing happens before super.onDetach, and only when the collection is attached,
        // since unsubscribeListeners finds the bus through getServices().
        if (isAttached()) {
            unsubscribeListeners();
        }
        super.onDetach();
    }

    @Override
    public void onLifecycleEvent(int eventId) {
        // Codes 0 to 2 go to CollectionEvents, code 3 invalidates every member, and any other code
        // is ignored.
        switch (eventId) {
            case 0:
                CollectionEvents.onStart(this);
                break;
            case 1:
                CollectionEvents.onStop(this);
                break;
            case 2:
                CollectionEvents.onReset(this);
                break;
            case 3:
                invalidateChildren();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(AttachContext context, boolean justAttached) {
        super.onAttach(context, justAttached);
        // Subscribing only on a first attach keeps repeated onAttach calls from adding listeners
        // again and overwriting the stored tokens.
        if (justAttached) {
            subscribeListeners(context);
        }
    }

    @Override
    public void onCollectionChanged(int type, CollectionChangedEventArgs<?> args) {
        // Codes 0, 1, 2 and 4 are add, remove, replace and move handled by CollectionEvents; code
        // 3 passes the args to each member; other codes are ignored.
        switch (type) {
            case 0:
                CollectionEvents.onAdd(this, (CollectionChangedEventArgs) args);
                break;
            case 1:
                CollectionEvents.onRemove(this, (CollectionChangedEventArgs) args);
                break;
            case 2:
                CollectionEvents.onReplace(this, (CollectionChangedEventArgs) args);
                break;
            case 3:
                dispatchToChildren((CollectionChangedEventArgs) args);
                break;
            case 4:
                CollectionEvents.onMove(this, (CollectionChangedEventArgs) args);
                break;
        }
    }

    public final void unsubscribeListeners() {
        // Unlike subscribeListeners, the bus is taken from getServices() rather than from an
        // attach context.
        EventBus eventBus = this.getServices().getService(EventBus.class);
        eventBus.unsubscribe(selectionRegistration);
        eventBus.unsubscribe(apiRegistration);
    }

    public final void subscribeListeners(AttachContext context) {
        EventBus eventBus = context.getService(EventBus.class);
        selectionRegistration = eventBus.subscribeStrong(SelectionEvent.class, selectionListener);
        apiRegistration = eventBus.subscribeStrong(DataEvent.class, dataListener);
    }

    public final void dispatchToChildren(CollectionChangedEventArgs<?> args) {
        for (RenderableSeries rs : this) {
            rs.onServicesChanged(args);
        }
    }

    public final void invalidateChildren() {
        for (RenderableSeries rs : this) {
            rs.invalidate();
        }
    }

    public final void dispatchDataEvent(DataEvent event) {
        for (RenderableSeries rs : this) {
            rs.onDataChanged(event);
        }
    }

    public final void dispatchSelectionEvent(SelectionEvent event) {
        for (RenderableSeries rs : this) {
            rs.onSelectionChanged(event);
        }
    }

    /**
     * Thin adapters that hold the owning collection and route each bus event to its dispatch
     * method.
     */
    public static class SelectionListener implements CanvasCallback<SelectionEvent> {
        public final RenderableSeriesCollection owner;

        public SelectionListener(RenderableSeriesCollection owner) {
            this.owner = owner;
        }

        @Override
        public void apply(SelectionEvent selectionEvent) {
            owner.dispatchSelectionEvent(selectionEvent);
        }
    }

    public static class DataEventListener implements CanvasCallback<DataEvent> {
        public final RenderableSeriesCollection owner;

        public DataEventListener(RenderableSeriesCollection owner) {
            this.owner = owner;
        }

        @Override
        public void apply(DataEvent dataEvent) {
            owner.dispatchDataEvent(dataEvent);
        }
    }
}
