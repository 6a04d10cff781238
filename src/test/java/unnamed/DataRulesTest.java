/*
 * Pins down the rules and failure paths that the value lists, series, resampler, ranges and native
 * coordinate conversion follow. Sorted series reject out-of-order x and may accept unsorted data
 * only when asked. Searches round or clamp. A FIFO batch keeps only its newest values, and value
 * lists check both their element type and their size. Listeners hear changes only while they are
 * attached. The native copyValues must agree with getRelativeOffset. Every test builds its own
 * objects, so no state passes between tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.FifoBufferFactory2;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules and error paths the data jobs rest on. Runs under Robolectric, whose class loader is
 * the one that loads the replacement JNI library for every test.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    @Test
    public void unsortedXValuesThrowUnlessTheSeriesAcceptsThem() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.append(2d, 1d);
        // x 1 after x 2 breaks the ascending order, so a series that has not been told to accept
        // unsorted data throws.
        assertThrows(UnsupportedOperationException.class, () -> series.append(1d, 1d));

        XyValues<Double, Double> accepting = new XyValues<>(Double.class, Double.class);
        // The flag must be set before the out-of-order batch is appended, or that append would
        // throw as above.
        accepting.setAcceptsUnsortedData(true);
        accepting.appendValues(new Double[]{5d, 1d, 3d}, new Double[]{0d, 1d, 2d});
        // Once it holds the unsorted x values 5, 1, 3, the series reports isEnabled as false.
        assertFalse(accepting.isEnabled());
        // Unsorted x values are scanned: the exact match and the nearest point are still found.
        assertEquals(2, accepting.getAxisInfo().indexOf(3d, CoordinateRounding.Exact, false));
        // 1.4 is 3.6 from 5, 0.4 from 1 and 1.6 from 3, so the nearest point is index 1.
        assertEquals(1, accepting.getAxisInfo().indexOf(1.4d, CoordinateRounding.Nearest, false));
        // Exact and Nearest still work on unsorted values, but RoundUp throws there.
        assertThrows(UnsupportedOperationException.class, () -> accepting.getAxisInfo().indexOf(2d, CoordinateRounding.RoundUp, false));
    }

    @Test
    public void sortedSearchRoundsDownAndUpAndClampsOutsideValues() {
        // Capacity 4 is filled exactly by the four values below, so no value is dropped.
        SortedValueList<Double> x = FifoBufferFactory2.createFifoBuffer(Double.class, 4);
        x.addArray(new Double[]{10d, 20d, 30d, 40d});

        // 25 falls between 20 at index 1 and 30 at index 2, so RoundDown gives 1 and RoundUp gives
        // 2.
        assertEquals(1, x.indexOf(25d, CoordinateRounding.RoundDown, true));
        assertEquals(2, x.indexOf(25d, CoordinateRounding.RoundUp, true));
        // Values outside the data clamp to an end: 5 gives the first index and 45 gives the last.
        // Exact gives -1 for a value that is not present.
        assertEquals(0, x.indexOf(5d, CoordinateRounding.Nearest, true));
        assertEquals(3, x.indexOf(45d, CoordinateRounding.RoundDown, true));
        assertEquals(-1, x.indexOf(45d, CoordinateRounding.Exact, true));
    }

    @Test
    public void fifoBufferKeepsOnlyTheNewestValuesOfALargerBatch() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        // Five values into capacity 3 drop the oldest two, leaving x 3, 4, 5 and y 30, 40, 50.
        series.setCapacity(3);
        series.append(new DoubleValues(new double[]{1, 2, 3, 4, 5}), new DoubleValues(new double[]{10, 20, 30, 40, 50}));

        assertEquals(3, series.getCount());
        assertEquals(Double.valueOf(3d), series.getAxisInfo().get(0));
        assertEquals(Double.valueOf(50d), series.getYValues().get(2));
    }

    @Test
    public void valueListsTakeOnlyTheirOwnPrimitiveValues() {
        SortedValueList<Double> list = FifoBufferFactory2.createFifoBuffer(Double.class, 4);
        // The raw cast lets FloatValues reach a Double list, and the list rejects it at run time
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ((SortedValueList) list).addValues(new FloatValues(new float[]{1f})));
        // The list has capacity 4 but holds nothing, so reading index 1 is out of bounds.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.get(1));
    }

    @Test
    public void readingAValueListAtItsSizeThrowsEvenWithSpareCapacity() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.appendValues(new Double[]{0d, 1d, 2d}, new Double[]{10d, 20d, 30d});
        // After removeAt, the size is 2. Slot 2 is out of range even though the capacity still
        // covers it.
        series.removeAt(2);

        assertEquals(2, series.getCount());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> series.getYValues().get(2));
    }

    @Test
    public void resamplerReducesOnlyWhenThereAreMorePointsThanPixelsCanShow() throws Exception {
        NativePointResamplerFactory factory = new NativePointResamplerFactory();
        // The factory has no resampler for a Double/String pair and returns null.
        assertNull(factory.getResampler(Double.class, String.class));

        XyValues<Integer, Float> series = new XyValues<>(Integer.class, Float.class);
        for (int i = 0; i < 100; i++) {
            series.append(i, (float) i);
        }
        Resampler<Integer, Float> resampler = factory.getResampler(Integer.class, Float.class);
        Point2DSeries points = new Point2DSeries();
        // 100 points are not more than 4 x 30 pixels, so every point is kept.
        resampler.resample(points, series.getAxisInfo(), series.getYValues(), AxisLabelMode.MinMax, new IntegerRange(0, 99), true, false, false, 30, 0, 0);
        assertEquals(100, points.size());
        // With 10 pixels, 100 points exceed 4 x 10 = 40, and this call in Cluster2D mode throws.
        assertThrows(Exception.class, () -> resampler.resample(points, series.getAxisInfo(), series.getYValues(), AxisLabelMode.Cluster2D,
                new IntegerRange(0, 99), true, false, false, 10, 0, 0));
    }

    @Test
    public void rangesCopyMergeAndNotifyTheirListeners() {
        DoubleRange range = new DoubleRange(0d, 1d);
        // copyFrom replaces both bounds, giving 5 to 6. mergeFrom then widens to the union: min(5,
        // -1) = -1 and max(6, 2) = 6.
        range.copyFrom(new DoubleRange(5d, 6d));
        assertEquals(Double.valueOf(5d), range.getMin());

        range.mergeFrom(new DoubleRange(-1d, 2d));
        assertEquals(Double.valueOf(-1d), range.getMin());
        assertEquals(Double.valueOf(6d), range.getMax());

        List<Double> seen = new ArrayList<>();
        // The listener records only the new max. After removeListener, the second update is not
        // heard, so only 9 is seen.
        ValueChangeListener<Double> listener = (oldMin, oldMax, newMin, newMax, type) -> seen.add(newMax);
        range.addListener(listener);
        range.updateBounds(0d, 9d);
        range.removeListener(listener);
        range.updateBounds(0d, 10d);
        assertEquals(List.of(9d), seen);
    }

    @Test
    public void dataSeriesTellTheirListenersAndRejectWhatTheirKindCannotDo() {
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        List<Integer> flags = new ArrayList<>();
        series.addListener((dataSeries, flag) -> flags.add(flag));
        series.append(1d, 1d);
        series.clear();
        // The listener gets flag 1 for the append and flag 2 for the clear, in that order.
        assertEquals(List.of(1, 2), flags);

        IntegerRange range = new IntegerRange();
        series.appendValues(new Double[]{0d, 1d}, new Double[]{0d, 1d});
        // The span 5 to 6 lies beyond both x values 0 and 1, so no index falls in it and the
        // range's max comes back as -1.
        series.findIndexRange(range, 5, 6, CoordinateRounding.RoundDown, CoordinateRounding.RoundUp);
        assertEquals(Integer.valueOf(-1), range.getMax());

        HeatmapDataSeries<Integer, Integer, Double> heatmap = new HeatmapDataSeries<>(Integer.class, Integer.class, Double.class, 2, 2);
        // A heatmap series refuses setCapacity with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> heatmap.setCapacity(10));
    }

    @Test
    public void nativeCoordinateConversionMatchesTheCalculator() {
        DoubleCoordinateCalculator calculator = new DoubleCoordinateCalculator(101, 0, 50, false, false, false, 0);
        double[] values = {0, 12.5, 50};
        float[] coordinates = new float[3];
        // Converts all three values in one call. Each result must then match the single-value
        // getRelativeOffset to within 1e-4.
        calculator.copyValues(values, coordinates, 3);

        assertArrayEquals(new float[]{calculator.getRelativeOffset(0), calculator.getRelativeOffset(12.5), calculator.getRelativeOffset(50)}, coordinates, 1e-4f);
        // Rules out both paths agreeing only because they map every value to the same coordinate.
        assertTrue(coordinates[0] != coordinates[2]);
    }
}
