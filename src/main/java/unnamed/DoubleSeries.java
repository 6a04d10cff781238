package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Example data: x and y values of one series, kept index-aligned.
 */
public class DoubleSeries {
    public final DoubleValues xValues;
    public final DoubleValues yValues;

    public DoubleSeries(int capacity) {
        xValues = new DoubleValues(capacity);
        yValues = new DoubleValues(capacity);
    }

    public void add(double x, double y) {
        xValues.add(x);
        yValues.add(y);
    }
}
