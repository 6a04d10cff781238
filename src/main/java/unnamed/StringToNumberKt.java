/*
 * Parses strings into Integer or Long in a given radix, returning null instead of throwing for an
 * empty string, a lone sign, a character that is not a digit in the radix, or overflow. The
 * decimal methods delegate with radix 10. Both parsers check for overflow before the multiply and
 * again before subtracting each digit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class StringToNumberKt extends StringConversionsJvm {
    public StringToNumberKt() {
    }

    /**
     * A null string fails the parameter check and throws rather than returning null.
     */
    public static final Integer toIntOrNull(String $this$toIntOrNull) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "$this$toIntOrNull");
        return toIntOrNullRadix($this$toIntOrNull, 10);
    }

    public static final Integer toIntOrNullRadix(String $this$toIntOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "$this$toIntOrNull");
        StringToIntConversionsKt.checkRadix(radix);
        int length = $this$toIntOrNull.length();
        if (length == 0) {
            return null;
        }

        int result = 0;
        char start = $this$toIntOrNull.charAt(0);
        int firstCharOrder = Intrinsics.compare(start, 48);
        // Digits are accumulated as a negative number so that Integer.MIN_VALUE stays reachable
        int limit = -2147483647;
        int i = 1;
        boolean isNegative;
        // A first character below '0' can only be a sign: '-' or '+' is accepted, and anything
        // else, or a lone sign, gives null.
        if (firstCharOrder < 0) {
            if (length == 1) {
                return null;
            }

            if (start == '-') {
                // Negative input may reach Integer.MIN_VALUE, while positive input stops at
                // -MAX_VALUE. So "-2147483648" parses but "2147483648" does not.
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else {
                if (start != '+') {
                    return null;
                }

                isNegative = false;
            }
        } else {
            isNegative = false;
            i = 0;
        }

        // Preset threshold. The first time result drops below it, the exact bound limit/radix is
        // computed; dropping below again means overflow.
        int max = -59652323;
        for (; i < length; i++) {
            int digit = StringToIntConversionsKt.digitOf($this$toIntOrNull.charAt(i), radix);
            if (digit < 0) {
                return null;
            }

            if (result < max) {
                if (max != -59652323) {
                    return null;
                }

                max = limit / radix;
                if (result < max) {
                    return null;
                }
            }

            // Example with "2147483648": after nine digits result is -214748364, times 10 is
            // -2147483640, and limit + 8 is -2147483639, so null. With '-' the limit is MIN_VALUE,
            // the check passes and result becomes -2147483648.
            result *= radix;
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }

        // Negating is safe for positive input because its limit keeps result above MIN_VALUE.
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static final Long toLongOrNull(String $this$toLongOrNull) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "$this$toLongOrNull");
        return toLongOrNullRadix($this$toLongOrNull, 10);
    }

    /**
     * Same scheme as toIntOrNullRadix with long bounds. "-9223372036854775808" parses, but the
     * same digits without the sign give null.
     */
    public static final Long toLongOrNullRadix(String $this$toLongOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "$this$toLongOrNull");
        StringToIntConversionsKt.checkRadix(radix);
        int length = $this$toLongOrNull.length();
        if (length == 0) {
            return null;
        }

        int i = 0;
        char start = $this$toLongOrNull.charAt(0);
        int firstCharOrder = Intrinsics.compare(start, 48);
        // Digits are accumulated as a negative number so that Long.MIN_VALUE stays reachable
        long limit = -9223372036854775807L;
        boolean isNegative = true;
        if (firstCharOrder < 0) {
            if (length == 1) {
                return null;
            }

            if (start == '-') {
                limit = Long.MIN_VALUE;
                i = 1;
            } else {
                if (start != '+') {
                    return null;
                }

                i = 1;
                isNegative = false;
            }
        } else {
            isNegative = false;
        }

        long result = 0L;
        long max = -256204778801521550L;
        for (; i < length; i++) {
            int digit = StringToIntConversionsKt.digitOf($this$toLongOrNull.charAt(i), radix);
            if (digit < 0) {
                return null;
            }

            if (result < max) {
                if (max != -256204778801521550L) {
                    return null;
                }

                max = limit / (long) radix;
                if (result < max) {
                    return null;
                }
            }

            result *= (long) radix;
            if (result < limit + (long) digit) {
                return null;
            }
            result -= (long) digit;
        }

        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
