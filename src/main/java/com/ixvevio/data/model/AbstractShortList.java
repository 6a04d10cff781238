/*
 * Implements the list and ShortValues contract over a primitive short array. Boxed and collection
 * inputs are turned into short arrays, and indexes are checked before storage work is handed to
 * abstract hooks that subclasses implement. Element reads go through valueAt, while getMinimum,
 * getMaximum and forEach scan the items field directly, and getItemsArray and the visitRange
 * methods go through getBackingArray. Bulk removal runs through ShortIterator, which compares
 * against modCount; this class itself bumps modCount only in ShortIterator.remove. Nothing here
 * synchronizes.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import unnamed.ShortValueList;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import unnamed.IValues;
import unnamed.ShortValues;
import unnamed.IterableUtils;
import unnamed.MutableSeries;
import unnamed.Preconditions;

/**
 * Primitive short list whose storage and element moves are left to subclasses. Only the first size
 * slots of items hold elements; items.length is the capacity.
 */
public abstract class AbstractShortList implements ShortValues {
    /**
     * Used as the component type when addIterable boxes a non-collection iterable into an array.
     */
    public final Class<Short> elementType;
    public short[] items;
    /**
     * checkIndex and checkElementIndex use this as their bound, and setSize writes it without any
     * check.
     */
    public int size;

    public transient int modCount;

    /**
     * A capacity of zero is allowed; only a negative capacity is rejected.
     */
    public AbstractShortList(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        // allocateArray can be overridden, and here it runs before any subclass fields are
        // initialised.
        items = allocateArray(initialCapacity);
        // Assigned after allocateArray, so an override of allocateArray sees elementType still
        // null.
        elementType = Short.class;
    }

    @Override
    public boolean addAll(Collection<? extends Short> elements) {
        short[] newArray = toIntArray(elements);
        // The full converted length is the count handed to appendArray, whose result is returned.
        return appendArray(newArray, newArray.length);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Short> elements) {
        // An index equal to size is accepted, so inserting there appends at the end.
        checkIndex(index);
        short[] newArray = toIntArray(elements);
        return insertArray(index, newArray, newArray.length);
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // An empty collection returns true.
        for (Object item : collection) {
            // Each element scans the whole list, so this costs size times the collection's size.
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final short[] getItemsArray() {
        // This goes through the overridable getBackingArray with readOnly set to true, so
        // subclasses control what callers see.
        return getBackingArray(true);
    }

    @Override
    public int indexOf(Object object) {
        // Null and non-Short arguments are never found, so contains returns false for them
        // instead of throwing.
        if (object != null && object instanceof Short) {
            final short value = (Short) object;
            for (int i = 0; i < size; i++) {
                // Comparison goes through valueAt, so the subclass's storage decides which values
                // are seen.
                if (value == valueAt(i)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public final double getDouble(int index) {
        // Every short converts to double exactly.
        return valueAt(index);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator<Short> iterator() {
        return new ShortIterator();
    }

    @Override
    public boolean addValues(IValues<Short> values) {
        if (!(values instanceof ShortValueList)) {
            // Only ShortValueList sources are accepted, because their primitive array is appended
            // directly without boxing.
            throw new IllegalArgumentException("Values should be of type ShortValueList");
        }

        final ShortValueList integerValues = (ShortValueList) values;
        // The count comes from size(), not from the length of the source array.
        return appendArray(integerValues.getItemsArray(), integerValues.size());
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object != null && object instanceof Short) {
            final short value = (Short) object;
            // Scans from the end, so the last match wins; for [1, 2, 1] and 1 it returns 2.
            for (int i = size - 1; i >= 0; i--) {
                if (value == valueAt(i)) {
                    return i;
                }
            }
        }

        return -1;
    }


    @Override
    public ListIterator<Short> listIterator() {
        // List iterators are not provided; only forward iteration through iterator() is.
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<Short> listIterator(int location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object object) {
        // Unlike contains, a null argument throws here.
        Preconditions.checkNotNull(object, "object");
        final int index = indexOf(object);
        if (index != -1) {
            // Only the first match is removed.
            removeRange(index, 1);
            return true;
        }

        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        Preconditions.checkNotNull(collection, "collection");
        boolean result = false;
        // Removal goes through the iterator, so each match is removed in place without skipping
        // the element that shifts into its slot.
        final Iterator<Short> each = iterator();
        while (each.hasNext()) {
            // The argument collection's contains receives a boxed Short, so its own equality
            // decides each match.
            if (collection.contains(each.next())) {
                each.remove();
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        Preconditions.checkNotNull(collection, "collection");
        boolean result = false;
        final Iterator<Short> it = iterator();
        while (it.hasNext()) {
            // Elements absent from collection are removed, so an empty collection removes
            // everything.
            if (!collection.contains(it.next())) {
                it.remove();
                result = true;
            }
        }
        return result;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        final int s = size;
        final Object[] result = new Object[s];
        for (int i = 0; i < s; i++) {
            // Each element is boxed through get, which checks the index.
            result[i] = get(i);
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // If the given array is longer than size, slots from size onward keep their previous
        // contents.
        if (array.length < size) {
            // Allocates a fresh array of the same component type, sized exactly to size.
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        int s = size;
        for (int i = 0; i < s; i++) {
            // An array whose component type cannot hold Short throws ArrayStoreException here.
            array[i] = (T) get(i);
        }
        return array;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole backing array is written, including unused capacity, after size and length. A
        // reader must consume these values in the same order.
        parcel.writeInt(size);
        parcel.writeInt(items.length);
        for (short item : items) {
            // Each short is written as an int, so the parcel holds 2 + items.length ints in all.
            parcel.writeInt(item);
        }
    }

    @Override
    public boolean add(Short value) {
        Preconditions.checkNotNull(value, "object");
        // The value is checked before appendValue unboxes it.
        return appendValue(value);
    }

    @Override
    public void add(int index, Short value) {
        Preconditions.checkNotNull(value, "object");
        // The index is checked after the null check, so a null value is reported first.
        checkIndex(index);
        insertValue(index, value);
    }

    @Override
    public Short get(int index) {
        checkElementIndex(index);
        // The short from valueAt is autoboxed to the Short result.
        return valueAt(index);
    }

    @Override
    public void setRange(int startIndex, IValues<Short> values) {
        checkIndex(startIndex);
        if (!(values instanceof ShortValueList)) {
            throw new IllegalArgumentException("Values should be of type ShortValueList");
        }
        ShortValueList integerValues = (ShortValueList) values;
        int valuesSize = integerValues.size();

        // This is the last index written. For startIndex 3 with 2 values it checks 4, which must
        // be less than size.
        checkElementIndex(startIndex + valuesSize - 1);

        // An empty values list checks startIndex - 1, which throws when startIndex is 0.
        writeArray(startIndex, integerValues.getItemsArray(), valuesSize);
    }

    @Override
    public void forEach(MutableSeries<Short> forEachDelegate) {
        // This reads the field directly instead of using getItems, so getBackingArray overrides
        // are bypassed here.
        SciListUtil.getImplementation().shortRangeTo(items, 0, size, forEachDelegate);
    }

    @Override
    public void visitRange(int startIndex, int endIndex, MutableSeries<Short> forEachDelegate) {
        // Goes through getBackingArray(true), so a subclass override decides which array is
        // visited. The range is not checked here.
        final short[] items = getItemsArray();
        SciListUtil.getImplementation().shortPositiveRangeTo(items, startIndex, endIndex, forEachDelegate);
    }

    @Override
    public void visitRangeOrdered(int startIndex, int endIndex, MutableSeries<Short> forEachDelegate) {
        final short[] items = getItemsArray();
        // The ordered variant calls shortRangeTo, the same call forEach makes with 0 and size.
        SciListUtil.getImplementation().shortRangeTo(items, startIndex, endIndex, forEachDelegate);
    }

    @Override
    public boolean addIterable(Iterable<Short> iterable) {
        Preconditions.checkNotNull(iterable, "iterable");

        // Collections are converted straight to a sized short[]. Other iterables are boxed into an
        // Short[] of elementType first.
        if (iterable instanceof Collection<?>) {
            Collection<Short> collection = (Collection<Short>) iterable;
            return addAll(collection);
        }

        final Short[] arrayBoxed = IterableUtils.toArray(iterable, elementType);
        // Unboxing finishes before appendArray runs, so a null element leaves the list unchanged;
        // addArray behaves the same way.
        final short[] arrUnboxed = unboxArray(arrayBoxed);

        return appendArray(arrUnboxed, arrUnboxed.length);
    }

    @Override
    public boolean addArray(Short[] array) {
        final short[] arrUnboxed = unboxArray(array);

        return appendArray(arrUnboxed, arrUnboxed.length);
    }

    @Override
    public Short getMinimum() {
        // Only the range [0, size) is scanned, so unused capacity never affects the result.
        return SciListUtil.getImplementation().shortMinimum(items, 0, size);
    }

    @Override
    public Short getMaximum() {
        // Like getMinimum, this reads items directly over [0, size).
        return SciListUtil.getImplementation().shortMax(items, 0, size);
    }

    @Override
    public Short remove(int index) {
        checkElementIndex(index);

        // The value is read before removeRange, because removal changes what is stored at this
        // index.
        final short oldValue = valueAt(index);
        removeRange(index, 1);
        return oldValue;

    }

    @Override
    public Short set(int index, Short value) {
        Preconditions.checkNotNull(value, "object");
        checkElementIndex(index);
        // replaceAt supplies the old value, which is returned boxed.
        return replaceAt(index, value);
    }

    /**
     * readOnly is ignored here and the live array is returned. Subclasses may override this.
     */
    public short[] getBackingArray(boolean readOnly) {
        return items;
    }

    /**
     * Storage hooks: subclasses own growth, element moves and size updates. The public methods
     * here only validate and convert before calling them.
     */
    public abstract boolean insertValue(int index, short value);

    public abstract boolean insertArray(int index, short[] newArray, int valuesCount);

    public abstract boolean appendArray(short[] newArray, int valuesCount);

    public abstract short valueAt(int index);

    public abstract short replaceAt(int index, short value);

    public abstract boolean appendValue(short e);

    /**
     * Called with a count of 1 by both remove methods; ShortIterator.remove reaches it through
     * remove(int).
     */
    public abstract void removeRange(int start, int count);

    public abstract void writeArray(int startIndex, short[] valuesArray, int valuesCount);

    @Override
    public void setSize(int newSize) {
        // Only the count changes; the backing array is neither resized nor cleared.
        this.size = newSize;
    }

    public short[] allocateArray(int capacity) {
        // Used both for the backing array and for toIntArray results, so an override affects both.
        return new short[capacity];
    }

    public final short[] toIntArray(Collection<? extends Short> list) {
        Preconditions.checkNotNull(list, "collection");
        // The result is sized from size() up front, so the collection must yield exactly that many
        // elements.
        final short[] result = allocateArray(list.size());
        int index = 0;
        for (Short element : list) {
            // A collection yielding more elements than its size() throws
            // ArrayIndexOutOfBoundsException, fewer leaves trailing zeros, and a null element
            // throws on unboxing.
            result[index] = element;
            index++;
        }
        return result;
    }

    public final short[] unboxArray(Short[] array) {
        Preconditions.checkNotNull(array, "array");

        final short[] arrUnboxed = new short[array.length];

        int i = 0;
        // A null element throws NullPointerException when it is unboxed.
        for (Short value : array) {
            arrUnboxed[i] = value;
            i++;
        }

        return arrUnboxed;
    }

    // Rejects index == size, since no element is stored there.
    private void checkElementIndex(int index) {
        if ((index < 0) || (index >= size)) {
            // With size 3, index 3 fails here, whereas checkIndex accepts it.
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    // Accepts index == size, which is a valid insert position.
    private void checkIndex(int index) {
        if ((index < 0) || (index > size)) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    /**
     * Forward-only iterator. Any change to modCount made outside this iterator makes next() and
     * remove() throw ConcurrentModificationException.
     */
    public class ShortIterator implements Iterator<Short> {
        public int remaining;
        /**
         * Captured when the iterator is created, so changes made before that point do not trip it.
         */
        public int expectedModCount = modCount;
        /**
         * -1 means there is nothing to remove, both before the first next and after each remove.
         */
        public int lastReturned = -1;

        public ShortIterator() {
            // This is a snapshot of size. The next index is always size - remaining.
            remaining = size;
        }

        @Override
        public Short next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            if (remaining != 0) {
                // With size 5 and remaining 5 this reads index 0. After a removal, size drops and
                // remaining does not, so the element that shifted down is read next.
                return get(lastReturned = size - remaining--);
            }

            throw new NoSuchElementException();
        }

        @Override
        public boolean hasNext() {
            // hasNext does not check modCount; only next and remove do.
            return remaining != 0;
        }

        @Override
        public void remove() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            } else {
                if (lastReturned >= 0) {
                    // Goes through remove(int), which checks the index and then calls removeRange.
                    AbstractShortList.this.remove(lastReturned);
                    // Clearing this makes a second remove without a next throw
                    // IllegalStateException.
                    lastReturned = -1;
                    // The shared counter is bumped and this iterator resyncs to it, so it keeps
                    // working while other open iterators will throw.
                    expectedModCount = ++modCount;
                } else {
                    // Reached by calling remove before next, or twice in a row.
                    throw new IllegalStateException();
                }
            }
        }
    }
}
