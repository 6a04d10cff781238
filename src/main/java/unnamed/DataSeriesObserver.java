/*
 * Registered through DataSeriesBase.addListener; each registered observer is called once per
 * notifyDataChanged call.
 */
package unnamed;

/**
 * Told after a data series changed; flags says what changed (1 data appended or changed, 2 points
 * removed or the lists rebuilt).
 */
public interface DataSeriesObserver {
    void onDataSeriesChanged(LinkedSeries dataSeries, int flags);
}
