/*
 * The three axes may have different value types, each with its own calculator and mutable data;
 * one lock covers all three.
 */
package unnamed;

/**
 * A 3D data series: X, Y and Z values, the math of each value type, their ranges and the lock
 * that guards them while they are read or changed.
 */
public interface RenderableSeries2<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends LinkedSeries {
    CoordinateCalculator<TX> getXMath();

    CoordinateCalculator<TY> getYMath();

    CoordinateCalculator<TZ> getZMath();

    MutableSeries<TX> getXData();

    MutableSeries<TY> getYData();

    MutableSeries<TZ> getZData();

    Lock2 getLock();
}
