/*
 * Implements the shared behaviour of a chart axis over a comparable value type. It owns a set of
 * swappable helpers: the range computer, tick provider, axis, title and gridline renderers, and
 * the layout manager. The helpers are attached when the axis receives its service locator and
 * detached again on reset. Invalidation only records flags and asks the annotation surface to
 * redraw. updateLayout consumes `invalidated` and measures the axis, then sets `layoutDirty`,
 * which prepareRenderPass consumes to lay out and resize gridlines; onDraw and drawGridLines paint
 * only while the axis is renderable. Whenever size, orientation, inversion or alignment change,
 * the data scale and its line painter are rebuilt from the visible range and the layout rect.
 * Scroll and zoom edit a copy of the visible range and then animate to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.Map;
import java.util.Objects;

public abstract class AxisBase<T extends Comparable<T>> extends AxisCore<T> implements Axis2 {
    public static final AxisPadding DEFAULT_PADDING = new AxisPadding(17, 5, 0, 5, 0);

    /**
     * Reported by isSelectable; it starts true, and changes notify the inherited changeListener.
     */
    public final ObservableFlag validFlag = new ListenerAdapter(changeListener, true);
    /**
     * Read by isAutoRangeFlag; it starts true.
     */
    public final ObservableFlag autoRangeFlag = new ListenerAdapter(changeListener, true);
    public final ObservableValue<AxisPadding> paddingValue = new ObjectValue<>(changeListener, DEFAULT_PADDING);
    /**
     * Backed by a LayoutCallback rather than changeListener, so a change also clears the layout
     * caches before invalidating with layout.
     */
    public final ObservableValue<com.ixvevio.charting.visuals.axes.TickLabelPosition> tickLabelPosition = new ObjectValue<>(new LayoutCallback(), com.ixvevio.charting.visuals.axes.TickLabelPosition.Auto);
    /**
     * Like tickLabelPosition, a change clears the layout caches and invalidates the layout.
     */
    public final ObservableValue<com.ixvevio.charting.visuals.axes.AxisDirection> axisDirection = new ObjectValue<>(new LayoutCallback(), com.ixvevio.charting.visuals.axes.AxisDirection.Auto);
    /**
     * Starts without a value; applyTheme fills it through setValueIfEnabled.
     */
    public final ObservableValue<FontStyle> labelStyle = new ObjectValue<>(changeListener);
    /**
     * Also starts empty and is filled by applyTheme.
     */
    public final ObservableValue<FontStyle> titleStyle = new ObjectValue<>(changeListener);
    public final IntProperty zOrderProperty = new RefreshAdapter(changeListener, 17);
    /**
     * Toggling suspension runs updateWithSuspend with the previous and the new value.
     */
    public final ObservableFlag suspendFlag = new ChangeAwareFlag(this::updateWithSuspend, false);

    /**
     * Filled by layoutManager.measure in updateLayout, cleared when the axis is GONE, and exposed
     * through getMargins.
     */
    public final AxisSpace pendingRenderables = new AxisSpace();

    /**
     * A plain field, so changes must go through setAxisAlignment for relayout to run.
     */
    public com.ixvevio.charting.visuals.axes.AxisAlignment alignment = com.ixvevio.charting.visuals.axes.AxisAlignment.Auto;

    /**
     * 0 means horizontal (see isHorizontal); any other value is treated as vertical.
     */
    public int orientation = 0;

    public AxisRangeComputer<T> rangeCalculationHelper;
    public ChartLayout axisRenderer;
    public RangeListener gridLinesRenderer;

    public OrthogonalLayout titleRenderer;
    public ChartLayoutManager layoutManager;
    public TickProvider tickProvider;
    public AxisLinePainter axisLinePainter;
    public AnnotationSurface annotationSurface;

    /**
     * Changed through setAxisEnabled, which reports the old and new state to the host's axis
     * layout.
     */
    public boolean axisEnabled = false;
    public int visibleIndex;
    public int zOrder;
    public int gridIndex;
    public int pixelOffset;
    public boolean inverted;
    public DataScale dataScale;
    /**
     * Set by AxisPropertyUpdater. Together with not being suspended, it gates every draw call.
     */
    public boolean hasPendingUpdate;
    /**
     * Set by invalidateElement(true) and by updateLayout after measuring; cleared at the end of
     * prepareRenderPass. It is volatile so a write on one thread is visible on another.
     */
    public volatile boolean layoutDirty = false;
    /**
     * Set together with layoutDirty and consumed by updateLayout, which clears the tick caches and
     * re-measures.
     */
    public volatile boolean invalidated = false;
    /**
     * Set by onLayoutRequested, so the next layout call runs even when the bounds are unchanged.
     */
    public volatile boolean sizeChanged = false;
    /**
     * The rect last passed to layout. Its width, height, left and top feed getAxisSize and
     * getAxisOffset.
     */
    public final Rect layoutBounds = new Rect();
    /**
     * The viewport size last given to the gridline renderer. Resetting it to ZERO in reset makes
     * the next render pass resize the gridlines again.
     */
    public IntSize lastSize = IntSize.ZERO;

    public final ModifierEventListener modifierSurface;


    public AxisBase(MutableSeries<T> range, ModifierEventListener modifierSurface) {
        super(range);

        // Registers this axis as the Axis2 service so that helpers resolved from the same locator
        // can find it.
        getServices().register(Axis2.class, this);

        Preconditions.checkNotNull(modifierSurface, "axisModifierSurface");
        this.modifierSurface = modifierSurface;
        modifierSurface.onEvent(this);

        // Copies the initial suspend flag, which is false, onto the range properties; later
        // changes arrive through updateWithSuspend.
        setSuspended(getSuspendFlag());

        // The helper fields start null, so the identity check in each setter never short-circuits
        // here. Each call attaches the helper and invalidates, but with no annotation surface yet
        // no redraw is requested.
        this.setAxisRenderer(new AxisLayoutCalculator());

        this.setGridLinesRenderer(new DefaultGridLinesRenderer());
        this.setTitleRenderer(new AxisWrapper());

        this.setLayoutManager(new AxisLayoutManager());

        setTickProvider(new NumericTickProvider());

        // Computes hasPendingUpdate once at construction; setServiceLocator runs it again.
        new AxisPropertyUpdater().apply(this);
    }

    /**
     * Draw calls are skipped while suspended, or until AxisPropertyUpdater has set
     * hasPendingUpdate.
     */
    private boolean isRenderable() {
        return !isSuspended() && hasPendingUpdate;
    }

    /**
     * Refreshes the layout manager and the axis and title renderers, but not the gridline
     * renderer; refresh() covers that one.
     */
    private void clearLayoutCaches() {
        layoutManager.refresh();
        axisRenderer.refresh();
        titleRenderer.refresh();
    }

    /**
     * Invoked by suspendFlag with the old and new value. The axis stays inside a suspendUpdates
     * scope while the flag is pushed to the range properties and a layout invalidation is
     * recorded. The scope is disposed in finally, even if invalidation throws.
     */
    private void updateWithSuspend(boolean old, boolean suspended) {
        UpdateSuspender lock = this.suspendUpdates();
        try {
            setSuspended(suspended);
            invalidateElement(true);
        } finally {
            lock.dispose();
        }
    }

    /**
     * Detaches every helper and stops the modifier surface from listening for renders.
     * annotationSurface is dereferenced here, so this requires a prior setServiceLocator.
     */
    @Override
    public void reset() {
        AttachUtils.detach(this, rangeCalculationHelper);

        AttachUtils.detach(this, tickProvider);

        AttachUtils.detach(this, axisRenderer);
        AttachUtils.detach(this, titleRenderer);

        AttachUtils.detach(this, gridLinesRenderer);
        AttachUtils.detach(this, layoutManager);

        annotationSurface.removeRenderListener(modifierSurface);
        this.annotationSurface = null;
        lastSize = IntSize.ZERO;
        super.reset();
    }

    @Override
    public void setServiceLocator(AttachContext services) {

        // Re-evaluates hasPendingUpdate before the base class takes the new locator.
        new AxisPropertyUpdater().apply(this);

        super.setServiceLocator(services);

        // The AnnotationSurface service is dereferenced immediately, so the locator must provide
        // one.
        AnnotationSurface as = annotationSurface = services.getService(AnnotationSurface.class);

        as.addRenderListener(modifierSurface);

        StyleContext style = LicenseHelper.getStyleContext(as.getTheme());

        // Theme styles are applied only when the surface's theme yields a StyleContext.
        if (style != null) {
            applyTheme(style);
        }

        // Helpers are attached only after the base class holds the locator and the surface is
        // known, mirroring the detach order in reset.
        AttachUtils.attach(this, rangeCalculationHelper);
        AttachUtils.attach(this, tickProvider);
        AttachUtils.attach(this, axisRenderer);
        AttachUtils.attach(this, titleRenderer);
        AttachUtils.attach(this, gridLinesRenderer);
        AttachUtils.attach(this, layoutManager);
    }

    @Override
    public void setVisibility(int value) {
        // Keeps the modifier surface's visibility in step, so its view and hit tests follow the
        // axis.
        super.setVisibility(value);
        modifierSurface.setVisibility(value);
    }

    @Override
    public final MutableSeries<T> calculateDataRange(boolean original) {
        // The helper computes the range and coerceRange adjusts it before it is returned;
        // calculateRawDataRange skips this step.
        MutableSeries<T> result = rangeCalculationHelper.calculateDataRange(original);
        coerceRange(result);

        return result;
    }

    @Override
    public MutableSeries<T> calculateRawDataRange(boolean original) {
        // Returned as the helper computed it, without coerceRange.
        return rangeCalculationHelper.calculateRawDataRange(original);
    }

    @Override
    public final MutableSeries<T> calculateRangeForScales(Map<String, DataScale> scales) {
        MutableSeries<T> result = rangeCalculationHelper.calculateRangeForScales(scales);
        coerceRange(result);

        return result;
    }

    @Override
    public final void zoomBy(double min, double max) {
        // A duration of 0 applies the zoom without animation.
        zoomBy(min, max, 0L);
    }

    @Override
    public final boolean getSuspendFlag() {
        return suspendFlag.getValue();
    }

    @Override
    public final void setSuspendFlag(boolean suspended) {
        suspendFlag.setValue(suspended);
    }

    /**
     * Sets the provider of the tick values
     */
    public void setTickProvider(TickProvider tickProvider) {
        // Assigning the current provider returns early with no detach or attach. Otherwise the old
        // provider is detached before the new one is attached, and the axis is invalidated through
        // invalidateAxis.
        if (this.tickProvider == tickProvider) {
            return;
        }
        AttachUtils.detach(this, this.tickProvider);
        this.tickProvider = tickProvider;

        AttachUtils.attach(this, tickProvider);
        invalidateAxis();
    }

    public final void setRangeCalculationHelper(AxisRangeComputer<T> rangeCalculationHelper) {
        // All helper setters follow this pattern: reject null, return early for the same instance,
        // detach the old helper, attach the new one, then invalidate with layout.
        Preconditions.checkNotNull(rangeCalculationHelper, "RangeCalculationHelper should be not null");

        AxisRangeComputer<T> tmp = this.rangeCalculationHelper;
        if (tmp == rangeCalculationHelper) {
            return;
        }

        AttachUtils.detach(this, tmp);
        this.rangeCalculationHelper = rangeCalculationHelper;

        AttachUtils.attach(this, rangeCalculationHelper);
        this.invalidateElement(true);
    }

    /**
     * Hook called by updateDataScale every time the scale is rebuilt. The returned painter
     * performs scroll, zoom and clip for this axis.
     */
    public AxisLinePainter createAxisLinePainter(DataScale dataScale) {
        return new DefaultAxisLinePainter<>(dataScale);
    }

    /**
     * Callers pass the range minimum as `delta` and the range maximum as `max`.
     */
    public DataScale createCoordinateCalculator(CoordinateParams ccFactory, double delta, double max) {
        return CoordinateCalculatorFactory.createLinearCalculator(ccFactory, delta, max);
    }

    /**
     * Creates the data scale for the supplied range
     */
    @Override
    public final DataScale createDataScaleFor(MutableSeries range) {
        // Builds a standalone scale for any range isValidRange accepts, reusing the calculator
        // parameters last filled by updateDataScale. The axis's own dataScale is not changed.
        Preconditions.checkArgument(isValidRange(range), "VisibleRange is not valid for this axis");
        return createCoordinateCalculator(coordinateCalculatorFactory, range.getMinAsDouble(), range.getMaxAsDouble());
    }

    /**
     * Sets the logic for the axis title rendering
     */
    public final void setTitleRenderer(final OrthogonalLayout titleRenderer) {

        Preconditions.checkNotNull(titleRenderer, "AxisTitleRenderer should be not null");

        OrthogonalLayout tmp = this.titleRenderer;
        if (tmp == titleRenderer) {
            return;
        }

        AttachUtils.detach(this, tmp);
        this.titleRenderer = titleRenderer;

        AttachUtils.attach(this, this.titleRenderer);
        this.invalidateElement(true);
    }

    /**
     * Sets the logic for the axis rendering
     */
    public final void setAxisRenderer(final ChartLayout axisLayoutCalculator) {

        Preconditions.checkNotNull(axisLayoutCalculator, "AxisRenderer should be not null");

        ChartLayout tmp = this.axisRenderer;
        if (tmp == axisLayoutCalculator) {
            return;
        }

        AttachUtils.detach(this, tmp);
        this.axisRenderer = axisLayoutCalculator;

        AttachUtils.attach(this, this.axisRenderer);
        this.invalidateElement(true);
    }

    /**
     * Sets the logic for the axis gridline rendering
     */
    public final void setGridLinesRenderer(final RangeListener gridLinesRenderer) {

        Preconditions.checkNotNull(gridLinesRenderer, "GridLinesRenderer should be not null");

        RangeListener tmp = this.gridLinesRenderer;
        if (tmp == gridLinesRenderer) {
            return;
        }

        AttachUtils.detach(this, this.gridLinesRenderer);
        this.gridLinesRenderer = gridLinesRenderer;

        AttachUtils.attach(this, this.gridLinesRenderer);
        this.invalidateElement(true);
    }

    /**
     * Sets the layout calculator for the axis and all of the independent renderers
     */
    public final void setLayoutManager(ChartLayoutManager layoutManager) {
        Preconditions.checkNotNull(layoutManager, "AxisLayoutManager should be not null");

        ChartLayoutManager tmp = this.layoutManager;
        if (tmp == layoutManager) {
            return;
        }

        AttachUtils.detach(this, this.layoutManager);
        this.layoutManager = layoutManager;

        AttachUtils.attach(this, this.layoutManager);
        this.invalidateElement(true);
    }

    @Override
    public void invalidateElement(boolean affectsLayout) {

        // Flags accumulate with |=, so a later false call never clears pending work. For example,
        // invalidateElement(true) followed by invalidateElement(false) leaves both flags true.
        // While suspended the flags are still recorded, but no redraw is requested.
        layoutDirty |= affectsLayout;
        invalidated |= affectsLayout;
        if (isSuspended()) {
            Logger.getInstance().info("Axis", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }
        invalidateParentSurface();
    }

    public final void invalidateParentSurface() {
        // Reads the field once into a local, so the null check and the call see the same
        // reference.
        SurfaceElement annotationSurface = this.annotationSurface;
        if (annotationSurface != null) {
            annotationSurface.invalidateSurface();
        }
    }

    /**
     * Clears the tick caches and lets the layout manager measure the axis when it was invalidated
     */
    @Override
    public final void updateLayout() {
        // invalidated is cleared in finally, even if clearing the ticks throws. layoutDirty is set
        // in finally, so prepareRenderPass lays out even after a failed measure. A GONE axis skips
        // measuring and keeps no margins.
        if (invalidated) {
            try {
                clearTickCaches();
            } finally {
                invalidated = false;
            }
            if (getVisibility() != View.GONE) {
                try {
                    layoutManager.measure(axisRenderer, titleRenderer, pendingRenderables);
                } finally {
                    layoutDirty = true;
                }
            } else {
                pendingRenderables.clear();
            }
        }
    }

    @Override
    public final void onDraw(RenderContext canvas, BrushFactory brushFactory) {

        // Needs VISIBLE here, whereas drawGridLines only checks isRenderable. An INVISIBLE axis
        // therefore still draws its grid lines.
        if (isRenderable() && getVisibility() == View.VISIBLE) {
            drawAxisPart(canvas, brushFactory);
        }
    }

    @Override
    public final void drawGridLines(RenderContext canvas, BrushFactory brushFactory, RenderGroupCollection annotationLayer) {
        if (isRenderable()) {
            drawGridLinesCore(canvas, brushFactory, annotationLayer);
        }
    }

    @Override
    public void onRenderPassStart(ViewportState viewport) {
        // Tick labels are rebuilt on every pass, so the previous pass's labels are dropped first.
        getTickLabels().clear();
    }

    @Override
    public final void prepareRenderPass(BrushFactory brushFactory, ViewportState viewport) {
        try {

            // The layout manager runs only when the axis is dirty and not GONE. Gridlines are
            // resized when the axis is dirty or the viewport size differs from lastSize;
            // Objects.equals also covers a null size. With a clean axis and an unchanged size,
            // nothing runs. layoutDirty is cleared in finally either way.
            boolean force = layoutDirty;

            IntSize ms = viewport.getViewportSize();

            boolean justShown = force && getVisibility() != View.GONE;
            boolean layoutSizeChanged = force || !Objects.equals(ms, lastSize);
            if (justShown) {
                layoutManager.layout(brushFactory, axisRenderer, titleRenderer);
            }

            if (layoutSizeChanged) {
                gridLinesRenderer.setViewportSize(brushFactory, ms.width, ms.height);
                lastSize = ms;
            }
        } finally {
            layoutDirty = false;
        }
    }

    @Override
    public AxisLabelState createLabelState(Comparable value) {
        return AxisLabelState.create(this, value);
    }

    @Override
    public void onVisibleRangeChanged(MutableSeries oldRange, MutableSeries newRange, boolean isAnimating) {
        // After the base handling, the change is forwarded to the surface's viewport manager; this
        // is skipped while the axis is detached.
        super.onVisibleRangeChanged(oldRange, newRange, isAnimating);
        AnnotationSurface annotationSurface = this.annotationSurface;
        if (annotationSurface != null) {
            annotationSurface.getViewportManager().notifyVisibleRangeChanged(this, oldRange, newRange, isAnimating);
        }
    }

    @Override
    public void resetState() {
        super.resetState();
        // Also resets the range helper's own state, so one must have been set.
        rangeCalculationHelper.resetState();
    }

    @Override
    public final FontStyle getLabelStyle() {
        return labelStyle.getValue();
    }

    @Override
    public final void setLabelStyle(FontStyle style) {
        labelStyle.setValue(style);
    }

    @Override
    public final FontStyle getTitleStyle() {
        return this.titleStyle.getValue();
    }

    @Override
    public final void setTitleStyle(FontStyle style) {
        this.titleStyle.setValue(style);
    }

    @Override
    public final boolean isSelectable() {
        // Selectability is whatever validFlag holds.
        return validFlag.getValue();
    }

    @Override
    public final ModifierEventListener getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutBounds;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutBounds.width();
    }

    @Override
    public final int getLayoutHeight() {
        return layoutBounds.height();
    }

    @Override
    public final boolean isInverted() {
        return inverted;
    }

    @Override
    public final void setInverted(boolean inverted) {
        // There is no same-value check, so every call clears the caches, rebuilds the scale with
        // the new flip setting, and invalidates.
        this.inverted = inverted;
        this.clearLayoutCaches();
        this.updateDataScale();
        this.invalidateElement(true);
    }

    /**
     * @return true if axis should be rendered reversed
     */
    @Override
    public final boolean isRenderReversed() {
        // Horizontal XOR inverted: a horizontal, non-inverted axis returns true, and so does a
        // vertical, inverted one.
        return isHorizontal() != inverted;
    }

    /**
     * Gets the layout axis alignment
     */
    @Override
    public final com.ixvevio.charting.visuals.axes.AxisAlignment getAxisAlignment() {
        return alignment;
    }

    /**
     * Sets the layout axis alignment
     */
    @Override
    public final void setAxisAlignment(com.ixvevio.charting.visuals.axes.AxisAlignment alignment) {
        // Alignment changes keep the enabled state, so the same axisEnabled is reported as both
        // old and new.
        com.ixvevio.charting.visuals.axes.AxisAlignment oldAlignment = this.alignment;
        if (oldAlignment == alignment) {
            return;
        }
        this.alignment = alignment;

        boolean axisEnabled = this.axisEnabled;
        relayout(oldAlignment, axisEnabled, alignment, axisEnabled);
    }

    @Override
    public final boolean isAxisEnabled() {
        return axisEnabled;
    }

    public final void setAxisEnabled(boolean axisEnabled) {
        // The alignment is unchanged; the old enabled state reported to relayout is simply the
        // negation of the new one.
        if (this.axisEnabled == axisEnabled) {
            return;
        }
        this.axisEnabled = axisEnabled;

        com.ixvevio.charting.visuals.axes.AxisAlignment alignment = this.alignment;
        relayout(alignment, !axisEnabled, alignment, axisEnabled);
    }

    /**
     * Forcibly re-layout chart to apply axis transform. It also clears all necessary renders
     */
    public final void relayout(com.ixvevio.charting.visuals.axes.AxisAlignment oldAlignment, boolean oldEnabled, com.ixvevio.charting.visuals.axes.AxisAlignment newAlignment, boolean newEnabled) {
        // The host's axis layout moves the axis first. The data scale is rebuilt only when such a
        // host layout exists. Cache clearing and invalidation always run, even while detached.
        AnnotationSurface annotationSurface = this.annotationSurface;
        if (annotationSurface != null) {
            ChartAxisHost layoutManager = annotationSurface.getLayoutManager();
            if (null != layoutManager) {
                layoutManager.layoutAxes(this, oldAlignment, oldEnabled, newAlignment, newEnabled);
                this.updateDataScale();
            }
        }

        clearLayoutCaches();
        this.invalidateElement(true);
    }

    public void setSuspended(boolean suspended) {
        // Passes the flag to the visible-range, grow-by and visible-range-limit properties; it is
        // called from the constructor and from updateWithSuspend.
        visibleRangeProperty.setSuspended(suspended);
        growByProperty.setSuspended(suspended);
        visibleRangeLimitProperty.setSuspended(suspended);
    }

    /**
     * Gets the layout label text position
     */
    @Override
    public final com.ixvevio.charting.visuals.axes.TickLabelPosition getTickLabelPosition() {
        return tickLabelPosition.getValue();
    }

    /**
     * Sets the layout label text position
     */
    public final void setTickLabelPosition(com.ixvevio.charting.visuals.axes.TickLabelPosition tickLabelPosition) {
        this.tickLabelPosition.setValue(tickLabelPosition);
    }

    /**
     * Gets the layout axis direction
     */
    @Override
    public final com.ixvevio.charting.visuals.axes.AxisDirection getAxisDirection() {
        return axisDirection.getValue();
    }


    /**
     * Sets the layout axis direction
     */
    public final void setAxisDirection(com.ixvevio.charting.visuals.axes.AxisDirection axisDirection) {
        this.axisDirection.setValue(axisDirection);
    }

    /**
     * Gets padding around the layout rect
     */
    @Override
    public final AxisPadding getPadding() {
        return paddingValue.getValue();
    }


    @Override
    public final Context getContext() {
        return modifierSurface.getContext();
    }

    @Override
    public final View getView() {
        return modifierSurface.getView();
    }

    @Override
    public final boolean hitTestXY(float eventX, float eventY) {
        // Hit tests are answered by the modifier surface, whose bounds are kept equal to
        // layoutBounds by layout().
        return modifierSurface.hitTestXY(eventX, eventY);
    }

    @Override
    public final boolean hitTestCoordinates(float eventX, float eventY, HitTestMode renderSurface) {
        return modifierSurface.hitTestCoordinates(eventX, eventY, renderSurface);
    }

    @Override
    public final boolean hitTestPoint(PointF point, HitTestMode renderSurface) {
        return modifierSurface.hitTestPoint(point, renderSurface);
    }

    @Override
    public final boolean hitTestRect(RectF rect, HitTestMode renderSurface) {
        return modifierSurface.hitTestRect(rect, renderSurface);
    }

    @Override
    public final DataScale getDataScale() {
        return dataScale;
    }

    @Override
    public final void updateDataScale() {
        // Only the write of the shared parameter object is done under calculatorLock. The scale is
        // then built from the visible range, and the line painter is recreated so that scroll and
        // zoom use the new scale.
        calculatorLock.lock();
        try {
            fillCalculatorParams(coordinateCalculatorFactory);
        } finally {
            calculatorLock.unlock();
        }
        MutableSeries<T> range = getVisibleRange();
        dataScale = createCoordinateCalculator(coordinateCalculatorFactory, range.getMinAsDouble(), range.getMaxAsDouble());
        axisLinePainter = createAxisLinePainter(dataScale);
    }

    /**
     * Copies the current axis state into the coordinate calculator parameters
     */
    public void fillCalculatorParams(CoordinateParams to) {
        // viewportDimension and offset come from getAxisSize and getAxisOffset, so both depend on
        // layoutBounds.
        to.isXAxis = isXAxis();
        to.flipCoordinates = isInverted();
        to.isHorizontalAxis = isHorizontal();
        to.viewportDimension = getAxisSize();
        to.offset = getAxisOffset();
    }

    public int getAxisSize() {
        boolean horizontal = this.isHorizontal();
        // When the axis has not been laid out yet, the series area size is used instead. For
        // example, a horizontal axis with width 0 and a series area 800 wide yields 800. It yields
        // 0 when the axis is detached or there is no area.
        int layoutDim = horizontal ? getLayoutWidth() : getLayoutHeight();

        if (layoutDim == 0) {
            AnnotationSurface as = annotationSurface;
            if (as != null) {
                LayoutRectHolder rect = as.getRenderableSeriesArea();
                if (rect != null) {
                    layoutDim = horizontal ? rect.getLayoutWidth() : rect.getLayoutHeight();
                }
            }
        }

        return layoutDim;
    }

    /**
     * Offset of the axis from the renderable series area along the axis orientation
     */
    public int getAxisOffset() {
        // For example, a horizontal axis at left 60 over a series area at left 40 yields 20. The
        // result is 0 when the axis is not initialized or there is no series area.
        if (isInitialized()) {
            LayoutRectHolder area = annotationSurface.getRenderableSeriesArea();
            if (area != null) {
                Rect areaRect = area.getLayoutRect();
                return isHorizontal() ? layoutBounds.left - areaRect.left : layoutBounds.top - areaRect.top;
            }
        }
        return 0;
    }

    @Override
    public final boolean isHorizontal() {
        return orientation == 0;
    }

    @Override
    public final void setOrientation(int orientation) {
        // The same value returns early; otherwise the axis follows the same clear, rebuild and
        // invalidate sequence as setInverted.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        clearLayoutCaches();
        updateDataScale();
        invalidateElement(true);

    }

    @Override
    public void refresh() {
        // Unlike clearLayoutCaches, this refreshes the gridline renderer but not the layout
        // manager.
        axisRenderer.refresh();
        titleRenderer.refresh();
        gridLinesRenderer.refresh();
        this.invalidateElement(true);
    }

    @Override
    public void onLayoutRequested(LayoutEvent axisUpdate) {
        // Only marks the axis; the actual resize happens on the next layout call.
        sizeChanged = true;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {

        // The old width and height are captured before layoutBounds is overwritten. Going from
        // (0,0,100,40) to (0,0,120,40) calls onSizeChanged(120, 40, 100, 40). The modifier surface
        // receives the same rect, and sizeChanged is cleared in finally.
        sizeChanged |= layoutBounds.left != left ||
                layoutBounds.top != top ||
                layoutBounds.right != right ||
                layoutBounds.bottom != bottom;

        if (sizeChanged) {
            try {

                int width = layoutBounds.width();
                int height = layoutBounds.height();

                layoutBounds.set(left, top, right, bottom);
                modifierSurface.layout(left, top, right, bottom);
                onSizeChanged(layoutBounds.width(), layoutBounds.height(), width, height);

            } finally {
                sizeChanged = false;
            }
        }
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The scale depends on layoutBounds through the axis size and offset, so it must be
        // rebuilt for the new size.
        updateDataScale();
        invalidateElement(true);
    }

    public void clearTickCaches() {
        getMajorTicks().clear();
        getMinorTicks().clear();
    }

    public void drawAxisPart(RenderContext canvas, BrushFactory brushFactory) {
        axisRenderer.draw(canvas, brushFactory);
        titleRenderer.draw(canvas, brushFactory);
    }

    public void drawGridLinesCore(RenderContext canvas, BrushFactory brushFactory, RenderGroupCollection annotationLayer) {
        gridLinesRenderer.drawGridLines(canvas, brushFactory, annotationLayer);
    }

    @Override
    public final int getCalculatorSize() {
        // Returns the value last written by updateDataScale, which may lag behind the current
        // layout until the next rebuild.
        return coordinateCalculatorFactory.viewportDimension;
    }

    @Override
    public final int getCalculatorOffset() {
        return coordinateCalculatorFactory.offset;
    }

    @Override
    public final int getZOrderSetting() {
        return zOrderProperty.getValue();
    }

    /**
     * Gets visible index
     */
    @Override
    public final int getVisibleIndex() {
        return visibleIndex;
    }

    @Override
    public final int getGridIndex() {
        return gridIndex;
    }

    @Override
    public final int getZOrder() {
        return zOrder;
    }

    public final void setRangeInternal(float range, ClipMode maximumRangeLimit, long duration) {
        // Clips against the maximum range.
        scroll(range, maximumRangeLimit, RangeLimitMode.MaximumRange, duration);
    }

    @Override
    public final void scroll(float range, ClipMode maximumRangeLimit) {
        // Scrolls immediately, clipping against the maximum range.
        setRangeInternal(range, maximumRangeLimit, 0L);
    }

    @Override
    public final void scroll(float range, ClipMode maximumRangeLimit, RangeLimitMode scaleLimit) {
        scroll(range, maximumRangeLimit, scaleLimit, 0L);
    }

    @Override
    public final int getPixelOffset() {
        return pixelOffset;
    }

    /**
     * Scrolls a copy of the visible range, clips it to the chosen limit unless the clip mode is None,
     * and applies it with the given duration
     */
    public final void scroll(float range, ClipMode maximumRangeLimit, RangeLimitMode rangeLimitMode, long duration) {

        AxisLinePainter transform = getAxisLinePainter();
        // Works on a copy, so the visible range only changes when animateVisibleRange applies the
        // result.
        final MutableSeries rc = TypeFactories.copyValue(getVisibleRange());
        transform.scroll(rc, range);

        if (maximumRangeLimit != ClipMode.None) {
            MutableSeries clipRange;
            // Any mode other than DataRange or VisibleRangeLimit clips to the maximum range.
            switch (rangeLimitMode) {
                case DataRange:
                    clipRange = getDataRange();
                    break;
                case VisibleRangeLimit:
                    clipRange = getVisibleRangeLimit();
                    break;
                case MaximumRange:
                default:
                    clipRange = getMaximumRange();
                    break;
            }
            transform.clip(rc, clipRange, maximumRangeLimit);
        }
        // coerceRange runs after clipping, so its adjustment has the final say.
        coerceRange(rc);
        animateVisibleRange(rc, duration);
    }

    public final void zoomBy(double min, double max, long duration) {
        AxisLinePainter transform = getAxisLinePainter();

        // Zooming is never clipped; only coerceRange adjusts the zoomed copy before it is
        // animated.
        final MutableSeries<T> rc = TypeFactories.copyValue(getVisibleRange());
        transform.zoom(rc, min, max);

        coerceRange(rc);
        animateVisibleRange(rc, duration);
    }

    @Override
    public final AxisLinePainter getAxisLinePainter() {
        return axisLinePainter;
    }

    @Override
    public TickProvider getTickProvider() {
        return tickProvider;
    }

    @Override
    public final AxisSpace getMargins() {
        return pendingRenderables;
    }

    @Override
    public final boolean isAutoRangeFlag() {
        return autoRangeFlag.getValue();
    }

    @Override
    public void applyTheme(StyleContext context) {
        super.applyTheme(context);


        // Both the label and the title style take the context's label style, each only if
        // setValueIfEnabled allows it.
        labelStyle.setValueIfEnabled(context.getLabelStyle());
        titleStyle.setValueIfEnabled(context.getLabelStyle());
    }

    public static void clearAndRefresh(AxisBase axisBase) {
        axisBase.clearLayoutCaches();
    }

    /**
     * Attached to tickLabelPosition and axisDirection, so changing either clears the layout caches
     * and invalidates the layout.
     */
    public class LayoutCallback implements Callback {
        @Override
        public void invoke() {
            clearAndRefresh(AxisBase.this);
            AxisBase.this.invalidateElement(true);
        }
    }

    public static final class AxisPropertyUpdater extends LicenseManager {

        /**
         * hasPendingUpdate becomes isValid() && isLicensedFor(licenseId). If false, onDraw and
         * drawGridLines do nothing. Objects that are not an AxisBase are ignored.
         */
        public void apply(Object o) {
            if (o instanceof AxisBase<?>) {
                AxisBase axisBase = (AxisBase) o;
                axisBase.hasPendingUpdate = isValid() && isLicensedFor(licenseId);

            }
        }
    }
}
