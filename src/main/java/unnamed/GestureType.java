/*
 * Enumerates four gestures: single tap, double tap, long press, fling.
 */
package unnamed;

public enum GestureType {
    SingleTap, DoubleTap, LongPress, Fling,
}
