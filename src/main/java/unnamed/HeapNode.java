/*
 * The heap uses these accessors to keep each entry's heap reference and slot index current as
 * entries move.
 */
package unnamed;

/**
 * An entry of a BinaryHeapQueue: it records the heap holding it (null when in none) and its index
 * there, so the heap can remove it from any position.
 */
public interface HeapNode {
    BinaryHeapQueue<?> getHeap();

    void setHeap(BinaryHeapQueue<?> heap);

    int getIndex();

    void setIndex(int index);
}
