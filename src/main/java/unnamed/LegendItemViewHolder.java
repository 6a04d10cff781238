package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;

/**
 * Legend row with the segment or 2D series name, a visibility checkbox and a colour swatch.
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
        if (item instanceof RenderableSeries) {
            bindSeries((RenderableSeries) item);
            return;
        }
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

    /**
     * A series of a 2D surface: its data series' name, its visibility and its stroke colour.
     */
    public void bindSeries(final RenderableSeries series) {
        nameText.setText(series.getDataSeries() != null ? series.getDataSeries().getName() : null);
        visibilityCheckBox.setChecked(series.isVisible());

        visibilityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                series.setVisible(((CheckBox) v).isChecked());
                series.invalidate();
            }
        });

        colorDrawable.setColor(series.getStrokeStyle() != null ? series.getStrokeStyle().getColor() : 0);
    }
}
