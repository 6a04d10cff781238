/*
 * Declares what a series-bound chart element offers: attach and detach with services, report its
 * series, and take each hit-test result or forget it.
 */
package unnamed;

/**
 * An element of a chart bound to one series: attached to the chart's services, and updated from
 * the hit tests of its series.
 */
public interface ChartElement {
    boolean isAttached();

    void attachTo(AttachContext services);

    void detach();

    /**
     * Forgets the values of the last hit test.
     */
    void clear();

    RenderableSeries getRenderableSeries();

    void onSeriesUpdate(DrawBatch hitTestInfo);
}
