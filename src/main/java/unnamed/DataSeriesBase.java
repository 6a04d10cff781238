/*
 * Gives subclasses the bookkeeping every data series shares. Subclasses supply the data and
 * getCount, and call notifyDataChanged after changing the data, which tells each registered
 * observer in the order it was added.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Name, change listeners and the accepts-unsorted-data flag shared by the data series.
 */
public abstract class DataSeriesBase implements LinkedSeries {
    /**
     * The list is copy-on-write, so a notification walks a snapshot: listeners added or removed
     * during it take effect from the next call.
     */
    public final CopyOnWriteArrayList<DataSeriesObserver> listeners = new CopyOnWriteArrayList<>();
    public String name;
    public boolean acceptsUnsortedData = false;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final void addListener(DataSeriesObserver listener) {
        // Null is rejected and a listener already present is not added twice, so each listener is
        // told once per change.
        listeners.addIfAbsent(Preconditions.checkNotNull(listener, "listener"));
    }

    @Override
    public final void removeListener(DataSeriesObserver listener) {
        listeners.remove(listener);
    }

    public final void notifyDataChanged(int flags) {
        for (DataSeriesObserver listener : listeners) {
            listener.onDataSeriesChanged(this, flags);
        }
    }

    @Override
    public boolean hasData() {
        return getCount() > 0;
    }

    public final boolean acceptsUnsortedData() {
        return acceptsUnsortedData;
    }

    /**
     * When false (the default), appending an x value below the last one throws.
     */
    public void setAcceptsUnsortedData(boolean accept) {
        this.acceptsUnsortedData = accept;
    }
}
