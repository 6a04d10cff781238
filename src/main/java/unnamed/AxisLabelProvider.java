/*
 * Holds hit-test info for one series point and turns its stored X, Y and Z values into axis label
 * text. Each label getter goes through the owner's parent surface and asks the matching axis to
 * format the value. updateFrom copies the tooltip colour, series name and series colour from the
 * owner, plus the hit flag from the result. clear resets the stored values for reuse.
 */
package unnamed;

public class AxisLabelProvider<T extends ChartSurface2> extends AbstractPointState<T> implements SeriesInfoProvider
{
    public final XyzValues axisLabels = new XyzValues();
    public final Vector3 labelState = new Vector3();
    public int seriesColor;

    public AxisLabelProvider(final T series)
    {
        super(series);
    }

    /**
     * The text getters below route through these three non-final methods, so a subclass can change
     * the formatting for one axis without touching the others.
     */
    public CharSequence getXAxisLabel(final Comparable<?> xValue)
    {
        // Needs a parent surface with axes attached; a null surface or axis throws a
        // NullPointerException on this chain.
        return ((ChartSurface2)this.owner).getParentSurface().getXAxis().formatLabel(xValue);
    }

    public CharSequence getYAxisLabel(final Comparable<?> yValue)
    {
        return ((ChartSurface2)this.owner).getParentSurface().getYAxis().formatLabel(yValue);
    }

    public CharSequence getZAxisLabel(final Comparable<?> zValue)
    {
        return ((ChartSurface2)this.owner).getParentSurface().getZAxis().formatLabel(zValue);
    }

    public final CharSequence getXLabelText()
    {
        return this.getXAxisLabel(this.axisLabels.x);
    }

    public final CharSequence getYLabelText()
    {
        return this.getYAxisLabel(this.axisLabels.y);
    }

    @Override
    public final ChartSurface2 getRenderableSeries()
    {
        return (ChartSurface2)this.owner;
    }

    public final CharSequence getZLabelText()
    {
        return this.getZAxisLabel(this.axisLabels.z);
    }

    @Override
    public void clear()
    {
        // Runs the base reset first, then empties the stored values and state, so a reused
        // instance carries nothing over from the previous hit.
        super.clear();
        this.axisLabels.clear();
        this.labelState.reset();
    }

    @Override
    public void updateFrom(final HitTestInfo src)
    {
        // Of src, only isHit is read.
        this.tooltipColor = ((ChartSurface2)this.owner).getTooltipColor();
        final LinkedSeries renderPassData = ((ChartSurface2)this.owner).getDataSeries();
        // label stays null when there is no data series.
        this.label = ((renderPassData != null) ? renderPassData.getName() : null);
        // The series colour is its fill colour.
        this.seriesColor = ((ChartSurface2)this.owner).getSpecularColor();
        this.selected = src.isHit;
    }
}
