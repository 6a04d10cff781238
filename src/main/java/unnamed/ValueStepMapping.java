/*
 * Maps values linearly onto step coordinates after transform. pointCount points are spaced
 * stepSize apart, and coordinateOffset is added to every coordinate.
 */
package unnamed;

public class ValueStepMapping extends AxisCalculatorBase {

    public final double stepSize;
    public final int stepCount;
    public final float inverseStep;
    public final double minValue;
    public final double maxValue;

    public ValueStepMapping(
            int pointCount,
            double minimum,
            double maximum,
            double maxValue,
            boolean from_max_to_min,
            boolean reversed,
            boolean centerPoint,
            int maxDecimalPrecision) {
        super(pointCount, minimum, maximum, reversed, from_max_to_min, centerPoint, maxDecimalPrecision, maxValue);
        minValue = transform(minimum);
        this.maxValue = transform(maximum);

        double range = this.maxValue - minValue;
        // pointCount points give pointCount - 1 steps. If transform leaves values unchanged, min
        // 0, max 10 and 11 points give stepSize 1 and inverseStep 1.
        stepCount = pointCount - 1;
        inverseStep = stepCount / (float) range;
        stepSize = range / stepCount;
    }

    @Override
    public final float getRelativeOffset(double value) {
        // The coordinate is measured back from the maximum. With the figures above and an offset
        // of 0, value 4 maps to 10 - 6 = 4, and the minimum maps to 0.
        return stepCount - (float) (maxValue - transform(value)) * inverseStep + coordinateOffset;
    }

    @Override
    public final double getValueAt(float coord) {
        return inverseTransform(((coord - coordinateOffset) * stepSize) + minValue);
    }

    @Override
    public final void setRange(MutableSeries series, float centerCoord) {
        double y1 = transform(series.getMinAsDouble());
        double y2 = transform(series.getMaxAsDouble());
        // Shifts both ends by centerCoord steps, in the opposite direction on horizontal axes.
        // centerCoord 2 with stepSize 1 adds 2 on a vertical axis.
        double signedDelta = isHorizontal ? -stepSize : stepSize;
        double offset = centerCoord * signedDelta;
        series.setMinMaxDouble(inverseTransform(y1 + offset), inverseTransform(y2 + offset));
    }
}
