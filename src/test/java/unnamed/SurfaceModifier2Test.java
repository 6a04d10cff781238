/*
 * Checks that the crosshair modifier, while a finger is down, switches on the selection pass and
 * draws line segments from the point under the finger. The vertex comes from the selection id
 * placed at pixel (120, 80). surfaceWithCrosshair builds the surface with the modifier already
 * added. drawFrame runs one render frame and reads back the line batches the native callbacks
 * recorded. The tests check the lines for each draw mode, that they go when the finger moves off
 * the point, and that up, cancel and removing a modifier leave the pass as the remaining modifiers
 * need it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.interop.IxveVio3DNativeJNI;
import com.ixvevio.charting3d.interop.SCRTCallbacks;
import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.charting3d.visuals.rendering.IxveVio3DRenderSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The crosshair modifier on a 3D surface with a waterfall: the engine stand-in's selection pass
 * has vertex 4 (point 1 of slice 1: X 5, height 5, Z 10) drawn at pixel (120, 80), which is the
 * world point (0, 100, 150) of the 300 x 200 x 300 world. The default camera looks from +X, +Y, +Z.
 */
@RunWith(RobolectricTestRunner.class)
public class SurfaceModifier2Test {

    /**
     * Each event carries the gesture's down time and the current event time, so a MOVE or UP built
     * with the same downTime continues the gesture its DOWN started.
     */
    static MotionEvent touch(long downTime, int action, float x, float y) {
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /**
     * A crosshair modifier drawing the given mode, its point right under the finger, on a surface
     * showing the waterfall.
     */
    static IxveVioSurface3D surfaceWithCrosshair(SurfaceModifier2 modifier, SeriesDrawMode mode) {
        final IxveVioSurface3D surface = Series3DTest.newSurface();
        // Gives the surface a size so that pixel (120, 80) lies inside it.
        surface.layout(0, 0, 800, 600);
        final MeshRenderableSeries series = new RenderableSeries3DBuilder.PointMarkerBuilder(Series3DTest.metrics())
                .setDataSeries(Series3DTest.gridData()).build();
        Series3DTest.show(surface, series);
        // The id packs the entity id into the high 32 bits and vertex index 4 into the low word,
        // which is how IxveVio3DNative.getSelectionID hands it back, and only while the selection
        // pass is enabled.
        IxveVio3DNative.setSelectionID(120, 80, ((long) series.renderingTask.getEntityId() << 32) | 4);
        modifier.setHitArea(mode);
        // A zero anchor puts the modifier's point exactly at the touch pixel, so the touch at
        // (120, 80) reads the id placed there.
        modifier.anchor = new PointF(0, 0);
        surface.getChartModifiers().add(modifier);
        return surface;
    }

    /**
     * The state map's "drawnLines" entry is cast to a list of float arrays without a check.
     */
    @SuppressWarnings("unchecked")
    static List<float[]> drawFrame(IxveVioSurface3D surface) {
        ((IxveVio3DRenderSurface) surface.viewHost).surfaceRenderer.onDrawFrame(null);
        // The recorded state is kept per callbacks object, looked up by its native pointer.
        final long callbacks = SCRTCallbacks.getCPtr(SCRTCallbacks.getCallBacks());
        return (List<float[]>) IxveVio3DNativeJNI.stateOf(callbacks).get("drawnLines");
    }

    @Test
    public void crosshairDrawsItsLinesFromThePointUnderTheFingerUntilItLifts() {
        final SurfaceModifier2 modifier = new SurfaceModifier2();
        final IxveVioSurface3D surface = surfaceWithCrosshair(modifier, SeriesDrawMode.Lines);
        final long down = SystemClock.uptimeMillis();

        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 120, 80));
        // The DOWN alone has already turned the pass on, before any frame is drawn.
        assertTrue(IxveVio3DNative.getIsEnabledSelectionPass());
        final List<float[]> lines = drawFrame(surface);

        // From the hit point to the back faces (Z -150 and X -150) and to the floor (Y 0).
        assertEquals(1, lines.size());
        // One batch of 18 floats: 3 segments of 2 endpoints with x, y, z each, all starting at the
        // hit point (0, 100, 150).
        assertArrayEquals(new float[]{
                0, 100, 150, 0, 100, -150,
                0, 100, 150, 0, 0, 150,
                0, 100, 150, -150, 100, 150}, lines.get(0), 1e-3f);

        // No id was placed at (300, 300), so the lookup there gives 0, no entity is hit and the
        // frame draws nothing.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 300, 300));
        assertTrue(drawFrame(surface).isEmpty());
        // Moving back onto the placed pixel within the same gesture brings the lines back.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 120, 80));
        assertEquals(1, drawFrame(surface).size());
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 120, 80));

        // After UP no lines are drawn and the pass is off again.
        assertTrue(drawFrame(surface).isEmpty());
        assertFalse(IxveVio3DNative.getIsEnabledSelectionPass());
    }

    /**
     * A cancelled touch takes the walls away and switches the selection pass off.
     */
    @Test
    public void planesModeDrawsTheWallLinesAtTheHitPointUntilTheTouchIsCancelled() {
        final IxveVioSurface3D surface = surfaceWithCrosshair(new SurfaceModifier2(), SeriesDrawMode.Planes);
        final long down = SystemClock.uptimeMillis();

        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 120, 80));
        final List<float[]> lines = drawFrame(surface);

        // Along X and along Z through the hit point, at its height, across the world box.
        assertEquals(1, lines.size());
        // 12 floats, 2 segments: X from -150 to 150 at Z 150, then Z from -150 to 150 at X 0, both
        // at the hit height Y 100.
        assertArrayEquals(new float[]{
                -150, 100, 150, 150, 100, 150,
                0, 100, -150, 0, 100, 150}, lines.get(0), 1e-3f);

        // CANCEL ends the gesture just as UP does.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_CANCEL, 120, 80));
        assertTrue(drawFrame(surface).isEmpty());
        assertFalse(IxveVio3DNative.getIsEnabledSelectionPass());
    }

    /**
     * Two crosshairs follow the finger; taking one off the surface mid-drag leaves the selection
     * pass on for the other, which keeps drawing its lines at the hit point.
     */
    @Test
    public void removingOneOfTwoCrosshairsMidDragKeepsTheOtherDrawing() {
        // The first modifier comes from the helper, which also places the selection id; the second
        // is set up the same way by hand.
        final IxveVioSurface3D surface = surfaceWithCrosshair(new SurfaceModifier2(), SeriesDrawMode.Lines);
        final SurfaceModifier2 second = new SurfaceModifier2();
        second.setHitArea(SeriesDrawMode.Lines);
        second.anchor = new PointF(0, 0);
        surface.getChartModifiers().add(second);
        final long down = SystemClock.uptimeMillis();

        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 120, 80));
        // The second modifier is removed while the gesture that enabled the pass is still running.
        surface.getChartModifiers().remove(second);

        assertTrue(IxveVio3DNative.getIsEnabledSelectionPass());
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 120, 80));
        // Only the remaining modifier draws, so the frame holds exactly one batch.
        assertEquals(1, drawFrame(surface).size());
    }
}
