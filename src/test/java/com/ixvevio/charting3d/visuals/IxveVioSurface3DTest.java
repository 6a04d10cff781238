/*
 * Drives the 3D surface under Robolectric with no display. newSurface prepares the render surface,
 * drawFrame calls the renderer's onDrawFrame directly, and engine-side values are read back
 * through IxveVio3DNativeJNI.stateOf, keyed by a native pointer. One test maps three axis ranges
 * onto the world after one frame. The other feeds a synthetic two-finger pinch through
 * dispatchTouchEvent and checks that the camera's near clip, and later its ortho size, shrink and
 * are passed to the engine camera on the next frame.
 */
package com.ixvevio.charting3d.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixvevio.charting3d.interop.IxveVio3DNativeJNI;
import com.ixvevio.charting3d.interop.SCRTCallbacks;
import com.ixvevio.charting3d.interop.TSRCamera;
import com.ixvevio.charting3d.visuals.rendering.IxveVio3DRenderSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Camera3D;
import unnamed.ChartModifiersTest;
import unnamed.NumericAxis3D;
import unnamed.ProjectionMode;
import unnamed.ScaleZoomListener;

/**
 * The 3D surface runs here with the engine stand-in: frames reach the chart renderer and the
 * engine, which keeps what it is handed and draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IxveVioSurface3DTest {

    /**
     * A surface whose render surface is laid out at 800x600, with the licence gate opened.
     */
    static IxveVioSurface3D newSurface() {
        final IxveVioSurface3D surface = new IxveVioSurface3D(RuntimeEnvironment.getApplication(), null);
        final IxveVio3DRenderSurface renderSurface = (IxveVio3DRenderSurface) surface.viewHost;
        renderSurface.ready = true;
        // Passing a null GL object, the renderer is told the surface is 800x600 before any frame
        // is drawn.
        renderSurface.surfaceRenderer.onSurfaceChanged(null, 800, 600);
        return surface;
    }

    static void drawFrame(IxveVioSurface3D surface) {
        ((IxveVio3DRenderSurface) surface.viewHost).surfaceRenderer.onDrawFrame(null);
    }

    /**
     * Reads the frame counter from the state kept for the callbacks object's pointer. Tests
     * compare it before and after a single frame, so frames drawn by earlier surfaces do not
     * matter.
     */
    static int frames() {
        return (Integer) IxveVio3DNativeJNI.stateOf(SCRTCallbacks.getCPtr(SCRTCallbacks.getCallBacks())).get("frames");
    }

    @Test
    public void surfaceWithThreeAxesMapsTheirRangesOntoTheWorld() {
        final IxveVioSurface3D surface = newSurface();
        final NumericAxis3D xAxis = new NumericAxis3D(), yAxis = new NumericAxis3D(), zAxis = new NumericAxis3D();
        surface.setXAxis(xAxis);
        surface.setYAxis(yAxis);
        surface.setZAxis(zAxis);
        xAxis.getAxisRange().setMinMaxDouble(0, 10);
        yAxis.getAxisRange().setMinMaxDouble(-5, 5);
        zAxis.getAxisRange().setMinMaxDouble(100, 200);

        final int before = frames();
        drawFrame(surface);

        assertEquals(before + 1, frames());
        assertSame(surface, xAxis.chart);
        // The world is 300 x 200 x 300: each axis spans its own dimension.
        assertEquals(300f, xAxis.getDataScale().getRelativeOffset(10), 1e-3f);
        // y -5..5 spread over 200 puts 0 at its middle, 100. z 100..200 over 300 puts 150 at 150.
        // x 10, the range maximum, lands at the full 300.
        assertEquals(100f, yAxis.getDataScale().getRelativeOffset(0), 1e-3f);
        assertEquals(150f, zAxis.getDataScale().getRelativeOffset(150), 1e-3f);
        assertTrue(surface.getIsAxisCubeVisible());
        assertNotNull(surface.getCamera());
    }

    /**
     * Every event of a gesture shares the same down time while its event time is read fresh, so
     * the events form one gesture with advancing times.
     */
    static MotionEvent touch(long downTime, int action, float... xy) {
        return ChartModifiersTest.touchAt(downTime, SystemClock.uptimeMillis(), action, xy);
    }

    /**
     * Two fingers spread apart from 100 px to 300 px: a pinch that zooms in.
     */
    static void spreadPinch(IxveVioSurface3D surface) {
        final long down = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 350, 300));
        // Pointer index 1 is shifted into the action's pointer-index bits to mark the second
        // finger going down. The coordinates list one x, y pair per pointer.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 350, 300, 450, 300));
        // Each step moves both fingers 10 px outward. After ten steps they sit at x 250 and x 550,
        // so the gap has grown from 100 to 300 px.
        for (int step = 1; step <= 10; step++) {
            // Moves the clock 16 ms forward before each move, so the events carry increasing
            // times.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16);
            surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 350 - 10 * step, 300, 450 + 10 * step, 300));
        }
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250, 300, 550, 300));
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 250, 300));
    }

    @Test
    public void pinchOnTheSurfaceZoomsTheCamera() {
        final IxveVioSurface3D surface = newSurface();
        // Lays out the view at 800x600 so the touch points at row 300 fall inside it.
        surface.layout(0, 0, 800, 600);
        surface.getChartModifiers().add(new ScaleZoomListener());
        surface.setXAxis(new NumericAxis3D());
        surface.setYAxis(new NumericAxis3D());
        surface.setZAxis(new NumericAxis3D());
        assertEquals(ProjectionMode.Perspective, surface.getCamera().getProjectionMode());
        // The near clip is captured before the pinch, so the assertion can compare it with the
        // value afterwards.
        final float nearClip = surface.getCamera().getNearClip();

        spreadPinch(surface);
        drawFrame(surface);

        assertTrue(surface.getCamera().getNearClip() < nearClip);
        // The frame hands what the pinch changed to the engine's camera: the near clip, or in
        // orthographic mode the ortho size.
        final long camera = TSRCamera.getCPtr(surface.getViewport3D().getWorld().getMainCamera());
        assertEquals(surface.getCamera().getNearClip(), (Float) IxveVio3DNativeJNI.stateOf(camera).get("nearClip"), 0f);
        ((Camera3D) surface.getCamera()).projectionMode = ProjectionMode.Orthogonal;
        final float orthoWidth = surface.getCamera().getOrthoWidth();
        spreadPinch(surface);
        drawFrame(surface);
        assertTrue(surface.getCamera().getOrthoWidth() < orthoWidth);
        assertEquals(surface.getCamera().getOrthoWidth(), (Float) IxveVio3DNativeJNI.stateOf(camera).get("orthoWidth"), 0f);
        assertEquals(surface.getCamera().getOrthoHeight(), (Float) IxveVio3DNativeJNI.stateOf(camera).get("orthoHeight"), 0f);
    }
}
