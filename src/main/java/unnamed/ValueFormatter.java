/*
 * Axis label formatter that fills labels for values and updates from axis data of type T.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

import java.util.List;

public interface ValueFormatter<T extends Axis2> extends NumberLabelFormatter {
    boolean tryFormat(List<CharSequence> labels, DoubleValues values);

    void updateFormatter(T data);
}
