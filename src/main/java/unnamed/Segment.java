/*
 * Holds one segment's settings in public fields; every setter writes its field and then calls
 * invalidate, which asks the owning series to redraw through invalidateElement. Until series is
 * set, changes are stored but trigger no redraw.
 */
package unnamed;

/**
 * One segment of a pie or donut series: its value, title, fill, stroke, selection and visibility.
 * A change redraws the series the segment belongs to.
 */
public abstract class Segment {
    public double value;
    public String text;
    public PaintStyle fill;
    public StrokeStyle stroke;
    public boolean selected;
    /**
     * Visible by default, so a new segment is drawn until hidden.
     */
    public boolean visible = true;
    public PieDonutRenderableSeriesBase series;

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        // The field is written before invalidate so the redraw sees the new value.
        this.value = value;
        invalidate();
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
        invalidate();
    }

    public final PaintStyle getFill() {
        return fill;
    }

    public final void setFill(PaintStyle fill) {
        this.fill = fill;
        invalidate();
    }

    public final void setStroke(StrokeStyle stroke) {
        this.stroke = stroke;
        invalidate();
    }

    /**
     * The colour the legend shows for this segment: the fill's colour, transparent without a fill.
     */
    public final int getColor() {
        return fill != null ? fill.getColor() : 0;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public final void invalidate() {
        // Read into a local once so the null check and the call use the same reference.
        final PieDonutRenderableSeriesBase series = this.series;
        if (series != null) {
            series.invalidateElement();
        }
    }
}
