/*
 * Holds one axis's label state for a value: the axis id as text, plus a normal label and a cursor
 * label, both formatted from that value. setValue rebuilds all three, and clear nulls them.
 */
package unnamed;

public class AxisLabelState implements AxisValueSource {

    public String text;
    public CharSequence minLabel, maxLabel;
    public final Axis2 axis;

    public AxisLabelState(Axis2 axis) {
        this.axis = axis;
    }

    /**
     * Returns a state whose text and both labels are already filled for the given value.
     */
    public static AxisLabelState create(Axis2 axis, Comparable<?> comparable) {
        AxisLabelState state = new AxisLabelState(axis);
        state.setValue(comparable);
        return state;
    }

    public void refresh() {
        text = axis.getAxisId();
        axis.getAxisTitle();
        axis.getAxisAlignment();
        axis.isHorizontal();
        axis.isXAxis();
    }

    @Override
    public void clear() {
        text = null;
        minLabel = null;
        maxLabel = null;
    }

    @Override
    public final Axis2 getAxis() {
        return axis;
    }

    @Override
    public void setValue(Comparable value) {
        // Refreshes first, so the id is current before both labels are formatted from the same
        // value.
        refresh();
        minLabel = axis.formatLabel(value);
        maxLabel = axis.formatCursorLabel(value);
    }

}
