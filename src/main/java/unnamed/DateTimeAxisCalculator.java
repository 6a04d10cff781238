package unnamed;

public class DateTimeAxisCalculator extends BaseIndexedSeries<DeltaValue> {
    public DateTimeAxisCalculator() {
        this(new DeltaValueFormatter());
    }

    public DateTimeAxisCalculator(ValueFormatter<DeltaValue> valueFormatter) {
        super(DeltaValue.class, valueFormatter);
    }

    @Override
    public double interpolate(int intIndex, SortedValueList<?> xValues) {
        double result;

        if (!CollectionChecks.isEmpty(xValues)) {
            int size = xValues.size();

            if (intIndex >= 0 && intIndex < size) {
                result = super.interpolate(intIndex, xValues);
            } else {
                double lastValue = super.interpolate(size - 1, xValues);
                result = (intIndex - size + 1) * getIndexStep() + ValueRange.toDate(lastValue).getTime();
            }
        } else {
            // With no x values, a fixed default is returned.
            result = 3.15555177599999E14;
        }

        return result;
    }

    @Override
    public double calculateStep(DeltaValue storedValue, SortedValueList<?> xValues) {
        double step = storedValue.getStoredValue();

        double result = TimeConverter.toSecondMillis(step);

        // A negative stored step means the step is derived: it is the average spacing when there
        // are more than 2 values. If the result is not positive, or is NaN, 60 is converted and
        // used instead.
        if (step < 0) {
            if (xValues != null) {
                int size = xValues.size();
                if (size > 2) {
                    result = (ValueRange.toDouble((Comparable) xValues.get(size - 1)) - ValueRange.toDouble((Comparable) xValues.get(0))) / (size - 1);
                }
            }

            if (!(result > 0)) {
                result = TimeConverter.toSecondMillis(60.0);
            }
        }

        return result;
    }
}
