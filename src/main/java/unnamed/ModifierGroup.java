/*
 * Wraps a series overlay modifier so that a child line overlay follows it. The constructor
 * registers a SeriesCollection built with this group in seriesGroups and keeps it as touchHandler,
 * whose tempPoint serves as a scratch copy of touch points. The reset and touch overrides call the
 * parent behaviour first and then repeat the call on the child.
 */
package unnamed;

import android.graphics.PointF;

/**
 * The rollover's series overlays: passes every touch and reset call on to a second child renderer,
 * the rollover's line, attached to the same modifier surface.
 */
public class ModifierGroup<T extends PaintedRenderableSeries> extends SeriesOverlayModifier<T> {
    public final SeriesCollection touchHandler;
    public final SurfaceOverlayRenderer<?> childModifier;

    public ModifierGroup(Class<T> type) {
        super(type);

        touchHandler = new SeriesCollection(this);
        seriesGroups.add(touchHandler);

        childModifier = new AxisLineOverlay<PaintedRenderableSeries>(PaintedRenderableSeries.class);
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        ChartModifierBase modifierSurface = services.getService(ChartModifierBase.class);
        // The child is attached to the same ChartModifierBase surface before this group's own
        // services are set.
        RenderableSeriesBase.attach(childModifier, modifierSurface, true);

        super.setServiceLocator(services);
    }

    @Override
    public void resetState() {
        super.resetState();

        childModifier.resetState();
    }

    @Override
    public void reset() {
        super.reset();

        childModifier.reset();
    }

    @Override
    public void setHoverPoint(PointF point, boolean false_true) {
        super.setHoverPoint(point, false_true);

        childModifier.setHoverPoint(point, false_true);
    }

    @Override
    public void setAnchorPoint(PointF point, boolean false_true) {
        // The copy is taken before super runs, so the child gets the point as it was passed in
        // even if super changes it.
        PointF pos = touchHandler.tempPoint;
        pos.set(point);
        super.setAnchorPoint(point, false_true);

        childModifier.setAnchorPoint(pos, false_true);
    }

    @Override
    public void setDragPoint(PointF point, boolean false_true) {
        PointF pos = touchHandler.tempPoint;
        pos.set(point);
        super.setDragPoint(pos, false_true);

        childModifier.setDragPoint(pos, false_true);
    }
}
