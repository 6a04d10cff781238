package com.ixvevio.charting3d.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting3d.interop.IxveVio3DNativeJNI;
import com.ixvevio.charting3d.interop.SCRTCallbacks;
import com.ixvevio.charting3d.visuals.rendering.IxveVio3DRenderSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NumericAxis3D;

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
        renderSurface.surfaceRenderer.onSurfaceChanged(null, 800, 600);
        return surface;
    }

    static void drawFrame(IxveVioSurface3D surface) {
        ((IxveVio3DRenderSurface) surface.viewHost).surfaceRenderer.onDrawFrame(null);
    }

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
        xAxis.getAxisRange().translate(0, 10);
        yAxis.getAxisRange().translate(-5, 5);
        zAxis.getAxisRange().translate(100, 200);

        final int before = frames();
        drawFrame(surface);

        assertEquals(before + 1, frames());
        assertSame(surface, xAxis.chart);
        // The world is 300 x 200 x 300: each axis spans its own dimension.
        assertEquals(300f, xAxis.getDataScale().getRelativeOffset(10), 1e-3f);
        assertEquals(100f, yAxis.getDataScale().getRelativeOffset(0), 1e-3f);
        assertEquals(150f, zAxis.getDataScale().getRelativeOffset(150), 1e-3f);
        assertTrue(surface.getIsAxisCubeVisible());
        assertNotNull(surface.getCamera());
    }
}
