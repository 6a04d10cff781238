/*
 * Swaps stroke styles: onAttach records the series' current stroke in seriesStroke before
 * installing selectedStroke, and onDetach puts the recorded stroke back and forgets it.
 */
package unnamed;

/**
 * The selected style that draws a selected series with a stroke of its own: the series' stroke is
 * swapped for the selected stroke while the style is attached and given back when it is detached.
 */
public class SelectedStrokeStyle extends SeriesSelectionBase {
    public final Class<?> targetType;
    public final StrokeStyle selectedStroke;
    public StrokeStyle seriesStroke;

    public SelectedStrokeStyle(Class<?> targetType, StrokeStyle selectedStroke) {
        this.targetType = targetType;
        this.selectedStroke = selectedStroke;
    }

    @Override
    public Class<?> getTargetType() {
        return targetType;
    }

    @Override
    public void onAttach(AttachContext services) {
        // The base attach must run first, since series is read straight after it.
        super.onAttach(services);
        seriesStroke = series.getStrokeStyle();
        series.setStrokeStyle(selectedStroke);
    }

    @Override
    public void onDetach() {
        // The stroke is restored only while a series is bound, and before the base detach runs.
        if (series != null) {
            series.setStrokeStyle(seriesStroke);
        }
        seriesStroke = null;
        super.onDetach();
    }
}
