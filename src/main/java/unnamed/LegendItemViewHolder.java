package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;

/**
 * Legend row with the segment name, a visibility checkbox and a colour swatch.
 */
public class LegendItemViewHolder extends LegendViewHolder {
    public final ColorDrawable colorDrawable = new ColorDrawable();

    public LegendItemViewHolder(View itemView) {
        super(itemView);

        // One drawable per holder, recoloured on each bind instead of being allocated again.
        seriesMarker.setImageDrawable(colorDrawable);
    }

    @Override
    public void bind(Object item, IxveVioLegend parent) {
        super.bind(item, parent);
        final Segment surface = (Segment) item;

        nameText.setText(surface.getText());
        visibilityCheckBox.setChecked(surface.isVisible());

        // The listener is replaced on every bind, so a recycled row toggles the segment it is
        // bound to now.
        visibilityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                surface.setVisible(checkBox.isChecked());
                // Invalidate so the visibility change is redrawn.
                surface.invalidate();
            }
        });

        colorDrawable.setColor(surface.getColor());
    }
}
