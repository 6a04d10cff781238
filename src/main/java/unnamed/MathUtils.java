/*
 * Static helpers that clamp a value into an inclusive range for each primitive numeric type, plus
 * a check for the boxed integral classes.
 */
package unnamed;

public class MathUtils {

    /**
     * The lower bound is tested first, so if minimal exceeds maximal, for example min 10 and max
     * 5, value 7 returns 10 and value 12 returns 5.
     */
    public static int clampInt(int value, int minimal, int maximal) {
        if (value < minimal) {
            value = minimal;
        } else if (value > maximal) {
            value = maximal;
        }

        return value;
    }

    public static long clampLong(long value, long minimal, long maximal) {
        if (value < minimal) {
            value = minimal;
        } else if (value > maximal) {
            value = maximal;
        }

        return value;
    }

    /**
     * NaN fails both comparisons and is returned unchanged; clampDouble behaves the same way.
     */
    public static float clampFloat(float value, float minimal, float maximal) {
        if (value < minimal) {
            value = minimal;
        } else if (value > maximal) {
            value = maximal;
        }

        return value;
    }

    public static double clampDouble(double value, double minimal, double maximal) {
        if (value < minimal) {
            value = minimal;
        } else if (value > maximal) {
            value = maximal;
        }

        return value;
    }

    /**
     * Only the four boxed classes match by identity, so primitive class objects such as int.class
     * return false.
     */
    public static boolean isIntegralType(Class<?> clazz) {
        return clazz == Byte.class || clazz == Short.class || clazz == Integer.class || clazz == Long.class;
    }
}
