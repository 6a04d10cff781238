package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the rollover and tooltip modifiers: it follows one finger over the modifier surface and
 * hands the touch point to its behaviours, the series values (SeriesOverlayModifier) and an overlay drawn
 * through the point or the labels on its axes (an AxisBinding, bound to the X axes and to
 * getYAxisList()). A finger going down sets their anchor point, moving drags it, lifting it
 * hovers it there, which takes the values away.
 */
public abstract class StyledSeriesBase extends TouchModifierBase {
    public final RenderableSeriesBase<?> seriesValues;
    public final List<RenderableSeriesBase<?>> behaviors = new ArrayList<>();

    public StyledSeriesBase(RenderableSeriesBase<?> seriesValues, RenderableSeriesBase<?> overlay) {
        super(new ModifierConfig<StyledSeriesBase>(StyledSeriesBase.class, ModifierDefaults.defaultPriority));
        this.seriesValues = seriesValues;
        behaviors.add(seriesValues);
        if (overlay != null) behaviors.add(overlay);
    }

    @Override
    public void onAttached() {
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.reset();
        super.onAttached();
    }

    @Override
    public void attachParent(AttachContext parent) {
        super.attachParent(parent);
        for (RenderableSeriesBase<?> behavior : behaviors) {
            RenderableSeriesBase.attach(behavior, this, true);
            if (behavior instanceof AxisBinding) {
                ((AxisBinding<?>) behavior).setXAxes(getXAxes());
                ((AxisBinding<?>) behavior).setYAxes(getYAxisList());
            }
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.reset();
    }

    @Override
    public void onDragStarted(PointF point) {
        super.onDragStarted(point);
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.setAnchorPoint(point, true);
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.setDragPoint(point, true);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.setHoverPoint(point, true);
    }

    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.resetState();
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        updateFromSettings(context);
    }

    /**
     * Takes the theme's style; the behaviours take it after the modifier.
     */
    public void updateFromSettings(StyleContext settings) {
        for (RenderableSeriesBase<?> behavior : behaviors) behavior.applyStyle(settings);
    }

    /**
     * The Y axes the modifier works on: all the surface's.
     */
    public ObservableCollection<Axis2> getYAxisList() {
        return getYAxes();
    }
}
