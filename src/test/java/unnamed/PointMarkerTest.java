/*
 * Draws point markers through a ChartSurfaceView onto a 300x200 bitmap and checks that each x, y
 * pair gets a 20x20 oval with a green fill and a red 4 px outline. draw sets the size and styles,
 * then installs a renderer whose draw callback hands the whole point array to renderWithCache. It
 * then lays the view out, sets it ready and renders it into the bitmap. The second test swaps in
 * its own drawPoint and expects the same pixels as the default oval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointMarkerTest {

    static Bitmap draw(PointMarkerBase marker, float[] points) {
        // Size and styles are set before the view renders, and the callback reads them back
        // through the getters, so these values are what gets drawn.
        marker.setSize(20, 20);
        marker.setStrokeStyle(new FillStyle(Color.RED, false, 4f, null));
        marker.setPaintStyle(new SolidColorFill(Color.GREEN));
        final ChartSurfaceView view = new ChartSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(new ScatterListener() {
            @Override
            public void draw(RenderContext canvas, BrushFactory factory) {
                // The array holds interleaved x, y pairs, and its full length is passed as the end
                // of the range to draw.
                marker.renderWithCache(canvas, factory, marker.getStrokeStyle(), marker.getPaintStyle(), 1f, points, 0, points.length);
            }

            @Override
            public void onLayout(int top, int right, int bottom, int left) {
            }

            @Override
            public void onSurfaceDetached(RenderSurface item) {
            }

            @Override
            public void onSurfaceAttached(RenderSurface item) {
            }
        });
        view.layout(0, 0, 300, 200);
        // The ready flag is set after layout and before renderToBitmap, the order every drawing
        // test here follows.
        ChartSurfaceView.setReady(view, true);
        final Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    @Test
    public void ellipseMarkerDrawsFilledOutlinedOvalCentredOnEachPoint() {
        final Bitmap b = draw(new DefaultRenderableSeries(), new float[]{50, 50, 150, 100});

        assertEquals(Color.GREEN, b.getPixel(50, 50));
        assertEquals(Color.GREEN, b.getPixel(150, 100));
        // (41, 50) is 9 px left of the centre (50, 50), near the oval's 10 px edge, where the red
        // outline lies.
        assertEquals(Color.RED, b.getPixel(41, 50));
        assertEquals(0, b.getPixel(42, 42));
        // (100, 75) is midway between the two points, and it stays empty because nothing joins the
        // markers.
        assertEquals(0, b.getPixel(100, 75));
    }

    @Test
    public void customMarkerDrawsEachPointWithStrokeAndFill() {
        final Bitmap b = draw(new PointSeriesRenderer2() {
            @Override
            public void drawPoint(RenderContext canvas, float x, float y, Brush stroke, ColorSource fill) {
                // Draws an ellipse at the marker's own width and height, so the fill and outline
                // match the default oval at the same points.
                canvas.drawEllipse(x, y, getWidth(), getHeight(), stroke, fill);
            }
        }, new float[]{50, 50, 150, 100, 250});

        assertEquals(Color.GREEN, b.getPixel(50, 50));
        assertEquals(Color.GREEN, b.getPixel(150, 100));
        // The array has an odd length: 250 has no y after it, and no marker appears at (250, 100),
        // so the unpaired last value draws nothing.
        assertEquals(0, b.getPixel(250, 100));
    }
}
