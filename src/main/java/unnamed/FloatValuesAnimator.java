package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatValuesAnimator<T extends FloatValuesSeries3> extends SeriesAnimatorBase<T> {
    public final FloatValues savedFirstValues = new FloatValues();
    public final FloatValues savedSecondValues = new FloatValues();
    public final FloatValues savedThirdValues = new FloatValues();
    public final FloatValues savedFourthValues = new FloatValues();

    public FloatValuesAnimator(Class<T> clazz, float zeroLine) {
        super(clazz, zeroLine);
    }

    @Override
    public void applyZoomIn() {
        super.applyZoomIn();

        // Zoom-in shifts by the full offset, while zoom-out scales it by progress. Example: offset
        // 10 at progress 0.3 shifts by -3.
        float animationZoom = getOffset();
        AnimationUtils2.offset(renderPassData.firstFloatsA, animationZoom);
        AnimationUtils2.offset(renderPassData.firstFloatsC, animationZoom);
        AnimationUtils2.offset(renderPassData.secondFloatsA, animationZoom);
        AnimationUtils2.offset(renderPassData.secondFloatsC, animationZoom);
    }

    @Override
    public void saveValues() {
        super.saveValues();

        // The four arrays map to the saved buffers in the same order as in restoreValues. Changing
        // one side without the other mixes the data up.
        AnimationUtils2.copy(savedFirstValues, renderPassData.firstFloatsA);
        AnimationUtils2.copy(savedSecondValues, renderPassData.firstFloatsC);
        AnimationUtils2.copy(savedThirdValues, renderPassData.secondFloatsA);
        AnimationUtils2.copy(savedFourthValues, renderPassData.secondFloatsC);
    }

    @Override
    public void applyZoomOut() {
        super.applyZoomOut();

        float animationZoom = -getOffset() * getProgress();
        AnimationUtils2.offset(renderPassData.firstFloatsA, animationZoom);
        AnimationUtils2.offset(renderPassData.firstFloatsC, animationZoom);
        AnimationUtils2.offset(renderPassData.secondFloatsA, animationZoom);
        AnimationUtils2.offset(renderPassData.secondFloatsC, animationZoom);
    }

    @Override
    public void restoreValues() {
        super.restoreValues();

        AnimationUtils2.copy(renderPassData.firstFloatsA, savedFirstValues);
        AnimationUtils2.copy(renderPassData.firstFloatsC, savedSecondValues);
        AnimationUtils2.copy(renderPassData.secondFloatsA, savedThirdValues);
        AnimationUtils2.copy(renderPassData.secondFloatsC, savedFourthValues);
    }

    @Override
    public void applyOffset(float offset) {
        super.applyOffset(offset);

        // Only the A and C arrays of each set get the offset; B and D stay as they are.
        transform(offset,renderPassData.firstFloatsA);
        transform(offset,renderPassData.firstFloatsC);
        transform(offset,renderPassData.secondFloatsA);
        transform(offset,renderPassData.secondFloatsC);
    }

}
