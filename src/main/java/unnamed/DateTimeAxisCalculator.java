/*
 * calculateValue turns the axis's bar time frequency into a step through
 * TimeConverter.toSecondMillis, or derives a step from the data when the frequency is negative.
 * interpolate uses getStoredValue() as the step for indices outside the data.
 */
package unnamed;

/**
 * The label provider of a category date axis: an index is labelled with the date its series has
 * there; indices past the last point go on by the bar time step.
 */
public class DateTimeAxisCalculator extends BaseIndexedSeries<CategoryDateAxis> {
    public DateTimeAxisCalculator() {
        this(new DeltaValueFormatter());
    }

    public DateTimeAxisCalculator(ValueFormatter<CategoryDateAxis> valueFormatter) {
        super(CategoryDateAxis.class, valueFormatter);
    }

    /**
     * Out-of-range indices extrapolate from the last value, truncated to long. With size 10, index
     * 12 gives last + 3 steps, and index -1 gives last - 10 steps. An empty list returns a fixed
     * constant.
     */
    @Override
    public double interpolate(int intIndex, SortedValueList<?> xValues) {
        double result;

        if (!CollectionUtil.isEmpty(xValues)) {
            int size = xValues.size();

            if (intIndex >= 0 && intIndex < size) {
                result = super.interpolate(intIndex, xValues);
            } else {
                double lastValue = super.interpolate(size - 1, xValues);
                result = (intIndex - size + 1) * getStoredValue() + (long) lastValue;
            }
        } else {
            result = 3.15555177599999E14;
        }

        return result;
    }

    /**
     * A negative frequency means "derive from the data": the average spacing (last - first)/(size
     * - 1), used only with more than two points. Five points from 0 to 400 give 100. A
     * non-positive or NaN result falls back to toSecondMillis(60.0). A frequency of zero or more
     * is converted and returned without this fallback.
     */
    @Override
    public double calculateValue(CategoryDateAxis storedValue, SortedValueList<?> xValues) {
        double step = storedValue.getBarTimeFrequency();

        double result = TimeConverter.toSecondMillis(step);

        if (step < 0) {
            if (xValues != null) {
                int size = xValues.size();
                if (size > 2) {
                    result = (Checks.toDouble((Comparable) xValues.get(size - 1)) - Checks.toDouble((Comparable) xValues.get(0))) / (size - 1);
                }
            }

            if (!(result > 0)) {
                result = TimeConverter.toSecondMillis(60.0);
            }
        }

        return result;
    }
}
