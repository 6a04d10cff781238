/*
 * Renders a RenderHost offscreen with OpenGL ES 2.0 and blends the result onto an existing Bitmap.
 * renderToBitmap creates an EGL core and an offscreen surface the size of the bitmap and makes
 * that surface current. It then runs a fresh renderer over it and swaps buffers. Pixels are read
 * back while the surface is still current and composited over the bitmap's own pixels. The surface
 * and the core are released only after that.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.ixvevio.drawing.opengl.MyGLRenderer;

import java.nio.IntBuffer;

public final class BitmapCapture
{
    public static void renderScene(RenderHost renderable, int width, int height)
    {
        MyGLRenderer renderer = new MyGLRenderer(renderable);

        renderer.a();
        renderer.d(width, height);
        renderer.c();
        renderer.b();
    }

    public static void readPixelsBlended(Bitmap bitmap, int x, int y, int width, int height)
    {
        final int[] pixels = new int[width * height];
        final int[] pixelsBuffer = new int[width * height];
        final IntBuffer iBuffer = IntBuffer.wrap(pixelsBuffer);

        iBuffer.position(0);

        // Red is taken from the low byte of each read int and alpha from the high byte, and each
        // is placed into the bitmap's ARGB layout as it is blended.
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, iBuffer);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int z = 0; z < height; ++z)
        {
            final int srcRowStartIdx = z * width;
            // OpenGL's origin is at the bottom left, so source row z is written to row height - z
            // - 1. In a 4-row image, row 0 goes to row 3.
            final int dstRowStartIdx = (height - z - 1) * width;

            for (int i = 0; i < width; ++i)
            {
                // The alpha value is the highest one byte of each pixel.
                final int fore = pixelsBuffer[srcRowStartIdx + i];
                final int alpha = (fore >> 24) & 0xFF;
                // Blend only if the pixel is non-transparent.
                if (alpha > 0)
                {
                    final int dstPixelIdx = dstRowStartIdx + i;
                    final int back = pixels[dstPixelIdx];
                    final int imAlpha = 255 - alpha;
                    // This is a source-over blend that adds the foreground channel as it is.
                    // Multiplying by 32897 and shifting right by 23 stands in for dividing by 255.
                    // For example, a back channel of 200 with alpha 128 gives 200 * 127 = 25400,
                    // and 25400 * 32897 >> 23 is 99, close to 25400 / 255.
                    final int finalRed =
                            (fore & 0xFF) + ((((back >> 16) & 0xFF) * imAlpha * 32897) >> 23);
                    final int finalGreen =
                            ((fore >> 8) & 0xFF) + ((((back >> 8) & 0xFF) * imAlpha * 32897) >> 23);
                    final int finalBlue =
                            ((fore >> 16) & 0xFF) + (((back & 0xFF) * imAlpha * 32897) >> 23);
                    final int finalAlpha =
                            alpha + (((back >> 24) & 0xFF) * imAlpha * 32897 >> 23);

                    pixels[dstPixelIdx] =
                            (finalAlpha << 24) | (finalRed << 16) | (finalGreen << 8) | finalBlue;
                }
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static void renderToBitmap(Bitmap bitmap, RenderHost renderable)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        EglCore core = new EglCore(new Rgba8888Settings(), new EglContextFactory(), new EglWindowSurfaceFactory(), com.ixvevio.drawing.opengl.GlVersion.OpenGLES20);

        core.initialize();
        EGLSurface surface = core.createOffscreenSurface(width, height);

        core.makeCurrent(surface);

        renderScene(renderable, width, height);

        core.swapBuffers(surface);
        readPixelsBlended(bitmap, 0, 0, width, height);

        // The surface is detached first and released next, and the core goes last.
        core.makeNothingCurrent();
        core.releaseSurface(surface);
        core.release();
    }
}
