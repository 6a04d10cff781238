/*
 * Abstract base for a chart series that turns its data series into render pass data and draws it.
 * attachAxes asks isInside whether the viewport size, the axis scales or the dirty flags changed.
 * If so, it rebuilds renderPassData under that object's exclusive lock through the subclass's
 * resampleAndRender, then passes axis changes to applyAxes. draw and both hit tests read the data
 * under the same lock's read side. The helpers (hit tester, hit calculator, point marker,
 * annotation layer, palette provider, render pass) are attached in addService, detached in dispose
 * and swapped the same way by their setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.renderableSeries.LineGapMode;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

import java.util.List;
import java.util.Objects;

/**
 * Base for renderable series. Data is resampled under the parent surface's write lock in
 * updateAxes and drawn under its read lock in draw, so a draw never sees a half-updated
 * surface.
 */
public abstract class BaseRenderableSeries extends SceneNode implements RenderableSeries, DataSeriesObserver {
    /**
     * Passed to resampleAndRender on every rebuild; setAxisLabelMode changes it without
     * notifications.
     */
    public final ObservableValue<AxisLabelMode> drawMode = new ObjectValue<>(stateMachine, AxisLabelMode.Auto);
    public final ObservableValue<LineGapMode> gapMode = new ObjectValue<>(stateMachine,
            LineGapMode.Gaps);
    /**
     * Read through getScale; toPixels hands it to a range's getRelativeOffset.
     */
    public final DoubleProperty scale = new RangeCalculator(stateMachine, 0.0);
    /**
     * When invoked, calls markRenderRequested, so the next attachAxes sees renderRequested and
     * rebuilds.
     */
    public final InvalidateCallback invalidateListener = new InvalidateCallback(this);
    /**
     * Every change to the stroke style calls onRangeChanged and then requests a redraw.
     */
    public final ObservableValue<StrokeStyle> strokeStyle = new ObservableProperty<>((o, o1) -> onStrokeStyleChanged((StrokeStyle) o, (StrokeStyle) o1), FillStyle.DEFAULT);
    /**
     * Both axis ids start as the same default id, so a series binds to the default X and Y axes
     * until changed.
     */
    public final ObservableValue<String> xAxisIdValue = new ObjectValue<>(stateMachine, "DefaultAxisId");
    public final ObservableValue<String> yAxisIdValue = new ObjectValue<>(stateMachine, "DefaultAxisId");
    /**
     * When true, draw clips drawContent to the rectangle computeClipBounds derives from the render
     * pass scales.
     */
    public final ObservableFlag clipToBounds = new ListenerAdapter(stateMachine, false);
    /**
     * Holds the resampled data and the lock that guards it; getLock, setAnimation and
     * resetRenderState use that same lock.
     */
    public final RangeHost renderPassData;
    /**
     * Fallback hit search, used only when hitCalculator finds no hit.
     */
    public final HitTester hitTester;
    /**
     * First hit search, asked for the nearest point, with or without a radius.
     */
    public final PointRenderer hitCalculator;
    /**
     * Reused by every clipped draw, since computeClipBounds overwrites all four edges.
     */
    public final Rect clipRect = new Rect();
    public Axis2 xAxis;
    public Axis2 yAxis;
    public TypedLinkedMap dataSeries;
    public ShapeStyle pointMarker;
    public AnnotationLayer annotationLayer;
    public PaletteProvider paletteProvider;
    public Lifecycle renderPass;
    public SeriesAnimatorBase<?> animation;
    public AnnotationSurface host;
    /**
     * Set by onDataSeriesChanged; it makes isInside report a change and is cleared by applyAxes
     * once both axes are invalidated.
     */
    public volatile boolean dataChanged;
    /**
     * Set by markRenderRequested and cleared at the end of any attachAxes that passed isInside,
     * whether it rebuilt the data, cleared it or caught an exception.
     */
    public volatile boolean renderRequested;
    /**
     * Written only through setRenderEnabledState, which SuspendedUpdater calls.
     */
    public boolean renderEnabled;

    public BaseRenderableSeries(RangeHost renderPassData,
                                HitTester hitTester,
                                PointRenderer hitCalculator) {

        this.renderPassData = renderPassData;
        this.hitTester = hitTester;
        this.hitCalculator = hitCalculator;

        // Registered under both types so services can look the series up as a Node or as a
        // RenderableSeries.
        serviceRegistry.register(Node.class, this);
        serviceRegistry.register(RenderableSeries.class, this);

        // Sets renderEnabled from SuspendedUpdater's check. draw draws nothing while it is
        // false. addService repeats the check.
        new SuspendedUpdater().updateFromTheme(this);
    }

    private void onStrokeStyleChanged(StrokeStyle oldValue, StrokeStyle newValue) {
        onRangeChanged(oldValue, newValue);
        invalidate();
    }

    @Override
    public void dispose() {

        AttachUtils.detach(this, renderPass);
        AttachUtils.detach(this, annotationLayer);
        AttachUtils.detach(this, pointMarker);
        AttachUtils.detach(this, paletteProvider);
        AttachUtils.detach(this, hitCalculator);
        AttachUtils.detach(this, hitTester);

        // With host null, any later invalidate reaches no surface.
        host = null;

        super.dispose();

        // Clears renderPassData and nulls both axes, so the first applyAxes afterwards treats both
        // axes as new.
        resetRenderState();
    }

    @Override
    public void addService(AttachContext context) {
        super.addService(context);

        // The context must supply an AnnotationSurface, since host is dereferenced for its theme
        // below.
        host = context.getService(AnnotationSurface.class);

        new SuspendedUpdater().updateFromTheme(this);

        StyleContext style = LicenseHelper.getStyleContext(host.getTheme());

        // onApplyTheme runs only when a style is found; the base implementation does nothing.
        if(style != null) {
            onApplyTheme(style);
        }

        AttachUtils.attach(this, hitTester);
        AttachUtils.attach(this, hitCalculator);
        AttachUtils.attach(this, annotationLayer);
        AttachUtils.attach(this, pointMarker);
        AttachUtils.attach(this, paletteProvider);
        AttachUtils.attach(this, renderPass);

        // Starts from empty render pass data and null axes, so the first attachAxes after
        // attaching rebuilds.
        resetRenderState();
    }

    @Override
    public void onApplyTheme(StyleContext theme) {
    }

    /**
     * The surface's series collection attaches the series to its services through this.
     */
    @Override
    public void setServiceLocator(AttachContext locator) {
        addService(locator);
        // Services are added before the attached flag is set, so isInitialized turns true only
        // once they are in place.
        setAttached(true);
    }

    @Override
    public void reset() {
        // The flag is cleared before the helpers are detached and the render state is reset.
        setAttached(false);
        dispose();
    }

    @Override
    public boolean isInitialized() {
        return isAttached();
    }

    /**
     * A change of the surface's services redraws the series.
     */
    @Override
    public void onServicesChanged(CollectionChangedEventArgs<?> args) {
        invalidate();
    }

    /**
     * Changed series data forces the next pass to resample.
     */
    @Override
    public void onDataChanged(DataEvent event) {
        markRenderRequested();
    }

    @Override
    public void onSelectionChanged(SelectionEvent event) {
        invalidate();
    }

    public boolean selected;
    public SeriesStyle selectedStyle;

    @Override
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Adds the series to its surface's selected series, or takes it out, and draws it again.
     */
    @Override
    public final void setSelected(boolean selected) {
        // Returns early on an unchanged value, so the series is added to or removed from the
        // surface's selection only on a real change.
        if (this.selected == selected) return;
        this.selected = selected;
        // Before attachment host is null; the flag and style still change, only the surface
        // collection is skipped.
        final AnnotationSurface surface = host;
        if (surface != null) {
            if (selected) surface.getSelectedRenderableSeries().add(this);
            else surface.getSelectedRenderableSeries().remove(this);
        }
        applySelectedStyle(selected);
        invalidate();
    }

    /**
     * A selected style bound to the series (Selectable) is put on it while it is selected and
     * taken off when it is deselected.
     */
    public final void applySelectedStyle(boolean apply) {
        // Styles that are not Selectable are never attached or detached.
        if (!(selectedStyle instanceof Selectable)) return;
        final Selectable style = (Selectable) selectedStyle;
        // Attaching and detaching happen only when the style's state differs, so repeated calls
        // with the same value do nothing.
        if (apply && !style.isAttached()) style.onAttach(getServices());
        else if (!apply && style.isAttached()) style.onDetach();
    }

    @Override
    public final SeriesStyle getSelectedStyle() {
        return selectedStyle;
    }

    @Override
    public final void setSelectedStyle(SeriesStyle selectedStyle) {
        // The old style is taken off before it is replaced; the new one is put on only if the
        // series is selected, so swapping while selected detaches the old style and attaches the
        // new one.
        applySelectedStyle(false);
        this.selectedStyle = selectedStyle;
        applySelectedStyle(selected);
        invalidate();
    }

    /**
     * invalidationFlag is ignored. Any change marks the data dirty for isInside and applyAxes.
     */
    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries, int invalidationFlag) {
        // The flag is cleared only by applyAxes, after both axes are invalidated.
        dataChanged = true;
        invalidate();
    }

    /**
     * Rebuilds the parent surface only when isInside reports a change. applyAxes runs after the
     * lock is released.
     */
    @Override
    public final void attachAxes(Axis2 xAxis, Axis2 yAxis, ViewportState context) {

        IntSize size = context.getViewportSize();
        DataScale xRange = xAxis.getDataScale();
        DataScale yRange = yAxis.getDataScale();

        // When nothing changed, both the rebuild and applyAxes are skipped.
        if(!isInside(xRange, yRange, size)) {
            return;
        }

        TypedLinkedMap series = getDataSeries();

        Lock2 lock = renderPassData.getLock();

        // Exclusive lock: no draw or hit test can read renderPassData while it is rebuilt.
        lock.lock();
        try  {
            // Every condition must hold, or the data is cleared: data present and visible, more
            // than one value on each axis scale (a count of 1 fails), a viewport neither zero nor
            // unit size, and updateRenderData returning true.
            if (isReadyToRender()  &&
                    hasMultipleValues(xRange) && hasMultipleValues(yRange) &&
                    isRangeValid(size) &&
                    renderPassData.updateRenderData(series, xRange, yRange)) {

                try {
                    // Scales and viewport size are stored before resampling; isInside compares
                    // against them on the next pass.
                    renderPassData.setScales(xRange, yRange, size);
                    resampleAndRender(renderPassData, series, getAxisLabelMode(), NativePointResamplerFactory.getInstance());
                    renderPassData.invalidate(series.isEnabled(), series.isSelected());
                    if (animation != null) {
                        // Fresh render pass data is brought to the animation's progress at once.
                        animation.onDataUpdated(renderPassData);
                    }
                } catch (Exception e) {
                    // A failing resample is logged and the data cleared; refreshSeries still runs
                    // afterwards.
                    Logger.getInstance().logException(e);
                    renderPassData.clear();
                }
                ChartUtil.refreshSeries(this);
            }
            else {
                // Clearing leaves nothing drawable while the preconditions fail.
                renderPassData.clear();
            }
        }
        finally {
            // Reset in finally, so a request is consumed whether the pass rebuilt, cleared or
            // caught an exception.
            renderRequested = false;
            lock.unlock();
        }

        // Runs after the lock is released; axis invalidation does not hold the render pass lock.
        applyAxes(xAxis, yAxis, context);
    }

    /**
     * While isSuspended() returns true the request is only logged and dropped.
     */
    @Override
    public void invalidate() {
        if(isSuspended()) {
            Logger.getInstance().info("RenderableSeries", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        // host is read once into a local, so a concurrent dispose cannot null it between the check
        // and the call.
        AnnotationSurface target = host;

        if(target != null) {
            target.invalidateRenderSurface();
        }
    }

    @Override
    public boolean isInside(DataScale xRange, DataScale yRange, IntSize size) {

        // Scales are compared by reference, so an equal but distinct DataScale counts as a change;
        // the viewport size is compared with equals.
        return dataChanged ||
                renderRequested ||
                !Objects.equals(renderPassData.getViewportSize(), size) ||
                renderPassData.getXScale() != xRange ||
                renderPassData.getYScale() != yRange;
    }

    /**
     * Called only from attachAxes, under the exclusive lock with scales already set; any exception
     * is caught there and the data cleared.
     */
    public abstract void resampleAndRender(RangeHost renderPassData, TypedLinkedMap<?, ?> series, AxisLabelMode drawMode, PointResampler run) throws Exception;

    @Override
    public final void markRenderRequested() {
        renderRequested = true;
        invalidate();
    }

    /**
     * setDataSeries rejects any data series for which this returns false.
     */
    public abstract boolean isValidSeriesType(TypedLinkedMap dataSeries);

    /**
     * Each axis change invalidates both the old and the new axis; right after resetRenderState the
     * old axis passed is null.
     */
    public final void applyAxes(Axis2 newXAxis, Axis2 newYAxis, ViewportState context) {

        if(newXAxis != xAxis) {
            context.invalidateAxis(xAxis);

            xAxis = newXAxis;

            context.invalidateAxis(xAxis);
        }

        if(newYAxis != yAxis) {
            context.invalidateAxis(yAxis);

            yAxis = newYAxis;

            context.invalidateAxis(yAxis);
        }

        // The flag is cleared in finally, so it is reset even if invalidateAxis throws.
        if(dataChanged) {
            try {
                context.invalidateAxis(xAxis);
                context.invalidateAxis(yAxis);
            }
            finally {
                dataChanged = false;
            }
        }
    }

    /**
     * The data is cleared under the exclusive lock; the axis fields are nulled after it is
     * released.
     */
    public void resetRenderState() {
        Lock2 lock = renderPassData.getLock();

        lock.lock();
        try  {
            renderPassData.clear();
        }
        finally {
            lock.unlock();
        }

        xAxis = null;
        yAxis = null;
    }

    /**
     * For natives that know no swap (columns, OHLC bars, candles): the context exchanges x and y (a turn by 90 degrees
     * and a mirror) until it is restored.
     */
    protected static void turnForSwap(RenderContext context) {
        context.save();
        // Scaling y by -1 and then turning 90 degrees maps (x, y) to (y, x): a point (3, 5)
        // becomes (3, -5) and then (5, 3). The caller must restore the context afterwards.
        context.rotate(90f);
        context.scale(1f, -1f);
    }

    /**
     * Called from prepareRenderPass only when renderPassData is valid; it needs yAxis set and
     * renderPassData to be a ValuesSeriesBase.
     */
    public void prepareAnnotations(BrushFactory brushes, ViewportState context) {
        // The render pass learns the orientation: with a horizontal Y axis, x and y trade places on screen.
        ((ValuesSeriesBase) renderPassData).swapped = yAxis.isHorizontal();
        AnnotationLayer layer = annotationLayer;

        if(layer != null) {
            layer.invalidateLayer();
        }
    }

    @Override
    public final void prepareRenderPass(BrushFactory brushes, ViewportState context) {
        // Invalid render pass data skips the annotation preparation entirely.
        if(renderPassData.isValid()) {
            prepareAnnotations(brushes, context);
        }
    }

    /**
     * Called from draw under the read lock, clipped when clipToBounds is set.
     */
    public abstract void drawContent(RenderContext canvas, BrushFactory brushes, RangeHost renderPassData);

    @Override
    public final void draw(RenderContext canvas, BrushFactory brushes) {
        Lock2 lock = renderPassData.getLock();

        // Read lock: draws and hit tests can overlap each other, but not the rebuild in
        // attachAxes.
        lock.lockRead();
        try {
            // Nothing is drawn without valid data, a data series with data, visibility, no
            // suspension and renderEnabled.
            if (isActive() && isRenderEnabled()) {
                Lifecycle pass = renderPass;

                if (pass != null) {
                    // The render pass is stopped before each frame is drawn.
                    pass.onStop();
                }

                if (isClipToBounds()) {
                    // save and the restore in finally keep the clip from reaching later drawing,
                    // even if drawContent throws.
                    canvas.save();

                    try {
                        computeClipBounds(clipRect);

                        canvas.clipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);

                        drawContent(canvas, brushes, renderPassData);
                    } finally {
                        canvas.restore();
                    }
                } else {
                    drawContent(canvas, brushes, renderPassData);
                }
            }
        } finally {
            lock.unlockRead();
        }
    }

    /**
     * Each scale's index and count give one side of the rectangle: an x scale at index 10 with
     * count 200 and a y scale at index 5 with count 100 give left 10, top 5, right 210, bottom
     * 105. When swapped, the roles trade, giving 5, 10, 105, 210.
     */
    public void computeClipBounds(Rect rect) {
        DataScale xRange = renderPassData.getXScale();
        DataScale yRange = renderPassData.getYScale();

        // axes are swapped when the chart is rotated
        if(renderPassData.isSwapped()) {
            rect.left = yRange.getIndex();
            rect.right = rect.left + yRange.getCount();

            rect.top = xRange.getIndex();
            rect.bottom = rect.top + xRange.getCount();
        }
        else {
            rect.left = xRange.getIndex();
            rect.right = rect.left + xRange.getCount();

            rect.top = yRange.getIndex();
            rect.bottom = rect.top + yRange.getCount();
        }
    }

    @Override
    public void invalidatePointMarker() {
        // The field is read once into a local, so a concurrent setPointMarker cannot null it after
        // the check.
        ShapeStyle series = pointMarker;

        if(series != null) {
            series.invalidate();
        }
    }

    @Override
    public final void hitTest(DrawBatch hitTestResult, float x, float y) {
        // Uses a fixed radius of 10.
        hitTestWithRadius(hitTestResult, x, y, 10.0f);
    }

    @Override
    public final void hitTestPoint(DrawBatch hitTestResult, float x, float y) {
        // A null result throws; every other path clears it first, so a missing data series or
        // invalid data leaves an empty result.
        Preconditions.checkNotNull(hitTestResult, "hitTestResult");

        hitTestResult.clear();

        TypedLinkedMap series = dataSeries;

        if(series != null) {
            Lock2 seriesLock = series.getLock();
            Lock2 surfaceLock = renderPassData.getLock();

            // The data series lock is taken before the render pass lock and released after it;
            // hitTestWithRadius keeps the same order.
            seriesLock.lockRead();
            surfaceLock.lockRead();
            try {
                if (renderPassData.isValid()) {
                    // With swapped render pass data, x and y are exchanged before the search.
                    if(renderPassData.isSwapped()) {
                        hitCalculator.hitTestNearest(hitTestResult, y, x);
                    }
                    else {
                        hitCalculator.hitTestNearest(hitTestResult, x, y);
                    }

                    // hitTester runs only when hitCalculator found nothing.
                    if(!hitTestResult.hasHit()) {
                        hitTester.hitTestFallback(hitTestResult);
                    }

                    // hitSeries names this series only on a hit.
                    hitTestResult.hitSeries = hitTestResult.isHit ? this : null;
                }
            } finally {
                surfaceLock.unlockRead();
                seriesLock.unlockRead();
            }
        }
    }

    @Override
    public final void hitTestWithRadius(DrawBatch hitTestResult, float x, float y, float radius) {
        Preconditions.checkNotNull(hitTestResult, "hitTestResult");

        hitTestResult.clear();

        TypedLinkedMap series = dataSeries;

        if(series != null) {
            Lock2 seriesLock = series.getLock();
            Lock2 surfaceLock = renderPassData.getLock();

            // Same lock order and swap handling as hitTestPoint, searching only within the given
            // radius.
            seriesLock.lockRead();
            surfaceLock.lockRead();
            try {
                if (renderPassData.isValid()) {
                    if(renderPassData.isSwapped()) {
                        hitCalculator.hitTestNearestWithinRadius(hitTestResult, y, x, radius);}
                    else {
                        hitCalculator.hitTestNearestWithinRadius(hitTestResult, x, y, radius);
                    }

                    if(!hitTestResult.hasHit()) {
                        hitTester.hitTestFallbackRadius(hitTestResult);
                    }

                    hitTestResult.hitSeries = hitTestResult.isHit ? this : null;
                }
            } finally {
                surfaceLock.unlockRead();
                seriesLock.unlockRead();
            }
        }
    }

    public boolean isActive() {
        // Both valid render pass data and isReadyToRender are needed; draw checks this under the
        // read lock.
        return renderPassData.isValid() && isReadyToRender();
    }

    @Override
    public boolean isReadyToRender() {
        LinkedSeries series = dataSeries;

        // A series with no data series, no data or not visible is never ready.
        return series != null && series.hasData() && isVisible();
    }

    public void setIndexRange(MutableSeries<Double> range, TypedLinkedMap<?, ?> series) {
        // The range covers point indexes, e.g. 50 points give 0 to 49.
        range.updateBounds(-0.0d, (double) series.getCount() - 1.0);
    }

    @Override
    public final void applyYRange(MutableSeries<Double> destinationRange) {
        TypedLinkedMap series = getDataSeries();

        // Without a data series or data, the destination range is left unchanged.
        if(series != null && series.hasData()) {
            setIndexRange(destinationRange, series);
        }
    }

    @Override
    public final ShapeStyle getPointMarker() {
        return pointMarker;
    }

    @Override
    public final void setPointMarker(ShapeStyle value) {
        // Setting the same instance does nothing; the old helper is detached before the new one is
        // attached, and the same pattern holds for the other helper setters.
        ShapeStyle oldValue = pointMarker;

        if(oldValue == value) {
            return;
        }

        AttachUtils.detach(this, oldValue);

        pointMarker = value;

        AttachUtils.attach(this, value);

        invalidate();
    }

    @Override
    public final TypedLinkedMap getDataSeries() {
        return dataSeries;
    }

    @Override
    public final void setDataSeries(TypedLinkedMap value) {
        TypedLinkedMap oldValue = dataSeries;

        // Reassigning the same series does nothing, and no dataChanged is set.
        if(oldValue == value) {
            return;
        }

        if(value != null) {
            // A wrong type throws before any listener or field changes.
            if (!isValidSeriesType(value)) {
                throw new UnsupportedOperationException(String.format("%s is not valid DataSeries type", value.getClass().getSimpleName()));
            }
        }

        LinkedSeries oldSeries = dataSeries;

        if(oldSeries != null) {
            // The listener moves from the old series to the new one, so only the current series
            // reports data changes here.
            oldSeries.removeListener(this);
        }

        dataSeries = value;

        if(value != null) {
            value.addListener(this);
        }

        // The flag -1 is ignored by onDataSeriesChanged, which only marks the data dirty.
        onDataSeriesChanged(value, -1);
    }

    public final AnnotationLayer getAnnotationLayer() {
        return annotationLayer;
    }

    public final void setAnnotationLayer(AnnotationLayer value) {
        AnnotationLayer oldValue = annotationLayer;

        if(oldValue == value) {
            return;
        }

        AttachUtils.detach(this, oldValue);

        annotationLayer = value;

        AttachUtils.attach(this, value);

        invalidate();
    }

    @Override
    public final PaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    public final void setPaletteProvider(PaletteProvider value) {
        PaletteProvider oldValue = paletteProvider;

        if(oldValue == value) {
            return;
        }

        AttachUtils.detach(this, oldValue);

        paletteProvider = value;

        AttachUtils.attach(this, value);

        invalidate();
    }

    public final boolean isClipToBounds() {
        return clipToBounds.getValue();
    }

    public final void setClipToBounds(boolean value) {
        clipToBounds.setValue(value);
    }

    @Override
    public final Axis2 getXAxis() {
        return xAxis;
    }

    @Override
    public final String getXAxisId() {
        return xAxisIdValue.getValue();
    }

    public final void setXAxisId(String value) {
        // Stored without notifications, so changing the id alone triggers no listener.
        xAxisIdValue.setValueAndDisableNotifications(value);
    }

    @Override
    public final Axis2 getYAxis() {
        return yAxis;
    }

    @Override
    public final String getYAxisId() {
        return yAxisIdValue.getValue();
    }

    public final void setYAxisId(String value) {
        yAxisIdValue.setValueAndDisableNotifications(value);
    }

    @Override
    public final void setLifecycle(Lifecycle value) {
        Lifecycle oldValue = renderPass;

        if(oldValue == value) {
            return;
        }

        AttachUtils.detach(this, oldValue);

        renderPass = value;

        AttachUtils.attach(this, value);

        invalidate();
    }

    /**
     * The animation takes the render pass data there is now; fresh data reaches it from attachAxes.
     */
    @Override
    public final void setAnimation(SeriesAnimatorBase<?> value) {
        // Taken exclusively so the animation cannot get data halfway through a rebuild; invalidate
        // runs after the lock is released.
        Lock2 lock = renderPassData.getLock();

        lock.lock();
        try {
            animation = value;
            if (value != null && renderPassData.isValid()) {
                value.onDataUpdated(renderPassData);
            }
        } finally {
            lock.unlock();
        }

        invalidate();
    }

    @Override
    public final void setAnimationProgress(float progress) {
        // Read once into a local so a concurrent setAnimation cannot null it between the check and
        // the call.
        final SeriesAnimatorBase<?> animation = this.animation;
        if (animation != null) animation.setProgress(progress);
        invalidate();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return renderPass;
    }

    @Override
    public MutableSeries getXValues() {
        // Requires a data series; with none set this dereferences null.
        return getDataSeries().getXRange();
    }

    @Override
    public MutableSeries getYValues() {
        return getDataSeries().getYRange();
    }

    @Override
    public final AxisLabelMode getAxisLabelMode() {
        return drawMode.getValue();
    }

    @Override
    public void setAxisLabelMode(AxisLabelMode value) {
        drawMode.setValueAndDisableNotifications(value);
    }

    public final LineGapMode getGapMode() {
        return gapMode.getValue();
    }

    @Override
    public final RangeHost getRenderPassData() {
        return renderPassData;
    }

    @Override
    public final StrokeStyle getStrokeStyle() {
        return strokeStyle.getValue();
    }

    @Override
    public final void setStrokeStyle(StrokeStyle value) {
        strokeStyle.setValueAndDisableNotifications(value);
    }

    @Override
    public MutableSeries getSeriesValues(DataScale range, boolean clip) {
        return getDataSeries().getReverseIterator(range, clip);
    }

    public float toPixels(DataScale range) {
        // The offset is measured against the current scale property.
        return range.getRelativeOffset(getScale());
    }

    @Override
    public final Context getContext() {
        AnnotationSurface h = host;

        // Returns null while the series is not attached to a surface.
        return h != null ? h.getContext() : null;
    }

    @Override
    public final Lock2 getLock() {
        return renderPassData.getLock();
    }

    public void onRangeChanged(StrokeStyle oldValue, StrokeStyle newValue) {
    }

    @Override
    public final Lock2 createLock() {
        // Unlike getLock, this returns the data series lock and needs a data series to be set.
        return dataSeries.getLock();
    }

    @Override
    public final boolean hasDataSeries() {
        return dataSeries != null;
    }

    /**
     * Each call gives a new suspender; updates resume through setSuspender.
     */
    @Override
    public final UpdateSuspender getSuspender() {
        return createAnimator();
    }

    @Override
    public final void setSuspender(UpdateSuspender suspender) {
        // Handing a suspender from getSuspender back here passes it to onChildAttached.
        onChildAttached(suspender);
    }

    /**
     * A series takes part in drawing, stacking and hit tests while it is visible.
     */
    @Override
    public final boolean isRenderable() {
        return isVisible();
    }

    @Override
    public final void setRenderable(boolean value) {
        setVisible(value);
    }

    @Override
    public final boolean isRenderableSeries() {
        return true;
    }

    /**
     * A change among the series it is grouped with makes the series rebuild its render pass data.
     */
    @Override
    public final void updateAll() {
        markRenderRequested();
    }

    /**
     * Animated while a render pass transforms the render pass data before each draw.
     */
    @Override
    public final boolean isAnimated() {
        return renderPass != null;
    }

    @Override
    public final void addChildren(List<Node> list) {
        // Adds only this series, not any helpers.
        list.add(this);
    }

    public final double getScale() {
        return scale.getValue();
    }

    public final void setScale(double value) {
        scale.setValue(value);
    }

    @Override
    public int getRangeIndex() {
        StrokeStyle range = getStrokeStyle();

        // Returns -1 when no stroke style is set.
        return range != null ? range.getColor() : -1;
    }

    /**
     * Drawing needs both isSuspended() to be false and renderEnabled.
     */
    public final boolean isRenderEnabled() {
        return !isSuspended() && renderEnabled;
    }

    public static boolean hasMultipleValues(DataScale range) {
        // A null range or one with a count of 0 or 1 fails, so resampling needs at least two
        // values per axis.
        return range != null && range.getCount() > 1;
    }

    public static boolean isRangeValid(IntSize size) {
        // Zero and unit sizes both count as having no drawable area.
        return !size.isZero() && !size.isUnit();
    }

    public static boolean setRenderEnabledState(BaseRenderableSeries baseRenderableSeries, boolean isValid) {
        // Returns the value given, so callers can use the result as the check's outcome.
        baseRenderableSeries.renderEnabled = isValid;

        return isValid;
    }

    /**
     * Draws point markers at the given coordinates only when a point marker is set; otherwise
     * nothing is drawn.
     */
    public final void drawWithValues(RenderContext canvas,
                                     BrushFactory brushes,
                                     FloatValues xValues,
                                     FloatValues yValues) {

        ShapeStyle series = getPointMarker();

        if(series != null) {
            AnnotationLayer layer = getAnnotationLayer();

            PointsDrawer drawer = StrokeStyles.createCustomStyle(brushes, series, getOpacity());

            // The renderer comes from the series' services and is paired with beginDraw and
            // release around the drawing.
            ISeriesRenderer renderer = getServices().getService(ISeriesRenderer.class);

            StrokeStyle strokeStyle = series.getStrokeStyle();

            PaintStyle fillPaint = series.getPaintStyle();

            GuardedDrawable strokePaint = new GuardedDrawable(fillPaint, strokeStyle);

            renderer.beginDraw(canvas, renderPassData);

            // A SmoothAnnotationLayer selects the dynamic drawing path; any other layer or none
            // draws statically.
            if(layer instanceof SmoothAnnotationLayer) {
                SmoothAnnotationLayer smoothLayer = (SmoothAnnotationLayer) layer;

                renderer.drawPointsDynamic(drawer, new SmoothDrawable(strokePaint), xValues, yValues, smoothLayer);
            }
            else {
                renderer.drawPointsStatic(drawer, strokePaint, xValues, yValues);
            }

            renderer.release();
        }
    }

    /**
     * Sets a series' renderEnabled from its own checks; targets that are not a
     * BaseRenderableSeries are ignored.
     */
    public static final class SuspendedUpdater extends LicenseManager {

        public void updateFromTheme(Object target) {

            if(target instanceof BaseRenderableSeries) {
                BaseRenderableSeries targetxa = (BaseRenderableSeries) target;

                // renderEnabled becomes true only when both isValid and isLicensedFor(licenseId)
                // hold.
                boolean isLicensed = isValid() && isLicensedFor(licenseId);

                setRenderEnabledState(targetxa, isLicensed);
            }
        }
    }

    public static class InvalidateCallback implements Callback {
        public final BaseRenderableSeries surface;

        public InvalidateCallback(BaseRenderableSeries surface) {
            this.surface = surface;
        }

        @Override
        public void invoke() {
            // Makes the series rebuild its render pass data on the next attachAxes.
            surface.markRenderRequested();
        }
    }
}
