/*
 * Implements the coordinate calculator contract for Byte values. Each operation is done in int or
 * double arithmetic and the result is cast back to byte. Results that leave the byte range wrap
 * silently; only fromDouble checks the range, and it returns null instead of wrapping.
 */
package unnamed;

public final class ByteArithmetic implements CoordinateCalculator<Byte> {
    @Override
    public Byte scaleByDouble(Byte b, double n) {
        // The product is computed in double and then narrowed through int to byte, so 100 * 1.5 =
        // 150.0 becomes 150 and then -106.
        return (byte)(b * n);
    }

    @Override
    public Byte maxValue() {
        return Byte.MAX_VALUE;
    }

    @Override
    public Byte minValue() {
        return Byte.MIN_VALUE;
    }

    @Override
    public Byte max(Byte lhs, Byte rhs) {
        // Equal inputs return rhs; because the values are boxed, the comparison unboxes both and
        // throws NullPointerException on null.
        return lhs <= rhs ? rhs : lhs;
    }

    @Override
    public Byte min(Byte lhs, Byte rhs) {
        return lhs < rhs ? lhs : rhs;
    }

    @Override
    public double toDouble(Byte b) {
        return b;
    }

    @Override
    public Byte next(Byte b) {
        // Byte.MAX_VALUE + 1 is 128 in int arithmetic, which the cast turns into -128, so the
        // successor of the largest byte is the smallest.
        return (byte)(b + 1);
    }

    @Override
    public Byte fromDouble(double n) {
        // Returns null instead of wrapping when the value lies outside the byte range.
        return n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE ? Byte.valueOf((byte)n) : null;
    }

    @Override
    public Byte multiply(Byte b, int n) {
        // The int product wraps to the low eight bits, for example 64 * 3 = 192, which becomes
        // -64.
        return (byte)(b * n);
    }

    @Override
    public Byte add(Byte lhs, Byte rhs) {
        return (byte)(lhs + rhs);
    }

    @Override
    public Byte subtract(Byte lhs, Byte rhs) {
        return (byte)(lhs - rhs);
    }

    @Override
    public int compare(Byte lhs, Byte rhs) {
        return lhs.compareTo(rhs);
    }

    @Override
    public Byte zero() {
        return (byte)0;
    }
}
