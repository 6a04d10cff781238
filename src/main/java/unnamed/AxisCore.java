/*
 * Keeps the shared state of an axis in observable properties that all report to changeListener,
 * which invalidates the axis with layout. The visible range is wrapped in a RangeProperty that
 * listens to the range object itself. Any change of bounds, whether from setRange, animation or
 * in-place edits, rebuilds the data scale and invalidates. Subclasses supply value conversion,
 * data ranges, the data scale and the tick provider. Label provider and animator attach through
 * the axis's own ServiceLocator, which is chained to the surface's one in setServiceLocator and
 * detached in reset. Labels go through the label provider when it is initialized and through
 * DecimalFormat otherwise.
 */
package unnamed;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.ixvevio.core.model.DoubleValues;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The axis state under AxisBase: its id, ranges (visible, grow-by, limit), tick and label
 * settings, gridline, tick and band styles, the services it offers its collaborators and the
 * suspension of its updates. Every change invalidates the axis through changeListener.
 */
public abstract class AxisCore<T extends Comparable<T>> implements Axis2, HasLabel, ServiceProvider, SceneController, UpdateSuspendable {
    /**
     * The axis's own locator; setServiceLocator chains it to the surface's locator, and the label
     * provider and animator are attached against this axis.
     */
    public final ServiceLocator services = new ServiceLocator();
    /**
     * Every observable property below is built with this callback, so any setter on them
     * invalidates the axis with layout.
     */
    public final Callback changeListener = () -> invalidateElement(true);
    public final ReentrantLock calculatorLock = new ReentrantLock();
    public final CoordinateParams coordinateCalculatorFactory = new CoordinateParams();
    /**
     * Returned through getUpdateSuspenderCount to the suspension machinery.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();
    /**
     * The single instance handed out by createLock.
     */
    public final SimpleLock axisLock = new SimpleLock();

    /**
     * The only range required to be non-null, and the only one whose changes reach
     * onVisibleRangeChanged; the other two just invalidate.
     */
    public final RangeProperty<T> visibleRangeProperty;
    /**
     * Null by default, and the visible range limit below is null too.
     */
    public final RangeProperty<Double> growByProperty = new RangeProperty<>(null);
    public final RangeProperty<T> visibleRangeLimitProperty = new RangeProperty<>(null);
    /**
     * MinMax is the default mode passed to clipTo in coerceRange.
     */
    public final ObservableValue<com.ixvevio.data.model.MinMaxMode> visibleRangeLimitMode = new ObjectValue<>(changeListener, com.ixvevio.data.model.MinMaxMode.MinMax);

    public final ObservableValue<String> axisId = new ObjectValue<>(changeListener, "DefaultAxisId");
    public final ObservableValue<CharSequence> axisTitle = new ObjectValue<>(changeListener);
    /**
     * Once by default; setAutoRange(boolean) switches between Always and Never.
     */
    public final ObservableValue<com.ixvevio.charting.visuals.axes.AutoRangeMode> autoRange = new ObjectValue<>(changeListener, com.ixvevio.charting.visuals.axes.AutoRangeMode.Once);
    /**
     * With "0.##", 3.14159 formats as "3.14" and 2.0 as "2".
     */
    public final ObservableValue<String> textFormatting = new ObjectValue<>(changeListener, "0.##");
    public final ObservableValue<String> cursorTextFormatting = new ObjectValue<>(changeListener, "0.##");
    /**
     * Defaults of 5 minor ticks per major and at most 10 automatic ticks; the tick provider reads
     * them through the getters.
     */
    public final IntProperty minorsPerMajor = new RefreshAdapter(changeListener, 5);
    public final IntProperty maxAutoTicks = new RefreshAdapter(changeListener, 10);
    public final ObservableFlag autoTicks = new ListenerAdapter(changeListener, true);
    public final ObservableValue<Comparable> majorDelta = new ObjectValue<>(changeListener);
    public final ObservableValue<Comparable> minorDelta = new ObjectValue<>(changeListener);

    public final ObservableFlag drawMajorGridLines = new ListenerAdapter(changeListener, true);
    public final ObservableFlag drawMinorGridLines = new ListenerAdapter(changeListener, true);
    public final ObservableFlag drawMajorTicks = new ListenerAdapter(changeListener, true);
    public final ObservableFlag drawMinorTicks = new ListenerAdapter(changeListener, true);
    public final ObservableFlag drawMajorBands = new ListenerAdapter(changeListener, false);
    public final ObservableFlag drawLabels = new ListenerAdapter(changeListener, true);
    public final ObservableFlag animated = new ListenerAdapter(changeListener, true);

    /**
     * The default line and band styles. applyTheme only replaces the two major line styles.
     */
    public final ObservableValue<StrokeStyle> majorGridLineStyle = new ObjectValue<>(changeListener, new FillStyle(0xff323539, true, 1f, null));
    public final ObservableValue<StrokeStyle> minorGridLineStyle = new ObjectValue<>(changeListener, new FillStyle(0xff232426, true, 1f, null));
    public final ObservableValue<StrokeStyle> majorTickLineStyle = new ObjectValue<>(changeListener, new FillStyle(0xff323539, true, 1f, null));
    public final ObservableValue<StrokeStyle> minorTickLineStyle = new ObjectValue<>(changeListener, new FillStyle(0xff232426, true, 1f, null));
    public final ObservableValue<PaintStyle> axisBandsStyle = new ObjectValue<>(changeListener, new SolidColorFill(0x0f4682b4));
    public final IntProperty majorTickLineLength = new RefreshAdapter(changeListener, 6);
    public final IntProperty minorTickLineLength = new RefreshAdapter(changeListener, 3);

    /**
     * Filled outside this class and emptied by resetState.
     */
    public final List<CharSequence> tickLabels = new ArrayList<>();
    /**
     * One shared instance returned by both getMajorTicks and getMinorTicks when there is no tick
     * provider.
     */
    public final DoubleValues emptyTicks = new DoubleValues();

    public LabelProvider labelProvider;
    public AxisAnimator animator;
    public boolean xAxis;
    public String label;
    public String units;
    /**
     * Only VISIBLE counts as visible in isVisible; INVISIBLE and GONE are both hidden.
     */
    public int visibility = View.VISIBLE;

    /**
     * The range is required because the axis always reads and writes through it; wrapping it in
     * RangeProperty registers the axis as its listener.
     */
    public AxisCore(MutableSeries<T> visibleRange) {
        Preconditions.checkNotNull(visibleRange, "visibleRange");
        visibleRangeProperty = new RangeProperty<>(visibleRange);
    }

    @Override
    public final AttachContext getServices() {
        return services;
    }

    /**
     * The axis's own services (the axis and its collaborators) look up anything else in the
     * surface's services.
     */
    @Override
    public void setServiceLocator(AttachContext services) {
        // The locator is chained first so that the label provider and animator can find services
        // as they attach.
        this.services.setServiceLocator(services);
        AttachUtils.attach(this, labelProvider);
        AttachUtils.attach(this, animator);
    }

    @Override
    public void reset() {
        // Collaborators are detached before the locator is reset, the reverse of the attach order.
        AttachUtils.detach(this, labelProvider);
        AttachUtils.detach(this, animator);
        services.reset();
    }

    @Override
    public boolean isInitialized() {
        return services.isInitialized();
    }

    /**
     * The one lock of the axis, held while the surface draws.
     */
    @Override
    public final Lock2 createLock() {
        return axisLock;
    }

    // Update suspension: a change made while suspended is drawn when the last suspender resumes.

    @Override
    public final UpdateSuspender suspendUpdates() {
        return new UpdateSuspenderImpl(this);
    }

    public final boolean isSuspended() {
        return UpdateSuspenderImpl.isSuspended(this);
    }

    @Override
    public final UpdateSuspender getSuspender() {
        // Each call creates a new suspender rather than returning an existing one.
        return suspendUpdates();
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public final void setSuspender(UpdateSuspender updateSuspender) {
        // Only a finished suspender causes a redraw; an open one changes nothing here.
        if (updateSuspender.isFinished()) {
            invalidateElement(true);
        }
    }

    // Identity and visibility.

    @Override
    public final String getAxisId() {
        return axisId.getValue();
    }

    public final void setAxisId(String axisId) {
        this.axisId.setValue(axisId);
    }

    @Override
    public final boolean isXAxis() {
        return xAxis;
    }

    @Override
    public final void setIsXAxis(boolean isXAxis) {
        // Returning when nothing changes avoids a needless relayout.
        if (xAxis == isXAxis) {
            return;
        }
        xAxis = isXAxis;
        invalidateElement(true);
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        // Same guard as setIsXAxis: no invalidation when the value is unchanged.
        if (this.visibility == visibility) {
            return;
        }
        this.visibility = visibility;
        invalidateElement(true);
    }

    @Override
    public final boolean isVisible() {
        return visibility == View.VISIBLE;
    }

    @Override
    public final CharSequence getAxisTitle() {
        return axisTitle.getValue();
    }

    public final void setTitle(CharSequence title) {
        axisTitle.setValue(title);
    }

    /**
     * The title made of a label and its units, as "Price (USD)".
     */
    public final void setLabel(String label) {
        this.label = label;
        // Label "Price" and units "USD" give "Price (USD)". With empty units the title is just the
        // label, and with an empty label it is just the units.
        setTitle(TextUtils.isEmpty(units) ? label : TextUtils.isEmpty(label) ? units : label + " (" + units + ")");
    }

    public final void setUnits(String units) {
        this.units = units;
        // The title is rebuilt from the stored label, so label and units can be set in either
        // order.
        setLabel(label);
    }

    // Ranges.

    @Override
    public final MutableSeries<T> getVisibleRange() {
        return visibleRangeProperty.getValue();
    }

    public final MutableSeries<T> getCurrentRange() {
        return getVisibleRange();
    }

    /**
     * Copies the bounds into the axis's own visible range, so listeners of that range see the
     * change.
     */
    @SuppressWarnings("unchecked")
    public final void setRange(MutableSeries range) {
        // The bounds are copied as doubles into the existing range object instead of replacing it,
        // so the RangeProperty listener fires and the scale is rebuilt.
        getVisibleRange().setMinMaxDouble(range.getMinAsDouble(), range.getMaxAsDouble());
    }

    public final void setMinValue(Comparable min) {
        getVisibleRange().setMinMaxDouble(toDouble(min), getVisibleRange().getMaxAsDouble());
    }

    public final void setMaxValue(Comparable max) {
        getVisibleRange().setMinMaxDouble(getVisibleRange().getMinAsDouble(), toDouble(max));
    }

    public final MutableSeries<Double> getGrowBy() {
        return growByProperty.getValue();
    }

    public final void setGrowBy(MutableSeries<Double> growBy) {
        growByProperty.setValue(growBy);
    }

    @Override
    public final MutableSeries<T> getVisibleRangeLimit() {
        return visibleRangeLimitProperty.getValue();
    }

    public final void setVisibleRangeLimit(MutableSeries<T> limit) {
        visibleRangeLimitProperty.setValue(limit);
    }

    public final MutableSeries getRangeLimit() {
        return getVisibleRangeLimit();
    }

    public final com.ixvevio.data.model.MinMaxMode getVisibleRangeLimitMode() {
        return visibleRangeLimitMode.getValue();
    }

    public final void setVisibleRangeLimitMode(com.ixvevio.data.model.MinMaxMode mode) {
        visibleRangeLimitMode.setValue(mode);
    }

    /**
     * The data range widened by the grow-by fractions: what auto-range shows.
     */
    @Override
    public final MutableSeries<T> getMaximumRange() {
        // Passes true, the same flag that getDataRange passes to calculateRawDataRange.
        return calculateDataRange(true);
    }

    /**
     * The range the data of the series on this axis spans.
     */
    @Override
    public final MutableSeries<T> getDataRange() {
        return calculateRawDataRange(true);
    }

    public abstract MutableSeries<T> calculateRawDataRange(boolean original);

    @Override
    public final com.ixvevio.charting.visuals.axes.AutoRangeMode getAutoRange() {
        return autoRange.getValue();
    }

    public final void setAutoRange(com.ixvevio.charting.visuals.axes.AutoRangeMode autoRangeMode) {
        autoRange.setValue(autoRangeMode);
    }

    /**
     * On means the range follows the data always, off never.
     */
    public final void setAutoRange(boolean autoRange) {
        setAutoRange(autoRange ? com.ixvevio.charting.visuals.axes.AutoRangeMode.Always : com.ixvevio.charting.visuals.axes.AutoRangeMode.Never);
    }

    /**
     * A valid range has defined bounds with the minimum not above the maximum.
     */
    public boolean isValidRange(MutableSeries<?> range) {
        // A null range counts as invalid rather than throwing.
        return range != null && range.isValid() && range.isOrdered();
    }

    /**
     * Clamps the range into the visible range limit (on the sides the limit mode names) and
     * widens an empty range so the axis always spans something.
     */
    @SuppressWarnings("unchecked")
    public final void coerceRange(MutableSeries range) {
        // Clipping comes first, then widening. A single-point range at 0 becomes [-1, 1]; at 50 it
        // grows by 10% of 50 to [45, 55]; at -20 it grows by 2 to [-22, -18].
        MutableSeries<T> limit = getVisibleRangeLimit();
        if (limit != null && limit.isValid()) {
            range.clipTo(limit, getVisibleRangeLimitMode());
        }
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        if (range.isValid() && min == max) {
            double grow = min == 0 ? 1 : Math.abs(min) * 0.1;
            range.setMinMaxDouble(min - grow, max + grow);
        }
    }

    /**
     * Applies the range at once, or animates to it over duration milliseconds when the axis is
     * animated and has an animator.
     */
    @Override
    public final void animateVisibleRange(MutableSeries range, long duration) {
        // Animation needs a positive duration, the animated flag on, and an attached animator; if
        // any is missing, the range is set at once.
        if (duration > 0 && animated.getValue() && animator != null && animator.isActive()) {
            animator.startAnimation(range, duration);
        } else {
            setRange(range);
        }
    }

    public final void setAnimator(AxisAnimator animator) {
        // The old animator is detached first. A new one attaches now only if the axis is already
        // initialized; otherwise setServiceLocator attaches it later.
        AttachUtils.detach(this, this.animator);
        this.animator = animator;
        if (isInitialized()) {
            AttachUtils.attach(this, animator);
        }
    }

    /**
     * The scale is rebuilt before invalidating, so the next draw and pixel lookups use the new
     * bounds. isAnimating is true while the animator is running.
     */
    public void onVisibleRangeChanged(MutableSeries oldRange, MutableSeries newRange, boolean isAnimating) {
        updateDataScale();
        invalidateElement(true);
    }

    public abstract void updateDataScale();

    /**
     * Drops state built from earlier ranges, so the next auto-range starts afresh.
     */
    public void resetState() {
        // Only the cached tick labels are dropped here.
        tickLabels.clear();
    }

    // Value conversion.

    public abstract Class<T> getValueType();

    public abstract Class<? extends MutableSeries<T>> getDefaultRangeType();

    public abstract Comparable toComparable(double value);

    public abstract double toDouble(Comparable value);

    /**
     * The data value at a pixel offset from the start of the axis.
     */
    public final Comparable getValueAt(float pixel) {
        // The data scale turns the pixel into a double, and the subclass turns that into its value
        // type.
        return toComparable(getDataScale().getValueAt(pixel));
    }

    public final Comparable toDataValue(float pixel) {
        return getValueAt(pixel);
    }

    public final DataScale getCurrentScale() {
        return getDataScale();
    }

    // Ticks and labels.

    @Override
    public final boolean isAutoTicks() {
        return autoTicks.getValue();
    }

    public final void setAutoTicks(boolean autoTicks) {
        this.autoTicks.setValue(autoTicks);
    }

    @Override
    public final int getMinorsPerMajor() {
        return minorsPerMajor.getValue();
    }

    public final void setMinorsPerMajor(int minorsPerMajor) {
        this.minorsPerMajor.setValue(minorsPerMajor);
    }

    @Override
    public final int getMaxAutoTicks() {
        return maxAutoTicks.getValue();
    }

    public final void setMaxAutoTicks(int maxAutoTicks) {
        this.maxAutoTicks.setValue(maxAutoTicks);
    }

    @Override
    public final Comparable getMajorDelta() {
        return majorDelta.getValue();
    }

    public final void setMajorDelta(Comparable majorDelta) {
        this.majorDelta.setValue(majorDelta);
    }

    @Override
    public final Comparable getMinorDelta() {
        return minorDelta.getValue();
    }

    public final void setMinorDelta(Comparable minorDelta) {
        this.minorDelta.setValue(minorDelta);
    }

    public abstract TickProvider getTickProvider();

    /**
     * The ticks of the last update of the tick provider; empty without a provider.
     */
    public final DoubleValues getMajorTicks() {
        // Returns the provider's lists from its last update as they are, not copies.
        TickSourceBase provider = getTickProvider();
        return provider != null ? provider.getTickValues().majorTicks : emptyTicks;
    }

    public final DoubleValues getMinorTicks() {
        TickSourceBase provider = getTickProvider();
        return provider != null ? provider.getTickValues().minorTicks : emptyTicks;
    }

    /**
     * The labels of the major ticks, formatted for the current pass.
     */
    public final List<CharSequence> getTickLabels() {
        return tickLabels;
    }

    public final void setLabelProvider(LabelProvider labelProvider) {
        // Uses the same detach, swap and conditional attach as setAnimator, then invalidates
        // because every label may change.
        AttachUtils.detach(this, this.labelProvider);
        this.labelProvider = labelProvider;
        if (isInitialized()) {
            AttachUtils.attach(this, labelProvider);
        }
        invalidateElement(true);
    }

    public final LabelProvider getLabelProvider() {
        return labelProvider;
    }

    public final String getTextFormatting() {
        return textFormatting.getValue();
    }

    public final void setTextFormatting(String format) {
        textFormatting.setValue(format);
    }

    public final String getCursorTextFormatting() {
        return cursorTextFormatting.getValue();
    }

    public final void setCursorTextFormatting(String format) {
        cursorTextFormatting.setValue(format);
    }

    /**
     * Through the label provider when there is one, else with the axis's text formatting.
     */
    @Override
    public final CharSequence formatLabel(Comparable value) {
        // The field is read once into a local. A provider that is set but not yet initialized is
        // skipped, and the axis text formatting is used instead.
        LabelProvider provider = labelProvider;
        if (provider != null && provider.isInitialized()) {
            return provider.getLabel(value);
        }
        return format(getTextFormatting(), value);
    }

    @Override
    public final CharSequence formatCursorLabel(Comparable value) {
        LabelProvider provider = labelProvider;
        if (provider != null && provider.isInitialized()) {
            return provider.getFormattedLabel(value);
        }
        // Same choice as formatLabel, but with the provider's formatted label and the cursor
        // format.
        return format(getCursorTextFormatting(), value);
    }

    public final CharSequence format(Comparable value) {
        return formatLabel(value);
    }

    /**
     * The exponent sign of formats like "0.##E+0" is written only for negative exponents.
     */
    public final CharSequence format(String pattern, Comparable value) {
        return new DecimalFormat(pattern.replace("E+", "E")).format(toDouble(value));
    }

    // Styles.

    public final void setMajorGridLineStyle(StrokeStyle style) {
        majorGridLineStyle.setValue(style);
    }

    public final void setMinorGridLineStyle(StrokeStyle style) {
        minorGridLineStyle.setValue(style);
    }

    public final void setMajorTickLineStyle(StrokeStyle style) {
        majorTickLineStyle.setValue(style);
    }

    public final void setMinorTickLineStyle(StrokeStyle style) {
        minorTickLineStyle.setValue(style);
    }

    public final void setAxisBandsStyle(PaintStyle axisBandsStyle) {
        this.axisBandsStyle.setValue(axisBandsStyle);
    }

    public final void setDrawMajorBands(boolean flag) {
        drawMajorBands.setValue(flag);
    }

    public final void setDrawMajorTicks(boolean flag) {
        drawMajorTicks.setValue(flag);
    }

    public final void setDrawMinorTicks(boolean flag) {
        drawMinorTicks.setValue(flag);
    }

    public final void setLabelsEnabled(boolean flag) {
        drawLabels.setValue(flag);
    }

    public final void setAnimated(boolean flag) {
        animated.setValue(flag);
    }

    /**
     * The theme's stroke colour goes to the major lines, only where the user set no style.
     */
    @Override
    public void applyTheme(StyleContext context) {
        // Minor line styles and the band style are not touched by the theme.
        majorGridLineStyle.setValueIfEnabled(context.getStrokeStyle());
        majorTickLineStyle.setValueIfEnabled(context.getStrokeStyle());
    }

    public final void applyStyle(StyleContext context) {
        applyTheme(context);
    }

    public final int getLeftPadding() {
        // These four read fields of getPadding(), so they need it to be non-null.
        return getPadding().left;
    }

    public final int getTopPadding() {
        return getPadding().top;
    }

    public final int getRightPadding() {
        return getPadding().right;
    }

    public final int getBottomPadding() {
        return getPadding().bottom;
    }

    /**
     * Annotations placed on the axis are added to the axis's view.
     */
    public final ViewAttacher getAttacher() {
        return getModifierSurface();
    }

    public final void invalidateAxis() {
        invalidateElement(true);
    }

    /**
     * The rect the axis takes on its surface, in the coordinates of the given surface's view.
     */
    public final void getHitRect(RectF rect, SeriesHost2 surface) {
        // The layout rect's values are copied into the caller's RectF, so changing it does not
        // move the axis.
        rect.set(getLayoutRect());
    }

    /**
     * A value range the axis calls back when its bounds change. While suspended, changes are
     * kept but not reported.
     */
    public final class RangeProperty<R extends Comparable<R>> implements ValueChangeListener<R> {
        public MutableSeries<R> value;
        /**
         * Set only through setSuspended; while true, both replacements and in-place changes go
         * unreported.
         */
        public boolean suspended;

        public RangeProperty(MutableSeries<R> value) {
            this.value = value;
            if (value != null) {
                value.addListener(this);
            }
        }

        public MutableSeries<R> getValue() {
            return value;
        }

        public void setValue(MutableSeries<R> newValue) {
            MutableSeries<R> oldValue = value;
            // Replacing a range with the same object does nothing. Otherwise the listener moves
            // from the old range to the new one, so only the current range reports, and then the
            // change is announced.
            if (oldValue == newValue) {
                return;
            }
            if (oldValue != null) {
                oldValue.removeListener(this);
            }
            value = newValue;
            if (newValue != null) {
                newValue.addListener(this);
            }
            onChanged(oldValue, newValue);
        }

        public void setSuspended(boolean suspended) {
            this.suspended = suspended;
        }

        @Override
        public void onValuesChanged(R newMin, R currentMin, R newMax, R currentMax, int zoomRate) {
            // The bounds changed inside the same object, so old and new are both that object.
            onChanged(value, value);
        }

        public void onChanged(MutableSeries oldValue, MutableSeries newValue) {
            if (suspended) {
                return;
            }
            // The visible range goes to onVisibleRangeChanged, which rebuilds the scale. Grow-by
            // and limit changes only invalidate.
            if (this == visibleRangeProperty) {
                onVisibleRangeChanged(oldValue, newValue, animator != null && animator.isRunning());
            } else {
                invalidateElement(true);
            }
        }
    }
}
