/*
 * Three named choices of range limit.
 */
package unnamed;

public enum RangeLimitMode {

    MaximumRange,
    DataRange,
    VisibleRangeLimit

}
