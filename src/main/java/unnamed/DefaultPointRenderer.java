/*
 * Reads the pixel coordinates of the last render pass from the series node found through the
 * service locator. A hit test searches the x coordinates for the one nearest the touch and writes
 * its index and pixel point into the batch. The touch's y plays no part in the search.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;

/**
 * Nearest point provider of XY series: the drawn point whose x coordinate is nearest to the touch.
 */
public class DefaultPointRenderer implements PointRenderer {
    public ItemState renderPassData;

    @Override
    public void hitTestNearest(DrawBatch batch, float x, float y) {
        findNearest(batch, x, y);
    }

    @Override
    public void hitTestNearestWithinRadius(DrawBatch batch, float x, float y, float radius) {
        // The radius is only stored on the batch; the search below does not use it.
        batch.hitRadius = radius;

        findNearest(batch, x, y);
    }

    public final void findNearest(DrawBatch batch, float x, float y) {
        batch.touchPoint.set(x, y);

        final FloatValues xCoords = renderPassData.xCoordinates;
        final int count = xCoords.size();

        // With no drawn points only the touch point is set, and the batch's index and point keep
        // what they held.
        if (count == 0) {
            return;
        }

        final int index = SciListUtil.floatIndexOf(xCoords.getItemsArray(), 0, count, true, x, CoordinateRounding.Nearest.getValue());

        // A negative index leaves the batch's index and point unchanged.
        if (index >= 0) {
            batch.pointIndex = index;
            batch.point.set(xCoords.get(index), renderPassData.yCoordinates.get(index));
        }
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
