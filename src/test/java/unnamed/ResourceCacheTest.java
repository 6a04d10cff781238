/*
 * Checks how CanvasBrushFactory caches what it creates. Strokes are reused for an equal style and
 * opacity, and fills are reused per style and scope. Child resources bound to an owner key are
 * found by size and type, bitmaps are recycled when their resource is replaced or detached, and
 * dispose empties the stroke cache.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceCacheTest {

    @Test
    public void brushesAreSharedPerStyleAndOpacityAndChildrenReplaceTheirPredecessors() {
        final CanvasBrushFactory factory = new CanvasBrushFactory();
        final FillStyle red = new FillStyle(Color.RED, true, 2f, null);
        // A new but equal FillStyle gives back the same brush, so the cache compares styles by
        // value; a different opacity makes a separate brush.
        assertSame(factory.createStroke(red, 0.5f), factory.createStroke(new FillStyle(Color.RED, true, 2f, null), 0.5f));
        assertNotSame(factory.createStroke(red, 0.5f), factory.createStroke(red, 1f));
        final ColorSource blue = factory.createFill(new SolidColorFill(Color.BLUE), ModifierScope.PerPrimitive);
        // createFill without a scope returns the PerPrimitive brush, while PerScreen gets its own.
        assertSame(blue, factory.createFill(new SolidColorFill(Color.BLUE)));
        assertNotSame(blue, factory.createFill(new SolidColorFill(Color.BLUE), ModifierScope.PerScreen));

        final ResourceOwner key = new ResourceOwner();
        final BitmapResource first = new BitmapResource(4, 4);
        final BitmapResource second = new BitmapResource(8, 8);
        factory.bindChild(key, first);
        assertSame(first, ResourceCache.getCached(factory, key, 4, 4, BitmapSource.class));
        // A 4x4 resource is not found when 8x8 is asked for, and the TextMeasurer type misses
        // because only a bitmap is bound.
        assertNull(ResourceCache.getCached(factory, key, 8, 8, BitmapSource.class));
        assertNull(ResourceCache.getCached(factory, key, TextMeasurer.class));

        factory.bindChild(key, second);
        // Binding a second resource to the same key recycles the first one's bitmap.
        assertTrue(first.bitmap.isRecycled());
        // The lookup without a size finds whatever is bound to the key, now the 8x8 resource.
        assertSame(second, ResourceCache.getCached(factory, key, BitmapSource.class));

        factory.detach(key);
        assertTrue(second.bitmap.isRecycled());
        assertNull(ResourceCache.getCached(factory, key, BitmapSource.class));

        final Brush pen = factory.createStroke(red, 1f);
        factory.dispose();
        // After dispose, the same style and opacity build a new brush instead of returning the old
        // one.
        assertFalse(pen == factory.createStroke(red, 1f));
    }
}
