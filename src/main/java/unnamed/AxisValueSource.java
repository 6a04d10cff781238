/*
 * Series that accepts a comparable value and exposes the axis it belongs to.
 */
package unnamed;

public interface AxisValueSource extends ISeries {
    void setValue(Comparable value);
    Axis2 getAxis();
}
