/*
 * Creates and caches the GPU-side resources used for drawing: stroke and fill brushes, textures,
 * and glyph atlases for text. Gradient styles are drawn once into a 256 by 256 bitmap and uploaded
 * as a GlTexture, bitmap fills are uploaded directly, and solid colours need no texture. Fill
 * textures and glyph atlases live in two SparseArrays keyed by hashCode and stay there until
 * dispose releases them, while newStroke builds a new texture on every call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.SparseArray;

public final class BrushCache extends ResourceCache {
    public final SparseArray<GlyphAtlas> typefaceCache = new SparseArray<>();
    public final SparseArray<GlTexture> textureCache = new SparseArray<GlTexture>();

    @Override
    public Brush newStroke(StrokeStyle brush, float opacity) {
        if (brush instanceof FillStyle) {
            return new PatternBrush((FillStyle) brush, opacity);
        } else {
            GlTexture tex;
            // Gradient handle fills are rendered into a temporary bitmap, which is recycled once
            // the texture has been created from it. Any other handle fill is cast to
            // BitmapFillStyle, and its bitmap belongs to the style, so it is not recycled here.
            if (brush instanceof HandleStyle && ((HandleStyle) brush).fillStyle instanceof LinearGradientStyle) {
                BitmapRenderTarget rt = new BitmapRenderTarget(256, 256);
                Bitmap bitmap = rt.renderTo(((HandleStyle) brush).fillStyle).getBitmap();
                tex = new GlTexture(bitmap);
                bitmap.recycle();
            } else if (brush instanceof HandleStyle && ((HandleStyle) brush).fillStyle instanceof RadialGradientStyle) {
                BitmapRenderTarget rt = new BitmapRenderTarget(256, 256);
                Bitmap bitmap = ((rt).renderTo(((HandleStyle) brush).fillStyle).getBitmap());
                tex = new GlTexture(bitmap);
                bitmap.recycle();
            } else if (brush instanceof HandleStyle) {
                tex = new GlTexture(((BitmapFillStyle) ((HandleStyle) brush).fillStyle).bitmap);
            } else {
                throw new IllegalArgumentException("Unsupported brush style");
            }
            return new SolidBrush(brush, new TextureBrush(tex, ModifierScope.PerScreen, opacity));
        }
    }

    @Override
    public ColorSource newFill(PaintStyle brush, ModifierScope scope, float opacity) {
        // Solid colours bypass the texture cache; all other paint styles go through
        // getOrCreateBrush and share its textures.
        if (brush instanceof SolidColorFill) {
            return new SolidColorStyle((SolidColorFill) brush, opacity);
        } else {
            GlTexture tex = getOrCreateBrush(brush);
            return new TextureBrush(tex, scope, opacity);
        }
    }

    public final GlTexture getOrCreateBrush(PaintStyle brush) {
        // Styles with equal hashCode values share one cached texture, so a second request for the
        // same gradient reuses the first upload.
        final int key = brush.hashCode();
        GlTexture texture = textureCache.get(key);
        if (texture == null) {
            if (brush instanceof LinearGradientStyle || brush instanceof RadialGradientStyle) {
                BitmapRenderTarget rt = new BitmapRenderTarget(256, 256);
                Bitmap bitmap = rt.renderTo(brush).getBitmap();
                texture = new GlTexture(bitmap);
                bitmap.recycle();
            } else if (brush instanceof BitmapFillStyle) {
                texture = new GlTexture(((BitmapFillStyle) brush).bitmap);
            } else {
                throw new IllegalArgumentException("Unsupported brush style");
            }
            textureCache.append(key, texture);
        }
        return texture;
    }

    @Override
    public TextTarget newLabelPlacer(FontStyle textStyle) {
        // The atlas depends only on the typeface, so texts of different sizes in the same typeface
        // share one atlas and differ only in the measurer's size.
        GlyphAtlas atlas = getOrCreateTypeface(textStyle.typeface);
        TextTarget glyphTarget;
        glyphTarget = new ScaledTextMeasurer(atlas, textStyle.size);
        return glyphTarget;
    }

    @Override
    public BitmapSource createImageBrushRegion(Bitmap bitmap, RectF sourceBounds) {
        return new GlTexture(bitmap, sourceBounds);

    }

    @Override
    public BitmapSource createSurface(int width, int height) {
        return new GlTexture(width, height);
    }

    @Override
    public RenderTarget createGrid(int width, int height) {
        return new VideoTexture(width, height);
    }

    @Override
    public void dispose() {
        // Releases the parent's resources first, then the cached atlases and textures.
        super.dispose();
        ResourceBase.releaseSparseArray(typefaceCache);
        ResourceBase.releaseSparseArray(textureCache);
    }

    public final GlyphAtlas getOrCreateTypeface(Typeface typeface) {
        final int key = typeface.hashCode();

        GlyphAtlas glyphAtlas = typefaceCache.get(key);
        if (glyphAtlas == null) {
            glyphAtlas = new GlyphAtlas(typeface);
            typefaceCache.append(key, glyphAtlas);
        }
        return glyphAtlas;
    }
}
