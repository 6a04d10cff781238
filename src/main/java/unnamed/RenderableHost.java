/*
 * Declares a series that exposes its rendering surface and fills HitTestInfo.
 */
package unnamed;

public interface RenderableHost extends ISeries {
    ChartSurface2 getRenderableSeries();

    void hitTest(HitTestInfo output);
}
