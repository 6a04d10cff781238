/*
 * An animation of a spline band that starts with all six y arrays flattened to the base value and
 * grows them back toward their saved values. saveValues must run before any frame, because
 * applyAnimatedValue computes each live array from its saved copy. restoreValues copies the saved
 * arrays back after the superclass restore. updateValues re-applies interpolation to the live
 * arrays and does nothing while the target is invalid.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Grows the spline band (FloatValuesSeries3) from the offset's line: its two lines' y values and
 * the y values of their curves' control points move together, each array from its saved copy, so
 * the curves keep their shape while they scale.
 */
public class ColumnOffsetTransformation<T extends FloatValuesSeries3> extends FloatAnimation<T> {

    /**
     * Saved copies of the target's arrays, in the target's own order: the first line's y values
     * and its two control-point arrays, then the same three for the second line.
     */
    public final FloatValues yValues = new FloatValues();
    public final FloatValues firstControlYValues = new FloatValues();
    public final FloatValues secondControlYValues = new FloatValues();
    public final FloatValues y1Values = new FloatValues();
    public final FloatValues firstControlY1Values = new FloatValues();
    public final FloatValues secondControlY1Values = new FloatValues();

    public ColumnOffsetTransformation(Class<T> clazz, double offset) {
        super(clazz, offset);
    }

    @Override
    public void onAnimationStart() {
        final float baseValue = getBaseValue();
        // All six arrays start at the base value, so both lines and their control points begin
        // together on one flat line.
        AnimationUtils2.fill(target.yCoordinates, baseValue);
        AnimationUtils2.fill(target.firstFloatsB, baseValue);
        AnimationUtils2.fill(target.firstFloatsD, baseValue);
        AnimationUtils2.fill(target.y1Coordinates, baseValue);
        AnimationUtils2.fill(target.secondFloatsB, baseValue);
        AnimationUtils2.fill(target.secondFloatsD, baseValue);
    }

    @Override
    public void saveValues() {
        // Copies go from the target into the saved fields; restoreValues reverses each one.
        AnimationUtils2.copy(yValues, target.yCoordinates);
        AnimationUtils2.copy(firstControlYValues, target.firstFloatsB);
        AnimationUtils2.copy(secondControlYValues, target.firstFloatsD);
        AnimationUtils2.copy(y1Values, target.y1Coordinates);
        AnimationUtils2.copy(firstControlY1Values, target.secondFloatsB);
        AnimationUtils2.copy(secondControlY1Values, target.secondFloatsD);
    }

    @Override
    public void updateValues() {
        // An invalid target is left untouched rather than interpolated.
        if (!target.isValid()) {
            return;
        }
        applyInterpolation(target.yCoordinates);
        applyInterpolation(target.firstFloatsB);
        applyInterpolation(target.firstFloatsD);
        applyInterpolation(target.y1Coordinates);
        applyInterpolation(target.secondFloatsB);
        applyInterpolation(target.secondFloatsD);
    }

    @Override
    public void restoreValues() {
        super.restoreValues();
        AnimationUtils2.copy(target.yCoordinates, yValues);
        AnimationUtils2.copy(target.firstFloatsB, firstControlYValues);
        AnimationUtils2.copy(target.firstFloatsD, secondControlYValues);
        AnimationUtils2.copy(target.y1Coordinates, y1Values);
        AnimationUtils2.copy(target.secondFloatsB, firstControlY1Values);
        AnimationUtils2.copy(target.secondFloatsD, secondControlY1Values);
    }

    @Override
    public void applyAnimatedValue(float value) {
        // Each live array is paired with its own saved copy; swapping two pairs would move a
        // control point to another line's shape.
        applyDelta(value, target.yCoordinates, yValues);
        applyDelta(value, target.firstFloatsB, firstControlYValues);
        applyDelta(value, target.firstFloatsD, secondControlYValues);
        applyDelta(value, target.y1Coordinates, y1Values);
        applyDelta(value, target.secondFloatsB, firstControlY1Values);
        applyDelta(value, target.secondFloatsD, secondControlY1Values);
    }
}
