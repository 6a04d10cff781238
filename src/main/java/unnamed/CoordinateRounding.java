/*
 * Four rounding modes, each carrying a fixed int code from 1 to 4 that getValue returns.
 */
package unnamed;

public enum CoordinateRounding {
    Exact(1),
    Nearest(2),
    RoundDown(3),
    RoundUp(4);
    
    public final int value;

    CoordinateRounding(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
