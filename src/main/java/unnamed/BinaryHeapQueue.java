/*
 * Min-heap of nodes that record their own heap and array index, held in an array that grows by
 * doubling. addImpl appends a node and sifts it up. removeAt swaps the target with the last entry,
 * restores order, and clears the removed node's back-references. swap keeps each node's stored
 * index equal to its slot, so removeAt can be given a node's own index. Only poll and peekLocked
 * take the monitor; the other mutators do no locking of their own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class BinaryHeapQueue<T extends HeapNode & Comparable<? super T>> {
    /**
     * Number of live entries; slots from this index up are null. It is volatile so isEmpty and
     * getSize can read it outside the lock.
     */
    public volatile int _size = 0;

    public final int getSize() {
        return this._size;
    }

    public final void setSize(int size) {
        this._size = size;
    }

    public T[] nodes;

    /**
     * Returns the smallest node, or null when the array was never allocated. After the last
     * removal nodes[0] is null too, because removeAt clears the slot it vacates.
     */
    public final T peek() {
        T[] nodes = this.nodes;
        return nodes != null ? nodes[0] : null;
    }

    /**
     * The node must not already belong to a heap; this is only asserted when debug assertions are
     * on. growHeap runs before the size increment because it compares the old size with the
     * capacity.
     */
    public final void addImpl(T node) {
        if (CoroutineDebugConfig.isAssertionsEnabled() && node.getHeap() != null) {
            throw new AssertionError();
        }
        node.setHeap(this);
        T[] nodes = this.growHeap();
        int i = this.getSize();
        this.setSize(i + 1);
        nodes[i] = node;
        node.setIndex(i);
        this.siftUp(i);
    }

    /**
     * Picks the smaller child, and the right child only when strictly smaller, then stops once the
     * node is no larger. Example with size 5: i=0 compares children 1 and 2, then continues from
     * the swapped slot.
     */
    public final void siftDown(int i) {
        while (true) {
            int l = 2 * i + 1;
            if (l >= this.getSize()) {
                return;
            }

            T[] nodes = this.nodes;
            Intrinsics.checkNotNull(nodes);
            int j = l + 1;
            if (j < this.getSize()) {
                T right = nodes[j];
                Intrinsics.checkNotNull(right);
                T left = nodes[l];
                Intrinsics.checkNotNull(left);
                if (right.compareTo(left) < 0) {
                    l = j;
                }
            }

            T node = nodes[i];
            Intrinsics.checkNotNull(node);
            T child = nodes[l];
            Intrinsics.checkNotNull(child);
            if (node.compareTo(child) <= 0) {
                return;
            }

            this.swap(i, l);
            i = l;
        }
    }

    /**
     * The parent of i is (i-1)/2, so i=4 goes to 1 and then to 0. It stops when the parent is less
     * than or equal, so equal keys never swap.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            T[] nodes = this.nodes;
            Intrinsics.checkNotNull(nodes);
            int p = (i - 1) / 2;
            T parent = nodes[p];
            Intrinsics.checkNotNull(parent);
            T node = nodes[i];
            Intrinsics.checkNotNull(node);
            if (parent.compareTo(node) <= 0) {
                return;
            }

            this.swap(i, p);
            i = p;
        }
    }

    /**
     * Example with size 5 and i=1: size drops to 4, slots 1 and 4 swap, and the moved node is
     * compared with parent 0. If it is smaller it swaps up and sifts up from 0; otherwise it sifts
     * down from 1. Removing the last slot skips the swap.
     */
    public final T removeAt(int i) {
        if (CoroutineDebugConfig.isAssertionsEnabled() && this.getSize() <= 0) {
            throw new AssertionError();
        }

        T[] nodes = this.nodes;
        Intrinsics.checkNotNull(nodes);
        this.setSize(this.getSize() - 1);
        if (i < this.getSize()) {
            this.swap(i, this.getSize());
            int j = (i - 1) / 2;
            if (i > 0) {
                T node = nodes[i];
                Intrinsics.checkNotNull(node);
                T parent = nodes[j];
                Intrinsics.checkNotNull(parent);
                if (node.compareTo(parent) < 0) {
                    this.swap(i, j);
                    this.siftUp(j);
                } else {
                    this.siftDown(i);
                }
            } else {
                this.siftDown(i);
            }
        }

        // The removed node now sits at the old last slot, which equals the new size.
        T result = nodes[this.getSize()];
        Intrinsics.checkNotNull(result);
        if (CoroutineDebugConfig.isAssertionsEnabled() && result.getHeap() != this) {
            throw new AssertionError();
        }
        result.setHeap(null);
        result.setIndex(-1);
        nodes[this.getSize()] = null;
        return result;
    }

    /**
     * Returns null on an empty heap instead of reaching removeAt's assertion.
     */
    public final T poll() {
        T result;
        synchronized (this) {
            result = (this.getSize() > 0) ? this.removeAt(0) : null;
        }
        return result;
    }

    public final T peekLocked() {
        synchronized (this) {
            return this.peek();
        }
    }

    public final boolean isEmpty() {
        return this.getSize() == 0;
    }

    /**
     * Allocates 4 slots at first, then doubles when full: 4, 8, 16. Because the copy length is
     * size*2 and size equals the length at that point, the capacity exactly doubles.
     */
    @SuppressWarnings("unchecked")
    public final T[] growHeap() {
        HeapNode[] nodes = this.nodes;
        if (nodes == null) {
            nodes = new HeapNode[4];
            this.nodes = (T[]) nodes;
        } else if (this.getSize() >= nodes.length) {
            Object[] copy = Arrays.copyOf(nodes, this.getSize() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
            nodes = (HeapNode[]) copy;
            this.nodes = (T[]) nodes;
        }
        return (T[]) nodes;
    }

    /**
     * Both stored indices are updated along with the slots, which is what lets removeAt work by
     * index.
     */
    public final void swap(int i, int j) {
        T[] arr = this.nodes;
        Intrinsics.checkNotNull(arr);
        T b = arr[j];
        Intrinsics.checkNotNull(b);
        T a = arr[i];
        Intrinsics.checkNotNull(a);
        arr[i] = b;
        arr[j] = a;
        b.setIndex(i);
        a.setIndex(j);
    }
}
