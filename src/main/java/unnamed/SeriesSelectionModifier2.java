package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Selects series by tapping. A confirmed single tap is converted to the modifier surface's
 * coordinates and hit-tested against each series in order. The first hit toggles that series, and
 * a miss or a long press clears all selections. A style set through setSeriesType becomes the
 * selected style of compatible series that have none yet.
 */
public class SeriesSelectionModifier2 extends GestureModifierBase {
    /**
     * Reused for every hit test. Each hitTest overwrites it, so after a loop it describes only the
     * last series tested.
     */
    public final DrawBatch hitInfo = new DrawBatch();
    public final PointF touchPoint = new PointF(Float.NaN, Float.NaN);
    public SeriesStyle seriesType;

    public boolean isHit(DrawBatch info) {
        return !info.isEmpty() &&  info.isHit;
    }

    public void deselectAll() {
        // Iterating over a copy keeps the loop valid even if setSelected changes the surface's
        // selected list.
        ArrayList selected = new ArrayList(getParentSurface().getSelectedRenderableSeries());
        if (!selected.isEmpty()) {
            Iterator<RenderableSeries> iterator = selected.iterator();

            while(iterator.hasNext()) {
                RenderableSeries series = iterator.next();
                series.setSelected(false);
            }
        }
    }

    public final void attachToSelectedSeries() {
        AnnotationSurface surface = this.getParentSurface();
        if (surface != null) {
            Iterator<RenderableSeries> iterator = surface.getSelectedRenderableSeries().iterator();

            while(iterator.hasNext()) {
                RenderableSeries next = iterator.next();
                this.attachToSeries(next);
            }
        }

    }

    public final void setSeriesType(SeriesStyle style) {
        // The style is reapplied only when it changes. attachToSeries never replaces an existing
        // selected style, so series that already have one keep it.
        if (this.seriesType != style) {
            this.seriesType = style;
            this.attachToSelectedSeries();
        }
    }


    public void onSeriesCollectionChanged(CollectionChangedEventArgs<? extends RenderableSeries> args) {
        // Removals alone trigger nothing. Only added series are offered the current style.
        if (!CollectionUtil.isEmpty(args.getNewItems())) {
            this.attachToSelectedSeries();
        }

    }

    public void toggleSelection(RenderableSeries seriesInfo) {
        // A series tapped for the first time takes the modifier's selected style before it is selected.
        this.attachToSeries(seriesInfo);
        seriesInfo.setSelected(!seriesInfo.isSelected());
    }

    public void selectAtPoint(PointF pointF) {
        AnnotationSurface surface = this.getParentSurface();
        if (surface != null) {
            RenderableSeriesCollection renderableSeries = surface.getRenderableSeries();

            if (renderableSeries != null) {
                for(int i = 0; i < renderableSeries.size(); ++i) {
                    RenderableSeries series = renderableSeries.get(i);
                    // Series are tested in collection order, so when several overlap the first one
                    // in the collection is toggled.
                    series.hitTest(this.hitInfo, pointF.x, pointF.y);
                    if (this.isHit(this.hitInfo)) {
                        this.toggleSelection(series);
                        return;
                    }
                }
                // A tap that hits no series clears the selection.
                this.deselectAll();

            }
        }

    }

    public void attachToSeries(RenderableSeries series) {
        if (this.seriesType != null) {
            // The series must be an instance of the style's target type, including any subclass.
            boolean assignable = this.seriesType.getTargetType().isAssignableFrom(series.getClass());
            if (series.getSelectedStyle() == null && assignable) {
                series.setSelectedStyle(this.seriesType);
            }
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        this.deselectAll();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The tap position starts in the host view's coordinates and is converted in place into
        // the modifier surface view's coordinates before the hit test.
        this.touchPoint.set(e.getX(), e.getY());
        CoordinateUtils.convertToLocal(this.getHostView(), this.touchPoint, this.getModifierSurface().getView());
        this.selectAtPoint(touchPoint);

        // The tap is always reported as consumed, whether or not a series was hit.
        return true;
    }
}
