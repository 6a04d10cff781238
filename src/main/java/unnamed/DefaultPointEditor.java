package unnamed;

import java.util.BitSet;

/**
 * Hands out the ids of the entities in one 3D viewport. Reading the point index takes the lowest
 * free id (from 1; the engine keeps 0 for no entity), writing one gives it back, and clear gives
 * back every id.
 */
public final class DefaultPointEditor implements PointEditor {
    public final BitSet usedIds = new BitSet();

    @Override
    public synchronized int getPointIndex() {
        final int id = usedIds.nextClearBit(1);
        usedIds.set(id);
        return id;
    }

    @Override
    public synchronized void setPointIndex(int pointIndex) {
        if (pointIndex > 0) {
            usedIds.clear(pointIndex);
        }
    }

    @Override
    public synchronized void clear() {
        usedIds.clear();
    }
}
