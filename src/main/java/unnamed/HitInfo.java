/*
 * Contract a 3D tooltip fulfils for its modifier: the series and series info it shows, and a
 * refresh from a hit test result.
 */
package unnamed;

/**
 * The tooltip of a 3D series that a series' cursor provider makes for a modifier: it shows the
 * series info of the point a hit test found.
 */
public interface HitInfo {
    ChartSurface2 getRenderableSeries();

    AxisLabelProvider getSeriesInfo3D();

    /**
     * Updates the series info from the hit test and shows it.
     */
    void applyTransform(HitTestInfo hitTestInfo);
}
