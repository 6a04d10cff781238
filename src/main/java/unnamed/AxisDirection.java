/*
 * Lists the three spatial axes, X, Y and Z, as constants.
 */
package unnamed;

public enum AxisDirection {
    XAxis,
    YAxis,
    ZAxis
}
