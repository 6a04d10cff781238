package com.ixvevio.data.numerics.pointresamplers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixvevio.data.model.Point2DSeries;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AxisLabelMode;
import unnamed.IntegerRange;
import unnamed.Resampler;
import unnamed.XyValues;

/**
 * Runs under Robolectric, whose class loader is the one that loads the replacement JNI library for
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
public class NativePointResamplerFactoryTest {
    private static final int COUNT = 100_000;
    private static final int PIXELS = 500;

    private static XyValues<Double, Double> sortedSeries() {
        Double[] x = new Double[COUNT];
        Double[] y = new Double[COUNT];
        for (int i = 0; i < COUNT; i++) {
            x[i] = (double) i;
            y[i] = Math.sin(i * 0.01) + (i % 997 == 0 ? 5 : 0) - (i % 1009 == 0 ? 5 : 0);
        }
        XyValues<Double, Double> series = new XyValues<>(Double.class, Double.class);
        series.appendValues(x, y);
        return series;
    }

    @Test
    public void largeSortedSeriesKeepsEachColumnsMinimumAndMaximum() throws Exception {
        XyValues<Double, Double> series = sortedSeries();
        Resampler<Double, Double> resampler = new NativePointResamplerFactory().getResampler(Double.class, Double.class);
        assertNotNull(resampler);
        Point2DSeries points = new Point2DSeries();

        resampler.resample(points, series.getAxisInfo(), series.getYValues(), AxisLabelMode.MinMax, new IntegerRange(0, COUNT - 1),
                true, false, false, PIXELS, 0, 0);

        assertTrue(points.size() <= 2 * PIXELS && points.size() >= PIXELS);
        Set<Integer> kept = new HashSet<>();
        for (int i = 0; i < points.size(); i++) {
            int index = points.indices.get(i);
            kept.add(index);
            assertEquals(series.getYValues().get(index), points.yValues.get(i), 0d);
        }
        int perColumn = COUNT / PIXELS;
        for (int column = 0; column < PIXELS; column++) {
            int min = column * perColumn, max = min;
            for (int i = column * perColumn; i < (column + 1) * perColumn; i++) {
                double y = series.getYValues().get(i);
                if (y < series.getYValues().get(min)) min = i;
                if (y > series.getYValues().get(max)) max = i;
            }
            assertTrue("min of column " + column, kept.contains(min));
            assertTrue("max of column " + column, kept.contains(max));
        }
    }
}
