/*
 * Fills in the hooks of ScaleAnimationBase for OHLC render pass data: saveValues keeps copies of
 * the four coordinate buffers, applyValue recomputes each live buffer from its saved copy,
 * restoreValues puts the copies back, and onAnimate and updateValues shift or rescale every
 * buffer. All four buffers pass through each step together so that the parts of each candle stay
 * lined up.
 */
package unnamed;

/**
 * Translate animation of an OHLC or candlestick series: the open, high, low and close coordinates
 * slide in together from the given pixel offset, each with its own saved buffer.
 */
public class OhlcFromValueTransformation<T extends OhlcRenderPassData> extends ScaleAnimationBase<T> {

    public final OhlcSavedCoordinates saved = new OhlcSavedCoordinates();

    public OhlcFromValueTransformation(Class<T> seriesType, float shift) {
        super(seriesType, shift);
    }

    @Override
    public void onAnimate() {
        // The shift is the negated scale factor, applied alike to open, high, low and close.
        final float shift = -getScaleFactor();
        AnimationUtils2.offset(target.openCoordinates, shift);
        AnimationUtils2.offset(target.highCoordinates, shift);
        AnimationUtils2.offset(target.lowCoordinates, shift);
        AnimationUtils2.offset(target.closeCoordinates, shift);
    }

    @Override
    public void saveValues() {
        saved.save(target);
    }

    @Override
    public void updateValues() {
        // Render data that is not valid is left as it is.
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
        saved.restore(target);
    }

    @Override
    public void applyValue(float value) {
        // Each live buffer is paired with its own saved buffer, so the four pairs must stay
        // matched.
        applyScale(value, target.openCoordinates, saved.savedOpen);
        applyScale(value, target.highCoordinates, saved.savedHigh);
        applyScale(value, target.lowCoordinates, saved.savedLow);
        applyScale(value, target.closeCoordinates, saved.savedClose);
    }
}
