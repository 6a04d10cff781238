/*
 * A pass collects axes through invalidateAxis as it runs. When disposed, it calls
 * invalidateElement(true) on each axis once and empties the list, so the same instance starts the
 * next pass with none. Warnings and errors go to the shared Logger under one tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one render pass: the viewport size the axes and series are updated with, the axes the
 * pass found changed, and the warnings and errors it reports. Closing the pass invalidates each
 * changed axis once, so it is laid out again for the next pass.
 */
public final class ViewportState implements Closeable2 {
    private static final String TAG = "IxveVioSurface";

    public final boolean useGlRenderer;
    public final List<Axis2> invalidatedAxes = new ArrayList<>();
    public IntSize viewportSize = IntSize.ZERO;

    public ViewportState(boolean useGlRenderer) {
        this.useGlRenderer = useGlRenderer;
    }

    public IntSize getViewportSize() {
        return viewportSize;
    }

    public void setViewportSize(IntSize viewportSize) {
        this.viewportSize = viewportSize;
    }

    /**
     * A null axis (a series without one yet) is skipped; an axis is kept once per pass.
     */
    public void invalidateAxis(Axis2 axis) {
        // contains compares by equals and scans the list, which keeps duplicates out at a cost
        // that grows with the list.
        if (axis != null && !invalidatedAxes.contains(axis)) {
            invalidatedAxes.add(axis);
        }
    }

    public void warn(String message) {
        Logger.getInstance().warn(TAG, "%s", message);
    }

    public void error(String message) {
        Logger.getInstance().error(TAG, "%s", message);
    }

    @Override
    public void dispose() {
        try {
            for (int i = 0, count = invalidatedAxes.size(); i < count; i++) {
                invalidatedAxes.get(i).invalidateElement(true);
            }
        } finally {
            // The list is emptied in finally even when an invalidation throws, so the axes of a
            // failed dispose are not carried into the next pass.
            invalidatedAxes.clear();
        }
    }
}
