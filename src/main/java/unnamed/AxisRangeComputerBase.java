/*
 * Range logic shared by axis range computers. Subclasses fill dataRange in initRange, and
 * computeRange copies it into computedRange and grows it by the axis's grow-by. When initRange
 * leaves no valid range, setDefaultRange takes the axis's visible range instead. The axis comes
 * from the services in setServiceLocator and is dropped by reset; both ranges are buffers reused
 * by every call, so the public calculate methods return copyValue of them rather than the buffers.
 */
package unnamed;

import java.util.Map;

/**
 * Range computation shared by the axis range computers: subclasses gather the data range of
 * their series (initRange); this base widens it by the axis's grow-by, limits it and falls back
 * to the axis's current visible range when there is no data. Results are copies.
 */
public abstract class AxisRangeComputerBase<T extends Comparable<T>, TAxis> implements AxisRangeComputer<T> {
    public final Class<TAxis> axisType;
    /**
     * Written by every computeRange call, whatever range is passed in, and read by getRange.
     */
    public final MutableSeries<T> computedRange;
    public final MutableSeries<T> dataRange;
    public final CoordinateCalculator<T> calculator;
    /**
     * Null until setServiceLocator and again after reset. adjustRange and setDefaultRange do
     * nothing unless it is an AxisCore or an Axis2, respectively.
     */
    public TAxis axis;

    public AxisRangeComputerBase(Class<TAxis> axisType, MutableSeries<T> computedRange, MutableSeries<T> dataRange, CoordinateCalculator<T> calculator) {
        this.axisType = axisType;
        this.computedRange = computedRange;
        this.dataRange = dataRange;
        this.calculator = calculator;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        // Looks the axis up by its class and casts it to that class.
        axis = Preconditions.cast(services.getService(axisType), axisType);
    }

    @Override
    public void reset() {
        axis = null;
    }

    @Override
    public boolean isInitialized() {
        return axis != null;
    }

    /**
     * Fills range with the data range of the series on the axis, or leaves it undefined.
     */
    public abstract void initRange(MutableSeries<T> range);

    @Override
    public final MutableSeries<T> calculateDataRange(boolean original) {
        computeRange(computedRange, original);
        return TypeFactories.copyValue(computedRange);
    }

    @Override
    public final MutableSeries<T> calculateRawDataRange(boolean original) {
        // No grow-by here, unlike calculateDataRange: data 0..10 stays 0..10.
        initRange(dataRange);
        if (!dataRange.isValid()) {
            setDefaultRange(dataRange);
        }
        return TypeFactories.copyValue(dataRange);
    }

    @Override
    public final MutableSeries<T> calculateRangeForScales(Map<String, DataScale> scales) {
        return TypeFactories.copyValue(getRange(scales));
    }

    /**
     * Returns the shared buffer itself, so a caller that keeps it must copy it before the next
     * computation, as calculateRangeForScales does.
     */
    public MutableSeries<T> getRange(Map<String, DataScale> scales) {
        computeRange(computedRange, true);
        return computedRange;
    }

    /**
     * The data range, grown by the axis's grow-by; the default range without data.
     */
    public void computeRange(MutableSeries<T> range, boolean original) {
        initRange(dataRange);
        if (dataRange.isValid()) {
            // Copied as doubles, so adjustRange grows computedRange and leaves dataRange as the
            // raw range.
            computedRange.setMinMaxDouble(dataRange.getMinAsDouble(), dataRange.getMaxAsDouble());
            adjustRange(computedRange);
        } else {
            setDefaultRange(computedRange);
        }
    }

    /**
     * Grow-by fractions (min, max) of 0.1 turn 0..10 into -1..11.
     */
    public void adjustRange(MutableSeries<T> range) {
        if (!(axis instanceof AxisCore)) {
            return;
        }
        MutableSeries<Double> growBy = ((AxisCore<?>) axis).getGrowBy();
        // A missing or invalid grow-by leaves the range as computed.
        if (growBy == null || !growBy.isValid()) {
            return;
        }
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        // A zero-length range such as 5..5 is not widened at all.
        double length = max - min;
        range.setMinMaxDouble(min - length * growBy.getMinAsDouble(), max + length * growBy.getMaxAsDouble());
    }

    @SuppressWarnings("unchecked")
    public void applyRangeLimit(MutableSeries<T> range, MutableSeries limit) {
        if (limit.isValid()) {
            // Intersects with the limit: 0..100 limited to 10..50 becomes 10..50, and an invalid
            // limit changes nothing.
            range.setMinMaxDouble(Math.max(range.getMinAsDouble(), limit.getMinAsDouble()), Math.min(range.getMaxAsDouble(), limit.getMaxAsDouble()));
        }
    }

    public void setDefaultRange(MutableSeries<T> range) {
        if (axis instanceof Axis2) {
            // For an axis that is not an Axis2, the range is left as it was.
            MutableSeries visibleRange = ((Axis2) axis).getVisibleRange();
            range.setMinMaxDouble(visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
        }
    }

    @Override
    public void resetState() {
        // Both buffers go back to NaN, so no earlier result is kept.
        dataRange.setMinMaxDouble(Double.NaN, Double.NaN);
        computedRange.setMinMaxDouble(Double.NaN, Double.NaN);
    }
}
