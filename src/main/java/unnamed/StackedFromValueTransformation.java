/*
 * Extends the tops-only translate animation so that every step also acts on the stack bottoms.
 * Each override calls super first and then repeats the same step on target.baseCoordinates, using
 * baseValues as their saved copy, so the bottoms follow the tops through the animation.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * The translate animation of a stacked series: it shifts the tops as FloatBufferedSeries does, and
 * the stack bottoms (baseCoordinates) alike, so a stack slides in as one.
 */
public class StackedFromValueTransformation<T extends OffsetFloatSeries> extends FloatBufferedSeries<T> {
    /**
     * Holds a copy of target.baseCoordinates, as bufferValues does of the tops.
     */
    public final FloatValues baseValues = new FloatValues();

    public StackedFromValueTransformation(Class<T> seriesType, float shift) {
        super(seriesType, shift);
    }

    @Override
    public void onAnimate() {
        super.onAnimate();
        AnimationUtils2.offset(target.baseCoordinates, -getScaleFactor());
    }

    @Override
    public void saveValues() {
        super.saveValues();
        // saveValues must run before restoreValues, which copies this saved copy back over the
        // bottoms.
        AnimationUtils2.copy(baseValues, target.baseCoordinates);
    }

    @Override
    public void updateValues() {
        super.updateValues();
        if (target.isValid()) {
            applyInverseScale(target.baseCoordinates);
        }
    }

    @Override
    public void restoreValues() {
        super.restoreValues();
        AnimationUtils2.copy(target.baseCoordinates, baseValues);
    }

    @Override
    public void applyValue(float start) {
        super.applyValue(start);
        applyScale(start, target.baseCoordinates, baseValues);
    }
}
