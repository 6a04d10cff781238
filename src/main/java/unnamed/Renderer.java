/*
 * Keeps the finger point, a tooltip cache for each series and the tooltip now shown. Pointer down
 * and pointer move run hitTest, which walks the series list in order and shows the tooltip of the
 * first series whose hit test succeeds. Pointer up, attach and reset set the point back to NaN and
 * take the tooltip off. Attaching takes the chart and the host modifier from the services;
 * detaching clears the cache and drops them.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The behaviour a 3D touch modifier is set up with (CrosshairBehavior for the crosshair): attached with the
 * modifier, it hit-tests the surface's 3D series where the finger goes down and moves. The first
 * series drawn under the finger (the engine's selection id there) updates the series info of the
 * tooltip its cursor provider makes for the modifier's type, and the tooltip shows on the
 * modifier surface at the hit until the finger lifts.
 */
public class Renderer<T extends ChartModifierBase> extends SeriesSelectionModifier<T> {
    /**
     * Where the finger is; NaN while no finger is down.
     */
    public final PointF hitPoint = new PointF(Float.NaN, Float.NaN);
    /**
     * Keyed by series identity, so two series that are equal still get a tooltip each. It is
     * cleared on selection change and on detach, so the tooltips are made again.
     */
    public final Map<ChartSurface2, HitInfo> hitInfos = new IdentityHashMap<>();
    /**
     * The tooltip on the modifier surface; null while none shows.
     */
    public View shownTooltip;
    public AttachContext services;
    public SceneChart chart;
    public T host;

    public Renderer(Class<T> modifierType, int priority) {
        super(modifierType, priority);
    }

    @Override
    public void onAttachedTo(AttachContext services) {
        this.services = services;
        this.chart = services.getService(SceneChart.class);
        // The host must be a ChartModifierBase of modifierType; its modifier surface is where
        // tooltips are placed.
        this.host = Preconditions.cast(services.getService(ChartModifierBase.class), modifierType);
        reset();
    }

    @Override
    public void onDetach() {
        // reset passes a null tooltip, so it only detaches the shown one and never needs host.
        reset();
        hitInfos.clear();
        services = null;
        chart = null;
        host = null;
    }

    @Override
    public void reset() {
        hitPoint.set(Float.NaN, Float.NaN);
        showTooltip(null, hitPoint);
    }

    /**
     * Other series to choose from: the tooltips are made again for them.
     */
    @Override
    public void onSelectionChanged() {
        hitInfos.clear();
    }

    @Override
    public void onPointerDown(PointF point, boolean fromUser) {
        hitTest(point);
    }

    @Override
    public void onPointerMove(PointF point, boolean fromUser) {
        hitTest(point);
    }

    @Override
    public void onPointerUp(PointF point, boolean fromUser) {
        reset();
    }

    /**
     * Hit-tests the series of the surface in their order until one is drawn under the point (a
     * hidden series draws nothing, so the selection pass finds none there).
     */
    public final void hitTest(PointF point) {
        hitPoint.set(point);
        // hitPoint is still updated when no chart is attached, but no series is tested.
        if (chart == null) return;
        // A selection source set on this behaviour takes the place of the chart's full series
        // list.
        final ObservableCollection<ChartSurface2> seriesList = selectionSource != null ? selectionSource : chart.getRenderableSeries();
        for (int i = 0; i < seriesList.size(); i++) {
            final ChartSurface2 series = seriesList.get(i);
            // Series that isEligible rejects, and series with no tooltip, are skipped.
            final HitInfo hitInfo = isEligible(series) ? hitInfoOf(series) : null;
            if (hitInfo != null && updateHitInfo(hitInfo, point.x, point.y)) {
                // The first hit wins: if the second of three series hits, its tooltip shows and
                // the third is never tested.
                showTooltip((View) hitInfo, point);
                return;
            }
        }
        showTooltip(null, point);
    }

    /**
     * Puts the tooltip on the modifier surface with its top left at the point, taking off the one
     * shown before; null takes it off only.
     */
    public final void showTooltip(View tooltip, PointF point) {
        // Only a different tooltip whose parent is a ViewAttacher is detached; showing the same
        // tooltip again keeps it attached and only moves it.
        if (shownTooltip != null && shownTooltip != tooltip && shownTooltip.getParent() instanceof ViewAttacher) {
            ((ViewAttacher) shownTooltip.getParent()).detachView(shownTooltip);
        }
        shownTooltip = tooltip;
        if (tooltip == null) return;
        final SurfaceLayout.LayoutParams layoutParams = new SurfaceLayout.LayoutParams(-2, -2);
        layoutParams.setLeft((int) point.x);
        layoutParams.setTop((int) point.y);
        host.getModifierSurface().setViewLayout(tooltip, layoutParams);
    }

    /**
     * The series' tooltip for this modifier's type, made once by its cursor provider; null for a
     * series without one.
     */
    public final HitInfo hitInfoOf(ChartSurface2 series) {
        HitInfo hitInfo = hitInfos.get(series);
        // Nothing is made or cached for a series without a viewport, so that series is tried again
        // on the next hit test.
        if (hitInfo == null && series.getViewport() != null) {
            hitInfo = map(series);
            hitInfos.put(series, hitInfo);
        }
        return hitInfo;
    }

    /**
     * Hit-tests the tooltip's series at (x, y); on a hit its series info takes the point.
     */
    public boolean updateHitInfo(HitInfo hitInfo, float x, float y) {
        // A new HitTestInfo on each call, so no result from an earlier point carries over.
        final HitTestInfo hitTestInfo = new HitTestInfo();
        hitInfo.getRenderableSeries().setPosition(hitTestInfo, x, y);
        if (!isSelectable(hitTestInfo)) return false;
        hitInfo.applyTransform(hitTestInfo);
        return true;
    }
}
