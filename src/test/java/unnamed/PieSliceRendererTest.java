/*
 * Draws a pie and a donut into 200x200 bitmaps through their renderers and samples pixels to see
 * which slice covers each point. The tests also check that an inner radius leaves a transparent
 * hole and that spacing can erase a narrow slice. The helpers build the only input the renderers
 * read: slice puts a start angle, a sweep and a solid fill into a series state, and layOut gives a
 * host its centre, outer radius, zero spacing and a red and blue pair. Each test calls render,
 * then the draw step with the same point list, then reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PieSliceRendererTest {

    /**
     * The start angle goes into xOffset and the sweep into yOffset, both in degrees; the fill
     * colour is what the tests later look for in the bitmap.
     */
    private static RenderableSeriesState slice(float start, float sweep, int color) {
        RenderableSeriesState state = new RenderableSeriesState();
        state.xOffset = start;
        state.yOffset = sweep;
        state.fillStyle = new SolidColorFill(color);
        return state;
    }

    private static <T extends PointSeriesBase> T layOut(T data, float radius) {
        // A 200x200 pie centred at (100, 100) with a red quarter from 0 to 90 degrees (clockwise
        // on screen) and a blue rest.
        data.lastPoint.set(100, 100);
        // xMin holds the outer radius and yMax the spacing; 0 keeps the slices whole, so the red
        // and blue ones meet with no gap.
        data.xMin = radius;
        data.yMax = 0;
        data.points.add(slice(0, 90, Color.RED));
        data.points.add(slice(90, 270, Color.BLUE));
        return data;
    }

    @Test
    public void pieAndDonutDrawTheirSlices() {
        Bitmap pie = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        PieSliceRenderer pieRenderer = new PieSliceRenderer();
        DefaultSeriesHost pieData = layOut(new DefaultSeriesHost(), 80);
        pieRenderer.render(new Canvas(pie), pieData);
        pieRenderer.drawArcs(pieData.points, 0);
        pieRenderer.reset();
        // (128, 128) is 28 px right of and below the centre, at 45 degrees and about 40 px out, so
        // it is inside the red quarter. (60, 100) at 180 degrees and (90, 150) at about 101
        // degrees both fall in blue, and (190, 190) is about 127 px out, past radius 80.
        assertEquals(Color.RED, pie.getPixel(128, 128));
        assertEquals(Color.BLUE, pie.getPixel(60, 100));
        assertEquals(Color.BLUE, pie.getPixel(90, 150));
        assertEquals(Color.TRANSPARENT, pie.getPixel(190, 190));

        Bitmap donut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ArcRenderer donutRenderer = new ArcRenderer();
        LineSeriesModel donutData = layOut(new LineSeriesModel(), 80);
        donutData.innerRadius = 40;
        donutRenderer.render(new Canvas(donut), donutData);
        donutRenderer.drawItems(donutData.points, 0);
        donutRenderer.reset();
        // (142, 142) is about 59 px out at 45 degrees, between radii 40 and 80, so it is red;
        // (110, 110) is only about 14 px from the centre, inside the hole.
        assertEquals(Color.RED, donut.getPixel(142, 142));
        assertEquals(Color.BLUE, donut.getPixel(40, 100));
        assertEquals(Color.TRANSPARENT, donut.getPixel(110, 110));
        assertEquals(Color.TRANSPARENT, donut.getPixel(190, 190));
    }

    @Test
    public void aSliceNarrowerThanTheSpacingDrawsNothing() {
        // Spacing 20 trims about 7 degrees off each end of a slice of radius 80: a 10 degree
        // green slice keeps nothing, the red and blue ones keep their middles.
        Bitmap pie = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        PieSliceRenderer renderer = new PieSliceRenderer();
        DefaultSeriesHost data = new DefaultSeriesHost();
        data.lastPoint.set(100, 100);
        data.xMin = 80;
        // Raising yMax from 0 turns spacing on; the three sweeps still add up to the full 360
        // degrees.
        data.yMax = 10;
        data.points.add(slice(0, 90, Color.RED));
        data.points.add(slice(90, 260, Color.BLUE));
        data.points.add(slice(350, 10, Color.GREEN));
        renderer.render(new Canvas(pie), data);
        renderer.drawArcs(data.points, 0);
        renderer.reset();

        assertEquals(Color.RED, pie.getPixel(128, 128));
        assertEquals(Color.BLUE, pie.getPixel(60, 100));
        int green = 0;
        // Every pixel is scanned, so a single green pixel anywhere in the bitmap fails the test.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (pie.getPixel(x, y) == Color.GREEN) green++;
            }
        }
        assertEquals(0, green);
    }
}
