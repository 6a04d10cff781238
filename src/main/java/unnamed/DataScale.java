/*
 * Read access to an axis's range and scale: its bounds and count, conversions between values and
 * offsets, a bulk copy of values, and range output.
 */
package unnamed;

public interface DataScale {

    boolean isHorizontalAxis();

    boolean isLogarithmic();

    boolean isAutoRange();

    int getIndex();

    double getMin();

    double getMax();

    int getCount();

    double getValueAt(float offset);

    float getRelativeOffset(double value);

    void copyValues(double[] values, float[] offsets, int count);

    void setRange(MutableSeries output, float scale);
}
