/*
 * Implements the coordinate calculator for boxed Integer values with plain int arithmetic, so
 * sums, differences, products and next wrap on overflow instead of failing. Null arguments fail
 * when they are unboxed.
 */
package unnamed;

public final class IntegerMath implements CoordinateCalculator<Integer>
{
    @Override
    public Integer maxValue() {
        return Integer.MAX_VALUE;
    }
    
    @Override
    public Integer fromDouble(final double value) {
        // Non-finite input yields null; otherwise the cast truncates toward zero, so -2.7 becomes
        // -2.
        return Checks.isFinite(value) ? ((int)value) : null;
    }
    
    @Override
    public Integer scaleByDouble(final Integer value, final double factor) {
        // The narrowing cast truncates the product and clamps it to the int range: 7 scaled by 0.5
        // is 3.5, giving 3.
        return (int)((double)value * factor);
    }
    
    @Override
    public Integer multiply(final Integer value, final int factor) {
        return value * factor;
    }
    
    @Override
    public Integer add(final Integer value, final Integer other) {
        return value + other;
    }
    
    @Override
    public int compare(final Integer value, final Integer other) {
        return value.compareTo(other);
    }
    
    @Override
    public Integer minValue() {
        return Integer.MIN_VALUE;
    }
    
    @Override
    public Integer next(final Integer value) {
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        return value + 1;
    }
    
    @Override
    public Integer zero() {
        return 0;
    }
    
    @Override
    public Integer max(final Integer value, final Integer other) {
        Integer result = value;
        // When the values are equal, the second argument is returned.
        if (value <= other) {
            result = other;
        }
        return result;
    }
    
    @Override
    public double toDouble(final Integer value) {
        return value;
    }
    
    @Override
    public Integer min(final Integer value, final Integer other) {
        Integer result = value;
        if (value >= other) {
            result = other;
        }
        return result;
    }
    
    @Override
    public Integer subtract(final Integer value, final Integer other) {
        return value - other;
    }
}
