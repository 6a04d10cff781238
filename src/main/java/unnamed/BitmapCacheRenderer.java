/*
 * Draws point markers by rendering a callback's drawing into a bitmap once per stroke and fill
 * pair, turning it into an image brush and stamping that sprite at every point. getOrCreateCache
 * keeps one holder per cacheKey in the factory's resource cache, and the holder keeps the rendered
 * tiles keyed by both styles' hash codes. renderWithCache fetches or renders the tile for the
 * current marker size and styles, then draws all points as sprites inside a save and restore of
 * the render context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

/**
 * 可缓存的渲染器
 */
public class BitmapCacheRenderer extends PointMarkerBase {
    public final ResourceOwner cacheKey;
    public final CanvasRenderer callback;

    public BitmapCacheRenderer(CanvasRenderer callback) {
        cacheKey = new ResourceOwner();
        Preconditions.checkNotNull(callback, "callback");
        this.callback = callback;
    }

    public final CachedBitmapHolder getOrCreateCache(BrushFactory factory, ResourceOwner key, int cacheWidth, int cacheHeight) {
        CachedBitmapHolder holder = ResourceCache.getCached(factory, key, CachedBitmapHolder.class);
        // The cached holder is reused only when its width and height still equal the marker's; any
        // size change builds a fresh holder, so tiles drawn at the old size are not reused.
        if (holder != null && CachedBitmapHolder.getWidth2(holder) == cacheWidth && holder.height == cacheHeight) {
            return holder;
        } else {
            // The old holder is detached before the new one is bound, so the key maps to one
            // holder at a time.
            factory.detach(key);
            holder = new CachedBitmapHolder(cacheWidth, cacheHeight, callback);
            factory.bindChild(key, holder);
            return holder;
        }
    }

    @Override
    public void renderWithCache(RenderContext renderContext, BrushFactory factory, StrokeStyle strokeStyle, PaintStyle paintStyle,
                                float alpha, float[] animatedValue, int pointStride, int iteratorAnimatedValue) {
        int width = getWidth();
        int height = getHeight();
        CachedBitmapHolder strokeHolder = getOrCreateCache(factory, cacheKey, width, height);
        Sized tile = strokeHolder.getOrRender(factory, strokeStyle, paintStyle);
        renderContext.save();
        {
            // Shifting by half the size centres each sprite on its point; a 10 by 6 marker is
            // shifted by (-5, -3).
            renderContext.translate(-width / 2f, -height / 2f);
            renderContext.drawSprites(tile, animatedValue, pointStride, iteratorAnimatedValue, alpha);
        }
        renderContext.restore();

    }

    /**
     * 画布绘制Callback接口
     */
    public interface CanvasRenderer {
        void renderToCanvas(Canvas canvas, Paint fillPaint, Paint linePaint);
    }

    public static class CachedBitmapHolder extends ResourceBase {
        public final int width;
        public final int height;
        public final CanvasRenderer renderCallback;

        public final Paint fillPaint = new Paint();
        public final Paint strokePaint = new Paint();
        public final SparseArray<Sized> cachedTiles = new SparseArray<>();

        public CachedBitmapHolder(int width, int height, CanvasRenderer renderCallback) {
            this.width = width;
            this.height = height;
            this.renderCallback = renderCallback;
        }

        /**
         * The key is built only from the two hash codes, so both styles must be non-null.
         */
        public static int combineKeys(StrokeStyle stroke, PaintStyle fill) {
            return stroke.hashCode() * 31 + fill.hashCode();
        }

        public static int getWidth2(CachedBitmapHolder c) {
            return c.width;
        }

        public final Sized renderBitmap(BrushFactory f, StrokeStyle s, PaintStyle c) {
            // The bitmap is recycled in the finally block whether or not rendering succeeds, so it
            // lives only until createImageBrush returns.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                s.applyStroke(fillPaint);
                c.applyPaint(strokePaint, 0, 0, width, height);
                renderCallback.renderToCanvas(new Canvas(bitmap), fillPaint, strokePaint);
                return f.createImageBrush(bitmap);
            } finally {
                bitmap.recycle();
            }
        }

        public Sized getOrRender(BrushFactory factory, StrokeStyle stroke, PaintStyle fill) {
            int key = combineKeys(stroke, fill);
            Sized tile = cachedTiles.get(key);
            // On a miss the tile is rendered once and stored, so later frames with equal styles
            // reuse it.
            if (tile == null) {
                tile = renderBitmap(factory, stroke, fill);
                cachedTiles.put(key, tile);
            }
            return tile;
        }

        @Override
        public void dispose() {
            /*释放缓存的图块*/
            ResourceBase.releaseSparseArray(cachedTiles);
        }
    }
}
