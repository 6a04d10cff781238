/*
 * Moves, clips and zooms an axis range. Each change based on pixels turns a value into a pixel
 * offset with getRelativeOffset, adjusts it there, and turns it back with getValueAt. set then
 * writes the two ends back in ascending order.
 */
package unnamed;

/**
 * Works through the axis's data scale, in pixels, so a logarithmic or flipped axis moves the way
 * it is drawn.
 */
public class DefaultAxisLinePainter<T extends Comparable<T>> implements AxisLinePainter {
    public final DataScale dataScale;

    public DefaultAxisLinePainter(DataScale dataScale) {
        this.dataScale = dataScale;
    }

    public final double shift(double value, double pixels) {
        // On a scale that maps 0..100 onto 200 pixels, value 50 sits at 100 px; shifting by 20 px
        // gives 120 px, which is value 60.
        return dataScale.getValueAt((float) (dataScale.getRelativeOffset(value) + pixels));
    }

    /**
     * Keeps the range's ends ordered whatever direction the scale maps pixels in.
     */
    public final void set(MutableSeries range, double first, double second) {
        range.setMinMaxDouble(Math.min(first, second), Math.max(first, second));
    }

    @Override
    public void scroll(MutableSeries range, float pixels) {
        set(range, shift(range.getMinAsDouble(), pixels), shift(range.getMaxAsDouble(), pixels));
    }

    /**
     * ClipAtMin keeps the minimum inside the limit, ClipAtMax the maximum, ClipAtExtents both
     * (moving the range without changing its length where it fits); StretchAtExtents cuts the
     * range to the limit.
     */
    @Override
    public void clip(MutableSeries range, MutableSeries limit, ClipMode clipMode) {
        // With no limit, an invalid limit or ClipMode.None, the range is left untouched.
        if (limit == null || !limit.isValid() || clipMode == ClipMode.None) {
            return;
        }
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        double limitMin = limit.getMinAsDouble();
        double limitMax = limit.getMaxAsDouble();
        double length = max - min;
        switch (clipMode) {
            // ClipAtMin looks only at the minimum: range 5..25 with limit 10..100 becomes 10..30.
            case ClipAtMin:
                if (min < limitMin) {
                    min = limitMin;
                    max = limitMin + length;
                }
                break;
            case ClipAtMax:
                if (max > limitMax) {
                    max = limitMax;
                    min = limitMax - length;
                }
                break;
            // Range 5..25 with limit 10..20 becomes 10..20, and ends already inside the limit stay
            // where they are.
            case StretchAtExtents:
                min = Math.max(min, limitMin);
                max = Math.min(max, limitMax);
                break;
            default:
                // Any other mode, ClipAtExtents included, lands here: a range at least as long as
                // the limit becomes the limit, so 0..200 with limit 10..100 gives 10..100.
                if (length >= limitMax - limitMin) {
                    min = limitMin;
                    max = limitMax;
                } else if (min < limitMin) {
                    min = limitMin;
                    max = limitMin + length;
                } else if (max > limitMax) {
                    max = limitMax;
                    min = limitMax - length;
                }
                break;
        }
        range.setMinMaxDouble(min, max);
    }

    @Override
    public void zoom(MutableSeries range, double minFraction, double maxFraction) {
        double from = dataScale.getRelativeOffset(range.getMinAsDouble());
        double to = dataScale.getRelativeOffset(range.getMaxAsDouble());
        // The fractions are of the range's size in pixels: a range at 100..200 px with 0.1 and 0.1
        // widens to 90..210 px, and negative fractions narrow it.
        double size = to - from;
        set(range, dataScale.getValueAt((float) (from - size * minFraction)), dataScale.getValueAt((float) (to + size * maxFraction)));
    }

    @Override
    public void zoom(MutableSeries range, float fromPixel, float toPixel) {
        set(range, dataScale.getValueAt(fromPixel), dataScale.getValueAt(toPixel));
    }

    @Override
    public void scaleMin(MutableSeries range, float pixels) {
        set(range, shift(range.getMinAsDouble(), pixels), range.getMaxAsDouble());
    }

    @Override
    public void scaleMax(MutableSeries range, float pixels) {
        set(range, range.getMinAsDouble(), shift(range.getMaxAsDouble(), pixels));
    }
}
