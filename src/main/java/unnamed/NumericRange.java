/*
 * Numeric ranges on top of AbstractRange with a coordinate calculator; the Number bounds are read
 * through doubleValue for callers that need plain double min and max.
 */
package unnamed;

/**
 * Base class for numeric ranges.
 */
public abstract class NumericRange<T extends Number & Comparable<T>>
        extends AbstractRange<T> {

    //#region Initialization

    public NumericRange(T min, T max, CoordinateCalculator<T> calculator) {
        super(min, max, calculator);
    }

    public NumericRange(NumericRange<T> other, CoordinateCalculator<T> calculator) {
        super(other, calculator);
    }

    //#endregion

    //#region Measure/Properties

    @Override
    public final double getMinAsDouble() {
        return getMin().doubleValue();
    }

    @Override
    public final double getMaxAsDouble() {
        return getMax().doubleValue();
    }

    //#endregion
}
