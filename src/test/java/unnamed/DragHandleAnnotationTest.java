/*
 * Drives the DragHandleAnnotation modifier on ChartModifiersTest's surface with one finger and
 * checks where its handle stands and what it draws. host supplies the surface, the touch events
 * and a shared clock. Each event reuses the down time and advances the clock by 16 ms, so the
 * events form one gesture. ShadowLooper.idleMainLooper runs posted work before the handle or the
 * pixels are read. After each test the modifiers are detached from host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.ixvevio.charting.visuals.IxveVioSurface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drag handle modifier on a surface with a series (ChartModifiersTest's surface, its licence
 * gate opened there), driven by one finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragHandleAnnotationTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own host and clock.
     */
    final ChartModifiersTest host = new ChartModifiersTest();

    @After
    public void detachModifiers() {
        host.detachModifiers();
    }

    @Test
    public void theHandleFollowsTheDragAboveTheFingerAndGoesWhenItLifts() {
        final DragHandleAnnotation modifier = new DragHandleAnnotation();
        final IxveVioSurface surface = host.surface(modifier);
        // The frame before any touch, which serves as the baseline for counting changed pixels.
        final Bitmap before = surface.toBitmap();

        final long down = host.time;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_DOWN, 200, 200));
        host.time += 16;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_MOVE, 180, 210));
        ShadowLooper.idleMainLooper();

        // The handle stands 50 dp (pixels here) above the finger and is drawn there.
        assertEquals(180f, modifier.handle.anchorPoint.x, 0f);
        // x follows the finger to 180, and y is 210 - 50 = 160.
        assertEquals(160f, modifier.handle.anchorPoint.y, 0f);
        final Bitmap during = surface.toBitmap();
        // At least 10 pixels change around the handle at (180,160), while the area around
        // (200,150) stays exactly as before.
        assertTrue(ChartModifiersTest.changedPixels(before, during, 180, 160, 6) >= 10);
        assertEquals(0, ChartModifiersTest.changedPixels(before, during, 200, 150, 6));

        host.time += 16;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_UP, 180, 210));
        ShadowLooper.idleMainLooper();
        // After the lift, the area around the handle matches the baseline again, so the handle is
        // no longer drawn.
        assertEquals(0, ChartModifiersTest.changedPixels(before, surface.toBitmap(), 180, 160, 6));
    }

    @Test
    public void aCancelledDragDropsTheHandleWithoutAnEndPoint() {
        final DragHandleAnnotation modifier = new DragHandleAnnotation();
        final IxveVioSurface surface = host.surface(modifier);

        final long down = host.time;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_DOWN, 200, 200));
        host.time += 16;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_MOVE, 180, 210));
        host.time += 16;
        surface.dispatchTouchEvent(host.touch(down, MotionEvent.ACTION_CANCEL, 180, 210));
        ShadowLooper.idleMainLooper();

        // After a cancel, both anchor coordinates are NaN.
        assertTrue(Float.isNaN(modifier.handle.anchorPoint.x) && Float.isNaN(modifier.handle.anchorPoint.y));
    }
}
