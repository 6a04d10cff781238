/*
 * Groups several renderable series into one observable collection that itself acts as a single
 * renderable series. Most calls are forwarded to the children. Rendering, hit testing and axis
 * attachment use only the renderable subset held in seriesList, which is rebuilt whenever children
 * attach or report a change. Attaching through addService links the service registry to the
 * surface context and then attaches every child with the shared listeners. After that, collection
 * changes detach removed items and attach added ones under the surface's suspender. Property
 * changes go through invalidate to the surface unless the group is suspended, and per-series
 * styling, data and animation members throw UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * T bounds children to BaseRenderableSeries, whose renderRequested field attachAxes writes
 * directly.
 */
public abstract class StackedSeriesCollectionBase<T extends BaseRenderableSeries> extends ObservableCollection<T> implements RenderableSeries {

    /**
     * Shared change callback for the observable properties below; every notified change calls
     * invalidate on this group.
     */
    public final Callback eventDispatcher;
    /**
     * Group-level axis label mode, starting at Auto; setAxisLabelMode writes it without notifying
     * and copies it to each child.
     */
    public final ObservableValue<AxisLabelMode> localModeValue;
    /**
     * Both axis ids start as the same default id string, so the X and Y ids are equal until
     * changed.
     */
    public final ObservableValue<String> xAxisId;
    public final ObservableValue<String> yAxisId;
    /**
     * Starts true; collectRenderableSeries writes whether seriesList is non-empty into it, and
     * setRenderable writes it without notification.
     */
    public final ObservableFlag localRenderableChanged;
    /**
     * Starts true and is changed through setVisible without notification.
     */
    public final ObservableFlag localVisibleChanged;
    /**
     * Added to every child as an attached listener; each call rebuilds seriesList and then updates
     * each renderable child.
     */
    public final ElementListener layoutListener;
    /**
     * getLock returns this model, which projects each child's getLock; secondaryModel does the
     * same with createLock and backs createLock.
     */
    public final ProjectionModel primaryModel;
    public final ProjectionModel secondaryModel;
    /**
     * Service scope handed to every child on attach; isAttached mirrors its initialized state, and
     * dispose resets it.
     */
    public final ServiceLocator serviceRegistry;
    /**
     * Attached in addService, detached in dispose, and returned by getPaletteProvider.
     */
    public final ChartRendererFactory paletteProvider = new ChartRendererFactory();
    public final AtomicInteger updateSuspenderCount;
    /**
     * Kept here so that children attached later also receive these as attached listeners; access
     * is guarded by synchronizing on the list.
     */
    public final ArrayList<ElementListener> listeners;
    /**
     * Same role as listeners, but children receive these as detached listeners.
     */
    public final ArrayList<ElementListener> deferredListeners;
    /**
     * Renderable children in collection order; draw, prepareRenderPass, hit testing and attachAxes
     * iterate only this list.
     */
    public final ArrayList<T> seriesList;
    /**
     * Axes from the last attachAxes call; null before the first call.
     */
    public Axis2 xAxis, yAxis;
    public SeriesOptions theme;
    /**
     * Resolved from the attach context in addService and cleared by dispose; while it is null,
     * invalidate does nothing and applyChanges returns early.
     */
    public AnnotationSurface surface;
    /**
     * Written by setSuspended, which SuspensionToggle calls at the end of construction.
     */
    public boolean isSuspended;

    /**
     * Every field is built before initialize runs, because initialize registers services, sets the
     * theme (which calls invalidate) and adds the collection observer.
     */
    public StackedSeriesCollectionBase(SeriesOptions theme) {
        // Binds invalidate of this instance, so all observable properties share one redraw path.
        eventDispatcher = this::invalidate;
        localModeValue = new ObjectValue<>(eventDispatcher, AxisLabelMode.Auto);
        xAxisId = new ObjectValue<>(eventDispatcher, "DefaultAxisId");
        yAxisId = new ObjectValue<>(eventDispatcher, "DefaultAxisId");
        localRenderableChanged = new ListenerAdapter(eventDispatcher, true);
        localVisibleChanged = new ListenerAdapter(eventDispatcher, true);
        layoutListener = n -> handleChildChange(n);
        // The projections are read-only views over this collection, so the lock models follow the
        // children as they are added or removed.
        primaryModel = new ProjectionModel(new ReadOnlyProjectionList<>(this, Node::getLock));
        secondaryModel = new ProjectionModel(new ReadOnlyProjectionList<>(this, Node::createLock));
        serviceRegistry = new ServiceLocator();
        updateSuspenderCount = new AtomicInteger();
        listeners = new ArrayList<>();
        deferredListeners = new ArrayList<>();
        seriesList = new ArrayList<>();
        // Runs last, so setTheme and the observer find every field already built.
        initialize(theme);
    }

    /**
     * Called by attachAxes only when at least one renderable child reported a change, after every
     * child has attached to the new axes and before xAxis and yAxis are stored.
     */
    public abstract void onAxesChanged(Axis2 xAxis, Axis2 yAxis);

    /**
     * Called by prepareRenderPass after every renderable child has prepared its pass, so
     * subclasses see each child's prepared state.
     */
    public abstract void afterRender(BrushFactory brushFactory, ViewportState context);

    /**
     * The group holds no opacity of its own; both the getter and the setter throw.
     */
    @Override
    public float getOpacity() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public void setOpacity(float value) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * True once the service registry reports itself initialized; dispose resets the registry,
     * which ends it.
     */
    @Override
    public final boolean isAttached() {
        return serviceRegistry.isInitialized();
    }

    /**
     * Marks every child in the collection, not only the renderable ones.
     */
    @Override
    public void markRenderRequested() {
        int count = size();
        for (int i = 0; i < count; i++) {
            RenderableNode item = get(i);
            item.markRenderRequested();
        }
    }

    @Override
    public TypedLinkedMap getDataSeries() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public void setDataSeries(TypedLinkedMap linkedMap) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * Returns null before attachment and after dispose, since both leave surface null.
     */
    @Override
    public final Context getContext() {
        AnnotationSurface surface = this.surface;
        return surface != null ? surface.getContext() : null;
    }

    @Override
    public final AttachContext getServices() {
        return serviceRegistry;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public final RangeHost getRenderPassData() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * Updates every child, renderable or not, while holding a suspender; the finally block
     * disposes it even if a child throws.
     */
    @Override
    public void updateAll() {
        UpdateSuspender updateSuspender = getSuspender();
        try {
            int count = size();
            for (int i = 0; i < count; i++) {
                get(i).updateAll();
            }
        } finally {
            updateSuspender.dispose();
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public final void setLifecycle(Lifecycle lifecycle) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public Axis2 getXAxis() {
        return xAxis;
    }

    @Override
    public Axis2 getYAxis() {
        return yAxis;
    }

    @Override
    public String getXAxisId() {
        return xAxisId.getValue();
    }

    @Override
    public String getYAxisId() {
        return yAxisId.getValue();
    }

    /**
     * The mode is stored without notification, so this call triggers no invalidate itself; each
     * child then receives the same mode.
     */
    @Override
    public void setAxisLabelMode(AxisLabelMode axisLabelMode) {
        localModeValue.setValueAndDisableNotifications(axisLabelMode);
        int count = size();
        for (int i = 0; i < count; i++) {
            get(i).setAxisLabelMode(axisLabelMode);
        }
    }

    @Override
    public AxisLabelMode getAxisLabelMode() {
        return localModeValue.getValue();
    }

    @Override
    public final Lock2 getLock() {
        return primaryModel;
    }

    @Override
    public final Lock2 createLock() {
        return secondaryModel;
    }

    @Override
    public boolean isVisible() {
        return localVisibleChanged.getValue();
    }

    @Override
    public void setVisible(boolean value) {
        // Written without notification, so changing visibility does not invalidate on its own.
        localVisibleChanged.setValueAndDisableNotify(value);
    }

    @Override
    public void setStrokeStyle(StrokeStyle paintStyle) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public StrokeStyle getStrokeStyle() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    public void setSeriesStyle(SeriesStyle style) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    public SeriesStyle getSeriesStyle() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * Left empty: the group applies no theme styling itself.
     */
    @Override
    public void onApplyTheme(StyleContext styleContext) {
    }

    @Override
    public boolean isRenderable() {
        return localRenderableChanged.getValue();
    }

    @Override
    public void setRenderable(boolean value) {
        // Written without notification; the next collectRenderableSeries writes the flag again
        // through setValueIfEnabled.
        localRenderableChanged.setValueAndDisableNotify(value);
    }

    @Override
    public boolean isRenderableSeries() {
        return isRenderable();
    }

    /**
     * Takes the first child's index, renderable or not; an empty group gives -1. For example,
     * children with indices 2 and 5 report 2.
     */
    @Override
    public int getRangeIndex() {
        return size() > 0 ? get(0).getRangeIndex() : -1;
    }

    public SeriesOptions getTheme() {
        return theme;
    }

    /**
     * The same instance returns early; otherwise the old theme detaches before the new one
     * attaches, and then invalidate runs.
     */
    public void setTheme(SeriesOptions theme) {
        if (this.theme == theme) {
            return;
        }
        AttachUtils.detach(this, this.theme);
        this.theme = theme;
        AttachUtils.attach(this, theme);
        invalidate();
    }

    /**
     * The suspender argument is not stored; the call only invalidates.
     */
    @Override
    public void setSuspender(UpdateSuspender suspender) {
        invalidate();
    }

    /**
     * Each call returns a new suspender over this group, which the caller must dispose, as
     * updateAll does in its finally block.
     */
    @Override
    public final UpdateSuspender getSuspender() {
        return new UpdateSuspenderImpl(this);
    }

    /**
     * The theme and palette provider detach first; then each child loses its listeners, leaves
     * seriesList and is disposed; last, the surface link and services are cleared. The children
     * stay in the collection itself.
     */
    @Override
    public void dispose() {
        AttachUtils.detach(this, theme);
        AttachUtils.detach(this, paletteProvider);
        detachSeries(this);
        surface = null;
        serviceRegistry.reset();
    }

    @Override
    public void attachAxes(Axis2 xAxis, Axis2 yAxis, ViewportState context) {
        List<T> items = getSeriesList();
        int count = items.size();
        // Example: with three renderable children where only the second reports true, changed
        // becomes true and all three get renderRequested before their own attachAxes.
        boolean changed = false;
        for (int i = 0; i < count; i++) {
            // isInside is checked against the new ranges before any child's own attachAxes runs.
            changed |= items.get(i).isInside(xAxis.getDataScale(), yAxis.getDataScale(), context.getViewportSize());
        }
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            // When one child changed, every child resamples, so the stack is built from fresh values.
            item.renderRequested |= changed;
            item.attachAxes(xAxis, yAxis, context);
        }
        if (changed) {
            onAxesChanged(xAxis, yAxis);
        }
        // Stored only after the children and onAxesChanged have run, so getXAxis and getYAxis
        // still return the previous axes inside onAxesChanged.
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    /**
     * Renderable children are tested in seriesList order and the first hit stops the loop. A
     * nested group is not recorded itself, so hitSeries keeps whatever that group's own test
     * stored.
     */
    @Override
    public void hitTestPoint(DrawBatch draw, float x, float y) {
        List<T> items = getSeriesList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Node item = items.get(i);
            item.hitTestPoint(draw, x, y);
            if (draw.isHit) {
                if (!(item instanceof StackedSeriesCollectionBase)) {
                    draw.hitSeries = item;
                }
                break;
            }
        }
    }

    @Override
    public void hitTest(DrawBatch draw, float x, float y) {
        // A fixed radius of 10 is passed to the radius-based test.
        hitTestWithRadius(draw, x, y, 10);
    }

    @Override
    public void hitTestWithRadius(DrawBatch draw, float x, float y, float radius) {
        List<T> items = getSeriesList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Node item = items.get(i);
            item.hitTestWithRadius(draw, x, y, radius);
            if (draw.isHit) {
                if (!(item instanceof StackedSeriesCollectionBase)) {
                    draw.hitSeries = item;
                }
                break;
            }
        }
    }

    /**
     * Each renderable child prepares first, then afterRender runs once for the group.
     */
    @Override
    public void prepareRenderPass(BrushFactory brushFactory, ViewportState context) {
        List<T> items = getSeriesList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            items.get(i).prepareRenderPass(brushFactory, context);
        }
        afterRender(brushFactory, context);
    }

    /**
     * Only renderable children draw, one after another in seriesList order.
     */
    @Override
    public void draw(RenderContext renderer, BrushFactory brushFactory) {
        List<T> items = getSeriesList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            item.draw(renderer, brushFactory);
        }
    }

    @Override
    public void invalidate() {
        // A suspended group logs the call and drops it; nothing is queued for later.
        if (isSuspended()) {
            Logger.getInstance().info("StackedSeriesCollection", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }
        if (this.surface != null) {
            this.surface.invalidate();
        }
    }

    /**
     * ANDs the readiness of every child, renderable or not, without stopping early; an empty group
     * is always ready.
     */
    @Override
    public boolean isReadyToRender() {
        int count = size();
        boolean all = true;
        for (int i = 0; i < count; i++) {
            all &= get(i).isReadyToRender();
        }
        return all;
    }

    /**
     * A null listener throws, and a listener already present is ignored, so no child gets it twice
     * through this method. A new listener reaches every current child, and attachSeries hands it
     * to children added later.
     */
    public final void addListener(ElementListener listener) {
        Preconditions.checkNotNull(listener, "listener");
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                int count = size();
                for (int i = 0; i < count; i++) {
                    get(i).addAttachedListener(listener);
                }
            }
        }
    }

    /**
     * There is no presence check: every child is asked to remove the listener even if it was never
     * added.
     */
    public final void removeListener(ElementListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            int count = size();
            for (int i = 0; i < count; i++) {
                get(i).removeAttachedListener(listener);
            }
        }
    }

    /**
     * Same rules as addListener, but children receive the listener as a detached listener.
     */
    public final void addDeferredListener(ElementListener listener) {
        Preconditions.checkNotNull(listener, "listener");
        synchronized (deferredListeners) {
            if (!deferredListeners.contains(listener)) {
                deferredListeners.add(listener);
                int count = size();
                for (int i = 0; i < count; i++) {
                    get(i).addDetachedListener(listener);
                }
            }
        }
    }

    public final void removeDeferredListener(ElementListener listener) {
        synchronized (deferredListeners) {
            deferredListeners.remove(listener);
            int count = size();
            for (int i = 0; i < count; i++) {
                get(i).removeDetachedListener(listener);
            }
        }
    }

    /**
     * Returns the live list, not a copy; its contents change whenever collectRenderableSeries
     * runs.
     */
    public List<T> getSeriesList() {
        return seriesList;
    }

    /**
     * Rebuilt from all children in collection order. For example, children A (renderable), B (not)
     * and C (renderable) give [A, C] and the flag true, while no renderable child gives [] and
     * false.
     */
    private void collectRenderableSeries() {
        seriesList.clear();
        int count = size();
        for (int i = 0; i < count; i++) {
            RenderableNode item = get(i);
            if (item.isRenderable()) {
                seriesList.add((T) item);
            }
        }
        localRenderableChanged.setValueIfEnabled(!seriesList.isEmpty());
    }

    private void handleChildChange(VisualElement sender) {
        collectRenderableSeries();
        refreshChildren(sender);
    }

    /**
     * The sender is not consulted; every renderable child gets updateAll.
     */
    public final void refreshChildren(VisualElement sender) {
        List<T> items = getSeriesList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            item.updateAll();
        }
    }

    /**
     * The group registers itself in its own registry under both RenderableSeries and Node, and
     * sets the theme before the collection observer is added.
     */
    public final void initialize(SeriesOptions theme) {
        serviceRegistry.register(RenderableSeries.class, this);
        serviceRegistry.register(Node.class, this);
        setTheme(theme);
        addObserver((sender, args) -> applyChanges(sender, args));
        // Runs last and sets isSuspended from the license check.
        new SuspensionToggle().apply(this);
    }

    /**
     * Changes made before a surface is attached are ignored here; addService later attaches every
     * current child at once. Under the surface's suspender, removed items are detached and
     * disposed before added items are attached.
     */
    private void applyChanges(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) {
        UpdateSuspendable surface = getSurface();
        if (surface == null) {
            return;
        }
        try (UpdateSuspender suspender = surface.getSuspender()) {
            detachSeries(args.getOldItems());
            attachSeries(args.getNewItems());
            invalidate();
        }
    }

    /**
     * The registry is linked to the context and the surface is resolved before the children
     * attach, so the children receive a registry already linked to the context.
     */
    @Override
    public void addService(AttachContext context) {
        serviceRegistry.setServiceLocator(context);
        surface = context.getService(AnnotationSurface.class);
        attachSeries(this);
        AttachUtils.attach(this, theme);
        AttachUtils.attach(this, paletteProvider);
    }

    /**
     * seriesList is rebuilt after each child attaches, once per item, and the layout listener is
     * added after the shared attached listeners.
     */
    private void attachSeries(List<T> series) {
        for (T item : series) {
            item.addService(serviceRegistry);
            collectRenderableSeries();
            synchronized (listeners) {
                int count = listeners.size();
                for (int i = 0; i < count; i++) {
                    item.addAttachedListener(listeners.get(i));
                }
            }
            item.addAttachedListener(layoutListener);
            synchronized (deferredListeners) {
                int count = deferredListeners.size();
                for (int i = 0; i < count; i++) {
                    item.addDetachedListener(deferredListeners.get(i));
                }
            }
        }
    }

    /**
     * Undoes attachSeries for each item, then removes it from seriesList and disposes it; the
     * renderable flag is not recomputed here.
     */
    private void detachSeries(List<T> series) {
        for (T item : series) {
            synchronized (listeners) {
                int count = listeners.size();
                for (int i = 0; i < count; i++) {
                    item.removeAttachedListener(listeners.get(i));
                }
            }
            item.removeAttachedListener(layoutListener);
            synchronized (deferredListeners) {
                int count = deferredListeners.size();
                for (int i = 0; i < count; i++) {
                    item.removeDetachedListener(deferredListeners.get(i));
                }
            }
            seriesList.remove(item);
            item.dispose();
        }
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSuspended(StackedSeriesCollectionBase collection, boolean value) {
        return collection.isSuspended = value;
    }

    /**
     * The answer comes from UpdateSuspenderImpl, not directly from the isSuspended field.
     */
    public final boolean isSuspended() {
        return UpdateSuspenderImpl.isSuspended(this);
    }

    public final AnnotationSurface getSurface() {
        return this.surface;
    }

    /**
     * The surface's series collection attaches the group, and so its children, through this.
     */
    @Override
    public void setServiceLocator(AttachContext services) {
        // Attaching through the service locator is the same as addService.
        addService(services);
    }

    @Override
    public void reset() {
        // Reset performs the full dispose.
        dispose();
    }

    @Override
    public boolean isInitialized() {
        return isAttached();
    }

    /**
     * The group has data when any child has, so the axes range over the group.
     */
    @Override
    public boolean hasDataSeries() {
        for (int i = 0; i < size(); i++) {
            if (get(i).hasDataSeries()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidatePointMarker() {
        for (int i = 0; i < size(); i++) {
            get(i).invalidatePointMarker();
        }
    }

    @Override
    public void onServicesChanged(CollectionChangedEventArgs<?> args) {
        for (int i = 0; i < size(); i++) {
            get(i).onServicesChanged(args);
        }
    }

    /**
     * Forwarded to every child, renderable or not, in collection order.
     */
    @Override
    public void onDataChanged(DataEvent event) {
        for (int i = 0; i < size(); i++) {
            get(i).onDataChanged(event);
        }
    }

    @Override
    public void onSelectionChanged(SelectionEvent event) {
        for (int i = 0; i < size(); i++) {
            get(i).onSelectionChanged(event);
        }
    }

    /**
     * The group is selected while any child is; selecting the group selects every child.
     */
    @Override
    public boolean isSelected() {
        for (int i = 0; i < size(); i++) {
            if (get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every child, renderable or not, takes the same selection state.
     */
    @Override
    public void setSelected(boolean selected) {
        for (int i = 0; i < size(); i++) {
            get(i).setSelected(selected);
        }
    }

    /**
     * The group does not animate as a whole; both animation setters throw.
     */
    @Override
    public void setAnimation(SeriesAnimatorBase<?> animation) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public void setAnimationProgress(float progress) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * The selected style is the children's: the first child's is read, every child takes a new one.
     */
    @Override
    public SeriesStyle getSelectedStyle() {
        return size() > 0 ? get(0).getSelectedStyle() : null;
    }

    @Override
    public void setSelectedStyle(SeriesStyle selectedStyle) {
        for (int i = 0; i < size(); i++) {
            get(i).setSelectedStyle(selectedStyle);
        }
    }

    @Override
    public ShapeStyle getPointMarker() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public void setPointMarker(ShapeStyle pointMarker) {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    /**
     * The group's series info provider: its tooltips show the tooltip of the item series hit.
     */
    @Override
    public PaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    /**
     * Sets isSuspended on a StackedSeriesCollectionBase from the license validity and license id
     * checks; any other object is left alone.
     */
    public static final class SuspensionToggle extends LicenseManager {
        public void apply(Object presenter) {
            if (presenter instanceof StackedSeriesCollectionBase) {
                setSuspended((StackedSeriesCollectionBase) presenter, isValid() && isLicensedFor(LicenseManager.licenseId));
            }
        }
    }
}
