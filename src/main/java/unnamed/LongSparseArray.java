package unnamed;

/**
 * Maps longs to Objects. Keys are kept sorted in an array and looked up with a
 * binary search; removed entries are only marked and are compacted lazily.
 * <p>
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public class LongSparseArray<E> implements Cloneable {
    /**
     * Sentinel stored in a value slot to mark a removed entry. The key stays in place, so the keys
     * remain sorted and binary search still works; get treats such a slot as absent.
     */
    public static final Object DELETED = new Object();
    /**
     * True while any slot below size holds DELETED. Index-based accessors compact first when it is
     * set, so their indices count only live entries.
     */
    public boolean hasDeleted = false;

    public long[] keys;
    public Object[] values;
    /**
     * Count of occupied slots, including DELETED ones until compact() runs. Slots at or past size
     * are not part of the map.
     */
    public int size;

    /**
     * Creates a new LongSparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    /**
     * Creates a new LongSparseArray containing no mappings, sized for the
     * given capacity. If you supply an initial capacity of 0, the shared
     * empty arrays are used instead of allocating new ones.
     */
    public LongSparseArray(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_LONGS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray<E> clone = null;
        try {
            clone = (LongSparseArray<E>) super.clone();
            // Both arrays are copied so that changes to the clone do not touch this instance. The
            // array clone is shallow, so the value objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    @SuppressWarnings("unchecked")
    public E get(long key, E valueIfKeyNotFound) {
        int index = ContainerHelpers.binarySearch(keys, size, key);
        if (index < 0 || values[index] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[index];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        int i = ContainerHelpers.binarySearch(keys, size, key);
        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                hasDeleted = true;
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        if (values[index] != DELETED) {
            values[index] = DELETED;
            hasDeleted = true;
        }
    }

    /**
     * Moves live entries down over DELETED slots and keeps their relative order, so the keys stay
     * sorted. Keys past the new size are left stale and are ignored.
     */
    public final void compact() {
        final int size = this.size;
        final long[] keys = this.keys;
        final Object[] values = this.values;

        int last = 0;

        for (int i = 0; i < size; i++) {
            final Object value = values[i];
            if (value != DELETED) {
                if (i != last) {
                    keys[last] = keys[i];
                    values[last] = value;
                    // Clears the moved-from slot so that the array does not keep a second
                    // reference to the value.
                    values[i] = null;
                }
                last++;
            }
        }

        this.hasDeleted = false;
        this.size = last;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, E value) {
        final int size = this.size;
        // Fast path: a key greater than the current last key is appended. An equal or smaller key
        // goes through insert, which either replaces an existing mapping or shifts later entries.
        if (size != 0 && key <= keys[size - 1]) {
            insert(key, value);
            return;
        }

        // Compacting only when the arrays are full reclaims DELETED slots before the arrays would
        // otherwise have to grow.
        if (hasDeleted && size >= keys.length) {
            compact();
        }

        int pos = this.size;
        if (pos >= keys.length) {
            int n = ContainerHelpers.idealArraySize(pos + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        this.size = pos + 1;
    }

    /**
     * Adds or replaces the mapping for the specified key at its sorted
     * position, shifting later entries and growing the arrays as needed.
     */
    public void insert(long key, E value) {
        int index = ContainerHelpers.binarySearch(keys, size, key);
        if (index >= 0) {
            values[index] = value;
        } else {
            index = ~index;
            // A negative search result is the complement of the insertion point. A DELETED slot at
            // that point lies between the smaller and larger neighbours, so reusing it keeps the
            // order without shifting.
            if (index < size && values[index] == DELETED) {
                keys[index] = key;
                values[index] = value;
                return;
            }

            if (hasDeleted && size >= keys.length) {
                compact();
                // Compaction moves entries, so the insertion point has to be searched again.
                index = ContainerHelpers.binarySearch(keys, size, key);
                index = ~index;
            }

            if (size >= keys.length) {
                int n = ContainerHelpers.idealArraySize(size + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open the slot at index. Nothing is moved when
            // appending at the end.
            if (size - index != 0) {
                System.arraycopy(keys, index, keys, index + 1, size - index);
                System.arraycopy(values, index, values, index + 1, size - index);
            }

            keys[index] = key;
            values[index] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this array
     * currently stores.
     */
    public int size() {
        if (hasDeleted) {
            compact();
        }
        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * array stores.
     */
    public long keyAt(int index) {
        if (hasDeleted) {
            compact();
        }

        return keys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * array stores.
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (hasDeleted) {
            compact();
        }

        return (E) values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(long key) {
        if (hasDeleted) {
            compact();
        }

        return ContainerHelpers.binarySearch(keys, size, key);
    }

    /**
     * Removes all key-value mappings from this array.
     */
    public void clear() {
        // Nulls the values so that they are not retained. The keys are left as stale data because
        // size drops to 0.
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        hasDeleted = false;
    }


    /**
     * Returns a string representation of this array. For
     * debugging.
     */
    @Override
    public String toString() {
        // size() compacts first, so the field size and the keyAt/valueAt indices used in the loop
        // agree.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Prevents endless recursion when the map contains itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
