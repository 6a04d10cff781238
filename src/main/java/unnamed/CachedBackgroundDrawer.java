/*
 * Draws a view's background Drawable through a cached bitmap brush and rebuilds the brush only
 * when the drawable or the view size changes. drawCached hashes the background together with the
 * width and height and looks up an image of that size in bitmapCache. On a miss or a key change it
 * rasterizes the drawable into a temporary ARGB bitmap, turns that into a brush through the
 * factory, binds the brush to the cache owner and records the new key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class CachedBackgroundDrawer extends BitmapBase {
    public final AnnotationSurface view;
    public final ResourceOwner bitmapCache = new ResourceOwner();
    /**
     * The initial key is the hash of no drawable at -1 by -1, which a real background at a real
     * size is unlikely to produce.
     */
    public int cachedKey = hashDrawable(null, -1, -1);

    public CachedBackgroundDrawer(AnnotationSurface view) {
        this.view = view;
    }

    public static int hashDrawable(@Nullable Drawable d, int width, int height) {
        // Combines the values as a base-31 polynomial, with a null drawable contributing 0. For
        // example, drawable hash 5, width 10 and height 20 give ((31*5)+10)*31+20 = 5135.
        return ((31 * (d == null ? 0 : d.hashCode())) + width) * 31 + height;
    }

    public static Sized createDrawableBitmap(BrushFactory factory, Drawable d, int width, int height) {
        Bitmap tmpContent = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(tmpContent);
            // Draws a separate, mutated instance built from the constant state, so setting its
            // bounds leaves the view's own background untouched.
            Drawable dc = d.getConstantState().newDrawable().mutate();
            dc.setBounds(0, 0, width, height);
            dc.draw(canvas);
            return factory.createImageBrush(tmpContent);
        } finally {
            // The temporary bitmap is recycled on every path, including when drawing or brush
            // creation throws; the brush has already been built from it by then.
            tmpContent.recycle();
        }
    }

    public final void drawCached(RenderContext canvas, BrushFactory factory) {
        Drawable bg = view.getBackground();
        if (bg == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int key = hashDrawable(bg, width, height);

        Sized image = ResourceCache.getCached(factory, bitmapCache, width, height, Sized.class);
        // Rebuilds when nothing is cached for this size or when the drawable and size key differs
        // from the one used for the last build.
        if (image == null || cachedKey != key) {
            image = createDrawableBitmap(factory, bg, width, height);
            factory.bindChild(bitmapCache, image);
            cachedKey = key;
        }

        canvas.drawBitmap(image, 0.0f, 0.0f);
    }

    @Override
    public void disposeInternal() {}
}
