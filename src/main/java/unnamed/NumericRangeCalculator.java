/*
 * Binds the generic auto range calculation to doubles by supplying two empty DoubleRanges and the
 * double converter.
 */
package unnamed;

/**
 * Range computation of a numeric (Double) axis from the series on it.
 */
public class NumericRangeCalculator extends AutoRangeRenderableSeries<Double> {
    public NumericRangeCalculator() {
        super(new DoubleRange(), new DoubleRange(), TypeConverters.doubleConverter);
    }
}
