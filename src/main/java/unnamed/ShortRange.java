/*
 * A NumericRange of Short. offsetBy widens or narrows it by fractions of its span, working in int
 * and narrowing back to short at the end.
 */
package unnamed;

/**
 * Short min/max range, the sibling of IntegerRange.
 */
public class ShortRange extends NumericRange<Short> {

    /**
     * The default range is 0 to 0.
     */
    public ShortRange() {
        this((short) 0, (short) 0);
    }

    public ShortRange(Short min, Short max) {
        super(min, max, TypeConverters.shortConverter);
    }

    public ShortRange(ShortRange source) {
        super(source, TypeConverters.shortConverter);
    }

    @Override
    public void offsetBy(double fromMin, double fromMax) {
        short delta = getDiff();
        boolean zero = isZero();

        // Each side moves by its fraction of the span, or of its own bound when isZero holds. The
        // cast truncates, so min 10, max 20, fromMin 0.1 and fromMax 0.2 give 9 and 22.
        int newMin = getMin() - (int) (fromMin * (zero ? getMin() : delta));
        int newMax = getMax() + (int) (fromMax * (zero ? getMax() : delta));

        // After this swap newMin is not below newMax, so updateBounds receives the smaller value
        // first.
        if (newMin < newMax) {
            int temp = newMin;

            newMin = newMax;
            newMax = temp;
        }

        // In that example the swap leaves newMin 22 and newMax 9, so the bounds become 9 to 22.
        updateBounds((short) newMax, (short) newMin);
    }

    @Override
    public MutableSeries<Short> clone() {
        return new ShortRange(this);
    }

    @Override
    public boolean isValid() {
        // Both getMin and getMax must also be non-negative.
        return super.isValid() && getMin() >= 0 && getMax() >= 0;
    }
}
