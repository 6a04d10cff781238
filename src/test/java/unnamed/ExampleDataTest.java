/*
 * Checks two data helpers. A seeded random walk carries its x index and last y value across
 * generate calls until it is reset. Point buffers fill one x list and two y channels, leaving NaN
 * in the channel a point does not belong to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ExampleDataTest {
    @Test
    public void randomWalkCarriesIndexAndValueAcrossCallsUntilReset() {
        // With drift 10, the assertions expect each y step to fall within [9.5, 10.5), both
        // between calls and from the reset starting point.
        RandomWalkGenerator walk = new RandomWalkGenerator(42).setDrift(10);
        DoubleSeries first = walk.generate(3);
        DoubleSeries second = walk.generate(2);

        // The second batch continues at x 3 and 4, after the first batch's 0, 1 and 2.
        assertEquals(3, second.xValues.get(0), 0);
        assertEquals(4, second.xValues.get(1), 0);
        double step = second.yValues.get(0) - first.yValues.get(2);
        assertTrue(step >= 9.5 && step < 10.5);

        walk.reset();
        DoubleSeries restarted = walk.generate(1);
        assertEquals(0, restarted.xValues.get(0), 0);
        assertTrue(restarted.yValues.get(0) >= 9.5 && restarted.yValues.get(0) < 10.5);
    }

    @Test
    public void pointBuffersSplitPrimaryAndSecondaryChannelsWithGaps() {
        DataPoint primary = new DataPoint(0, 1, 2, 3, 4, true);
        DataPoint secondary = new DataPoint(1, 5, 6, 7, 8, false);
        PointValueBuffers buffers = new PointValueBuffers();
        buffers.populate(List.of(primary, secondary));
        // Populating twice with the same two points still leaves two entries, so populate replaces
        // the contents rather than appending.
        buffers.populate(List.of(primary, secondary));

        assertEquals(2, buffers.xValues.size());
        assertEquals(4, buffers.yValues4.get(0), 0);
        // The primary point (flag true) keeps its value 4 in yValues4 and gets NaN in yValues8;
        // the secondary point is the reverse, keeping 8 in yValues8.
        assertTrue(Double.isNaN(buffers.yValues4.get(1)));
        assertTrue(Double.isNaN(buffers.yValues8.get(0)));
        assertEquals(8, buffers.yValues8.get(1), 0);
        assertSame(secondary, buffers.lastPoint);
    }
}
