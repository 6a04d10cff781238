package unnamed;

/**
 * Render pass data whose values animate away from a baseline given in data values.
 */
public interface AnimatableSeries extends SeriesHost {
    /**
     * Converts data values of the animated values' axis to coordinates.
     */
    DataScale getValueCalculator();
}
