/*
 * Starts a node's lifecycle by calling onStart; a node without a lifecycle is left untouched.
 */
package unnamed;

public final class ChartUtil {
    public static void refreshSeries(final Node node) {
        final Lifecycle lifecycle = node.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }
}
