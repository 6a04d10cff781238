/*
 * Draws a chart onto an Android View through a pluggable renderer (a ScatterListener) and exposes
 * drawing, bitmap capture and hit testing through RenderSurface. The constructor runs
 * ViewAttacher, which sets surfaceReady from a license check. onDraw draws only when a renderer is
 * set and surfaceReady is true. A frame wraps the Canvas in renderContext and hands it to a
 * RenderHost: DirectRenderer at run time, or ClippedRenderer inside the layout editor. Either host
 * forwards to the renderer's draw. Detaching from the window disposes the render context and the
 * brush factory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class ChartSurfaceView extends View implements RenderSurface {
    public final CanvasBrushFactory drawState = new CanvasBrushFactory();
    public final CanvasRenderContext renderContext = new CanvasRenderContext();
    public ScatterListener renderer;
    public final RenderHost renderStrategy;
    public boolean surfaceReady;

    public ChartSurfaceView(Context context) {
        super(context);
        initialize();
        // The strategy is picked once, after initialize. Editor previews (isInEditMode) get
        // ClippedRenderer, which draws through a context bounded by the view's own rectangle.
        renderStrategy = isInEditMode() ? new ClippedRenderer(this) : new DirectRenderer(this);
    }

    public final void initialize() {
        new ViewAttacher().attachTo(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // No renderer, or a failed license check (surfaceReady false), leaves the frame blank.
        if (renderer != null && surfaceReady) {
            try {
                // Any exception from beginFrame or the renderer is logged and swallowed, so a
                // failing chart does not end the draw pass. endFrame runs in finally even when
                // beginFrame itself threw.
                renderContext.beginFrame(canvas, getWidth(), getHeight());
                renderStrategy.draw(renderContext, drawState);
            } catch (Exception e) {
                Logger.getInstance().logException(e);
            } finally {
                renderContext.endFrame();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The field is read once into a local so that the null check and the call use the same
        // reference.
        ScatterListener renderSurface = renderer;
        if (renderSurface != null) {
            renderSurface.onLayout(w, h, oldw, oldh);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The renderer is not detached here; only the two drawing resources owned by this view are
        // released.
        renderContext.dispose();
        drawState.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void renderToBitmap(Bitmap bitmap) {
        // View.draw routes through onDraw, so the bitmap stays empty under the same conditions as
        // the screen.
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
    }

    @Override
    public final boolean hitTestPoint(PointF point, HitTestMode event) {
        return ViewHitTestUtil.hitTestPoint(this, point, event);
    }

    @Override
    public final boolean hitTestXY(float x, float y) {
        return ViewHitTestUtil.hitTestXY(this, x, y);
    }

    @Override
    public final boolean hitTestRect(RectF rect, HitTestMode event) {
        return ViewHitTestUtil.hitTestRect(this, event, rect);
    }

    @Override
    public final boolean hitTestCoordinates(float x, float y, HitTestMode event) {
        return ViewHitTestUtil.hitTestCoordinates(this, x, y, event);
    }

    @Override
    public final boolean hasOpaqueBackground() {
        return true;
    }

    @Override
    public final boolean isGlSurface() {
        return false;
    }

    @Override
    public void invalidateSurface() {
        // postInvalidate only queues a redraw, so this may be called from a thread other than the
        // UI thread.
        postInvalidate();
    }

    @Override
    public void setRenderer(ScatterListener next) {
        ScatterListener current = renderer;

        // Setting the same renderer again does nothing. Otherwise the outgoing renderer gets
        // onSurfaceDetached(this) before the field swap, and the incoming one gets
        // onSurfaceAttached(this) after it.
        if (current == next) return;

        if (current != null) {
            current.onSurfaceDetached(this);
        }

        renderer = next;

        if (next != null) {
            next.onSurfaceAttached(this);
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    /**
     * Static accessors let the nested RenderHost classes reach the owner's private state. setReady
     * returns the value it stored.
     */
    public static ScatterListener getRenderer(ChartSurfaceView view) {
        return view.renderer;
    }

    public static boolean setReady(ChartSurfaceView view,  boolean ready) {
        return view.surfaceReady = ready;
    }

    public static class DirectRenderer implements RenderHost {
        public final ChartSurfaceView owner;

        public DirectRenderer(ChartSurfaceView owner) {
            this.owner = owner;
        }

        @Override
        public void draw(RenderContext renderContext, BrushFactory rendererHost) {
            // This assumes a non-null renderer, which onDraw checks before calling draw.
            getRenderer(owner).draw(renderContext, rendererHost);
        }
    }

    public static class ClippedRenderer implements RenderHost {
        public final ClippedRenderContext canvasContext = new ClippedRenderContext();
        public final ChartSurfaceView owner;
        public final Rect clipRect = new Rect();

        public ClippedRenderer(ChartSurfaceView owner) {
            this.owner = owner;
        }

        @Override
        public void draw(RenderContext renderContext, BrushFactory rendererHost) {
            // getLeft/getTop/getRight/getBottom are in the parent's coordinates, so the clip is
            // the view's rectangle as placed in its parent.
            clipRect.set(owner.getLeft(), owner.getTop(), owner.getRight(), owner.getBottom());
            canvasContext.begin(renderContext, clipRect, false);
            getRenderer(owner).draw(canvasContext, rendererHost);
            canvasContext.end();
        }
    }

    public static final class ViewAttacher extends LicenseManager {
        public void attachTo(Object target) {
            if (target instanceof ChartSurfaceView) {
                // surfaceReady becomes true only when isValid and isLicensedFor(licenseId) both
                // return true.
                setReady((ChartSurfaceView) target, isValid() && isLicensedFor(LicenseManager.licenseId));
            }
        }
    }
}
