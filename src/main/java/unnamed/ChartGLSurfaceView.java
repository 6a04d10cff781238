/*
 * An OpenGL ES 2 view that draws on demand and hands each frame to the listener last set with
 * setRenderer(ScatterListener). glRenderer draws through ListenerProxy, which forwards to
 * renderListener only while ready is true. ready is fixed once, during construction, by
 * ReadyChecker. Window attach and detach resume and pause the GL thread, size changes go to the
 * listener's onLayout, and hit tests delegate to ViewHitTestUtil.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;

import com.ixvevio.drawing.opengl.MyGLRenderer;

public class ChartGLSurfaceView extends GLSurfaceView implements RenderSurface {

    public final RenderHost surfaceListener;

    public final MyGLRenderer glRenderer;
    public ScatterListener renderListener;
    public boolean ready;

    public ChartGLSurfaceView(Context context) {
        super(context);
        // The proxy is created before glRenderer because the renderer is built around it.
        surfaceListener = new ListenerProxy(this);
        glRenderer = new MyGLRenderer(surfaceListener);
        configure();
    }

    public final void configure() {
        setEGLContextClientVersion(2);
        // Asks for 8 bits per channel including alpha, a 16-bit depth buffer and no stencil,
        // matching the RGBA_8888 holder format set next.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(glRenderer);
        // Frames are drawn only when requested, which invalidateSurface does through
        // requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // This runs after the fields exist because it writes ready on this view. If the check
        // fails, every later draw is skipped.
        new ReadyChecker().attachTo(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        // The GL thread is paused before the view leaves the window, mirroring the resume done
        // after attach.
        this.onPause();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderListener != null) {
            renderListener.onLayout(w, h, oldw, oldh);
        }
    }

    @Override
    public void setRenderer(ScatterListener renderer) {
        // Calls onSurfaceDetached on the outgoing listener and onSurfaceAttached on the incoming
        // one, each with this surface.
        if (renderListener == renderer) return;
        if (renderListener != null) {
            renderListener.onSurfaceDetached(this);
        }
        renderListener = renderer;
        if (renderListener != null) {
            renderListener.onSurfaceAttached(this);
        }
    }

    @Override
    public final boolean hasOpaqueBackground() {
        return false;
    }

    @Override
    public final boolean isGlSurface() {
        return true;
    }

    @Override
    public void renderToBitmap(Bitmap bitmap) {
        BitmapCapture.renderToBitmap(bitmap, surfaceListener);
    }

    @Override
    public void invalidateSurface() {
        requestRender();
    }

    @Override
    public final boolean hitTestCoordinates(float x, float y, HitTestMode ctx) {
        return ViewHitTestUtil.hitTestCoordinates(this, x, y, ctx);
    }

    @Override
    public final boolean hitTestXY(float x, float y) {
        return ViewHitTestUtil.hitTestXY(this, x, y);
    }

    @Override
    public final boolean hitTestRect(RectF r, HitTestMode ctx) {
        // ViewHitTestUtil.hitTestRect takes the mode before the rectangle, unlike the other
        // delegating overloads.
        return ViewHitTestUtil.hitTestRect(this, ctx, r);
    }

    @Override
    public final boolean hitTestPoint(PointF pt, HitTestMode ctx) {
        return ViewHitTestUtil.hitTestPoint(this, pt, ctx);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs on the GL thread
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                glRenderer.b();
            }
        });
        super.surfaceDestroyed(holder);
    }

    public static final class ReadyChecker extends LicenseManager {
        public void attachTo(Object object) {
            if (object instanceof ChartGLSurfaceView) {
                ((ChartGLSurfaceView) object).ready = this.isValid() && isLicensedFor(licenseId);
            }

        }
    }

    public static final class ListenerProxy implements RenderHost {

        public final ChartGLSurfaceView owner;

        public ListenerProxy(ChartGLSurfaceView owner) {
            this.owner = owner;
        }

        @Override
        public final void draw(RenderContext canvas, BrushFactory brushFactory) {
            RenderHost listener = owner.renderListener;
            // A draw exception is logged and swallowed so it doesn't escape into the GL renderer's
            // frame.
            if (listener != null && owner.ready) {
                try {
                    listener.draw(canvas, brushFactory);
                } catch (Exception e) {
                    Logger.getInstance().logException(e);
                }
            }
        }
    }
}
