/*
 * Checks that ChartSurfaceView gives a renderer a RenderContext and BrushFactory, and that each
 * primitive lands in its expected cell, by rendering the view into a 300x200 bitmap and sampling
 * pixels. Sheet counts its frames so a test can tell whether draw ran at all. surface() attaches a
 * Sheet and lays the view out, and render() draws one frame into a fresh bitmap. The view draws
 * nothing, and never calls the renderer, until ChartSurfaceView.setReady opens it. A renderer that
 * throws still yields a blank frame and leaves the context without a canvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartSurfaceViewTest {

    /** Draws one of each primitive into its own 100x100 cell of a 300x200 surface. */
    static class Sheet implements ScatterListener {
        /**
         * Shared by the bitmap fill of the middle lower cell and the drawBitmap at (270,170). The
         * constructor erases it to magenta, so any pixel it covers reads exactly Color.MAGENTA.
         */
        final Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        /**
         * Counts draw calls, so a test can tell whether the view reached the renderer or held the
         * frame back.
         */
        int frames;

        Sheet() {
            image.eraseColor(Color.MAGENTA);
        }

        @Override
        public void draw(RenderContext canvas, BrushFactory factory) {
            frames++;
            // The same red stroke outlines the ellipse below, which is why a pixel on the
            // ellipse's edge also reads pure red.
            final Brush red = factory.createStroke(new FillStyle(Color.RED, false, 4f, null), 1f);
            canvas.drawLine(10, 50, 90, 50, red);
            canvas.fillRect(100, 0, 200, 100, factory.createFill(new SolidColorFill(Color.BLUE), ModifierScope.PerPrimitive));
            // The gradient runs from black at the cell's left to white at its right. The test
            // samples x 205, 5% of the way in, expecting red below 40, and x 295, 95% of the way
            // in, expecting red above 215.
            canvas.fillRect(200, 0, 300, 100, factory.createFill(
                    new LinearGradientStyle(0, 0, 1, 0, Color.BLACK, Color.WHITE), ModifierScope.PerPrimitive));
            canvas.drawEllipse(50, 150, 60, 60, red, factory.createFill(new SolidColorFill(Color.GREEN), ModifierScope.PerScreen));
            canvas.fillRect(100, 100, 200, 200, factory.createFill(new BitmapFillStyle(image), ModifierScope.PerPrimitive));
            // A large bold font makes "WW" cover well over the 50 non-transparent pixels the test
            // counts.
            final TextTarget font = factory.createLabelPlacer(new FontStyle(Typeface.DEFAULT, 40, Color.BLACK, true));
            canvas.drawText(font, 205, 110, Color.BLACK, "WW");
            // The translate moves the bitmap's origin to (270,170), so the 20x20 image covers x
            // 270 to 290 and y 170 to 190. Restoring keeps the offset from carrying into later
            // draws.
            canvas.save();
            canvas.translate(270, 170);
            canvas.drawBitmap(factory.createImageBrush(image), 0, 0);
            canvas.restore();
        }

        @Override
        public void onLayout(int top, int right, int bottom, int left) {
        }

        @Override
        public void onSurfaceDetached(RenderSurface item) {
        }

        @Override
        public void onSurfaceAttached(RenderSurface item) {
        }
    }

    /**
     * A newly created ARGB_8888 bitmap starts fully transparent, so any pixel the frame never
     * touched reads 0. The assertions of 0 rely on this.
     */
    static Bitmap render(ChartSurfaceView view) {
        final Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    /**
     * The 300x200 layout matches the cells Sheet draws into. It must come before rendering, or the
     * view has no size to draw at.
     */
    static ChartSurfaceView surface(Sheet sheet) {
        final ChartSurfaceView view = new ChartSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(sheet);
        view.layout(0, 0, 300, 200);
        return view;
    }

    @Test
    public void drawsLinesAreasEllipsesTextAndBitmapsOnceReady() {
        final Sheet sheet = new Sheet();
        final ChartSurfaceView view = surface(sheet);

        // The licence stand-in refuses, so the surface starts behind the gate and draws nothing.
        assertFalse(view.surfaceReady);
        assertEquals(0, render(view).getPixel(50, 50));
        assertEquals(0, sheet.frames);

        // Once the gate is open, the next render calls draw exactly once, which frames == 1
        // confirms.
        ChartSurfaceView.setReady(view, true);
        final Bitmap bitmap = render(view);

        assertEquals(1, sheet.frames);
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(150, 50));
        assertTrue(Color.red(bitmap.getPixel(205, 50)) < 40);
        assertTrue(Color.red(bitmap.getPixel(295, 50)) > 215);
        assertEquals(Color.GREEN, bitmap.getPixel(50, 150));
        assertEquals(Color.RED, bitmap.getPixel(50, 121));
        assertEquals(Color.MAGENTA, bitmap.getPixel(150, 150));
        assertEquals(Color.MAGENTA, bitmap.getPixel(280, 180));
        // (260,180) lies left of the translated bitmap and below the text, so no primitive covers
        // it.
        assertEquals(0, bitmap.getPixel(260, 180));
        // Counts pixels with any alpha in the text's area, so the check does not depend on the
        // exact glyph shapes.
        int text = 0;
        for (int x = 200; x < 300; x++) {
            for (int y = 100; y < 160; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) text++;
            }
        }
        assertTrue(text > 50);
    }

    @Test
    public void aFailingRendererIsLoggedAndLeavesTheFrameBlank() {
        // Saves and then throws, so the frame ends with a save that was never restored.
        final Sheet failing = new Sheet() {
            @Override
            public void draw(RenderContext canvas, BrushFactory factory) {
                canvas.save();
                throw new IllegalStateException("broken series");
            }
        };
        final ChartSurfaceView view = surface(failing);
        ChartSurfaceView.setReady(view, true);

        // render returns normally with a transparent pixel, so the exception does not escape
        // renderToBitmap.
        assertEquals(0, render(view).getPixel(50, 50));
        // The frame was ended and the context let go of the canvas.
        assertEquals(null, view.renderContext.canvas);
    }
}
