/*
 * Item state with a lastValue that clear() resets to NaN.
 */
package unnamed;

public class ResettableSeries extends ItemState {
    public float lastValue;


    @Override
    public void clear() {
        super.clear();
        lastValue = Float.NaN;
    }
}
