/*
 * Widens an axis range by its grow-by fractions in log space, using the axis value as the log
 * base.
 */
package unnamed;

/**
 * Range computation of a logarithmic axis: grow-by fractions apply to the range in log space,
 * so 1..100 grown by 0.5 at each end becomes 0.1..1000 in base 10.
 */
public class LogRangeCalculator extends NumericRangeCalculator {
    @Override
    public void adjustRange(MutableSeries<Double> range) {
        // Only axes that have a double value to use as the base are changed; any other axis keeps
        // its range.
        if (!(axis instanceof DoubleValued)) {
            return;
        }
        MutableSeries<Double> growBy = ((AxisCore<?>) axis).getGrowBy();
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        // Logs need positive bounds, and !(x > 0) also rejects NaN, so those ranges are left as
        // they are.
        if (growBy == null || !growBy.isValid() || !(min > 0) || !(max > 0)) {
            return;
        }
        double base = ((DoubleValued) axis).getValue();
        double logMin = MathHelper.log(min, base);
        double logMax = MathHelper.log(max, base);
        // The growth is scaled by the range's length in log space, so each end moves by the same
        // number of decades, whatever the raw size of the range.
        double length = logMax - logMin;
        range.setMinMaxDouble(Math.pow(base, logMin - length * growBy.getMinAsDouble()), Math.pow(base, logMax + length * growBy.getMaxAsDouble()));
    }
}
