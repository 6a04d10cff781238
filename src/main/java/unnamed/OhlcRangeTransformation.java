package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation of an OHLC or candlestick series: the open, high, low and close coordinates of
 * each point grow from the zero line in turn, each blended with its own saved buffer.
 */
public class OhlcRangeTransformation<T extends OhlcRenderPassData> extends FloatSeriesAnimation<T> {

    public final FloatValues savedOpen = new FloatValues();
    public final FloatValues savedHigh = new FloatValues();
    public final FloatValues savedLow = new FloatValues();
    public final FloatValues savedClose = new FloatValues();

    public OhlcRangeTransformation(Class<T> seriesType, double zeroLine, float transitionFraction) {
        super(seriesType, zeroLine, transitionFraction);
    }

    @Override
    public void onValuesChanged() {
        final float value = getCurrentValue();
        AnimationUtils2.fill(target.openCoordinates, value);
        AnimationUtils2.fill(target.highCoordinates, value);
        AnimationUtils2.fill(target.lowCoordinates, value);
        AnimationUtils2.fill(target.closeCoordinates, value);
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
        blendTo(target.openCoordinates);
        blendTo(target.highCoordinates);
        blendTo(target.lowCoordinates);
        blendTo(target.closeCoordinates);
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
        blendValues(value, target.openCoordinates, savedOpen);
        blendValues(value, target.highCoordinates, savedHigh);
        blendValues(value, target.lowCoordinates, savedLow);
        blendValues(value, target.closeCoordinates, savedClose);
    }
}
