/*
 * Maps axis values through a logarithm before the linear pixel mapping in CoordinateCalculator2.
 * It stores the viewport size, offset and base for its subclasses. transform and inverseTransform
 * convert between values and their logarithms.
 */
package unnamed;

/**
 * Base of the logarithmic coordinate calculators: values are mapped to pixels through their
 * logarithm in the given base.
 */
public abstract class AxisCalculatorBase extends CoordinateCalculator2 {
    public final int viewportSize;
    public final double logBase;
    public final int coordinateOffset;

    public AxisCalculatorBase(int viewportSize, double min, double max, boolean flipCoordinates, boolean isXAxis, boolean isHorizontal, int offset, double logBase) {
        // As for the linear calculators, isHorizontalAxis() reports a horizontal axis; the factory has already chosen the
        // direction for a flipped axis.
        super(viewportSize, min, max, isHorizontal, isXAxis, false, offset);
        this.viewportSize = viewportSize;
        this.logBase = logBase;
        this.coordinateOffset = offset;
    }

    @Override
    public final boolean isLogarithmic() {
        return true;
    }

    public final double transform(double value) {
        // The change of base gives log in logBase; with base 10, 1000 becomes 3. By Math.log, zero
        // gives negative infinity and a negative value gives NaN.
        return Math.log(value) / Math.log(logBase);
    }

    public final double inverseTransform(double value) {
        // Undoes transform: base 10 and 3 give 1000.
        return Math.pow(logBase, value);
    }
}
