/*
 * Caches drawing resources built by subclass factory methods. Strokes, fills and label placers
 * each live in a SparseArray keyed by an int computed from the request. A lookup miss builds the
 * resource once through newStroke, newFill or newLabelPlacer and stores it. Per-owner child
 * resources sit in a HashMap, and dispose hands every cache to release helpers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;

import java.util.HashMap;

public abstract class ResourceCache extends ResourceBase implements BrushFactory {

    public static RectF unitRect = new RectF(0, 0, 1, 1);
    public final SparseArray<TextTarget> labelPlacerCache = new SparseArray<>();
    public final SparseArray<ColorSource> fillCache = new SparseArray<>();

    public final SparseArray<Brush> strokeCache = new SparseArray<>();
    public final HashMap<ResourceOwner, Closeable2> styleCache = new HashMap<>();

    /**
     * The child resource the factory keeps under the key, if it is of the given class.
     */
    public static <T> T getCached(BrushFactory factory, ResourceOwner key, Class<T> type) {
        // createChild is asked for the key, and the result is returned only if it is an instance
        // of type. A missing child or one of another class yields null.
        final Closeable2 child = factory.createChild(key);
        return type.isInstance(child) ? type.cast(child) : null;
    }

    /**
     * As getCached, and only if the child has the given size.
     */
    public static <T extends Sized> T getCached(BrushFactory factory, ResourceOwner key, int width, int height, Class<T> type) {
        // A child of the right class but another size also yields null, so callers can rebuild it.
        final T child = getCached(factory, key, type);
        return child != null && child.getWidth() == width && child.getHeight() == height ? child : null;
    }

    public final int hashFill(PaintStyle paintStyle, ModifierScope interactScope, float opacity) {
        int hash;
        hash = 31 * paintStyle.hashCode() + interactScope.hashCode();
        // Zero opacity adds 0, and -0f does too because it compares equal to 0. Opacity 1f adds
        // floatToIntBits(1f), 0x3f800000, after the paint and scope hashes are combined by 31.
        return 31 * hash + (opacity != 0 ? Float.floatToIntBits(opacity) : 0);
    }

    public final int hashStroke(StrokeStyle style, float opacity) {
        int hash;
        hash = style.hashCode();
        hash = 31 * hash + (opacity != 0 ? Float.floatToIntBits(opacity) : 0);
        return hash;
    }

    @Override
    public final Brush createSolidBrush(StrokeStyle style) {
        // Uses opacity 1, so it shares a cache entry with createStroke(style, 1f).
        return createStroke(style, 1f);
    }

    @Override
    public final Brush createStroke(StrokeStyle style, float opacity) {
        int hash = hashStroke(style, opacity);

        Brush brush = strokeCache.get(hash);

        if (brush == null) {
            brush = newStroke(style, opacity);

            // append accepts any key, and is fastest when the key is larger than all existing
            // keys.
            strokeCache.append(hash, brush);
        }

        return brush;
    }

    public abstract Brush newStroke(StrokeStyle brushStyle, float opacity);

    @Override
    public final ColorSource createFill(PaintStyle paintStyle) {
        // The default scope is PerPrimitive at full opacity; this shares entries with the
        // two-argument form only for that scope.
        return createFillWithOpacity(paintStyle, ModifierScope.PerPrimitive, 1f);
    }

    @Override
    public final ColorSource createFill(PaintStyle paintStyle, ModifierScope interactScope) {
        return createFillWithOpacity(paintStyle, interactScope, 1f);
    }

    @Override
    public final ColorSource createFillWithOpacity(PaintStyle paintStyle, ModifierScope interactScope, float opacity) {
        int hash = hashFill(paintStyle, interactScope, opacity);

        ColorSource pen = fillCache.get(hash);

        if (pen == null) {
            pen = newFill(paintStyle, interactScope, opacity);

            fillCache.append(hash, pen);
        }

        return pen;
    }

    public abstract TextTarget newLabelPlacer(FontStyle label);

    public abstract ColorSource newFill(PaintStyle paintStyle, ModifierScope interactState, float opacity);

    @Override
    public void dispose() {
        releaseSparseArray(labelPlacerCache);
        releaseSparseArray(strokeCache);
        releaseSparseArray(fillCache);

        releaseMapValues(styleCache);
    }

    @Override
    public final BitmapSource createImageBrush(Bitmap bitmap) {
        return createImageBrushRegion(bitmap, unitRect);
    }

    @Override
    public final void bindChild(ResourceOwner group, Closeable2 cache) {
        // put returns the child this one replaces, or null for a new group, and that value goes to
        // releaseOne.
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

    @Override
    public final TextTarget createLabelPlacer(FontStyle label) {
        // Label placers are keyed by the font style's hashCode alone, without an opacity term.
        int key = label.hashCode();

        TextTarget brush = labelPlacerCache.get(key);

        if (brush == null) {
            brush = newLabelPlacer(label);

            labelPlacerCache.append(key, brush);
        }

        return brush;
    }
}
