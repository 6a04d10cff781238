/*
 * Maps int keys to objects using two parallel arrays kept sorted by key over the first size slots,
 * so lookups are binary searches. A slot holding the DELETED marker counts as absent. When
 * needsGarbageCollection is set, gc compacts those slots away lazily, before index-based reads,
 * before size and before growing the arrays. put and append insert in key order, shifting or
 * growing the arrays as needed.
 */
package unnamed;

public class SparseObjectArray<E> implements Cloneable {
    /**
     * Marker object, compared by identity with ==.
     */
    public static final Object DELETED = new Object();
    public boolean needsGarbageCollection;
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseObjectArray() {
        this(10);
    }

    public SparseObjectArray(int initialCapacity) {
        this.needsGarbageCollection = false;
        // Capacity 0 uses ContainerHelpers' shared empty arrays, and the first insert then grows
        // them.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_INTS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            int idealIntArraySize = ContainerHelpers.idealIntArraySize(initialCapacity);
            this.keys = new int[idealIntArraySize];
            this.values = new Object[idealIntArraySize];
        }
    }

    @Override
    public SparseObjectArray<E> clone() {
        try {
            SparseObjectArray<E> sparseObjectArray = (SparseObjectArray) super.clone();
            // Copies both arrays so that inserts into the clone don't touch the original's arrays.
            // The stored objects themselves are shared.
            sparseObjectArray.keys = (int[]) this.keys.clone();
            sparseObjectArray.values = (Object[]) this.values.clone();
            return sparseObjectArray;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public E get(int i) {
        return get(i, null);
    }

    /**
     * Returns the default when the key is missing or its slot holds DELETED.
     */
    public E get(int i, E e) {
        int binarySearch = ContainerHelpers.binarySearch(this.keys, this.size, i);
        if (binarySearch >= 0) {
            Object[] objArr = this.values;
            if (objArr[binarySearch] != DELETED) {
                return (E) objArr[binarySearch];
            }
        }
        return e;
    }

    public void clear() {
        int i = this.size;
        Object[] objArr = this.values;
        // Only values are nulled, to drop references. Stale keys stay but lie beyond size.
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
        this.needsGarbageCollection = false;
    }

    public void append(int i, E e) {
        int i2 = this.size;
        // Fast path: a key above the current last key belongs at the end, so no search or shifting
        // is needed. Otherwise put does the ordered insert.
        if (i2 == 0 || i > this.keys[i2 - 1]) {
            if (this.needsGarbageCollection && this.size >= this.keys.length) {
                gc();
            }
            int i3 = this.size;
            if (i3 >= this.keys.length) {
                int idealIntArraySize = ContainerHelpers.idealIntArraySize(i3 + 1);
                int[] iArr = new int[idealIntArraySize];
                Object[] objArr = new Object[idealIntArraySize];
                int[] iArr2 = this.keys;
                System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.keys = iArr;
                this.values = objArr;
            }
            this.keys[i3] = i;
            this.values[i3] = e;
            this.size = i3 + 1;
            return;
        }
        put(i, e);
    }

    public final void gc() {
        int i = this.size;
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        // Two-index compaction: i3 reads every slot, i2 counts kept entries, and each kept entry
        // moves left into slot i2, keeping key order. Example: values [a, DELETED, b] become [a,
        // b] with size 2.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != DELETED) {
                if (i3 != i2) {
                    iArr[i2] = iArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.needsGarbageCollection = false;
        this.size = i2;
    }

    public int keyAt(int i) {
        // Compacts first, so the index refers to positions without DELETED slots.
        if (this.needsGarbageCollection) {
            gc();
        }
        return this.keys[i];
    }

    public E valueAt(int i) {
        if (this.needsGarbageCollection) {
            gc();
        }
        return (E) this.values[i];
    }

    public int indexOfValue(E e) {
        if (this.needsGarbageCollection) {
            gc();
        }
        for (int i = 0; i < this.size; i++) {
            // Compares by identity, not equals, in a linear scan.
            if (this.values[i] == e) {
                return i;
            }
        }
        return -1;
    }

    public void put(int i, E e) {
        int[] iArr = this.keys;
        int binarySearch = ContainerHelpers.binarySearch(iArr, this.size, i);
        if (binarySearch >= 0) {
            this.values[binarySearch] = e;
            return;
        }
        // The complement of a negative search result is the insertion index. Example: with keys
        // [3, 7, 9], put 5 finds index 1, and 7 and 9 shift right to give [3, 5, 7, 9]. If that
        // slot holds DELETED, the key fits between its neighbours and the slot is reused in place.
        int i2 = ~binarySearch;
        if (i2 >= this.size || this.values[i2] != DELETED) {
            if (this.needsGarbageCollection && this.size >= this.keys.length) {
                gc();
                // gc moves entries, so the insertion index is searched again.
                i2 = ~ContainerHelpers.binarySearch(this.keys, this.size, i);
            }
            if (this.size >= this.keys.length) {
                int idealIntArraySize = ContainerHelpers.idealIntArraySize(this.size + 1);
                int[] iArr2 = new int[idealIntArraySize];
                Object[] objArr = new Object[idealIntArraySize];
                int[] iArr3 = this.keys;
                System.arraycopy(iArr3, 0, iArr2, 0, iArr3.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.keys = iArr2;
                this.values = objArr;
            }
            if (this.size - i2 != 0) {
                int[] iArr4 = this.keys;
                System.arraycopy(iArr4, i2, iArr4, i2 + 1, this.size - i2);
                Object[] objArr3 = this.values;
                System.arraycopy(objArr3, i2, objArr3, i2 + 1, this.size - i2);
            }
            this.keys[i2] = i;
            this.values[i2] = e;
            this.size++;
            return;
        }
        iArr[i2] = i;
        this.values[i2] = e;
    }

    public int size() {
        if (this.needsGarbageCollection) {
            gc();
        }
        return this.size;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // Presizes the builder at 28 chars per entry; the size() call above has already compacted.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map that contains itself prints as (this Map) instead of recursing.
            if (valueAt != this) {
                sb.append((Object) valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
