/*
 * Maps data values to pixels on a scale passed through transform and inverseTransform. The
 * constructor transforms both range ends. It derives scale, in pixels per transformed unit, and
 * step, in units per pixel, across width - 1 pixels. Offsets are measured from the max. getValueAt
 * counts back from the far end of the viewport, and setRange shifts both ends by a pixel delta in
 * transformed space.
 */
package unnamed;

/**
 * Provides real to pixel value conversions using values passed through a transformation function.
 */
public final class TransformedCoordinateCalculator extends AxisCalculatorBase {
    public final float scale;
    public final double step;
    public final double minTransformed;
    public final double maxTransformed;

    public TransformedCoordinateCalculator(int width, double minRange, double maxRange, double pixelWidth, boolean isFlipped1, boolean isUnFlipped, boolean isReversedDraw, int groupIndex) {
        super(width, minRange, maxRange, isUnFlipped, isFlipped1, isReversedDraw, groupIndex, pixelWidth);
        minTransformed = transform(minRange);
        maxTransformed = transform(maxRange);
        double range = maxTransformed - minTransformed;
        // For example, width 101 and a transformed range of 0..50 give a scale of 2 and a step of
        // 0.5. An empty range makes the scale infinite and the step 0.
        scale = (float) (width - 1) / (float) range;
        step = range / (width - 1);
    }

    @Override
    public float getRelativeOffset(double dataValue) {
        double t = transform(dataValue);
        // Measured from the max, so the max maps to coordinateOffset and pixels grow as values fall.
        double deltaTransformed = maxTransformed - t;
        return (float) (deltaTransformed * scale + coordinateOffset);
    }

    @Override
    public double getValueAt(float pixelCoord) {
        // At pixelCoord equal to coordinateOffset the index is viewportSize - 1, the far end.
        double index = viewportSize - (pixelCoord - coordinateOffset) - 1;
        return inverseTransform(index * step + minTransformed);
    }

    @Override
    public final void setRange(MutableSeries range, float pixelDelta) {
        double delta = transform(range.getMinAsDouble());
        double length = transform(range.getMaxAsDouble());
        // Vertical axes negate the delta. With a step of 0.5 and 10 pixels horizontal, both ends
        // move by +5 transformed units.
        double valueDelta = step * (isHorizontal ? pixelDelta : -pixelDelta);
        double newMin = delta + valueDelta;
        double newMax = length + valueDelta;
        range.setMinMaxDouble(inverseTransform(newMin), inverseTransform(newMax));
    }
}
