/*
 * Stores 3D points as three parallel FIFO lists of X, Y and Z. append and clear change all three
 * under the lock and then notify. The point count is read from the X list, and the load methods
 * hand each list's minimum and maximum to a range.
 */
package unnamed;

import com.ixvevio.data.model.FifoBufferFactory2;

/**
 * A 3D data series of points given by their X, Y and Z values, appended in order.
 */
public class XyzDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends TripleAxisDataSource<TX, TY, TZ> {
    public final SortedValueList<TX> xValues;
    public final SortedValueList<TY> yValues;
    public final SortedValueList<TZ> zValues;

    public XyzDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType) {
        super(xType, yType, zType);
        xValues = FifoBufferFactory2.createFifoBuffer(xType, 128);
        yValues = FifoBufferFactory2.createFifoBuffer(yType, 128);
        zValues = FifoBufferFactory2.createFifoBuffer(zType, 128);
    }

    public final void append(TX x, TY y, TZ z) {
        lock.lock();
        try {
            xValues.add(x);
            yValues.add(y);
            zValues.add(z);
            // All three lists have grown by one before the notification, so listeners see position
            // i as one point across them.
            notifyDataChanged(1);
        } finally {
            lock.unlock();
        }
    }

    public final void clear() {
        lock.lock();
        try {
            xValues.clear();
            yValues.clear();
            zValues.clear();
            notifyDataChanged(1);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final int getCount() {
        return xValues.size();
    }

    @Override
    public void loadXData(MutableSeries<TX> range) {
        // An empty series leaves the range untouched rather than passing bounds taken from no
        // values.
        if (!xValues.isEmpty()) {
            range.updateBounds(xValues.getMinimum(), xValues.getMaximum());
        }
    }

    @Override
    public void loadYData(MutableSeries<TY> range) {
        if (!yValues.isEmpty()) {
            range.updateBounds(yValues.getMinimum(), yValues.getMaximum());
        }
    }

    @Override
    public void loadZData(MutableSeries<TZ> range) {
        if (!zValues.isEmpty()) {
            range.updateBounds(zValues.getMinimum(), zValues.getMaximum());
        }
    }

    /**
     * Points keep the order they were appended in; there is no index to rebuild.
     */
    @Override
    public void updateIndexes(boolean clear) {
    }
}
