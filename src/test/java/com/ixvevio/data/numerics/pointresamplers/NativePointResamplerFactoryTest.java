/*
 * Two checks on 2D data reduction and drawing. The first builds 100,000 sorted points, resamples
 * them in MinMax mode onto 500 pixel columns, and verifies that each column's lowest and highest
 * points survive with their y values matched by index. The second appends four Date-keyed points
 * to a line on a date axis, renders through a canvas ChartSurfaceView into a bitmap, and checks
 * that a point halfway between two samples is green. This shows Date x values map like millisecond
 * doubles.
 */
package com.ixvevio.data.numerics.pointresamplers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.data.model.Point2DSeries;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Axis2;
import unnamed.AxisLabelMode;
import unnamed.BaseRenderableSeries;
import unnamed.ChartFactory;
import unnamed.ChartSurfaceView;
import unnamed.ClosedLinesSeries;
import unnamed.DataScale;
import unnamed.DoubleRange;
import unnamed.IntegerRange;
import unnamed.Resampler;
import unnamed.XyValues;

/**
 * Runs under Robolectric, whose class loader is the one that loads the replacement JNI library for
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativePointResamplerFactoryTest {
    private static final int COUNT = 100_000;
    /**
     * With 100,000 points over 500 columns, each column covers 200 consecutive indices, which is
     * the split the column check uses.
     */
    private static final int PIXELS = 500;

    private static XyValues<Double, Double> sortedSeries() {
        Double[] x = new Double[COUNT];
        Double[] y = new Double[COUNT];
        for (int i = 0; i < COUNT; i++) {
            x[i] = (double) i;
            // A sine wave plus a +5 spike at every multiple of 997 and a -5 spike at every
            // multiple of 1009, giving sharp extremes the resampler must keep. At i = 0 both
            // spikes apply and cancel, so y is 0.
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

        // The index range 0..COUNT-1 is inclusive, covering every point.
        resampler.resample(points, series.getAxisInfo(), series.getYValues(), AxisLabelMode.MinMax, new IntegerRange(0, COUNT - 1),
                true, false, false, PIXELS, 0, 0);

        // MinMax keeps at most a minimum and a maximum per column, 1,000 points, and the check
        // expects at least one per column, 500.
        assertTrue(points.size() <= 2 * PIXELS && points.size() >= PIXELS);
        Set<Integer> kept = new HashSet<>();
        for (int i = 0; i < points.size(); i++) {
            int index = points.indices.get(i);
            kept.add(index);
            // Each kept point carries the input index it came from, and its y must equal that
            // input value exactly.
            assertEquals(series.getYValues().get(index), points.yValues.get(i), 0d);
        }
        int perColumn = COUNT / PIXELS;
        for (int column = 0; column < PIXELS; column++) {
            int min = column * perColumn, max = min;
            // Recomputes each column's extremes over the same 200-index blocks. The comparisons
            // are strict, so on ties the first index is the one expected.
            for (int i = column * perColumn; i < (column + 1) * perColumn; i++) {
                double y = series.getYValues().get(i);
                if (y < series.getYValues().get(min)) min = i;
                if (y > series.getYValues().get(max)) max = i;
            }
            assertTrue("min of column " + column, kept.contains(min));
            assertTrue("max of column " + column, kept.contains(max));
        }
    }

    /** A line whose X values are Dates draws through its points on a date axis, as the same data as millisecond doubles does. */
    @Test
    public void aLineOfDatesDrawsThroughItsPointsOnADateAxis() {
        final Context context = RuntimeEnvironment.getApplication();
        final ChartFactory chartBuilder = new ChartFactory(context);
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        final XyValues<Date, Double> dates = chartBuilder.newXyDataSeriesPair(Date.class, Double.class).getDataSeries();
        final long day = 86_400_000L;
        for (int i = 0; i < 4; i++) {
            // Four points one day apart with y values 2, 6, 4 and 6.
            dates.append(new Date(1704067200000L + i * day), new double[]{2, 6, 4, 6}[i]);
        }
        final Axis2 xAxis = chartBuilder.newDateAxis().build();
        // The grow-by setting pads the y range by 10% on each side, so the extremes 2 and 6 sit
        // inside the plot.
        final Axis2 yAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        final ClosedLinesSeries line = chartBuilder.newLineSeries().withDataSeries(dates).withStrokeStyle(Color.GREEN, 3, false).build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), line);
        // The surface is measured and laid out at 400x300 before zoomExtents fits the axis ranges
        // to the data.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        surface.zoomExtents();
        // The view is marked ready and the series render-enabled before renderToBitmap draws.
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(line, true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);

        final DataScale x = xAxis.getDataScale(), y = yAxis.getDataScale();
        // Halfway between the second point (day 1, y 6) and the third (day 2, y 4), the line
        // passes y 5. The pixel at x = day 1.5 and y = 5 therefore falls on the 3 px green stroke.
        assertEquals(Color.GREEN, bitmap.getPixel(Math.round(x.getRelativeOffset(1704067200000L + 1.5 * day)), Math.round(y.getRelativeOffset(5))));
    }
}
