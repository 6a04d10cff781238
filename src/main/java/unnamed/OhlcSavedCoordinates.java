/*
 * Copies the four coordinate buffers of an OHLC pass into four buffers of its own and back, in
 * open, high, low, close order; restore calls AnimationUtils2.copy with the same pairs as save,
 * with the arguments swapped.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * The open, high, low and close coordinates an OHLC animation saves before it runs and puts back
 * after, one buffer each.
 */
public class OhlcSavedCoordinates {
    /**
     * Kept across calls, one buffer per coordinate buffer of the pass.
     */
    public final FloatValues savedOpen = new FloatValues();
    public final FloatValues savedHigh = new FloatValues();
    public final FloatValues savedLow = new FloatValues();
    public final FloatValues savedClose = new FloatValues();

    public void save(OhlcRenderPassData target) {
        AnimationUtils2.copy(savedOpen, target.openCoordinates);
        AnimationUtils2.copy(savedHigh, target.highCoordinates);
        AnimationUtils2.copy(savedLow, target.lowCoordinates);
        AnimationUtils2.copy(savedClose, target.closeCoordinates);
    }

    public void restore(OhlcRenderPassData target) {
        AnimationUtils2.copy(target.openCoordinates, savedOpen);
        AnimationUtils2.copy(target.highCoordinates, savedHigh);
        AnimationUtils2.copy(target.lowCoordinates, savedLow);
        AnimationUtils2.copy(target.closeCoordinates, savedClose);
    }
}
