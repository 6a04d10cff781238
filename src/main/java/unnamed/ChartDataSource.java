package unnamed;

/**
 * Supplies series by index and accepts listeners typed on OhlcvBar.
 */
public interface ChartDataSource {

    void clear();

    void refresh();

    IDataPointList getSeries(int index);

    void addListener(CanvasCallback<OhlcvBar> callback);
}
