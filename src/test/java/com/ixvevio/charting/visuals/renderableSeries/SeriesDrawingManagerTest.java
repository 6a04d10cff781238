/*
 * Checks, on a 100x100 ARGB bitmap drawn through Robolectric's native graphics, that the series
 * drawing manager paints mountain areas, polylines, band areas and OHLC bars at the pixel
 * coordinates it is handed. Every test first calls begin, which opens a frame on the shared render
 * context and passes that context to the manager. It then issues draw calls with fills and strokes
 * from the brush factory, and ends the frame before reading pixels. A pixel value of 0 means the
 * transparent background was left untouched.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CanvasBrushFactory;
import unnamed.CanvasRenderContext;
import unnamed.ColorSource;
import unnamed.FillStyle;
import unnamed.FloatArrayDrawer;
import unnamed.ModifierScope;
import unnamed.PolylineDrawer;
import unnamed.SolidColorFill;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesDrawingManagerTest {

    /**
     * Wraps raw pixel coordinates in the FloatValues container that the draw calls take.
     */
    static FloatValues values(float... v) {
        return new FloatValues(v);
    }

    /**
     * JUnit builds a new instance for each test method, so every test starts on its own fully
     * transparent bitmap with a fresh context and manager.
     */
    final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    final CanvasRenderContext context = new CanvasRenderContext();
    final CanvasBrushFactory factory = new CanvasBrushFactory();
    final SeriesDrawingManager manager = new SeriesDrawingManager();

    /**
     * Turns a solid colour into the fill source the area draw calls take, using the PerScreen
     * modifier scope.
     */
    ColorSource fill(int color) {
        return factory.createFill(new SolidColorFill(color), ModifierScope.PerScreen);
    }

    /**
     * The frame is opened on the context before the manager receives it; each test calls endFrame
     * before it samples any pixel.
     */
    void begin() {
        context.beginFrame(new Canvas(bitmap), 100, 100);
        manager.beginDraw(context, null);
    }

    @Test
    public void nativeGeometryDrawsLinesAndMountainAreas() {
        begin();
        // The mountain runs from x 10 to 90 with tops at y 60, 40 and 60, and fills down to the
        // baseline at y 90. At x 50 the top is 40, so (50, 80) is inside the fill. At x 20 the top
        // is 55, so (20, 85) is inside and (20, 40) is above it.
        manager.drawMountainAreaStatic(new FloatArrayDrawer(), fill(Color.BLUE), values(10, 50, 90), values(60, 40, 60), false, false, 90);
        manager.drawLines(new PolylineDrawer(), factory.createStroke(new FillStyle(Color.RED, false, 3f, null), 1f),
                values(10, 30, Float.NaN, 70, 90), values(10, 10, 10, 10, 10), false, true);
        context.endFrame();

        assertEquals(Color.BLUE, bitmap.getPixel(50, 80));
        assertEquals(Color.BLUE, bitmap.getPixel(20, 85));
        assertEquals(0, bitmap.getPixel(20, 40));
        // A NaN point breaks the line: 30..70 stays empty.
        assertEquals(Color.RED, bitmap.getPixel(20, 10));
        // The strokes lie on row 10 only over x 10..30 and x 70..90, so x 20 and x 80 are red and
        // x 50 is not.
        assertEquals(Color.RED, bitmap.getPixel(80, 10));
        assertEquals(0, bitmap.getPixel(50, 10));
    }

    @Test
    public void bandAreaSplitsWhereTopAndBottomCross() {
        begin();
        // Top falls from 20 to 80 while bottom rises from 80 to 20: they cross at x = 50.
        manager.drawBandArea(new FloatArrayDrawer(), fill(Color.GREEN), fill(Color.MAGENTA),
                values(10, 90), values(20, 80), values(80, 20), false, false, false);
        context.endFrame();

        // At x 30 the top is at y 35 and the bottom at y 65, so (30, 50) takes the first fill. At
        // x 70 they have swapped to 65 and 35, so (70, 50) takes the second fill. Row 10 lies
        // outside the band at x 30.
        assertEquals(Color.GREEN, bitmap.getPixel(30, 50));
        assertEquals(Color.MAGENTA, bitmap.getPixel(70, 50));
        assertEquals(0, bitmap.getPixel(30, 10));
    }

    @Test
    public void ohlcBarsTakeTheUpOrDownPenByTheirOpenAndClose() {
        begin();
        // Bar at x 25 rises (close 12 >= open 10), bar at x 75 falls.
        manager.drawOhlcStatic(new PolylineDrawer(),
                factory.createStroke(new FillStyle(Color.GREEN, false, 3f, null), 1f),
                factory.createStroke(new FillStyle(Color.RED, false, 3f, null), 1f),
                values(25, 75), values(60, 40), values(20, 20), values(80, 80), values(40, 60),
                new DoubleValues(new double[]{10, 12}), new DoubleValues(new double[]{12, 10}), 20);
        context.endFrame();

        // The pen is chosen by the two DoubleValues of data values, not by the pixel rows. The
        // sampled pixels lie on each bar's vertical stroke from y 20 to 80, and on the horizontal
        // ticks 5 px to the left of x 25 and 5 px to the right of x 75. (50, 50), between the
        // bars, stays empty.
        assertEquals(Color.GREEN, bitmap.getPixel(25, 30));
        assertEquals(Color.GREEN, bitmap.getPixel(20, 60));
        assertEquals(Color.RED, bitmap.getPixel(75, 30));
        assertEquals(Color.RED, bitmap.getPixel(80, 60));
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    @Test
    public void verticalMountainFillsTowardsABaselineOnX() {
        begin();
        // xSmallerY: positions 10..90 run down the y axis, values along x, baseline at x = 5.
        manager.drawMountainAreaStatic(new FloatArrayDrawer(), fill(Color.BLUE), values(10, 90), values(40, 40), true, false, 5);
        context.endFrame();

        // The fill spans x 5 to x 40 over rows 10..90, so (20, 50) is blue and (60, 50), past the
        // value, is untouched.
        assertEquals(Color.BLUE, bitmap.getPixel(20, 50));
        assertEquals(0, bitmap.getPixel(60, 50));
    }
}
