/*
 * Keeps a legend's item list in step with a chart. refresh resets the adapter's source from the
 * selected series or the parent surface's series, or clears it. The legend lives in a container
 * inflated for its orientation. The view attacher adds that container on attach and removes it on
 * detach. Selection changes, series additions and removals, and updates each call refresh, and
 * styling passes the theme on to the legend.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.examples.R;

/**
 * Shows the legend items of the selected series (a pie or donut series' segments), or on a 2D
 * surface its series, in an inflated container.
 */
public class LegendController extends ChartModifierBase {
    public final IxveVioLegend legend;
    public final LegendView adapter;
    public PieDonutRenderableSeriesBase selectedSeries;
    /**
     * Only decides whether onAttached attaches the container; defaults to true.
     */
    public boolean attached = true;
    public FrameLayout container;

    public LegendController(IxveVioLegend legend) {
        this(legend, false);
    }

    public LegendController(IxveVioLegend legend, boolean addToView) {
        this(legend, new LegendView(), addToView);
    }

    public LegendController(IxveVioLegend legend, LegendView adapter, boolean addToView) {
        // -2 is WRAP_CONTENT for both width and height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        this.container = inflateContainer(legend.getLegendOrientation(), legend.getContext());
        this.legend = legend;
        this.adapter = adapter;
        this.legend.setAdapter(adapter);
        if (addToView) {
            legend.setLayoutParams(params);
            // The legend is added on the main thread, so it may not be in the container yet when
            // the constructor returns.
            UiThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    container.addView(legend);
                }
            });
        }

    }

    public static FrameLayout inflateContainer(int legendOrientation, Context context) {
        // Orientation 0 picks the horizontal container layout; any other value picks the vertical
        // one.
        int inflatedLayoutId = legendOrientation == 0 ? R.layout.ixvevio_legend_horizontal_container : R.layout.ixvevio_legend_vertical_container;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return (FrameLayout) inflater.inflate(inflatedLayoutId, null, false);
    }

    @Override
    public void onDetached() {
        // Items are cleared before the container is detached, so the adapter holds nothing stale
        // afterwards.
        this.adapter.getSource().clear();
        ViewAttacher attacher = this.getViewAttacher();
        if (attacher != null) {
            attacher.detachView(this.container);
        }

        super.onDetached();
    }

    public boolean isSelectable(PieDonutRenderableSeriesBase series) {
        return series != null && series.isVisible();
    }

    public final void setCheckboxesVisible(boolean visible) {
        this.legend.setShowCheckboxes(visible);
    }

    public final void setSelectedSeries(PieDonutRenderableSeriesBase selectedSeries) {
        this.selectedSeries = selectedSeries;
        this.refresh();
    }

    public void refresh() {
        // Cases are checked in order. A visible selected series lists its own legend items. No
        // selection on an enabled, attached modifier with a parent surface lists that surface's
        // series. Anything else, including a hidden selected series or a disabled or detached
        // modifier, empties the list.
        if (this.isEnabled() && this.isAttached() && this.isSelectable(this.selectedSeries)) {
            this.adapter.getSource().resetTo(this.selectedSeries.getLegendItems());
        } else if (this.isEnabled() && this.isAttached() && this.selectedSeries == null && this.getParentSurface() != null) {
            // On a 2D surface, with no pie series selected, the legend lists the surface's series.
            this.adapter.getSource().resetTo(this.getParentSurface().getRenderableSeries());
        } else {
            this.adapter.getSource().clear();
        }

    }

    @Override
    public void onAttached(AttachContext services) {
        super.onAttached(services);

        ViewAttacher attacher = this.getViewAttacher();
        if (this.attached && attacher != null) {
            attacher.attachView(this.container);
        }

        // Refreshes after attaching so the container shows the current items.
        this.refresh();
    }

    @Override
    public void onSeriesAdded(CollectionChangedEventArgs<?> args) {
        super.onSeriesAdded(args);
        this.refresh();
    }

    @Override
    public void onSeriesRemoved(CollectionChangedEventArgs<?> args) {
        super.onSeriesRemoved(args);
        this.refresh();
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        this.legend.setTheme(context.getTheme());
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.refresh();
    }
}
