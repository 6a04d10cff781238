/*
 * Extends the collection holder so that a removal also updates the selection: removeItem first
 * drops the item from selectedItems, then detaches it.
 */
package unnamed;

import java.util.List;

/**
 * The holder of a surface's series collection: besides attaching and detaching the series, it
 * takes a removed series out of the surface's selected series as well.
 */
public class SeriesCollectionObserver<E> extends SeriesCollection2<E> {
    public final List<? super E> selectedItems;
    public final int selectedSourceId;

    public SeriesCollectionObserver(ChartSurfaceComponent host, int sourceId, List<? super E> selectedItems, int selectedSourceId) {
        super(host, sourceId);
        this.selectedItems = selectedItems;
        this.selectedSourceId = selectedSourceId;
    }

    @Override
    public void removeItem(E item) {
        // Taken out of the selection before the detach, so it leaves the selection before it loses
        // its services.
        selectedItems.remove(item);
        super.removeItem(item);
    }
}
