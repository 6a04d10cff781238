/*
 * Works through BigDecimal, so rounding follows decimal digits, not the binary digits of the
 * double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Decimal rounding of axis values.
 */
public final class DecimalUtils {
    /**
     * Rounds the value to the given number of significant digits, halves away from zero when
     * halfUp is true, else to the even neighbour. NaN and infinities come back unchanged.
     */
    public static double roundSignificant(double value, int digits, boolean halfUp) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0d) {
            return value;
        }
        // The exact binary value of the double is rounded: 0.125 at 2 digits gives 0.13 with
        // halfUp and 0.12 otherwise. Zero returns early.
        return new BigDecimal(value).round(new MathContext(digits, halfUp ? RoundingMode.HALF_UP : RoundingMode.HALF_EVEN)).doubleValue();
    }
}
