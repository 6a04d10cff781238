/*
 * Rebuilds a ProgressBar's styled drawables so that bitmap images are drawn as horizontally
 * repeating strips with rounded corners. applyStyle reads the indeterminate and progress drawables
 * from the style, passes them through tileAnimationDrawable and tileDrawable, and installs the
 * results on the bar. tileDrawable walks wrapped and layered drawables recursively, turning each
 * BitmapDrawable into a shader-filled shape and wrapping the progress layers in a left-anchored
 * clip. The first bitmap it meets is kept in tileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressDrawableTiler {

    /**
     * Order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] STYLE_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final Shape createRoundedShape() {
        // The eight radii are x/y pairs for the four corners, so every corner is rounded by 5; the
        // null inset arguments mean there is no inner cut-out.
        final float r = 5f;
        float[] radii = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(radii, null, null);
    }

    public final ProgressBar progressBar;
    /**
     * Set from the first BitmapDrawable that tileDrawable converts, and not replaced afterwards.
     */
    public Bitmap tileBitmap;

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    public ProgressDrawableTiler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, STYLE_ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            indeterminateDrawable = tileAnimationDrawable(indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            // The top-level drawable is not clipped; clipping is decided per layer inside a
            // LayerDrawable.
            progressDrawable = tileDrawable(progressDrawable, false);
            progressBar.setProgressDrawable(progressDrawable);
        }
        // Recycled only after both drawables have been read from it.
        a.recycle();
    }

    public Drawable tileDrawable(Drawable d, boolean clip) {
        // A wrapper is updated in place and then returned itself through the final return d.
        if (d instanceof WrappedDrawable) {
            final WrappedDrawable wrapper = (WrappedDrawable) d;
            final Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                wrapper.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else if (d instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) d;
            final int n = ld.getNumberOfLayers();
            final Drawable[] tileLayers = new Drawable[n];
            for (int i = 0; i < n; ++i) {
                final int id = ld.getId(i);
                // Only the progress and secondaryProgress layers get the clip, so any other layer,
                // such as a background, stays full width.
                final boolean shouldTileLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                tileLayers[i] = tileDrawable(ld.getDrawable(i), shouldTileLayer);
            }

            // A new LayerDrawable holds the converted layers; the ids, and on API 23 and up the
            // gravity, size and insets, are copied over layer by layer.
            final LayerDrawable wrapper = new LayerDrawable(tileLayers);
            for (int i = 0; i < n; ++i) {
                wrapper.setId(i, ld.getId(i));
                if (Build.VERSION.SDK_INT >= 23)
                    LayerDrawableCopier.copyLayerProperties(ld, wrapper, i);
            }
            return wrapper;
        } else if (d instanceof BitmapDrawable) {
            final BitmapDrawable bd = (BitmapDrawable) d;
            Bitmap bmp = bd.getBitmap();
            if (tileBitmap == null) {
                tileBitmap = bmp;
            }

            final ShapeDrawable rectShapeDrawable = new ShapeDrawable(createRoundedShape());
            // REPEAT tiles the bitmap along x, while CLAMP extends its edge pixels along y.
            final BitmapShader bitmapShader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            rectShapeDrawable.getPaint().setShader(bitmapShader);
            // Keeps any color filter that the source bitmap drawable had.
            rectShapeDrawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());

            // A ClipDrawable reveals from the left a width proportional to its level, out of
            // 10000.
            return clip ? new ClipDrawable(rectShapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : rectShapeDrawable;
        }
        // Any other drawable type passes through unchanged.
        return d;
    }

    public final Drawable tileAnimationDrawable(Drawable d) {
        // Drawables that are not AnimationDrawables are returned as given.
        if (d instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) d;
            int n = ad.getNumberOfFrames();
            AnimationDrawable newAd = new AnimationDrawable();
            newAd.setOneShot(ad.isOneShot());

            for (int i = 0; i < n; i++) {
                Drawable frame = tileDrawable(ad.getFrame(i), true);
                // Level 10000 is the maximum, so each clipped frame shows at full width.
                frame.setLevel(10000);
                newAd.addFrame(frame, ad.getDuration(i));
            }
            newAd.setLevel(10000);
            d = newAd;
        }
        return d;
    }

    public static class LayerDrawableCopier {

        /**
         * Uses LayerDrawable methods that exist only from API 23, which is why tileDrawable calls
         * it only on that level or later.
         */
        public static void copyLayerProperties(final LayerDrawable source, final LayerDrawable target, int index) {
            target.setLayerGravity(index, source.getLayerGravity(index));
            target.setLayerWidth(index, source.getLayerWidth(index));
            target.setLayerHeight(index, source.getLayerHeight(index));
            target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
            target.setLayerInsetRight(index, source.getLayerInsetRight(index));
            target.setLayerInsetTop(index, source.getLayerInsetTop(index));
            target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
            target.setLayerInsetStart(index, source.getLayerInsetStart(index));
            target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
        }
    }
}
