/*
 * A render pass handler for LineSeriesModel whose drawItems gets the series states and the radius
 * to draw at.
 */
package unnamed;

import java.util.List;

/**
 * Donut renderer: draws the ring slices of one render pass.
 */
public interface ItemDrawer extends RenderPassHandler<LineSeriesModel> {
    void drawItems(List<RenderableSeriesState> seriesStates, float currentRadius);
}
