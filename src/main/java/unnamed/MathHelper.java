/*
 * A change-of-base logarithm: a value of zero or less gives NaN or an infinity, and base 1 divides
 * by zero.
 */
package unnamed;

/**
 * Math helpers missing from java.lang.Math.
 */
public final class MathHelper {
    /**
     * The logarithm of value to the given base: log(1024, 2) is 10.
     */
    public static double log(double value, double base) {
        return Math.log(value) / Math.log(base);
    }
}
