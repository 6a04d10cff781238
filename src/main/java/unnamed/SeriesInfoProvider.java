/*
 * Series info tied to one 3D renderable series and refreshed from each hit test result.
 */
package unnamed;

/**
 * The series info of a 3D series: the values of the point a hit test found on it.
 */
public interface SeriesInfoProvider extends ISeries {
    ChartSurface2 getRenderableSeries();

    void updateFrom(HitTestInfo hitTestInfo);
}
