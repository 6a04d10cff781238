/*
 * A TextureView that acts as a GL chart render surface. A GL renderer built around
 * SafeRenderListener forwards each draw to the attached ScatterListener, but only while
 * surfaceReady is set. SurfaceSetup sets surfaceReady once, at construction, from a license check.
 * setRenderer detaches the old renderer before attaching the new one, size changes go to that
 * renderer, and invalidation goes to the surface listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.TextureView;
import android.view.View;

import com.ixvevio.drawing.opengl.MyGLRenderer;

public class ChartTextureView extends TextureView implements RenderSurface {

    public static final class SurfaceSetup extends LicenseManager {
        public SurfaceSetup() {
        }

        public void attachTo(Object view) {
            if (view instanceof ChartTextureView) {
                ChartTextureView surface = (ChartTextureView) view;
                // When the check fails, the view draws nothing, because SafeRenderListener skips
                // every draw while the surface is not ready.
                ChartTextureView.setSurfaceReady(surface, isValid() && isLicensedFor(LicenseManager.licenseId));
            }
        }
    }

    public final RenderHost renderListener;
    public final SurfaceListener surfaceListener;
    public boolean surfaceReady;
    public ScatterListener renderer;

    public ChartTextureView(Context context) {
        super(context);
        // The render listener must exist first, because the GL renderer and the surface listener
        // are built from it.
        this.renderListener = new SafeRenderListener(this);
        this.surfaceListener = new SurfaceListener(new MyGLRenderer(renderListener));
        this.initSurface();
    }

    public static ScatterListener getRenderer(ChartTextureView view) {
        return view.renderer;
    }

    public static boolean setSurfaceReady(ChartTextureView view, boolean ready) {
        view.surfaceReady = ready;
        return ready;
    }

    public static boolean isSurfaceReady(ChartTextureView view) {
        return view.surfaceReady;
    }

    @Override
    public void renderToBitmap(Bitmap bitmap) {
        BitmapCapture.renderToBitmap(bitmap, renderListener);
    }

    @Override
    public void setRenderer(ScatterListener controller) {
        // Setting the same controller again does nothing, so it is not detached and reattached.
        if (renderer != controller) {

            if (renderer != null) {
                renderer.onSurfaceDetached(this);
            }

            renderer = controller;

            if (renderer != null) {
                renderer.onSurfaceAttached(this);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no renderer attached, the layout callback is skipped, and a renderer attached later
        // does not receive this size change.
        if (renderer != null) {
            renderer.onLayout(w, h, oldw, oldh);
        }
    }

    @Override
    public void invalidateSurface() {
        surfaceListener.invalidate();
    }

    @Override
    public final boolean hasOpaqueBackground() {
        return true;
    }

    @Override
    public final boolean isGlSurface() {
        return true;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean hitTestXY(float x, float y) {
        return ViewHitTestUtil.hitTestXY(this, x, y);
    }

    @Override
    public final boolean hitTestCoordinates(float x, float y, HitTestMode filter) {
        return ViewHitTestUtil.hitTestCoordinates(this, x, y, filter);
    }

    @Override
    public final boolean hitTestRect(RectF rectF, HitTestMode filter) {
        return ViewHitTestUtil.hitTestRect(this, filter, rectF);
    }

    @Override
    public final boolean hitTestPoint(PointF pointF, HitTestMode filter) {
        return ViewHitTestUtil.hitTestPoint(this, pointF, filter);
    }

    // Forwards rendering to the attached renderer once the surface is ready; failures are logged.
    public static final class SafeRenderListener implements RenderHost {
        public final ChartTextureView surface;

        public SafeRenderListener(ChartTextureView surface) {
            this.surface = surface;
        }

        @Override
        public final void draw(RenderContext renderContext, BrushFactory brushFactory) {
            // The renderer is read on every draw, so a renderer swapped in by setRenderer takes
            // effect on the next frame.
            RenderHost renderHost = ChartTextureView.getRenderer(surface);
            if (renderHost != null && ChartTextureView.isSurfaceReady(surface)) {
                try {
                    renderHost.draw(renderContext, brushFactory);
                } catch (Exception e) {
                    Logger.getInstance().logException(e);
                }
            }
        }
    }

    public final void initSurface() {
        setOpaque(false);
        setSurfaceTextureListener(surfaceListener);
        // The readiness check runs once per view, after the texture listener is installed.
        new SurfaceSetup().attachTo(this);
    }
}
