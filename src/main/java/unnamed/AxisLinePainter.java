/*
 * Axis range operations that take the range to change, plus pixel amounts, fractions, or a limit
 * with a clip mode.
 */
package unnamed;

/**
 * Moves a range along its axis by pixels: scrolling, zooming, scaling one end and clipping it to
 * a limit. The range given is changed in place.
 */
public interface AxisLinePainter {
    void scroll(MutableSeries range, float pixels);

    void clip(MutableSeries range, MutableSeries limit, ClipMode clipMode);

    /**
     * Grows the range by the given fractions of its length at each end (shrinks for negative ones).
     */
    void zoom(MutableSeries range, double minFraction, double maxFraction);

    /**
     * Sets the range to the values at the two pixel offsets.
     */
    void zoom(MutableSeries range, float fromPixel, float toPixel);

    void scaleMin(MutableSeries range, float pixels);

    void scaleMax(MutableSeries range, float pixels);
}
