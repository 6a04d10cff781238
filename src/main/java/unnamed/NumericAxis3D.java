/*
 * setServiceLocator attaches the axis to a SceneChart and sizes it from the world dimensions;
 * every range or setting change then goes through invalidateAxis, which asks the chart to redraw
 * unless updates are suspended. Before drawing, prepareRange builds the data scale from the
 * current visible range and world size, while getVisibleRange supplies the range of the data for
 * auto ranging. animate moves the visible range to a new one over time with a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.visuals.axes.AutoRangeMode;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A numeric axis of a 3D surface. Its visible range maps onto the world dimension of its direction
 * (X width, Y height, Z depth): the data scale takes the range's minimum to 0 and its maximum to the
 * world size. With auto range Once (the default) the range is taken from the data of the surface's
 * series when none is set yet; with Always on every frame.
 */
public class NumericAxis3D implements Axis, UpdateSuspendable {
    /**
     * Starts at 0 to 10; every change to it, each animation step included, marks the range as set
     * and invalidates through the listener added in the constructor.
     */
    public final DoubleRange visibleRange = new DoubleRange(0d, 10d);
    public final Lock2 lock = new SimpleLock();
    /**
     * Counts active update suspenders; invalidateAxis skips the redraw request while
     * UpdateSuspenderImpl reports the axis suspended.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();

    public AxisDirection direction = AxisDirection.XAxis;
    public AutoRangeMode autoRange = AutoRangeMode.Once;
    public AxisRangeMode rangeMode = AxisRangeMode.Default;
    public AxisRangeMode autoRangeMode = AxisRangeMode.Default;
    /**
     * World-space length along this axis's direction, copied from the chart's dimensions; stays 1
     * until a chart reports them.
     */
    public float worldSize = 1f;
    /**
     * Turns true on the first change of the visible range; nothing in this class clears it again.
     */
    public boolean rangeSet;
    /**
     * Null until prepareRange first runs.
     */
    public DataScale dataScale;
    /**
     * Holds only the latest range animation; starting another one or resetting cancels it.
     */
    public ValueAnimator animator;

    public final DecimalFormat labelFormat = new DecimalFormat("0.##");
    public AttachContext services;
    public SceneChart chart;

    public NumericAxis3D() {
        visibleRange.addListener((newMin, currentMin, newMax, currentMax, zoomRate) -> {
            rangeSet = true;
            invalidateAxis();
        });
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        // services must not be null; when no SceneChart is found the world size keeps its previous
        // value.
        this.services = services;
        this.chart = services.getService(SceneChart.class);
        if (chart != null) {
            onWorldDimensionsChanged(chart.getWorldDimensions());
        }
    }

    @Override
    public void reset() {
        // Cancelling first stops a running range animation from writing to the visible range after
        // the axis is detached.
        if (animator != null) {
            animator.cancel();
        }
        services = null;
        chart = null;
    }

    @Override
    public boolean isInitialized() {
        // Counts as initialized once attached, whether or not a SceneChart was found.
        return services != null;
    }

    @Override
    public void setAxisDirection(AxisDirection direction) {
        this.direction = direction;
        if (chart != null) {
            onWorldDimensionsChanged(chart.getWorldDimensions());
        }
    }

    @Override
    public void onWorldDimensionsChanged(Vector32 dimensions) {
        // The Z axis and any other direction besides X and Y take the depth.
        switch (direction) {
            case XAxis: worldSize = dimensions.getX(); break;
            case YAxis: worldSize = dimensions.getY(); break;
            default: worldSize = dimensions.getZ(); break;
        }
        invalidateAxis();
    }

    /**
     * The axis draws nothing of its own here; the axis cube draws the axes.
     */
    @Override
    public void applyAxisStyle(StyleContext style) {
    }

    @Override
    public void invalidateAxis() {
        // Nothing is requested while no chart is attached; a suspended axis gets its redraw when
        // its suspender finishes, see setSuspender.
        if (chart != null && !UpdateSuspenderImpl.isSuspended(this)) {
            chart.invalidateElement();
        }
    }

    @Override
    public boolean hasValidRange() {
        // A zero-width range such as 5 to 5 counts as invalid, so hasPendingRange reports it
        // pending.
        return visibleRange.isValid() && visibleRange.getMaxAsDouble() > visibleRange.getMinAsDouble();
    }

    @Override
    public void prepareRange() {
        // The calculator's size is the rounded world size plus one, never below 2: world size 1
        // gives 2, world size 99.6 gives 101.
        dataScale = new FlippedDoubleCoordinateCalculator(Math.max(2, Math.round(worldSize) + 1),
                visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble(), direction == AxisDirection.XAxis, false, false, 0);
    }

    /**
     * Nothing of the axis changes per frame: its scale is made in prepareRange.
     */
    @Override
    public void updateState(SlotKey renderState) {
    }

    @Override
    public AxisRangeMode getRangeMode() {
        return rangeMode;
    }

    @Override
    public AxisRangeMode getAutoRangeMode() {
        return autoRangeMode;
    }

    @Override
    public Lock2 getAxisLock() {
        return lock;
    }

    @Override
    public DataScale getDataScale() {
        return dataScale;
    }

    @Override
    public AutoRangeMode getAutoRange() {
        return autoRange;
    }

    /**
     * Invalidates so that the new mode reaches the chart.
     */
    public void setAutoRange(AutoRangeMode autoRange) {
        this.autoRange = autoRange;
        invalidateAxis();
    }

    @Override
    public boolean isRangeSet() {
        return rangeSet;
    }

    /**
     * A range that cannot be drawn waits to be taken from the data again.
     */
    @Override
    public boolean hasPendingRange() {
        return !hasValidRange();
    }

    /**
     * The union of the ranges of the surface's data series along this axis; null when no series
     * has data.
     */
    @Override
    public MutableSeries getVisibleRange(boolean withPadding) {
        if (chart == null || chart.getRenderableSeries() == null) {
            return null;
        }
        // Starts with min above max, so when every series is skipped the final check returns null;
        // X ranges 0 to 5 and 3 to 8 give 0 to 8.
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (ChartSurface2 series : chart.getRenderableSeries()) {
            final RenderableSeries2 dataSeries = series.getDataSeries();
            // Series with no data series or no data are skipped rather than counted as empty
            // ranges.
            if (dataSeries == null || !dataSeries.hasData()) {
                continue;
            }
            // Any direction other than X and Y reads the Z data.
            final MutableSeries range = direction == AxisDirection.XAxis ? dataSeries.getXData()
                    : direction == AxisDirection.YAxis ? dataSeries.getYData() : dataSeries.getZData();
            min = Math.min(min, range.getMinAsDouble());
            max = Math.max(max, range.getMaxAsDouble());
        }
        return min <= max ? new DoubleRange(min, max) : null;
    }

    @Override
    public MutableSeries getAxisRange() {
        return visibleRange;
    }

    @Override
    public MutableSeries getMainAxis() {
        // The unpadded data range, so it is null when no series has data.
        return getVisibleRange(false);
    }

    @Override
    public void animate(MutableSeries range, long durationMs) {
        // A null or invalid target leaves the range and any running animation untouched.
        if (range == null || !range.isValid()) {
            return;
        }
        // Cancelled before the start values are read, so they capture where the previous animation
        // stopped.
        if (animator != null) {
            animator.cancel();
        }
        final double fromMin = visibleRange.getMinAsDouble(), fromMax = visibleRange.getMaxAsDouble();
        final double toMin = range.getMinAsDouble(), toMax = range.getMaxAsDouble();
        // A zero or negative duration jumps straight to the target without an animator.
        if (durationMs <= 0) {
            visibleRange.setMinMaxDouble(toMin, toMax);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            final float t = animation.getAnimatedFraction();
            // Blends the captured endpoints by the animated fraction: from 0 to 10 towards 10 to
            // 20, a fraction of 0.5 gives 5 to 15.
            visibleRange.setMinMaxDouble(fromMin + (toMin - fromMin) * t, fromMax + (toMax - fromMax) * t);
        });
        animator.start();
    }

    @Override
    public UpdateSuspender createUpdateSuspender() {
        // Each call returns a new UpdateSuspenderImpl over this axis; getSuspender does the same.
        return new UpdateSuspenderImpl(this);
    }

    @Override
    public UpdateSuspender getSuspender() {
        return createUpdateSuspender();
    }

    @Override
    public AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public void setSuspender(UpdateSuspender updateSuspender) {
        // Only a finished suspender triggers the deferred invalidation.
        if (updateSuspender.isFinished()) {
            invalidateAxis();
        }
    }

    /**
     * Up to two decimals, as the 2D numeric axes label their ticks.
     */
    @Override
    public CharSequence formatLabel(Comparable value) {
        // DecimalFormat is not thread-safe, so calls lock on it; 3.14159 formats as 3.14 and 2.0
        // as 2.
        synchronized (labelFormat) {
            return labelFormat.format(Checks.toDouble(value));
        }
    }
}
