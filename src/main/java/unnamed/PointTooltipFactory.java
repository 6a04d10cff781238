/*
 * Builds the cursor parts for 3D renderable series. createSeriesInfo wraps the factory's current
 * series in a PointPositionUpdater. createModifier shows that info in a Point3DTooltip, whatever
 * modifier type is asked for.
 */
package unnamed;

import android.content.Context;

/**
 * The cursor provider of the XYZ series (scatter, point-line, column, impulse): the tooltip of the
 * point a touch hits (Point3DTooltip) shows its series info (PointPositionUpdater).
 */
public class PointTooltipFactory extends SeriesInfoFactory3D<RenderableSeries3DBase, PointPositionUpdater<RenderableSeries3DBase>> {

    public PointTooltipFactory() {
        super(RenderableSeries3DBase.class);
    }

    @Override
    public PointPositionUpdater<RenderableSeries3DBase> createSeriesInfo() {
        return new PointPositionUpdater<>(series);
    }

    @Override
    public HitInfo createModifier(Context context, PointPositionUpdater<RenderableSeries3DBase> seriesInfo, Class<?> modifierType) {
        return new Point3DTooltip(context, seriesInfo);
    }
}
