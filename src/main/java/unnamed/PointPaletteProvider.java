/*
 * Colours chosen data points of a series. setPointColor and clearPointColor edit a map from data
 * index to colour. invalidateLayer turns the render pass's drawn points into one colour per point
 * in indices, which getIndices returns. setServiceLocator takes the render pass data of the Node
 * service and requires it to be an ItemState. reset drops it, after which a pass leaves indices
 * empty.
 */
package unnamed;

import android.util.SparseIntArray;

import com.ixvevio.core.model.IntegerValues;

/**
 * A palette provider that colours single data points: each point given a colour by its data
 * index is drawn in it (the line segment from it, its column or area slice, its point marker),
 * every other point keeps the series' own style. It serves as stroke, fill and point-marker
 * palette; before each pass the colours of the points the series will draw are gathered.
 */
public class PointPaletteProvider implements StrokePaletteProvider, FillPaletteProvider, SmoothAnnotationLayer, SceneController {
    public final SparseIntArray colors = new SparseIntArray();
    public final IntegerValues indices = new IntegerValues();
    public ItemState renderPassData;

    public final void setPointColor(int dataIndex, int color) {
        colors.put(dataIndex, color);
    }

    public final void clearPointColor(int dataIndex) {
        colors.delete(dataIndex);
    }

    /**
     * One colour per drawn point, read from its data index; ItemCache.DEFAULT_COLOR for the
     * points without one.
     */
    @Override
    public void invalidateLayer() {
        final ItemState data = renderPassData;
        if (data == null) {
            indices.clear();
            return;
        }

        final int count = data.xCoordinates.size();
        indices.setSize(count);
        final int[] items = indices.getItemsArray();
        // When the pass carries one data index per drawn point, those indices are used. Otherwise
        // the points are taken as contiguous from getIndex: a start of 40 with three drawn points
        // gives data indices 40, 41 and 42.
        final boolean indexed = data.indices.size() == count;
        for (int i = 0; i < count; i++) {
            final int dataIndex = indexed ? data.indices.get(i) : data.getIndex() + i;
            items[i] = colors.get(dataIndex, ItemCache.DEFAULT_COLOR);
        }
    }

    @Override
    public IntegerValues getIndices() {
        return indices;
    }

    @Override
    public void setServiceLocator(AttachContext locator) {
        renderPassData = Preconditions.cast(locator.getService(Node.class).getRenderPassData(), ItemState.class);
    }

    @Override
    public void reset() {
        renderPassData = null;
    }

    @Override
    public boolean isInitialized() {
        return renderPassData != null;
    }
}
