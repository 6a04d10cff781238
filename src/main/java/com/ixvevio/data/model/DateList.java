/*
 * Keeps dates as long values in a primitive array while presenting a boxed Date list, with storage
 * primitives supplied by subclasses through abstract methods. Each incoming Date is reduced to
 * getTime(), and each read builds a new Date from the stored long, so callers never hold a
 * reference into the storage. Null and bounds checks happen here before delegation. modCount lets
 * the nested iterator detect changes, and removeAll and retainAll delete through that iterator.
 * Range and extremum queries run on longs through SciListUtil and are converted back to Dates for
 * the caller.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import unnamed.AbstractRange;
import unnamed.IValues;
import unnamed.IterableUtils;
import unnamed.LongDateList;
import unnamed.LongRange;
import unnamed.MutableSeries;
import unnamed.Preconditions;
import unnamed.TickSource;

// Dates are stored as their millisecond ticks
public abstract class DateList implements TickSource {

    /**
     * Transient, so Java serialization skips it; each DateListIterator snapshots it and fails fast
     * with ConcurrentModificationException when it changes.
     */
    public transient int modCount;

    public final Class<Date> itemType;

    /**
     * Length is the capacity; only the first size entries are live dates.
     */
    public long[] items;

    public int size;

    /**
     * Rejects negative capacity before allocating; zero gives an empty array.
     */
    public DateList(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        this.items = allocate(capacity);
        this.itemType = Date.class;
    }

    public abstract boolean addTicks(long i);

    public abstract boolean appendTicks(long[] array, int length);

    /**
     * add(int, Date) calls this with an index already checked to lie in 0 to size inclusive.
     */
    public abstract boolean appendDate(int index, long i);

    public abstract boolean insertDates(int index, long[] longs, int count);

    public long[] allocate(int size) {
        return new long[size];
    }

    /**
     * Each Date is converted with getTime(), so a null element throws NullPointerException.
     */
    public final long[] toTicksArray(Collection<? extends Date> collection) {
        Preconditions.checkNotNull(collection, "collection");
        final long[] result = this.allocate(collection.size());
        final Iterator<? extends Date> iterator = collection.iterator();
        for (int index = 0; iterator.hasNext(); index++) {
            final Date object = iterator.next();
            result[index] = object.getTime();
        }
        return result;
    }

    public abstract void removeRange(int index, int count);

    /**
     * Result length matches the input, e.g. two Dates at 0 and 1000 ms give {0, 1000}; a null
     * entry throws at getTime().
     */
    public final long[] toPrimitive(Date[] array) {
        Preconditions.checkNotNull(array, "array");
        long[] result = new long[array.length];
        for (int i = 0, resultIndex = 0, numberLength = array.length; i < numberLength; i++, resultIndex++) {
            result[resultIndex] = array[i].getTime();
        }
        return result;
    }

    public abstract long getTicks(int index);

    public abstract long setTicks(int index, long value);

    public abstract void setTicksRange(int index, long[] data, int size);

    // Accepts index == size so that inserting at the end is allowed
    private void checkIndex(int index) {
        if (index < 0 || index > size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    // Rejects index == size, for reads, writes and removals of existing elements
    private void checkElementIndex(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    @Override
    public Date get(int index) {
        // Each call allocates a new Date, so mutating the returned object leaves the stored value
        // unchanged.
        checkElementIndex(index);
        long value = getTicks(index);
        return new Date(value);
    }

    @Override
    public Date set(int index, Date value) {
        // The returned Date wraps the long that setTicks returns, after the null and bounds checks
        // pass.
        Preconditions.checkNotNull(value, "object");
        checkElementIndex(index);
        long result = setTicks(index, value.getTime());
        return new Date(result);
    }

    /**
     * Iterates forward, reading position size minus remaining. With size 3, successive calls read
     * indices 0, 1, 2. After a removal that shortens size by one, the unchanged remaining makes
     * the next read land on the element that shifted into the removed slot.
     */
    public class DateListIterator implements Iterator<Date> {
        public int expectedModCount = DateList.this.modCount;

        public int remaining = DateList.this.size;

        /**
         * Reset to -1 after each remove so that a second remove without next() throws
         * IllegalStateException.
         */
        public int lastIndex = -1;

        @Override
        public boolean hasNext() {
            return remaining != 0;
        }

        @Override
        public Date next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            int size = remaining;
            if (size == 0) {
                throw new NoSuchElementException();
            }
            remaining = size - 1;
            // Saves the index being returned so that remove() can target it.
            return get(lastIndex = DateList.this.size - size);
        }

        @Override
        public void remove() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (lastIndex < 0) {
                throw new IllegalStateException();
            }
            DateList.this.remove(lastIndex);
            lastIndex = -1;
            // Raises modCount and realigns this iterator, so only other iterators over the list
            // see the change.
            expectedModCount = ++modCount;
        }
    }

    @Override
    public Iterator<Date> iterator() {
        return new DateListIterator();
    }

    @Override
    public void add(int index, Date value) {
        Preconditions.checkNotNull(value, "object");
        // index == size is accepted, appending at the end.
        checkIndex(index);
        appendDate(index, value.getTime());
    }

    @Override
    public boolean add(Date value) {
        Preconditions.checkNotNull(value, "object");
        return addTicks(value.getTime());
    }

    @Override
    public boolean addAll(int index, Collection<? extends Date> collection) {
        // Bounds are validated before the collection is converted to ticks.
        checkIndex(index);
        long[] primitives = toTicksArray(collection);
        return insertDates(index, primitives, primitives.length);
    }

    @Override
    public boolean addAll(Collection<? extends Date> collection) {
        long[] primitives = toTicksArray(collection);
        return appendTicks(primitives, primitives.length);
    }

    @Override
    public boolean contains(Object object) {
        // Returns false for null or non-Date arguments, because indexOf yields -1 for them.
        return indexOf(object) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // True for an empty collection; returns false at the first element not found.
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final double getDouble(int index) {
        // Widens the stored long to double without a bounds check of its own; longs above 2^53
        // lose precision in that conversion.
        return getTicks(index);
    }

    @Override
    public int indexOf(Object value) {
        // Matches on getTime() equality, so a different Date instance with the same value is
        // found; new Date(1000) matches a stored 1000.
        if (value != null && value instanceof Date) {
            long b = ((Date)value).getTime();
            for (int i = 0, count = this.size; i < count; i++) {
                if (b == getTicks(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public int lastIndexOf(Object value) {
        if (value != null && value instanceof Date) {
            long b = ((Date)value).getTime();
            for (int i = this.size - 1; i >= 0; i--) {
                if (b == getTicks(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public ListIterator<Date> listIterator() {
        // Both list-iterator forms throw, so only forward iteration is available.
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<Date> listIterator(int location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Date remove(int index) {
        checkElementIndex(index);
        // Captures the ticks before removeRange drops the slot, then returns them as a new Date.
        long result = getTicks(index);
        removeRange(index, 1);
        return new Date(result);
    }

    @Override
    public boolean remove(Object object) {
        // Null throws; otherwise only the first element with equal ticks is removed.
        Preconditions.checkNotNull(object, "object");
        int index = indexOf(object);
        if (index != -1) {
            removeRange(index, 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        Preconditions.checkNotNull(collection, "collection");
        // Removes through the iterator so its expected count tracks modCount during the walk.
        final Iterator<Date> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final Date num = iterator.next();
            if (collection.contains(num)) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        Preconditions.checkNotNull(collection, "collection");
        final Iterator<Date> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final Date object = iterator.next();
            if (!collection.contains(object)) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        // Result length is size; each entry is a freshly built Date.
        Object[] result = new Object[size];
        for (int i = 0, size = result.length; i < size; i++) {
            result[i] = get(i);
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] contents) {
        // Grows the array only when it is smaller than size; the new array keeps the caller's
        // component type.
        if (contents.length < size) {
            contents = (T[])java.lang.reflect.Array.newInstance(contents.getClass()
                    .getComponentType(), size);
        }
        for (int i = 0, size = this.size; i < size; i++) {
            contents[i] = (T)this.get(i);
        }
        return contents;
    }

    @Override
    public Date getMaximum() {
        // Considers only the live slots 0 to size of the tick array.
        return new Date(SciListUtil.getImplementation().longMaximum2(items, 0, size));
    }

    @Override
    public void visitRangeOrdered(int iStart, int iEnd, MutableSeries<Date> valueAccumulator) {
        // Collects tick bounds into a fresh LongRange over the caller's indices of getTicks(),
        // then passes min and max to updateBounds as Dates, so the accumulator never sees raw
        // longs.
        final AbstractRange<Long> valueRange = new LongRange();
        SciListUtil.getImplementation().longRangeTo(getTicks(), iStart, iEnd, valueRange);

        valueAccumulator.updateBounds(new Date(valueRange.getMin()), new Date(valueRange.getMax()));
    }

    @Override
    public Date getMinimum() {
        return new Date(SciListUtil.getImplementation().longMinimum2(items, 0, size));
    }

    @Override
    public void visitRange(int iStart, int iEnd, MutableSeries<Date> valueAccumulator) {
        // Same flow as visitRangeOrdered, but the scan uses longPositiveRangeTo.
        final AbstractRange<Long> valueRange = new LongRange();
        SciListUtil.getImplementation().longPositiveRangeTo(getTicks(), iStart, iEnd, valueRange);

        valueAccumulator.updateBounds(new Date(valueRange.getMin()), new Date(valueRange.getMax()));
    }

    @Override
    public void forEach(MutableSeries<Date> valueAccumulator) {
        // Scans the live range 0 to size of items and reports its bounds to the accumulator as
        // Dates.
        final AbstractRange<Long> valueRange = new LongRange();
        SciListUtil.getImplementation().longRangeTo(items, 0, size, valueRange);

        valueAccumulator.updateBounds(new Date(valueRange.getMin()), new Date(valueRange.getMax()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is size, capacity, then every slot of items including unused capacity; reading it
        // back needs the same order.
        dest.writeInt(size);
        dest.writeInt(items.length);
        dest.writeLongArray(items);
    }

    @Override
    public void setRange(int index, IValues<Date> values) {
        // After the start index is checked, the last slot to be written must already exist. With
        // size 6 and index 4, two values end at 5 and pass, while three values end at 6 and throw.
        checkIndex(index);
        if (!(values instanceof LongDateList)) {
            throw new IllegalArgumentException("Values should be of type DateValues");
        }
        LongDateList dateValues = (LongDateList)values;
        final int length = dateValues.size();
        checkElementIndex(index + length - 1);
        setTicksRange(index, dateValues.getData(), length);
    }

    @Override
    public boolean addValues(IValues<Date> values) {
        // Only LongDateList is accepted; its first size() ticks are appended as they are.
        if (!(values instanceof LongDateList)) {
            throw new IllegalArgumentException("Values should be of type DateValues");
        }
        LongDateList dateValues = (LongDateList)values;
        return appendTicks(dateValues.getData(), dateValues.size());
    }

    @Override
    public boolean addIterable(Iterable<Date> iterable) {
        // A Collection is routed to addAll; other iterables are first gathered into a Date[] using
        // itemType.
        Preconditions.checkNotNull(iterable, "iterable");
        if (iterable instanceof Collection<?>) {
            return addAll((Collection<? extends Date>) iterable);
        }
        Date[] primitives = IterableUtils.toArray(iterable, itemType);
        long[] longPrimitives = this.toPrimitive(primitives);

        return appendTicks(longPrimitives, longPrimitives.length);
    }

    @Override
    public boolean addArray(Date[] array) {
        // A null entry in the array throws at getTime() before anything is appended.
        long[] longPrimitives = this.toPrimitive(array);
        return appendTicks(longPrimitives, longPrimitives.length);
    }

    public long[] getItems(boolean copy) {
        // Returns the backing array itself regardless of copy; its length is the capacity.
        return items;
    }

    @Override
    public final long[] getTicks() {
        return getItems(true);
    }

    @Override
    public void setSize(int size) {
        // Sets the count without checking it against items.length.
        this.size = size;
    }
}
