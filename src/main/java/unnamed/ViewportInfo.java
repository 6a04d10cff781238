package unnamed;

/**
 * Gives the points of a 3D series their own metadata (colours, sizes) while it is attached to the
 * series; it hears when the series' data series is replaced or its data change.
 */
public interface ViewportInfo extends SceneController, DataSeriesObserver {
    /**
     * The series' data series was replaced by the given one (null when there is none).
     */
    void onDataSeriesChanged(LinkedSeries dataSeries);
}
