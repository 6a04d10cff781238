package unnamed;

/**
 * Store for DoubleValued values, using DefaultValueFormatter unless another formatter is passed.
 */
public class DefaultSeriesStore extends SeriesStoreBase<DoubleValued> {
    public DefaultSeriesStore() {
        this(new DefaultValueFormatter());
    }

    public DefaultSeriesStore(ValueFormatter<DoubleValued> valueFormatter) {
        super(DoubleValued.class, valueFormatter);
    }
}
