/*
 * Provides Set and Collection views of entries, keys and values over a map-like store. Subclasses
 * reach the store through index-based abstract methods: valueAt reads column 0 for the key and
 * column 1 for the value, and size2, indexOfKey, indexOfValue, put, removeAt, setValueAt, clear2
 * and toMap do the rest. Each view is created on first request and cached, so later calls return
 * the same object, and views read the store directly rather than copying it. Iterators walk
 * indices from 0 to size2() - 1 and shift their bounds when they remove an item, so no item is
 * skipped. Static helpers run bulk key operations against any Map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V> {
    /**
     * These stay null until the matching getter first runs.
     */
    public EntrySet entrySet;
    public KeySet keySet;
    public ValueCollection values;

    public abstract void clear2();

    public abstract Object valueAt(int index, int column);

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new ValueCollection();
        }
        return values;
    }

    /**
     * Returns true for an empty collection.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object obj : collection) {
            if (!map.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal size plus containsAll counts as equality. A ClassCastException or NullPointerException
     * from containsAll is treated as not equal.
     */
    public static <T> boolean equalsSet(Set<T> set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set<?> set2 = (Set) obj;
        try {
            if (set.size() == set2.size()) {
                if (set.containsAll(set2)) {
                    return true;
                }
            }
            return false;
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Keys that are absent are ignored. The result is true only when the map actually shrank.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int size = map.size();
        for (Object obj : collection) {
            map.remove(obj);
        }
        return size != map.size();
    }

    /**
     * Removes through the map's key-set iterator, so that map must support Iterator.remove.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int size = map.size();
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    /**
     * Reuses the given array when it is large enough; otherwise it makes one of the same component
     * type. If room is left, the slot after the last element is set to null. For example, length 5
     * with 3 items writes slots 0 to 2, nulls slot 3 and leaves slot 4 untouched.
     */
    public <T> T[] toTypedArray(T[] array, int offset) {
        int size2 = size2();
        if (array.length < size2) {
            array = (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), size2));
        }
        for (int i = 0; i < size2; i++) {
            array[i] = (T) valueAt(i, offset);
        }
        if (array.length > size2) {
            array[size2] = null;
        }
        return array;
    }

    public abstract Map<K, V> toMap();

    public final class EntrySet implements Set<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        public boolean equals(Object object) {
            return equalsSet(this, object);
        }

        /**
         * Sums, over all entries, the key hash XOR the value hash, with null counting as 0, which
         * matches the Map.Entry and Set hash rules. The order of the sum does not matter.
         */
        public int hashCode() {
            int size = size2() - 1;
            int sum = 0;
            for (int index = size; index >= 0; index = index - 1) {
                Object firstValue = valueAt(index, 0);
                Object secondValue = valueAt(index, 1);
                sum += (firstValue == null ? 0 : firstValue.hashCode())
                        ^ (secondValue == null ? 0 : secondValue.hashCode());
            }
            return sum;
        }

        public int size() {
            return size2();
        }

        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        public <T> T[] toArray(T[] t) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clear2();
        }

        /**
         * An entry is present only if its key is found and the value stored at that index equals
         * the entry's value.
         */
        public boolean contains(Object object) {
            boolean containsValue = false;
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) object;
            int entryIndex = indexOfKey(entry.getKey());
            if (entryIndex < 0) {
                return false;
            }
            if (ContainerHelpers.objectsEqual(valueAt(entryIndex, 1), entry.getValue())) {
                containsValue = true;
            }
            return containsValue;
        }

        /**
         * Returns true only when the size grew, so replacing the value of an existing key reports
         * no change.
         */
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            int originalSize = size2();
            for (Map.Entry<K, V> entry : collection) {
                put(entry.getKey(), entry.getValue());
            }
            return originalSize != size2();
        }

        public boolean containsAll(Collection<?> collection) {
            for (Object object : collection) {
                if (!contains(object)) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }
    }

    public final class KeySet implements Set<K> {
        public KeySet() {
        }

        public boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clear2();
        }

        public boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        /**
         * Works against the map returned by toMap, as do removeAll and retainAll below.
         */
        public boolean containsAll(Collection<?> collection) {
            return containsAllKeys(toMap(), collection);
        }

        public boolean equals(Object object) {
            return equalsSet(this, object);
        }

        /**
         * Sums key hashes, with null as 0, as the Set contract requires.
         */
        public int hashCode() {
            int size = size2() - 1;
            int sum = 0;
            for (int index = size; index >= 0; index = index - 1) {
                Object value = valueAt(index, 0);
                sum += value == null ? 0 : value.hashCode();
            }
            return sum;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }

        public Iterator<K> iterator() {
            // Column 0 yields keys; ValueCollection uses column 1 for values.
            return new ColumnIterator<>(0);
        }

        public boolean remove(Object object) {
            int index = indexOfKey(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection) {
            return removeAllKeys(toMap(), collection);
        }

        public boolean retainAll(Collection<?> collection) {
            return retainAllKeys(toMap(), collection);
        }

        public int size() {
            return size2();
        }

        public Object[] toArray() {
            return toObjectArray(0);
        }

        public <T> T[] toArray(T[] t) {
            return (T[]) toTypedArray(t, 0);
        }
    }

    public final class ValueCollection implements Collection<V> {
        public ValueCollection() {
        }

        public boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clear2();
        }

        public boolean contains(Object object) {
            return indexOfValue(object) >= 0;
        }

        public boolean containsAll(Collection<?> collection) {
            for (Object object : collection) {
                if (!contains(object)) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return size2() == 0;
        }

        public Iterator<V> iterator() {
            return new ColumnIterator<>(1);
        }

        public boolean remove(Object object) {
            int index = indexOfValue(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection) {
            int originalSize = size2();
            boolean isModified = false;
            // After removeAt, the loop steps back one index and shrinks its bound, so the entry
            // now at that index is checked next. For example, values [a, b, b] with b removed:
            // index 1 is removed, rechecked and removed again, leaving [a].
            for (int index = 0; index < originalSize; index++) {
                if (collection.contains(valueAt(index, 1))) {
                    removeAt(index);
                    index--;
                    originalSize--;
                    isModified = true;
                }
            }
            return isModified;
        }

        public boolean retainAll(Collection<?> collection) {
            int originalSize = size2();
            boolean isModified = false;
            for (int index = 0; index < originalSize; index++) {
                if (!collection.contains(valueAt(index, 1))) {
                    removeAt(index);
                    index--;
                    originalSize--;
                    isModified = true;
                }
            }
            return isModified;
        }

        public int size() {
            return size2();
        }

        public Object[] toArray() {
            return toObjectArray(1);
        }

        public <T> T[] toArray(T[] t) {
            return (T[]) toTypedArray(t, 1);
        }
    }

    /**
     * The iterator is itself the Map.Entry it returns, so each entry reflects only the current
     * position and changes on the next call to next(). The entry methods throw before the first
     * next() and after remove().
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        public boolean hasCurrent = false;
        public int lastIndex;
        public int index;

        public EntryIterator() {
            // The bound is taken once, at construction, and index starts at -1 so the first next()
            // moves to 0.
            lastIndex = size2() - 1;
            index = -1;
        }

        public K getKey() {
            if (hasCurrent) {
                return (K) valueAt(index, 0);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public V getValue() {
            if (hasCurrent) {
                return (V) valueAt(index, 1);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public boolean hasNext() {
            return index < lastIndex;
        }

        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            hasCurrent = true;
            return this;
        }

        public void remove() {
            if (!hasCurrent) {
                throw new IllegalStateException();
            }
            // Stepping both index and lastIndex back makes the next call to next() land on the
            // entry that moved into the removed slot.
            removeAt(index);
            index--;
            lastIndex--;
            hasCurrent = false;
        }

        /**
         * Writes through to the store and returns whatever setValueAt returns.
         */
        public V setValue(V value) {
            if (hasCurrent) {
                return (V) setValueAt(index, value);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public String toString() {
            return getKey() + "=" + getValue();
        }

        public boolean equals(Object object) {
            if (!hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) object;
            // Compares keys and values with ContainerHelpers.objectsEqual at the current index,
            // following Map.Entry equality.
            if (ContainerHelpers.objectsEqual(entry.getKey(), valueAt(index, 0))) {
                if (ContainerHelpers.objectsEqual(entry.getValue(), valueAt(index, 1))) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!hasCurrent) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            Object firstValue = valueAt(index, 0);
            Object secondValue = valueAt(index, 1);
            return (firstValue == null ? 0 : firstValue.hashCode())
                    ^ (secondValue != null ? secondValue.hashCode() : 0);
        }
    }

    public final class ColumnIterator<T> implements Iterator<T> {
        public boolean canRemove = false;
        public final int column;
        public int cursor;
        public int end;

        public ColumnIterator(int column) {
            this.column = column;
            // The end is taken once, so size changes made outside this iterator's remove are not
            // seen.
            end = MapCollections.this.size2();
        }

        public boolean hasNext() {
            return cursor < end;
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object res = MapCollections.this.valueAt(cursor, column);
            cursor++;
            canRemove = true;
            return (T) res;
        }

        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Moves cursor back so next() returns the item now at the removed position. Clearing
            // canRemove stops a second remove for the same item.
            cursor--;
            end--;
            canRemove = false;
            MapCollections.this.removeAt(cursor);
        }
    }

    /**
     * Always returns a new array of exactly size2() items from the given column.
     */
    public Object[] toObjectArray(int column) {
        int size = size2();
        Object[] result = new Object[size];
        for (int index = 0; index < size; index++) {
            result[index] = valueAt(index, column);
        }
        return result;
    }

    public abstract int size2();

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract void put(K key, V value);

    public abstract void removeAt(int index);

    public abstract V setValueAt(int index, V value);
}
