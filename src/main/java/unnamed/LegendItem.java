/*
 * A legend row: the view it shows, and bind, which fills it from one data item.
 */
package unnamed;

import android.view.View;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;

/**
 * One row of a legend: its view, bound to one source item of the legend's adapter.
 */
public interface LegendItem {
    View getView();

    void bind(Object data, IxveVioLegend legend);
}
