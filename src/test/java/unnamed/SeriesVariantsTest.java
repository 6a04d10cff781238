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

    @Test
    public void aTouchInsideAMountainsFillHitsItAndOneAboveItsOutlineMisses() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final ChartRenderableSeries mountain = host.attach(new ChartRenderableSeries());
        mountain.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 8, 4, 6}));
        host.draw(mountain);

        // Between x = 2 and 3 the outline falls from 8 to 4: at 2.5 it is at 6.
        final DrawBatch inside = new DrawBatch();
        mountain.hitTest(inside, host.x(2.5), host.y(1));
        assertTrue(inside.isHit);
        assertEquals(mountain, inside.hitSeries);

        final DrawBatch above = new DrawBatch();
        mountain.hitTest(above, host.x(2.5), host.y(7));
        assertFalse(above.isHit);

        // Just under the falling outline still hits, just over it does not.
        final DrawBatch under = new DrawBatch();
        mountain.hitTest(under, host.x(2.5), host.y(5.8));
        assertTrue(under.isHit);
        final DrawBatch over = new DrawBatch();
        mountain.hitTest(over, host.x(2.25), host.y(7.3));
        assertFalse(over.isHit);
    }
}
