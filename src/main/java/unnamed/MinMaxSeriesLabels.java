package unnamed;

/**
 * Labels that additionally hold a minimum and a maximum value and format them
 */
public class MinMaxSeriesLabels<TRenderableSeries extends RenderableSeries> extends SeriesInfo<TRenderableSeries> {

    public Comparable<?> minimum;
    public Comparable<?> maximum;

    public MinMaxSeriesLabels(TRenderableSeries renderableSeries) {
        super(renderableSeries);
    }

    // region public methods

    @Override
    public void clear() {
        // Resets the base labels, then drops both stored bounds.
        super.clear();
        this.minimum = null;
        this.maximum = null;
    }

    /**
     * Both bounds are null until set and after clear, and formatValue then receives null.
     */
    public final CharSequence minimumLabel() {
        return formatValue(minimum);
    }

    public final CharSequence maximumLabel() {
        return formatValue(maximum);
    }

    // endregion
}
