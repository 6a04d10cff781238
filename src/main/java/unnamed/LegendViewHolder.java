/*
 * Abstract legend row holder. The constructor looks up the name text, visibility checkbox and
 * series marker in the item view once. bind shows or hides the checkbox and marker from the
 * legend's settings and applies its theme. applyStyle gives the name text the label style.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvevio.charting.visuals.legend.LegendPointMarker;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.examples.R;

public abstract class LegendViewHolder extends ViewWrapper {
    public final TextView nameText;
    public final CheckBox visibilityCheckBox;
    public final LegendPointMarker seriesMarker;

    public LegendViewHolder(View itemView) {
        super(itemView);

        // These ids must exist in the row layout; findViewById returns null otherwise, and bind or
        // applyStyle would then fail.
        nameText = (TextView) itemView.findViewById(R.id.nameText);
        visibilityCheckBox = (CheckBox) itemView.findViewById(R.id.visibilityCheckBox);
        seriesMarker = (LegendPointMarker) itemView.findViewById(R.id.seriesMarker);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the row.
     */
    public static int toVisibility(boolean vChecked) {
        return vChecked ? View.VISIBLE : View.GONE;
    }

    @Override
    public void bind(Object data, IxveVioLegend viewModifier) {
        visibilityCheckBox.setVisibility(toVisibility(viewModifier.getShowCheckboxes()));
        seriesMarker.setVisibility(toVisibility(viewModifier.getShowSeriesMarkers()));

        LicenseHelper.applyTheme(this, viewModifier.getTheme(), viewModifier.getContext());
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        styleContext.getLabelStyle().applyTo(nameText);
    }
}
