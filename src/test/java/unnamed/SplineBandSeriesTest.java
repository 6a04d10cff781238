/*
 * Renders the spline band through SeriesTestHost and checks colours at data points. The upper
 * curve is red, the fill between the curves green, the lower line blue, and everything outside
 * them is left transparent. The sweep test starts a ChartFactory animation with the Choreographer
 * paused, so frames come only as runFor moves the looper clock. It then redraws at half of the
 * duration and after its end to see how far along x the fill has reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The spline band (AnnotationLayerRenderer on its pass SeriesWrapper) drawn by SeriesTestHost (which
 * opens the licence gate): curves through the points, filled between, and animated through
 * ChartFactory's builder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplineBandSeriesTest {
    /**
     * x over 0..5 and y over -5..10 put the peak at 8.75, the lower line at -2 and the empty
     * checks at 9.5 and -3 inside the view.
     */
    private final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);

    @Before
    public void oneFramePerClockStep() {
        // With the Choreographer paused, animation frames arrive only as runFor moves the main
        // looper's clock.
        ShadowChoreographer.setPaused(true);
    }

    /** Lines 2, 8, 8, 2 and -2 at x 1..4: the curve bulges over the flat middle segment. */
    private AnnotationLayerRenderer spline() {
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        final double[] y = {2, 8, 8, 2};
        for (int i = 0; i < 4; i++) {
            // y1 is -2 at every point, so the band's lower edge is a flat line at -2.
            data.append(i + 1.0, y[i], -2.0);
        }
        final AnnotationLayerRenderer spline = host.attach(new AnnotationLayerRenderer());
        spline.setDataSeries(data);
        spline.setStrokeStyle(new FillStyle(Color.RED, false, 3f, null));
        spline.setFillStyle(new SolidColorFill(Color.GREEN));
        spline.setBorderStrokeStyle(new FillStyle(Color.BLUE, false, 3f, null));
        return spline;
    }

    private int pixel(Bitmap bitmap, double x, double y) {
        return bitmap.getPixel((int) host.x(x), (int) host.y(y));
    }

    @Test
    public void drawsCurvesThroughThePointsAndFillsBetween() {
        final Bitmap bitmap = host.draw(spline());
        // Between the two 8s the curve rises to 8.75 (its tangents follow the neighbours), above
        // the straight segment at 8; the fill reaches up to it.
        assertEquals(Color.RED, pixel(bitmap, 2.5, 8.75));
        assertEquals(Color.GREEN, pixel(bitmap, 2.5, 8.4));
        assertEquals(Color.GREEN, pixel(bitmap, 2.5, 0));
        // 0 is the transparent pixel of a new ARGB_8888 bitmap: nothing is drawn above the curve.
        assertEquals(0, pixel(bitmap, 2.5, 9.5));
        assertEquals(Color.BLUE, pixel(bitmap, 2.5, -2));
        assertEquals(0, pixel(bitmap, 2.5, -3));
    }

    @Test
    public void sweepGrowsTheBandAlongItsCurves() {
        final AnnotationLayerRenderer spline = spline();
        host.draw(spline);
        new ChartFactory(RuntimeEnvironment.getApplication()).newColumnSeriesAnimation(spline).withSweep()
                .setDuration(1000).start();
        // The short first step lets the animation take its first frame; the next 500 ms reach half
        // of its 1000 ms.
        runFor(20);
        runFor(500);

        // Half way the band has reached half its length, x 2.5.
        final Bitmap half = host.draw(spline);
        assertEquals(Color.GREEN, pixel(half, 2, 3));
        // At half way the band has not yet reached x = 3.5, so nothing is drawn there.
        assertEquals(0, pixel(half, 3.5, 0));

        // This brings the clock to 1120 ms, past the 1000 ms duration, so the whole band is drawn
        // again.
        runFor(600);
        final Bitmap end = host.draw(spline);
        assertEquals(Color.GREEN, pixel(end, 3.5, 0));
    }

    private static void runFor(long millis) {
        // idleFor moves the main looper's clock by millis and runs the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
