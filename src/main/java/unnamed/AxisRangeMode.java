/*
 * Enumerates axis range modes; the constants carry no data or behaviour.
 */
package unnamed;

public enum AxisRangeMode {
    Default,
    None,
    VisibleRange;

    private AxisRangeMode() {
    }
}
