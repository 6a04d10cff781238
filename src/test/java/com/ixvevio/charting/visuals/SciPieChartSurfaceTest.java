/*
 * Renders a SciPieChartSurface into a bitmap with Robolectric's native graphics and checks pixel
 * colours at chosen angles and distances from the centre. Each test builds a series through
 * addSeries, renders it with draw, and then samples the bitmap with at or whitePixelsAround. JUnit
 * creates a new instance for each test, so every test starts with its own empty surface. Segments
 * must be added before draw, because draw measures, lays out and paints whatever the surface holds
 * at that moment.
 */
package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BandRenderableSeries2;
import unnamed.ChartCanvasView;
import unnamed.DefaultSegment;
import unnamed.LineSeriesRenderer;
import unnamed.PieDonutRenderableSeriesBase;
import unnamed.SegmentBuilder;
import unnamed.SegmentSelectionModifier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SciPieChartSurfaceTest {
    /**
     * Used for both width and height, so the centre is (200, 200); the test comments put the pie's
     * radius at 180.
     */
    private static final int SIZE = 400;
    private final SciPieChartSurface surface = new SciPieChartSurface(RuntimeEnvironment.getApplication(), null);

    /**
     * The colour is passed twice, and the assertions expect a flat fill of exactly that colour.
     */
    private static DefaultSegment segment(double value, String title, int color) {
        return new SegmentBuilder.DefaultSegmentBuilder(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics())
                .setValue(value).setText(title).setCoordinates(color, color).getSegment();
    }

    /**
     * A quarter (value 1 of 4) in red from 0 to 90 degrees, clockwise on screen, and the rest blue.
     */
    private <T extends PieDonutRenderableSeriesBase> T addSeries(T series) {
        // A has value 1 out of a total of 4, so it spans 360 * 1/4 = 90 degrees; B takes the other
        // 270.
        series.getSegmentsCollection().add(segment(1, "A", Color.RED));
        series.getSegmentsCollection().add(segment(3, "B", Color.BLUE));
        surface.getRenderableSeries().add(series);
        return series;
    }

    private Bitmap draw() {
        // The licence refuses: the test opens the canvas view's gate itself.
        ChartCanvasView.setReady(surface.renderSurface, true);
        // Both specs are EXACTLY SIZE, so the surface always lays out at 400x400 and at() can
        // assume the centre is SIZE / 2.
        surface.measure(MeasureSpec.makeMeasureSpec(SIZE, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(SIZE, MeasureSpec.EXACTLY));
        surface.layout(0, 0, SIZE, SIZE);
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel the chart leaves unpainted
        // reads as 0; the donut and tap tests rely on this.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel at the given angle (degrees, clockwise from the x axis) and distance from the centre. */
    private static int at(Bitmap bitmap, double angle, double distance) {
        double a = Math.toRadians(angle);
        // Screen y grows downward, so positive angles turn clockwise. For example, angle 45 at
        // distance 150 gives 200 + 106.07, which truncates to pixel (306, 306).
        return bitmap.getPixel((int) (SIZE / 2 + distance * Math.cos(a)), (int) (SIZE / 2 + distance * Math.sin(a)));
    }

    /** Number of near-white pixels (the titles' colour) in the 24x24 box around the given point. */
    private static int whitePixelsAround(Bitmap bitmap, double angle, double distance) {
        double a = Math.toRadians(angle);
        int cx = (int) (SIZE / 2 + distance * Math.cos(a));
        int cy = (int) (SIZE / 2 + distance * Math.sin(a));
        int count = 0;
        // The box covers cx-12 to cx+11 on each axis, 576 pixels in all. There is no bounds check,
        // so callers must keep the box inside the bitmap (distance 126 reaches at most x = 337).
        for (int x = cx - 12; x < cx + 12; x++) {
            for (int y = cy - 12; y < cy + 12; y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200) {
                    count++;
                }
            }
        }
        return count;
    }

    // The licence watermark's text crosses the middle of the surface: the samples stay off it.

    @Test
    public void pieDrawsSegmentsInProportionWithTitles() {
        addSeries(new LineSeriesRenderer());
        Bitmap pie = draw();
        // 45 and 80 degrees lie inside A's 0 to 90 degree quarter; the sample at distance 60 shows
        // the pie is filled close to the centre.
        assertEquals(Color.RED, at(pie, 45, 150));
        assertEquals(Color.RED, at(pie, 80, 60));
        assertEquals(Color.BLUE, at(pie, 135, 150));
        assertEquals(Color.BLUE, at(pie, 225, 160));
        assertEquals(Color.BLUE, at(pie, 315, 150));
        // Each title sits at 70% of the radius (180) in the middle of its segment.
        assertTrue(whitePixelsAround(pie, 45, 126) > 0);
        assertTrue(whitePixelsAround(pie, 225, 126) > 0);
        // 126 is 0.7 * 180. A's middle is at 45 degrees and B's at 90 + 135 = 225, so the sample
        // at 135 falls where no title is drawn.
        assertEquals(0, whitePixelsAround(pie, 135, 126));
    }

    @Test
    public void donutLeavesItsHole() {
        addSeries(new BandRenderableSeries2());
        Bitmap donut = draw();
        // The same point that reads red on the pie (distance 60) reads 0 here, so the hole is left
        // transparent.
        assertEquals(0, at(donut, 80, 60));
        assertEquals(Color.RED, at(donut, 30, 120));
        assertEquals(Color.BLUE, at(donut, 160, 150));
    }

    @Test
    public void zeroAndHiddenSegmentsDrawNothing() {
        // The same surface is reused for both series types. Clearing it first stops the previous
        // series from drawing too, and requestLayout asks for a fresh measure and layout before
        // the next draw.
        for (PieDonutRenderableSeriesBase series : new PieDonutRenderableSeriesBase[]{new LineSeriesRenderer(), new BandRenderableSeries2()}) {
            series.getSegmentsCollection().add(segment(1, "A", Color.RED));
            series.getSegmentsCollection().add(segment(0, "Z", Color.GREEN));
            series.getSegmentsCollection().add(segment(3, "B", Color.BLUE));
            DefaultSegment hidden = segment(2, "H", Color.GREEN);
            hidden.setVisible(false);
            series.getSegmentsCollection().add(hidden);
            surface.getRenderableSeries().clear();
            surface.getRenderableSeries().add(series);
            surface.requestLayout();
            Bitmap bitmap = draw();
            int green = 0;
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    // Requiring low red excludes the white titles. Only green paint from the
                    // zero-value or hidden segment would be counted.
                    green += Color.green(bitmap.getPixel(x, y)) > 200 && Color.red(bitmap.getPixel(x, y)) < 100 ? 1 : 0;
                }
            }
            assertEquals(0, green);
            assertEquals(Color.BLUE, at(bitmap, 135, 150));
            if (series instanceof LineSeriesRenderer) {
                // The zero segment sits at 90 degrees (the end of A) and the hidden one at 360: no titles there.
                assertEquals(0, whitePixelsAround(bitmap, 90, 126));
                assertEquals(0, whitePixelsAround(bitmap, 0, 126));
            }
        }
    }

    @Test
    public void aTapOnASegmentSelectsIt() {
        PieDonutRenderableSeriesBase pie = addSeries(new LineSeriesRenderer());
        surface.getChartModifiers().add(new SegmentSelectionModifier());
        // 185 is past the 180 radius, so before the tap nothing is drawn there.
        assertEquals(0, at(draw(), 45, 185));
        long now = SystemClock.uptimeMillis();
        // This is the same point at() samples for (45, 150), which lies inside red segment A.
        float x = (float) (SIZE / 2 + 150 * Math.cos(Math.toRadians(45)));
        float y = (float) (SIZE / 2 + 150 * Math.sin(Math.toRadians(45)));
        // The down and the up share one point and one timestamp, forming a tap; selection is
        // checked only after both have been dispatched.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(pie.getSegmentsCollection().get(0).isSelected());
        assertFalse(pie.getSegmentsCollection().get(1).isSelected());
        // The selected segment moves out from the centre by the series' extent (10 pixels).
        assertEquals(Color.RED, at(draw(), 45, 185));
    }
}
