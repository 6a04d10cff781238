/*
 * Exercises the mutation methods of each series kind (XY, XYY, XYZ, OHLC, heatmap and FIFO) and
 * checks the count, the stored values and the x and y ranges each kind reports. assertRange reads
 * min and max from any MutableSeries, so the same check serves series ranges, index ranges and a
 * forward iterator. The later tests cover searches over a wrapped ring buffer, over unused FIFO
 * slots and over sorted x, and how an x span maps to an index range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric, whose class loader is the one that loads the replacement JNI library for
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSeriesTest {
    /**
     * Checks min and max together on anything that exposes them as a MutableSeries.
     */
    private static <T extends Comparable<T>> void assertRange(MutableSeries<T> range, T min, T max) {
        assertEquals(min, range.getMin());
        assertEquals(max, range.getMax());
    }

    @Test
    public void xySeriesAppendsInsertsUpdatesRemovesAndClears() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.appendValues(new Double[]{0d, 2d, 4d}, new Double[]{5d, -5d, 10d});
        series.append(6d, 3d);
        series.insert(1, 1d, -8d);
        series.update(4, 5d, 20d);
        // Trace: x 0,2,4 then 6; inserting at 1 gives x 0,1,2,4,6 and y 5,-8,-5,10,3. The update
        // at 4 gives x 5 and y 20. Removing index 0 leaves x 1,2,4,5 and y -8,-5,10,20.
        series.removeAt(0);

        assertEquals(4, series.getCount());
        assertEquals(Double.valueOf(-8d), series.getYValues().get(0));
        assertRange(series.getXRange(), 1d, 5d);
        assertRange(series.getYRange(), -8d, 20d);

        series.clear();
        assertFalse(series.hasData());
    }

    @Test
    public void dateYValuesReportTheirEarliestAndLatestDates() {
        XyValues<Date, Date> series = new XyValues<>(Date.class, Date.class);
        series.appendValues(new Date[]{new Date(2000L), new Date(5000L), new Date(9000L)},
                new Date[]{new Date(7000L), new Date(3000L), new Date(4000L)});

        // The y dates arrive as 7000, 3000, 4000, yet the range is 3000 to 7000, so order of
        // arrival does not matter.
        assertRange(series.getYRange(), new Date(3000L), new Date(7000L));
    }

    @Test
    public void xyySeriesChangesBothYListsAndReportsTheirUnion() {
        XyDataSeries<Integer, Double> series = new XyDataSeries<>(Integer.class, Double.class);
        series.append(1, 2d, 3d);
        series.append(3, -4d, 9d);
        series.insert(1, 2, 0d, 1d);
        series.update(0, 0, 2d, 12d);
        // Trace: the insert gives x 1,2,3, y 2,0,-4 and y1 3,1,9. The update sets index 0 to x 0,
        // y 2 and y1 12. removeRange(2, 1) drops index 2, leaving x 0,2, y 2,0 and y1 12,1.
        series.removeRange(2, 1);

        assertEquals(2, series.getCount());
        assertRange(series.getXRange(), 0, 2);
        // The y range is the union of both lists: the min 0 comes from y and the max 12 from y1.
        assertRange(series.getYRange(), 0d, 12d);
        // Over an index range, the union of both y lists at those indices only.
        IntegerRange second = new IntegerRange();
        second.updateBounds(1, 1);
        assertRange(series.getForwardIterator(second, true), 0d, 1d);
        series.updateIndexes(true);
        // updateIndexes(true) leaves the y1 list empty.
        assertEquals(0, series.getY1Values().size());
    }

    @Test
    public void xyzSeriesChangesZBesideXAndY() {
        XyzDataSeries<Double, Double, Double> series = new XyzDataSeries<>(Double.class, Double.class, Double.class);
        series.append(1d, 10d, 100d);
        series.append(3d, -10d, 200d);
        series.insert(1, 2d, 5d, 150d);
        series.update(2, 3d, -20d, 300d);
        // Trace: x 1,2,3, y 10,5,-10 and z 100,150,200. The update sets index 2 to 3, -20 and 300.
        // Removing index 0 leaves y 5,-20 and z 150,300.
        series.removeRange(0, 1);

        assertTrue(series.hasData());
        assertEquals(Double.valueOf(300d), series.getZValues().get(1));
        assertRange(series.getYRange(), -20d, 5d);
        series.updateIndexes(true);
        // updateIndexes(true) leaves the series without data.
        assertFalse(series.hasData());
    }

    @Test
    public void ohlcSeriesRangesFromLowestLowToHighestHigh() {
        OhlcDataSeries<Double, Double> series = new OhlcDataSeries<>(Double.class, Double.class);
        series.addCandle(1d, 10d, 12d, 9d, 11d);
        series.addCandle(3d, 11d, 15d, 10d, 14d);
        series.insertCandle(1, 2d, 11d, 13d, 7d, 12d);
        series.updateCandle(2, 11d, 18d, 10d, 14d);
        // Trace: after the insert and the update of index 2, removing index 0 leaves x 2 and 3,
        // with lows 7,10 and highs 13,18.
        series.removeRange(0, 1);

        assertEquals(2, series.getCount());
        assertRange(series.getXRange(), 2d, 3d);
        // The y range runs from the lowest low, 7, to the highest high, 18, not over open or
        // close.
        assertRange(series.getYRange(), 7d, 18d);
    }

    @Test
    public void heatmapGridHoldsZValuesAndSpansItsSteps() {
        HeatmapDataSeries<Integer, Integer, Double> heatmap = new HeatmapDataSeries<>(Integer.class, Integer.class, Double.class, 4, 3);
        heatmap.setValueAt(1, 2, 7d);

        assertEquals(Double.valueOf(7d), heatmap.zAt(1, 2));
        // Index 9 for column 1, row 2 is 2 x 4 + 1, so cells are numbered row by row over the
        // width of 4.
        assertEquals(9, heatmap.toIndex(1, 2));
        // The x range spans the grid's 4 columns and the y range its 3 rows, each from 0.
        assertRange(heatmap.getXRange(), 0, 4);
        assertRange(heatmap.getYRange(), 0, 3);
        heatmap.updateIndexes(true);
        // updateIndexes(true) resets the stored z value to 0.
        assertEquals(Double.valueOf(0d), heatmap.zAt(1, 2));
    }

    @Test
    public void fifoSeriesKeepsItsCapacityAndDropsTheOldest() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.setCapacity(5);
        for (int i = 0; i < 8; i++) {
            series.append((double) i, (double) (i * i));
        }

        assertEquals(5, series.getCount());
        // Eight appends into capacity 5 keep x 3 to 7, whose y values i * i run from 9 to 49.
        assertRange(series.getXRange(), 3d, 7d);
        assertRange(series.getYRange(), 9d, 49d);
        // The ring buffer has wrapped; searches still give logical indices.
        assertEquals(3, series.getAxisInfo().indexOf(6d, CoordinateRounding.Exact, true));
        // Logical order is 3,4,5,6,7, so 6 sits at index 3, and 4.4 is nearest to 4 at index 1.
        assertEquals(1, series.getAxisInfo().indexOf(4.4d, CoordinateRounding.Nearest, true));
    }

    @Test
    public void fifoSeriesHoldingOnePointFindsNoXInItsUnusedSlots() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.setCapacity(10);
        series.append(-5d, 1d);

        // The nine unused slots hold 0, yet x = 0 is not in the series; its nearest point is the one point.
        assertEquals(-1, series.getAxisInfo().indexOf(0d, CoordinateRounding.Exact, true));
        // With the one point at -5 the nearest point to 0, Nearest still gives index 0.
        assertEquals(0, series.getAxisInfo().indexOf(0d, CoordinateRounding.Nearest, true));
    }

    @Test
    public void indexOfAnXValueIsFoundExactlyAndToTheNearestPoint() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.appendValues(new Double[]{0d, 10d, 20d, 30d}, new Double[]{1d, 2d, 3d, 4d});
        SortedValueList<Double> x = series.getAxisInfo();

        assertEquals(2, x.indexOf(20d, CoordinateRounding.Exact, true));
        assertEquals(-1, x.indexOf(25d, CoordinateRounding.Exact, true));
        // 24 is 4 from 20 and 6 from 30, so Nearest picks index 2. 26 is nearer 30, so it picks
        // index 3.
        assertEquals(2, x.indexOf(24d, CoordinateRounding.Nearest, true));
        assertEquals(3, x.indexOf(26d, CoordinateRounding.Nearest, true));
    }

    @Test
    public void indexedSeriesFindsTheIndexRangeOfAnXSpan() {
        XyValues<Integer, Integer> series = new XyValues<>(Integer.class, Integer.class);
        for (int i = 0; i < 10; i++) {
            series.append(i * 10, i);
        }
        IntegerRange range = new IntegerRange();
        // x runs 0, 10, ..., 90. The span 25 to 61 widens outward to the points just outside it,
        // 20 at index 2 and 70 at index 7.
        series.getIndicesRange(range, 25, 61, false);

        assertRange(range, 2, 7);
    }
}
