/*
 * Animates the four coordinate buffers of an OHLC pass together. saveValues copies them aside and
 * onValuesChanged fills every coordinate with the current value. applyValue blends each live
 * buffer against its own saved buffer by the animated value, and restoreValues copies the saved
 * buffers back. updateValues passes the four buffers to blendTo only while the pass data is valid.
 */
package unnamed;

/**
 * Wave animation of an OHLC or candlestick series: the open, high, low and close coordinates of
 * each point grow from the zero line in turn, each blended with its own saved buffer.
 */
public class OhlcRangeTransformation<T extends OhlcRenderPassData> extends FloatSeriesAnimation<T> {

    /**
     * Filled by saveValues, read by applyValue beside each live buffer and copied back by
     * restoreValues.
     */
    public final OhlcSavedCoordinates saved = new OhlcSavedCoordinates();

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
        saved.save(target);
    }

    @Override
    public void updateValues() {
        // An invalid pass is left untouched, with no buffer blended.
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
        saved.restore(target);
    }

    @Override
    public void applyValue(float value) {
        blendValues(value, target.openCoordinates, saved.savedOpen);
        blendValues(value, target.highCoordinates, saved.savedHigh);
        blendValues(value, target.lowCoordinates, saved.savedLow);
        blendValues(value, target.closeCoordinates, saved.savedClose);
    }
}
