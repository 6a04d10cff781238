package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation of an OHLC or candlestick series: the open, high, low and close coordinates
 * slide in together from the given pixel offset, each with its own saved buffer.
 */
public class OhlcFromValueTransformation<T extends OhlcRenderPassData> extends ScaleAnimationBase<T> {

    public final FloatValues savedOpen = new FloatValues();
    public final FloatValues savedHigh = new FloatValues();
    public final FloatValues savedLow = new FloatValues();
    public final FloatValues savedClose = new FloatValues();

    public OhlcFromValueTransformation(Class<T> seriesType, float shift) {
        super(seriesType, shift);
    }

    @Override
    public void onAnimate() {
        final float shift = -getScaleFactor();
        AnimationUtils2.offset(target.openCoordinates, shift);
        AnimationUtils2.offset(target.highCoordinates, shift);
        AnimationUtils2.offset(target.lowCoordinates, shift);
        AnimationUtils2.offset(target.closeCoordinates, shift);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(savedOpen, target.openCoordinates);
        AnimationUtils2.copy(savedHigh, target.highCoordinates);
        AnimationUtils2.copy(savedLow, target.lowCoordinates);
        AnimationUtils2.copy(savedClose, target.closeCoordinates);
    }

    @Override
    public void updateValues() {
        if (!target.isValid()) {
            return;
        }
        applyInverseScale(target.openCoordinates);
        applyInverseScale(target.highCoordinates);
        applyInverseScale(target.lowCoordinates);
        applyInverseScale(target.closeCoordinates);
    }

    @Override
    public void restoreValues() {
        AnimationUtils2.copy(target.openCoordinates, savedOpen);
        AnimationUtils2.copy(target.highCoordinates, savedHigh);
        AnimationUtils2.copy(target.lowCoordinates, savedLow);
        AnimationUtils2.copy(target.closeCoordinates, savedClose);
    }

    @Override
    public void applyValue(float value) {
        applyScale(value, target.openCoordinates, savedOpen);
        applyScale(value, target.highCoordinates, savedHigh);
        applyScale(value, target.lowCoordinates, savedLow);
        applyScale(value, target.closeCoordinates, savedClose);
    }
}
