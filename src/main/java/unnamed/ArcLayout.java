/*
 * A render pass handler over DefaultSeriesHost that draws a list of slice states at a given
 * radius.
 */
package unnamed;

import java.util.List;

/**
 * Pie renderer: draws the slices of one render pass.
 */
public interface ArcLayout extends RenderPassHandler<DefaultSeriesHost> {
    void drawArcs(List<RenderableSeriesState> renderableArcStates, float radius);
}
