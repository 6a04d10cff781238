package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Factor transformation of a band (straight or spline, FloatValuesSeries3): its x coordinates and
 * the x values of both lines' control points slide in sideways from the given offset in pixels.
 */
public class FloatValuesAnimator<T extends OverlayRenderPassData> extends ScaleAnimationBase<T> {
    public final FloatValues savedXValues = new FloatValues();
    public final FloatValues savedFirstValues = new FloatValues();
    public final FloatValues savedSecondValues = new FloatValues();
    public final FloatValues savedThirdValues = new FloatValues();
    public final FloatValues savedFourthValues = new FloatValues();

    public FloatValuesAnimator(Class<T> clazz, float zeroLine) {
        super(clazz, zeroLine);
    }

    @Override
    public void onAnimate() {
        // The start shifts by the full offset, fresh values by what is left of it at the progress.
        // Example: offset 10 at progress 0.3 shifts by 7.
        float animationZoom = getScaleFactor();
        AnimationUtils2.offset(target.xCoordinates, animationZoom);
        AnimationUtils2.offset(target.firstFloatsA, animationZoom);
        AnimationUtils2.offset(target.firstFloatsC, animationZoom);
        AnimationUtils2.offset(target.secondFloatsA, animationZoom);
        AnimationUtils2.offset(target.secondFloatsC, animationZoom);
    }

    @Override
    public void saveValues() {
        super.saveValues();

        // The arrays map to the saved buffers in the same order as in restoreValues. Changing
        // one side without the other mixes the data up.
        AnimationUtils2.copy(savedXValues, target.xCoordinates);
        AnimationUtils2.copy(savedFirstValues, target.firstFloatsA);
        AnimationUtils2.copy(savedSecondValues, target.firstFloatsC);
        AnimationUtils2.copy(savedThirdValues, target.secondFloatsA);
        AnimationUtils2.copy(savedFourthValues, target.secondFloatsC);
    }

    @Override
    public void updateValues() {
        super.updateValues();
        if (!target.isValid()) {
            return;
        }

        float animationZoom = getScaleFactor() * (1 - getProgress());
        AnimationUtils2.offset(target.xCoordinates, animationZoom);
        AnimationUtils2.offset(target.firstFloatsA, animationZoom);
        AnimationUtils2.offset(target.firstFloatsC, animationZoom);
        AnimationUtils2.offset(target.secondFloatsA, animationZoom);
        AnimationUtils2.offset(target.secondFloatsC, animationZoom);
    }

    @Override
    public void restoreValues() {
        super.restoreValues();

        AnimationUtils2.copy(target.xCoordinates, savedXValues);
        AnimationUtils2.copy(target.firstFloatsA, savedFirstValues);
        AnimationUtils2.copy(target.firstFloatsC, savedSecondValues);
        AnimationUtils2.copy(target.secondFloatsA, savedThirdValues);
        AnimationUtils2.copy(target.secondFloatsC, savedFourthValues);
    }

    @Override
    public void applyValue(float offset) {
        // Only the x coordinates and the A and C arrays of each set move; B and D stay as they are.
        transform(offset,target.xCoordinates);
        transform(offset,target.firstFloatsA);
        transform(offset,target.firstFloatsC);
        transform(offset,target.secondFloatsA);
        transform(offset,target.secondFloatsC);
    }

    /**
     * Moves values back towards their place by the progress gained.
     */
    public final void transform(float progressGained, FloatValues values) {
        AnimationUtils2.offset(values, -getScaleFactor() * progressGained);
    }
}
