package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;

import java.util.HashMap;

/**
 * Reuses pens, brushes and label placers by storing them under int hashes. Two different inputs
 * with the same hash share one cached object.
 */
public abstract class ResourceCache extends ResourceBase implements BrushFactory {

    public static RectF unitRect = new RectF(0, 0, 1, 1);
    public final SparseArray<TextTarget> brushCache = new SparseArray<>();
    public final SparseArray<ColorSource> penCache = new SparseArray<>();

    public final SparseArray<Brush> fillCache = new SparseArray<>();
    public final HashMap<ResourceOwner, Closeable2> styleCache = new HashMap<>();

    /**
     * The child resource the factory keeps under the key, if it is of the given class.
     */
    public static <T> T getCached(BrushFactory factory, ResourceOwner key, Class<T> type) {
        final Closeable2 child = factory.createChild(key);
        return type.isInstance(child) ? type.cast(child) : null;
    }

    /**
     * As getCached, and only if the child has the given size.
     */
    public static <T extends Sized> T getCached(BrushFactory factory, ResourceOwner key, int width, int height, Class<T> type) {
        final T child = getCached(factory, key, type);
        return child != null && child.getWidth() == width && child.getHeight() == height ? child : null;
    }

    /**
     * Any zero opacity, including -0f, adds 0 to the hash, because -0f == 0 is true. Both zeros
     * map to the same key.
     */
    public final int hashPen(PaintStyle paintStyle, ModifierScope interactScope, float opacity) {
        int hash;
        hash = 31 * paintStyle.hashCode() + interactScope.hashCode();
        return 31 * hash + (opacity != 0 ? Float.floatToIntBits(opacity) : 0);
    }

    public final int hashBrush(StrokeStyle style, float opacity) {
        int hash;
        hash = style.hashCode();
        hash = 31 * hash + (opacity != 0 ? Float.floatToIntBits(opacity) : 0);
        return hash;
    }

    @Override
    public final Brush createSolidBrush(StrokeStyle style) {
        return createStroke(style, 1f);
    }

    @Override
    public final Brush createStroke(StrokeStyle style, float opacity) {
        int hash = hashBrush(style, opacity);

        // The lookup compares only the hash and never the style, so a colliding key returns
        // whatever was created first.
        Brush brush = fillCache.get(hash);

        if (brush == null) {
            brush = createFill(style, opacity);

            fillCache.append(hash, brush);
        }

        return brush;
    }

    public abstract Brush createFill(StrokeStyle brushStyle, float opacity);

    @Override
    public final ColorSource createPen(PaintStyle paintStyle) {
        return createFillWithOpacity(paintStyle, ModifierScope.PerPrimitive, 1f);
    }

    @Override
    public final ColorSource createFill(PaintStyle paintStyle, ModifierScope interactScope) {
        return createFillWithOpacity(paintStyle, interactScope, 1f);
    }

    @Override
    public final ColorSource createFillWithOpacity(PaintStyle paintStyle, ModifierScope interactScope, float opacity) {
        int hash = hashPen(paintStyle, interactScope, opacity);

        ColorSource pen = penCache.get(hash);

        if (pen == null) {
            pen = createPen(paintStyle, interactScope, opacity);

            penCache.append(hash, pen);
        }

        return pen;
    }

    public abstract TextTarget createBrush(FontStyle label);

    public abstract ColorSource createPen(PaintStyle paintStyle, ModifierScope interactState, float opacity);

    /**
     * Releases every cached object. Later create calls build new ones.
     */
    @Override
    public void dispose() {
        releaseSparseArray(brushCache);
        releaseSparseArray(fillCache);
        releaseSparseArray(penCache);

        releaseMapValues(styleCache);
    }

    @Override
    public final BitmapSource createImageBrush(Bitmap bitmap) {
        // Uses the shared static rectangle 0,0-1,1 as the region. It is mutable, so changing it
        // affects every later call.
        return createImageBrushRegion(bitmap, unitRect);
    }

    /**
     * Replacing a group's entry passes the previous value to releaseOne. For a new group that
     * value is null.
     */
    @Override
    public final void bindChild(ResourceOwner group, Closeable2 cache) {
        releaseOne(styleCache.put(group, cache));
    }

    @Override
    public final void detach(ResourceOwner group) {
        releaseOne(styleCache.remove(group));
    }

    @Override
    public final Closeable2 createChild(ResourceOwner group) {
        return styleCache.get(group);
    }

    /**
     * Keyed only on label.hashCode(), so series with equal hashes share one placer.
     */
    @Override
    public final TextTarget createLabelPlacer(FontStyle label) {
        int key = label.hashCode();

        TextTarget brush = brushCache.get(key);

        if (brush == null) {
            brush = createBrush(label);

            brushCache.append(key, brush);
        }

        return brush;
    }
}
