/*
 * Formats axis values for labels and cursors, and formats the major ticks for the axis's label
 * list. Each call first updates the shared formatter from the axis that setServiceLocator
 * attached; reset detaches the axis and empties the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Label provider of an axis of type T: formats values and the axis's major ticks through a value
 * formatter that is updated from the axis before each use.
 */
public abstract class RenderDataProviderBase<T extends Axis2> implements LabelProvider {
    public final Class<T> axisType;
    public final ValueFormatter<T> formatter;
    /**
     * Refilled by getLabels and returned as is, so every caller shares this one list, which the
     * next call or reset changes.
     */
    public final List<CharSequence> labels = new ArrayList<>();
    public T axis;

    public RenderDataProviderBase(Class<T> axisType, ValueFormatter<T> formatter) {
        this.axisType = axisType;
        this.formatter = formatter;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        axis = Preconditions.cast(services.getService(Axis2.class), axisType);
    }

    @Override
    public void reset() {
        axis = null;
        labels.clear();
    }

    @Override
    public boolean isInitialized() {
        return axis != null;
    }

    @Override
    public CharSequence getLabel(Comparable dataValue) {
        formatter.updateFormatter(axis);
        return formatter.formatLabel(Checks.toDouble(dataValue));
    }

    @Override
    public CharSequence getFormattedLabel(Comparable dataValue) {
        formatter.updateFormatter(axis);
        return formatter.formatCursorLabel(Checks.toDouble(dataValue));
    }

    /**
     * The labels of the axis's current major ticks.
     */
    @Override
    public List<CharSequence> getLabels() {
        formatter.updateFormatter(axis);
        // Needs an attached axis that is an AxisCore; the labels list is passed in here and then
        // returned as the result.
        formatter.tryFormat(labels, ((AxisCore<?>) axis).getMajorTicks());
        return labels;
    }
}
