/*
 * A base formatter that turns tick values into labels one at a time through the subclass's
 * formatLabel, and ignores axis updates unless a subclass overrides that.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

import java.util.List;

/**
 * Base of the axis label formatters: formats a list of tick values with formatLabel.
 */
public abstract class LabelFormatterBase<T extends Axis2> implements ValueFormatter<T> {
    /**
     * Replaces the labels with one formatted label per value; false when a value gives no text.
     */
    @Override
    public boolean tryFormat(List<CharSequence> labels, DoubleValues values) {
        labels.clear();
        boolean formatted = true;
        for (int i = 0; i < values.size(); i++) {
            CharSequence label = formatLabel(values.get(i));
            // A null label is still added, so the labels stay aligned by index with the values;
            // the flag only records that at least one failed.
            formatted &= label != null;
            labels.add(label);
        }
        return formatted;
    }

    /**
     * Does nothing by default; a formatter that needs axis settings overrides it.
     */
    @Override
    public void updateFormatter(T axis) {
    }
}
