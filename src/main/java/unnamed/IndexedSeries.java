/*
 * Stores a width-by-height grid of Y values addressed by X and Z indices. The values live in a
 * GridSeries laid out by a GridIndexer built from the same dimensions. Each write takes the
 * inherited lock, changes the store and calls notifyDataChanged(2) before unlocking, so listeners
 * hear of a change while the lock is still held. The reads shown do not take the lock.
 * getSeriesCount reports the width and getSize reports the height.
 */
package unnamed;

public abstract class IndexedSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends TripleAxisDataSource<TX, TY, TZ> implements DataSeriesView<TX, TY, TZ> {

    public final GridIndexer buffer;
    public final GridSeries<TY> store;

    public final int width;
    public final int height;
    public final int count;

    public IndexedSeries(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass, int width, int height) {
        super(xClass, yClass, zClass);
        this.width = width;
        this.height = height;
        // count is fixed at construction, so a 10x20 grid gives 200. A very large width times
        // height overflows int.
        count = width * height;
        buffer = new GridIndexer(width, height);
        store = new GridSeries<>(yClass, buffer);
    }

    /**
     * Passes the values to the store's setValues. insert differs only in calling updateValues
     * instead.
     */
    public void append(IValues<TY> inValues) {
        lock.lock();
        try {
            store.setValues(inValues);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    public final GridIndexer getBuffer() {
        return buffer;
    }

    public void insert(IValues<TY> inInValues) {
        lock.lock();
        try {
            store.updateValues(inInValues);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    public void updateValue(int inX, int inZ, TY inY) {
        lock.lock();
        try {
            store.setValueAt(inX, inZ, inY);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final int getSeriesCount() {
        return width;
    }

    @Override
    public final MeshRenderer getSeries() {
        return store;
    }

    @Override
    public void setAcceptsUnsortedData(boolean inAntiAliased) {
        // Any call fails with UnsupportedOperationException, whatever flag is passed.
        throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void loadYData(MutableSeries<TY> outYValues) {
        // Copies the store's values without taking the lock, unlike the three write methods.
        store.appendValues(outYValues);
    }

    @Override
    public final TY getYValue(int inIndex, int inDistance) {
        return store.getValueAt(inIndex, inDistance);
    }

    @Override
    public final int getSize() {
        return height;
    }
}
