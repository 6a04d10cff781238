/*
 * Splits a list of data points into two groups of four y series that share one x series. Primary
 * points fill yValues1 to yValues4 and the others fill yValues5 to yValues8, with NaN placed in
 * the other group at that index. populate rebuilds every buffer from scratch and records the final
 * point.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

import java.util.List;

public class PointValueBuffers {
    public final DoubleValues xValues = new DoubleValues();

    public final DoubleValues yValues1 = new DoubleValues();
    public final DoubleValues yValues2 = new DoubleValues();
    public final DoubleValues yValues3 = new DoubleValues();
    public final DoubleValues yValues4 = new DoubleValues();
    public final DoubleValues yValues5 = new DoubleValues();
    public final DoubleValues yValues6 = new DoubleValues();
    public final DoubleValues yValues7 = new DoubleValues();
    public final DoubleValues yValues8 = new DoubleValues();

    public DataPoint lastPoint;

    public final void populate(List<DataPoint> liveData) {
        xValues.clear();
        yValues1.clear();
        yValues5.clear();

        yValues2.clear();
        yValues6.clear();

        yValues3.clear();
        yValues7.clear();

        yValues4.clear();
        yValues8.clear();

        int size = liveData.size();
        // Every point adds to all nine buffers, which keeps them equal in length and aligned by
        // index. For example, [A primary, B not] gives yValues1 = [A.y1, NaN] and yValues5 = [NaN,
        // B.y1].
        for (int i = 0; i < size; i++) {
            DataPoint p = liveData.get(i);
            xValues.add(p.x);

            if (p.isPrimary) {
                yValues1.add(p.y1);
                yValues2.add(p.y2);
                yValues3.add(p.y3);
                yValues4.add(p.y4);

                yValues5.add(Double.NaN);
                yValues6.add(Double.NaN);
                yValues7.add(Double.NaN);
                yValues8.add(Double.NaN);
            } else {
                yValues5.add(p.y1);
                yValues6.add(p.y2);
                yValues7.add(p.y3);
                yValues8.add(p.y4);

                yValues1.add(Double.NaN);
                yValues2.add(Double.NaN);
                yValues3.add(Double.NaN);
                yValues4.add(Double.NaN);
            }
        }

        // liveData must not be empty; with size 0 this calls get(-1), which throws.
        lastPoint = liveData.get(size - 1);
    }
}
