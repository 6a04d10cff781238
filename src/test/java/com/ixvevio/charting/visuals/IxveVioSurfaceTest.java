/*
 * Robolectric tests of the 2D chart surface, rendered in an activity at a fixed 800 by 600. They
 * check where the axes are laid out and how alignment moves them, auto-ranging with grow-by, and
 * zoom to extents. They also cover theme colours and label contrast, bitmap export with and
 * without a background, and the blank surface with its watermark while the gate stays closed. Each
 * test builds its own surface and axes through createSurface, and most pixel checks are made
 * against the default background colour.
 */
package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.examples.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Axis2;
import unnamed.AxisBase;
import unnamed.AxisBuilders;
import unnamed.BaseRenderableSeries;
import unnamed.ChartSurfaceView;
import unnamed.DoubleRange;
import unnamed.ScaledRenderer;
import unnamed.SolidColorFill;
import unnamed.XyValues;

/**
 * The 2D surface with two numeric axes built as the example screens build them (numeric axis
 * builder with a grow-by, added to getXAxes()/getYAxes()), drawn on a canvas render surface.
 * Except in the last test, the test opens the licence gate of the render surface and of the axes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxveVioSurfaceTest {
    static final int WIDTH = 800;
    static final int HEIGHT = 600;
    /**
     * The default background pixel colour, against which the pixel counts below measure what is
     * drawn.
     */
    static final int DEFAULT_BACKGROUND = 0xFF1C1C1E;

    IxveVioSurface surface;
    Axis2 xAxis;
    Axis2 yAxis;

    /**
     * When openGate is false, no render surface is set and the axes' hasPendingUpdate stays false,
     * which the last test relies on.
     */
    void createSurface(boolean openGate) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        surface = new IxveVioSurface(activity);
        if (openGate) {
            ChartSurfaceView renderSurface = new ChartSurfaceView(activity);
            surface.setRenderSurface(renderSurface);
            ChartSurfaceView.setReady(renderSurface, true);
        }

        xAxis = new AxisBuilders.NumericAxisBuilder(activity).withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        yAxis = new AxisBuilders.NumericAxisBuilder(activity).withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        // The axes check the licence as they are attached; the test opens their gate too.
        ((AxisBase<?>) xAxis).hasPendingUpdate = openGate;
        ((AxisBase<?>) yAxis).hasPendingUpdate = openGate;

        // The content view gets the fixed size, and layout() then measures and lays out to the
        // same size, so render passes see 800 by 600.
        activity.setContentView(surface, new ViewGroup.LayoutParams(WIDTH, HEIGHT));
        layout();
    }

    void layout() {
        surface.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, WIDTH, HEIGHT);
        // Runs the work posted to the main looper during layout before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first render pass lays the axes out, the second draws them at their places.
     */
    Bitmap render() {
        surface.toBitmap();
        // A layout between the two passes lets the sizes found in the first pass take effect
        // before the second pass draws.
        layout();
        return surface.toBitmap();
    }

    static int countPixels(Bitmap bitmap, Rect area, int color, boolean equal) {
        int count = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                // Counts pixels equal to color when equal is true and different from it when
                // false; the area's right and bottom are excluded, as in Rect's own bounds.
                if ((bitmap.getPixel(x, y) == color) == equal) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The pixel of the major grid line at the value in the middle of the series area.
     */
    int gridLinePixel(Bitmap bitmap) {
        // The screen x of data value 4, a major tick of the default 0 to 10 unit ticks, rounded to
        // a pixel column.
        final int x = Math.round(xAxis.getDataScale().getRelativeOffset(4.0));
        return bitmap.getPixel(x, surface.getRenderableSeriesArea().getLayoutRect().centerY() + 7);
    }

    @Test
    public void axesAreLaidOutAroundTheSeriesAreaAndMoveWithTheirAlignment() {
        createSurface(true);
        Bitmap bitmap = render();

        final Rect area = new Rect(surface.getRenderableSeriesArea().getLayoutRect());
        final Rect xRect = new Rect(xAxis.getLayoutRect());
        final Rect yRect = new Rect(yAxis.getLayoutRect());
        // X below the series area along its width, Y at its right along its height.
        assertEquals(area.bottom, xRect.top);
        assertEquals(area.width(), xRect.width());
        assertEquals(HEIGHT, xRect.bottom);
        assertEquals(area.right, yRect.left);
        assertEquals(WIDTH, yRect.right);
        // Ticks every unit of the default range 0..10, each labelled, left to right and bottom up.
        final List<CharSequence> labels = ((AxisBase<?>) xAxis).getTickLabels();
        // The labels are turned into Strings so that CharSequence types compare by their text.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), labels.stream().map(String::valueOf).collect(java.util.stream.Collectors.toList()));
        assertTrue(xAxis.getDataScale().getRelativeOffset(0.0) < xAxis.getDataScale().getRelativeOffset(10.0));
        // The Y scale is inverted: 10 lies above 0, so its offset is smaller.
        assertTrue(yAxis.getDataScale().getRelativeOffset(0.0) > yAxis.getDataScale().getRelativeOffset(10.0));
        // Labels and tick marks in both axis bands, grid lines across the series area.
        assertTrue(countPixels(bitmap, xRect, DEFAULT_BACKGROUND, false) > 200);
        assertTrue(countPixels(bitmap, yRect, DEFAULT_BACKGROUND, false) > 200);
        assertNotEquals(DEFAULT_BACKGROUND, gridLinePixel(bitmap));

        // Swapped as the mountain screen swaps them: X on the right, Y at the bottom.
        xAxis.setAxisAlignment(AxisAlignment.Right);
        yAxis.setAxisAlignment(AxisAlignment.Bottom);
        bitmap = render();

        // After the swap, X takes the columns of the old Y band but only down to the top of the
        // old X band. Y takes the rows of the old X band to the left of the old Y band.
        assertEquals(new Rect(yRect.left, 0, WIDTH, xRect.top), xAxis.getLayoutRect());
        assertEquals(new Rect(0, xRect.top, yRect.left, HEIGHT), yAxis.getLayoutRect());
        // More than 200 non-background pixels in a band mean labels or ticks were drawn there.
        assertTrue(countPixels(bitmap, xAxis.getLayoutRect(), DEFAULT_BACKGROUND, false) > 200);
        assertTrue(countPixels(bitmap, yAxis.getLayoutRect(), DEFAULT_BACKGROUND, false) > 200);
    }

    @Test
    public void autoRangeWidensTheDataRangeAndZoomExtentsRestoresItAfterAChange() {
        createSurface(true);
        final XyValues<Double, Double> data = new XyValues<>(Double.class, Double.class);
        data.appendValues(new Double[]{0.0, 10.0, 20.0}, new Double[]{-5.0, 15.0, 5.0});
        final ScaledRenderer series = new ScaledRenderer();
        series.setDataSeries(data);
        Collections.addAll(surface.getRenderableSeries(), series);
        BaseRenderableSeries.setRenderEnabledState(series, true);
        render();
        // Example: x spans 0 to 20, which is 20 wide, and 10% of 20 is 2 per side, giving -2 to
        // 22. y spans -5 to 15 and is likewise widened by 2 to -7 to 17.
        final double min = xAxis.getVisibleRange().getMinAsDouble();
        final double max = xAxis.getVisibleRange().getMaxAsDouble();
        // The first pass auto-ranges both axes to the data, widened by the grow-by of 10% each side.
        assertEquals(-2.0, min, 1e-9);
        assertEquals(22.0, max, 1e-9);
        assertEquals(-7.0, yAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(17.0, yAxis.getVisibleRange().getMaxAsDouble(), 1e-9);

        // A zero duration sets the range at once, as the next assertion checks.
        xAxis.animateVisibleRange(new DoubleRange(2.0, 3.0), 0);
        assertEquals(3.0, xAxis.getVisibleRange().getMaxAsDouble(), 0);

        surface.zoomExtents();
        // The assertions use no tolerance, so zoom to extents must reproduce exactly the same auto
        // range, not merely a close one.
        assertEquals(min, xAxis.getVisibleRange().getMinAsDouble(), 0);
        assertEquals(max, xAxis.getVisibleRange().getMaxAsDouble(), 0);
    }

    @Test
    public void aThemeChangesTheColoursOfTheSurfaceAndTheAxes() {
        createSurface(true);
        Bitmap bitmap = render();
        final int defaultGridLine = gridLinePixel(bitmap);

        surface.setTheme(R.style.IxveVio_BlackSteel);
        bitmap = render();

        assertEquals(R.style.IxveVio_BlackSteel, surface.getTheme());
        // The pixel near the bottom-right corner is taken as the surface background.
        final int background = bitmap.getPixel(WIDTH - 2, HEIGHT - 2);
        assertNotEquals(DEFAULT_BACKGROUND, background);
        assertEquals(surface.getContext().getColor(R.color.ixvevio_blacksteel_background), background);
        // The grid line pixel at the same place must change colour with the theme.
        assertNotEquals(defaultGridLine, gridLinePixel(bitmap));
    }

    /** The largest difference in a colour channel (0..255) between a pixel of the area and the background. */
    static int contrast(Bitmap bitmap, Rect area, int background) {
        int contrast = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                final int pixel = bitmap.getPixel(x, y);
                // Example: a pixel (200, 180, 90) on a background (20, 20, 20) differs by 180, 160
                // and 70, so it contributes 180.
                contrast = Math.max(contrast, Math.max(Math.abs(Color.red(pixel) - Color.red(background)),
                        Math.max(Math.abs(Color.green(pixel) - Color.green(background)), Math.abs(Color.blue(pixel) - Color.blue(background)))));
            }
        }
        return contrast;
    }

    @Test
    public void everyThemeDrawsAxisLabelsAndTicksReadableOnItsBackground() {
        createSurface(true);
        // The same surface is rethemed in turn, and each render() runs both passes under the new
        // theme.
        for (int theme : new int[]{R.style.IxveVio_DefaultStyle, R.style.IxveVio_BlackSteel, R.style.IxveVio_Bright_Spark, R.style.IxveVio_ChromeStyle,
                R.style.IxveVio_ElectricStyle, R.style.IxveVio_ExpressionDarkStyle, R.style.IxveVio_ExpressionLightStyle, R.style.IxveVio_OscilloscopeStyle, R.style.IxveVio_BerryBlue}) {
            surface.setTheme(theme);
            final Bitmap bitmap = render();
            final int background = bitmap.getPixel(WIDTH - 2, HEIGHT - 2);
            final Rect xRect = new Rect(xAxis.getLayoutRect());
            // The tick band is the top tickLength rows of the X band and the labels are the rows
            // below it; each must reach a channel difference above 100.
            final int tickLength = ((AxisBase<?>) xAxis).majorTickLineLength.getValue();
            // The theme's resource name labels a failing assertion.
            final String name = surface.getResources().getResourceEntryName(theme);
            assertTrue(name + " ticks", contrast(bitmap, new Rect(xRect.left, xRect.top, xRect.right, xRect.top + tickLength), background) > 100);
            assertTrue(name + " labels", contrast(bitmap, new Rect(xRect.left, xRect.top + tickLength, xRect.right, xRect.bottom), background) > 100);
        }
    }

    @Test
    public void theSurfaceExportsItsDrawingToABitmap() {
        createSurface(true);
        render();

        final Bitmap bitmap = surface.toBitmap();

        assertEquals(WIDTH, bitmap.getWidth());
        assertEquals(HEIGHT, bitmap.getHeight());
        // The background under the drawing, the grid lines and labels on it.
        assertEquals(DEFAULT_BACKGROUND, bitmap.getPixel(WIDTH - 2, HEIGHT - 2));
        // WIDTH * 10 = 8000 non-background pixels, the worth of more than ten full rows.
        assertTrue(countPixels(bitmap, new Rect(0, 0, WIDTH, HEIGHT), DEFAULT_BACKGROUND, false) > WIDTH * 10);
    }

    @Test
    public void aSurfaceWithoutABackgroundStillDrawsAndExportsItsSeries() {
        createSurface(true);
        final XyValues<Double, Double> data = new XyValues<>(Double.class, Double.class);
        data.appendValues(new Double[]{0.0, 10.0, 20.0}, new Double[]{5.0, 15.0, 5.0});
        final ScaledRenderer columns = new ScaledRenderer();
        columns.setDataSeries(data);
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        Collections.addAll(surface.getRenderableSeries(), columns);
        BaseRenderableSeries.setRenderEnabledState(columns, true);
        // The background is removed before render, so both passes draw without one.
        surface.setBackground(null);

        final Bitmap bitmap = render();

        // No background under the drawing, the columns drawn in their colour.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(WIDTH - 2, HEIGHT - 2));
        // More than 1000 exactly green pixels in the series area show that the fill style reaches
        // the columns.
        assertTrue(countPixels(bitmap, surface.getRenderableSeriesArea().getLayoutRect(), Color.GREEN, true) > 1000);
    }

    @Test
    public void behindTheLicenceGateTheSurfaceStaysBlankWithItsWatermark() {
        createSurface(false);
        render();

        // The checked pixels come from draw on a fresh bitmap, not from the export. Only the rows
        // from HEIGHT / 2 + 40 = 340 down must all match the default background, which shows the
        // background is drawn but nothing is drawn on it there.
        final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(bitmap));

        // The watermark's text and logo are drawn in its reddish colour over the surface.
        int watermark = 0;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                final int pixel = bitmap.getPixel(x, y);
                // Example: (200, 120, 120) counts, with red ahead of both others by 80; (200, 170,
                // 120) does not, being only 30 ahead of green.
                if (Color.red(pixel) > Color.green(pixel) + 40 && Color.red(pixel) > Color.blue(pixel) + 40) {
                    watermark++;
                }
            }
        }
        assertTrue(watermark > 100);
        // Below the watermark nothing is drawn: no grid lines, no axis labels.
        assertEquals(0, countPixels(bitmap, new Rect(0, HEIGHT / 2 + 40, WIDTH, HEIGHT), DEFAULT_BACKGROUND, false));
    }
}
