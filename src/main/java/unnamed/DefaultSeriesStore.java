package unnamed;

/**
 * Store for DoubleValued values, using the exponent formatter unless another formatter is passed.
 */
public class DefaultSeriesStore extends RenderDataProviderBase<DoubleValued> {
    public DefaultSeriesStore() {
        this(new ExponentialLabelFormatter<>(false));
    }

    public DefaultSeriesStore(ValueFormatter<DoubleValued> valueFormatter) {
        super(DoubleValued.class, valueFormatter);
    }
}
