/*
 * Keeps an observable list of axes and looks them up by id, either returning null or throwing when
 * the id is missing.
 */
package unnamed;

import java.util.Objects;

/**
 * The X or the Y axes of a 2D surface; series and annotations find their axes here by id.
 */
public class AxisCollection extends ObservableCollection<Axis2> {

    /**
     * Returns null when no axis has the id.
     */
    public Axis2 getAxisById(String axisId) {
        return getAxisById(axisId, false);
    }

    /**
     * Returns the first axis with the id; with no such axis it throws when asked to, else returns
     * null.
     */
    public Axis2 getAxisById(String axisId, boolean throwIfNotFound) {
        // Scans in list order, so of two axes with the same id the earlier one always wins.
        // Objects.equals lets a null id match an axis whose id is null.
        for (int i = 0, count = size(); i < count; i++) {
            final Axis2 axis = get(i);
            if (Objects.equals(axis.getAxisId(), axisId)) {
                return axis;
            }
        }
        if (throwIfNotFound) {
            throw new IllegalArgumentException(String.format("Axis with Id == %s doesn't exist", axisId));
        }
        return null;
    }
}
