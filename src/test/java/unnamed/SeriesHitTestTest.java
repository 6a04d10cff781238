/*
 * Checks hit testing on line and bubble data whose pixel positions are known. zigzag and the
 * bubble test build data with scales for a 101x101 viewport and invalidate it so the coordinates
 * exist. hitTest puts a Node proxy into a fresh ServiceLocator and hands that locator to both a
 * DefaultPointRenderer and the tester under test. The proxy returns the data from
 * getRenderPassData. The nearest-point search then fills one DrawBatch, and the tester's fallback
 * radius check runs on that same batch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric, each test class in its own JVM, because the JNI library binds to one
 * class loader.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesHitTestTest {

    /** A zigzag line 0,1,0,1... over x 0..10 and y 0..10, prepared for a 101x101 viewport. */
    static SelectableState zigzag(double... gapAt) {
        final SelectableState data = new SelectableState();
        data.setScales(new FlippedDoubleCoordinateCalculator(101, 0, 10, true, false, false, 0),
                new DoubleCoordinateCalculator(101, 0, 10, false, false, false, 0), new IntSize(101, 101));
        for (int x = 0; x <= 10; x++) {
            data.xValues.add(x);
            // When a gap is asked for, the point whose x equals gapAt[0] gets NaN. Otherwise the
            // -1 sentinel never matches, because x only runs from 0 to 10.
            data.yValues.add(x == (gapAt.length > 0 ? gapAt[0] : -1) ? Double.NaN : x % 2);
        }
        // Coordinates exist only after this call, and the tests read them straight away.
        data.invalidate(true, false);
        return data;
    }

    static DrawBatch hitTest(SelectableState data, float x, float y, float radius) {
        return hitTest(data, new LineSeriesHitTester(), x, y, radius);
    }

    static DrawBatch hitTest(ItemState data, SeriesRendererBase<?> tester, float x, float y, float radius) {
        final ServiceLocator services = new ServiceLocator();
        // getRenderPassData is the only method the proxy answers; every other Node method called
        // through it returns null.
        services.register(Node.class, (Node) Proxy.newProxyInstance(Node.class.getClassLoader(), new Class<?>[]{Node.class},
                (proxy, method, args) -> method.getName().equals("getRenderPassData") ? data : null));
        final DefaultPointRenderer nearest = new DefaultPointRenderer();
        nearest.setServiceLocator(services);
        tester.setServiceLocator(services);

        final DrawBatch info = new DrawBatch();
        // Nearest-point search must run first; the fallback radius check then works on the same
        // batch.
        nearest.hitTestNearestWithinRadius(info, x, y, radius);
        tester.hitTestFallbackRadius(info);
        return info;
    }

    @Test
    public void touchNearTheLineFindsTheNearestPointAndHits() {
        final SelectableState data = zigzag();
        final float x2 = data.xCoordinates.get(2), y2 = data.yCoordinates.get(2);
        final float x3 = data.xCoordinates.get(3), y3 = data.yCoordinates.get(3);

        // A quarter of the way from point 2 to point 3, 3 px off the line.
        final DrawBatch near = hitTest(data, x2 + (x3 - x2) / 4, y2 + (y3 - y2) / 4 + 3, 10);
        // A quarter of the way from point 2 to point 3 is closer to point 2, so 2 is chosen. The
        // touch is 3 px off the segment, inside the 10 px radius, so it is a hit.
        assertEquals(2, near.pointIndex);
        assertEquals(x2, near.point.x, 0f);
        assertEquals(y2, near.point.y, 0f);
        assertTrue(near.isHit);
        assertTrue(near.isWithinBounds);

        // This touch is 30 px off the line, well outside the 10 px radius, so it is not a hit.
        final DrawBatch far = hitTest(data, x2 + (x3 - x2) / 4, y2 + (y3 - y2) / 4 - 30, 10);
        assertFalse(far.isHit);
    }

    @Test
    public void aGapLeavesNoSegmentUnlessLinesAreClosed() {
        final SelectableState data = zigzag(3);
        final float x2 = data.xCoordinates.get(2), y2 = data.yCoordinates.get(2);
        final float x4 = data.xCoordinates.get(4), y4 = data.yCoordinates.get(4);
        // On the straight line from point 2 to point 4, 4 px from point 2.
        final float x = x2 + (x4 - x2) / 5, y = y2 + (y4 - y2) / 5;

        // Point 3 is NaN, so there is no segment through it. Points 2 and 4 are about 20 px apart,
        // so the touch lies about 4 px from point 2, beyond the 3 px radius.
        assertFalse(hitTest(data, x, y, 3).isHit);

        // With isSelected set, the pass joins point 2 to point 4 across the gap, and the touch
        // lies on that segment.
        data.isSelected = true;
        assertTrue(hitTest(data, x, y, 3).isHit);
    }

    @Test
    public void aBubbleIsHitWithinItsOwnSize() {
        final XyzRenderPassData data = new XyzRenderPassData();
        data.setScales(new FlippedDoubleCoordinateCalculator(101, 0, 10, true, false, false, 0),
                new DoubleCoordinateCalculator(101, 0, 10, false, false, false, 0), new IntSize(101, 101));
        data.xValues.add(new double[]{2, 8});
        data.yValues.add(new double[]{5, 5});
        data.zValues.add(new double[]{5, 20});
        data.invalidate(true, false);
        // Both bubbles share y 5, so only their x positions and z sizes differ.
        final float y = data.yCoordinates.get(0);

        // The radius is 0, so only each bubble's own size counts. The z 5 bubble does not reach 10
        // px from its centre, but the z 20 bubble does, and it is reported as point 1.
        assertFalse(hitTest(data, new PointSeriesRenderer3(), data.xCoordinates.get(0) + 10, y, 0).isHit);
        final DrawBatch big = hitTest(data, new PointSeriesRenderer3(), data.xCoordinates.get(1) - 10, y, 0);
        assertEquals(1, big.pointIndex);
        assertTrue(big.isHit);
    }
}
