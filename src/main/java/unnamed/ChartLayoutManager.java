/*
 * Call measure before layout: layout places both parts using the margins that measure filled, and
 * it also takes a BrushFactory.
 */
package unnamed;

/**
 * Measures an axis part and its opposite part into the axis margins, then lays both out inside
 * the axis layout rect.
 */
public interface ChartLayoutManager extends Refreshable {
    void layout(BrushFactory brushFactory, ChartLayout xLayout, OrthogonalLayout oppositeLayout);

    void measure(ChartLayout xLayout, OrthogonalLayout oppositeLayout, AxisSpace margins);
}
