/*
 * Double property that calls its callback on every update, passing neither the new nor the old
 * value.
 */
package unnamed;

public class RangeCalculator extends DoubleProperty {
    public final Callback provider;

    public RangeCalculator(Callback provider) {
        this.provider = provider;
    }

    public RangeCalculator(Callback provider, double value) {
        super(value);
        this.provider = provider;
    }

    @Override
    public void update(double newValue, double oldValue) {
        provider.invoke();
    }
}
