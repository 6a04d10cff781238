/*
 * Checks hit testing of a mountain series and of a band series after a real render pass by
 * SeriesTestHost. hitAt turns a data point into pixels with the host's scales and fills a new
 * DrawBatch, whose isHit and hitSeries the tests read. Touch points lie inside, just inside and
 * just outside the filled areas, so a test that only looked at the data points, or only at the
 * outline, would fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The area hit tests of the series, on their render pass as the surface runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesVariantsTest {

    /** The hit test of the series at the data point (x, y). */
    static DrawBatch hitAt(SeriesTestHost host, BaseRenderableSeries series, double x, double y) {
        // A new batch on each call, so a hit from an earlier call cannot pass a later assertion.
        final DrawBatch hit = new DrawBatch();
        series.hitTest(hit, host.x(x), host.y(y));
        return hit;
    }

    @Test
    public void aTouchInsideAMountainsFillHitsItAndOneAboveItsOutlineMisses() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final ChartRenderableSeries mountain = host.attach(new ChartRenderableSeries());
        mountain.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 8, 4, 6}));
        // The hit tests below run on the pass that draw prepared, so the series is drawn first.
        host.draw(mountain);

        // Between x = 2 and 3 the outline falls from 8 to 4: at 2.5 it is at 6.
        final DrawBatch inside = hitAt(host, mountain, 2.5, 1);
        assertTrue(inside.isHit);
        assertEquals(mountain, inside.hitSeries);

        final DrawBatch above = hitAt(host, mountain, 2.5, 7);
        assertFalse(above.isHit);

        // Just under the falling outline still hits, just over it does not.
        final DrawBatch under = hitAt(host, mountain, 2.5, 5.8);
        assertTrue(under.isHit);
        // At x = 2.25 the outline is at 8 - 0.25 × 4 = 7, so y = 7.3 is 0.3 above it.
        final DrawBatch over = hitAt(host, mountain, 2.25, 7.3);
        assertFalse(over.isHit);
    }

    @Test
    public void aTouchBetweenABandsLinesHitsItWhereverTheyCross() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 10);
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        // At x = 0..4 y runs 8, 8, 2, 2, 2 and y1 runs 2, 2, 8, 8, 8. The lines swap sides between
        // x = 1 and x = 2 and cross at x = 1.5, where both are 5.
        final double[] y = {8, 8, 2, 2, 2}, y1 = {2, 2, 8, 8, 8};
        for (int i = 0; i < 5; i++) {
            data.append((double) i, y[i], y1[i]);
        }
        final ThemeProviderRenderableSeries band = host.attach(new ThemeProviderRenderableSeries());
        band.setDataSeries(data);
        host.draw(band);

        // Far from both lines, between them: a hit on either side of the crossing at x = 1.5.
        final DrawBatch left = hitAt(host, band, 0.5, 5);
        assertTrue(left.isHit);
        final DrawBatch right = hitAt(host, band, 3.5, 4);
        assertTrue(right.isHit);

        // At x = 3.5 the band spans 2 to 8, so 9.5 is above both lines.
        final DrawBatch outside = hitAt(host, band, 3.5, 9.5);
        assertFalse(outside.isHit);
    }
}
