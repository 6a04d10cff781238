/*
 * Lists eight label modes; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum AxisLabelMode {
    None,
    MinMax,
    Mid,
    Max,
    Min,
    Auto,

    Cluster2D,
    MinMaxWithUnevenSpacing,
}
