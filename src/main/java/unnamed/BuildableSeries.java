/*
 * A line series that carries a name, a list of behaviours and a stroke thickness. The name goes to
 * the data series at once or when one arrives with flag -1. The thickness is applied by replacing
 * the stroke style and is applied again after each theme only while the stroke is still the
 * theme's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The series SeriesBuilder builds: a line series that keeps a name and the modifier behaviours
 * that show it. Its name is given to its data series (the series infos read it there), now or
 * when one is set. A series that lists behaviours is shown by those only (see
 * SeriesBehavior.isSeriesVisible); with none listed, every behaviour shows it.
 */
public abstract class BuildableSeries extends ClosedLinesSeries {
    /**
     * The live list; callers add behaviours straight into it.
     */
    public final List<SeriesBehavior> behaviors = new ArrayList<>();
    public String seriesName;

    /**
     * Zero means no thickness was set, and onApplyTheme then leaves the stroke alone.
     */
    public float strokeThickness;

    /**
     * Keeps the stroke's colour, anti-aliasing and dashes. The stroke stays the theme's to colour
     * until one is set (setStrokeStyle); the theme's stroke then takes this thickness.
     */
    public final void setStrokeThickness(float strokeThickness) {
        this.strokeThickness = strokeThickness;
        final StrokeStyle stroke = getStrokeStyle();
        // The new style copies the current stroke's colour, anti-aliasing and dashes with only the
        // width changed; for example, a 2px dashed stroke set to 4 becomes a 4px dashed stroke in
        // the same colour.
        strokeStyle.setValue(new FillStyle(stroke.getColor(), stroke.antiAlias, strokeThickness, stroke.dashIntervals));
    }

    @Override
    public void onApplyTheme(StyleContext context) {
        super.onApplyTheme(context);
        // Only a stroke the theme gave takes the thickness; one set with setStrokeStyle stays.
        if (strokeThickness > 0 && strokeStyle.notificationsEnabled) setStrokeThickness(strokeThickness);
    }

    public final List<SeriesBehavior> getBehaviors() {
        return behaviors;
    }

    public final void setSeriesName(String name) {
        seriesName = name;
        // Without a data series the name waits in seriesName until onDataSeriesChanged hands it
        // over.
        if (getDataSeries() != null) getDataSeries().setName(name);
    }

    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries, int invalidationFlag) {
        // -1: a new data series takes the series' name.
        if (invalidationFlag == -1 && dataSeries != null && seriesName != null) dataSeries.setName(seriesName);
        super.onDataSeriesChanged(dataSeries, invalidationFlag);
    }
}
