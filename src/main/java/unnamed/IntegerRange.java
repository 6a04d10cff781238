/*
 * Integer range over NumericRange with the integer converter, adding expansion by fractions and a
 * non-negative validity check.
 */
package unnamed;

public class IntegerRange extends NumericRange<Integer> {

    public IntegerRange() {
        this(0, 0);
    }

    public IntegerRange(Integer min, Integer max) {
        super(min, max, TypeConverters.integerConverter);
    }

    public IntegerRange(IntegerRange source) {
        super(source, TypeConverters.integerConverter);
    }

    @Override
    public void offsetBy(double fromMin, double fromMax) {
        int delta = getDiff();
        boolean zero = isZero();

        // Each side moves out by its fraction of the span, or of its own value for a zero-width
        // range; the int cast truncates toward zero.
        int newMin = getMin() - (int) (fromMin * (zero ? getMin() : delta));
        int newMax = getMax() + (int) (fromMax * (zero ? getMax() : delta));

        // With the reversed argument order below, updateBounds always gets the smaller value
        // first; e.g. new values 9 and 22 are swapped here and passed as (9, 22).
        if (newMin < newMax) {
            int temp = newMin;

            newMin = newMax;
            newMax = temp;
        }

        updateBounds(newMax, newMin);
    }

    @Override
    public MutableSeries<Integer> clone() {
        return new IntegerRange(this);
    }

    @Override
    public boolean isValid() {
        // Both getMin and getMax must also be non-negative.
        return super.isValid() && getMin() >= 0 && getMax() >= 0;
    }
}
