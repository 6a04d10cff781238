/*
 * Exercises the OpenGL-backed chart views with native graphics. A GL surface view and a texture
 * view draw frames into the counting sheet only once they are ready and have a surface. Labels
 * containing characters missing from the glyph atlas measure the same as labels without them, and
 * an offscreen export draws one frame over a bitmap. A render host refuses to create a second
 * window surface for an attached texture, and a texture is recycled only when its last brush is
 * disposed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The OpenGL surfaces run here with Robolectric's EGL and a stand-in GL renderer that counts its
 * draw calls, so frames reach the chart renderer but no GPU pixels come back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlSurfacesTest {

    @Test
    public void glSurfaceDrawsFramesOnlyOnceReady() {
        // Sheet counts the frames it is asked to draw; it is shared with the plain surface view
        // test.
        final ChartSurfaceViewTest.Sheet sheet = new ChartSurfaceViewTest.Sheet();
        final ChartGLSurfaceView view = new ChartGLSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(sheet);
        view.glRenderer.a();
        view.glRenderer.d(300, 200);

        // While ready is false the frame count stays at 0. Once ready is set, the same call
        // reaches the sheet once, and the counting renderer records at least one draw call.
        assertFalse(view.ready);
        view.glRenderer.c();
        assertEquals(0, sheet.frames);

        view.ready = true;
        view.glRenderer.c();
        assertEquals(1, sheet.frames);
        assertTrue(view.glRenderer.drawCalls > 0);
    }

    @Test
    public void glSurfaceMeasuresLabelsWithCharactersBeyondItsGlyphs() {
        final Rect plain = new Rect(), degrees = new Rect();
        final ChartSurfaceViewTest.Sheet sheet = new ChartSurfaceViewTest.Sheet() {
            @Override
            public void draw(RenderContext canvas, BrushFactory factory) {
                frames++;
                // The label placer is created inside the frame, from the factory the frame
                // receives.
                final TextTarget font = factory.createLabelPlacer(new FontStyle(Typeface.DEFAULT, 20, Color.BLACK, true));
                font.measureText("20", plain);
                font.measureText("~20\u00b0", degrees);
            }
        };
        final ChartGLSurfaceView view = new ChartGLSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(sheet);
        view.glRenderer.a();
        view.glRenderer.d(300, 200);
        view.ready = true;
        view.glRenderer.c();

        assertEquals(1, sheet.frames);
        // The atlas has no glyph for '~' or '°': they take no room, the digits theirs.
        assertTrue(plain.width() > 0);
        assertEquals(plain, degrees);
    }

    @Test
    public void textureSurfaceRendersWhenItsSurfaceTextureArrives() {
        final ChartSurfaceViewTest.Sheet sheet = new ChartSurfaceViewTest.Sheet();
        final ChartTextureView view = new ChartTextureView(RuntimeEnvironment.getApplication());
        view.setRenderer(sheet);
        // The view is marked ready up front, so the only thing holding frames back is the missing
        // surface texture.
        ChartTextureView.setSurfaceReady(view, true);

        view.invalidateSurface();
        // Without a surface texture, invalidating draws nothing.
        assertEquals(0, sheet.frames);

        // When the texture arrives, a frame is drawn at once, and each later invalidate draws
        // another.
        view.surfaceListener.onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 200);
        assertEquals(1, sheet.frames);
        view.invalidateSurface();
        assertEquals(2, sheet.frames);

        // After the texture is destroyed, invalidating draws nothing again, so the count stays at
        // 2.
        view.surfaceListener.onSurfaceTextureDestroyed(null);
        view.invalidateSurface();
        assertEquals(2, sheet.frames);
    }

    @Test
    public void exportRendersAFrameOffscreenOverTheBitmap() {
        final ChartSurfaceViewTest.Sheet sheet = new ChartSurfaceViewTest.Sheet();
        final ChartGLSurfaceView view = new ChartGLSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(sheet);
        // Only ready is set here; the export alone brings the frame count to 1, without the
        // renderer calls used in the tests above.
        view.ready = true;
        final Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);

        view.renderToBitmap(bitmap);

        assertEquals(1, sheet.frames);
        // The read-back is empty here (no GPU), and transparent pixels leave the bitmap as it was.
        assertEquals(Color.YELLOW, bitmap.getPixel(15, 10));
    }

    @Test
    public void aWindowSurfaceIsMadeOnceAndTexturesOutliveTheirLastBrush() {
        final SurfaceTextureRenderHost host = new SurfaceTextureRenderHost();
        host.onResume();
        final SurfaceTexture texture = new SurfaceTexture(0);
        host.attachSurface(texture);
        // Attaching already made a window surface for this texture, so asking for another one
        // throws.
        assertThrows(IllegalStateException.class, () -> host.renderer.createSurface(texture));
        // Recreating releases the old surface first.
        host.renderer.recreateSurface(texture);

        final GlTexture glTexture = new GlTexture(4, 4);
        final TextureBrush brush = new TextureBrush(glTexture, ModifierScope.PerScreen, 1f);
        // Disposing the texture while a brush still holds it leaves it unrecycled; the brush's own
        // dispose is what releases it.
        glTexture.dispose();
        assertFalse(glTexture.recycled);
        brush.dispose();
        assertTrue(glTexture.recycled);
    }
}
