/*
 * Data source contract: clear, refresh, series lookup by index and registration of an OhlcvBar
 * listener.
 */
package unnamed;

public interface ChartDataSource {

    void clear();

    void refresh();

    DataPointList getSeries(int index);

    void addListener(CanvasCallback<OhlcvBar> callback);
}
