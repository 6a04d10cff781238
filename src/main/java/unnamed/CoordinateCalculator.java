/*
 * Generic code holds values of type T and does all its arithmetic, comparison and double
 * conversion through one of these calculators, so the same range and tick logic works for numbers
 * and dates. Minimum and maximum searches start from getInitialMin and getInitialMax. By default
 * these are the extreme values of the type, so any value compared with the start either wins or
 * ties. Positive-only searches compare against getMinPositive, which is zero by default.
 */
package unnamed;

/**
 * Arithmetic on the values of one type (IntegerMath, ByteArithmetic and the others in
 * TypeConverters), so ranges, lists and data series can work on a generic value type.
 */
public interface CoordinateCalculator<T> {
    /**
     * The largest value of the type; a minimum search starts from it.
     */
    T maxValue();

    /**
     * The smallest value of the type; a maximum search starts from it.
     */
    T minValue();

    /**
     * The value a positive-only range search compares against: only values above it count.
     */
    default T getMinPositive() {
        return zero();
    }

    T zero();

    T fromDouble(double value);

    double toDouble(T value);

    T scaleByDouble(T value, double factor);

    T multiply(T value, int factor);

    T add(T value, T other);

    T subtract(T value, T other);

    T next(T value);

    T max(T value, T other);

    T min(T value, T other);

    int compare(T value, T other);

    /**
     * Where a minimum search starts: the largest value of the type.
     */
    default T getInitialMin() {
        return maxValue();
    }

    /**
     * Where a maximum search starts: the smallest value of the type.
     */
    default T getInitialMax() {
        return minValue();
    }
}
