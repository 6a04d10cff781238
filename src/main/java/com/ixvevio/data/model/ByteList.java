/*
 * Stores bytes in a primitive array and exposes them through a boxed Byte list interface. Storage
 * changes (append, insert, set, range removal, element reads) are left to subclasses as abstract
 * methods. The boxed methods here check nulls and bounds, unbox or convert their input to byte
 * arrays, and then call those primitives. The shared modCount counter lets the nested iterator
 * detect structural change, and that iterator's remove is the route removeAll and retainAll use.
 * Min, max and range scans are delegated to SciListUtil over the backing array, and writeToParcel
 * flattens the state for Android parcels.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import unnamed.ByteValues;
import unnamed.IValues;
import unnamed.IterableUtils;
import unnamed.MutableSeries;
import unnamed.Preconditions;

public abstract class ByteList implements ByteValues {

    /**
     * Transient, so Java serialization skips it; ByteListIterator copies it when created and
     * throws ConcurrentModificationException once the two differ.
     */
    public transient int modCount;

    public final Class<Byte> itemType;

    /**
     * Backing storage whose length is the capacity; it may exceed size, and only the first size
     * slots hold elements.
     */
    public byte[] items;

    /**
     * Number of live elements; setSize overwrites it directly without comparing it to
     * items.length.
     */
    public int size;

    /**
     * Zero capacity is allowed and gives an empty backing array; a negative capacity is rejected
     * before anything is allocated.
     */
    public ByteList(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        this.items = allocate(capacity);
        this.itemType = Byte.class;
    }

    public abstract boolean appendByte(byte i);

    public abstract boolean appendBytes(byte[] array, int length);

    public abstract boolean insertByte(int index, byte i);

    public abstract boolean insertBytes(int index, byte[] array, int length);

    /**
     * Overridable array factory; the constructor and toByteArray allocate through it, while
     * toPrimitive allocates directly.
     */
    public byte[] allocate(int size) {
        return new byte[size];
    }

    /**
     * Unboxes the collection into a fresh array sized by collection.size(), in iteration order; a
     * null element throws NullPointerException when it is unboxed.
     */
    public final byte[] toByteArray(Collection<? extends Byte> collection) {
        Preconditions.checkNotNull(collection, "collection");
        final byte[] result = this.allocate(collection.size());
        final Iterator<? extends Byte> iterator = collection.iterator();
        for (int index = 0; iterator.hasNext(); index++) {
            final Byte object = iterator.next();
            result[index] = object;
        }
        return result;
    }

    /**
     * Unboxes element by element, so the result length equals the input length, e.g. {1, 2, 3}
     * gives a three-byte array.
     */
    public final byte[] toPrimitive(Byte[] array) {
        Preconditions.checkNotNull(array, "array");
        byte[] result = new byte[array.length];
        for (int i = 0, resultIndex = 0, numberLength = array.length; i < numberLength; i++, resultIndex++) {
            result[resultIndex] = array[i];
        }
        return result;
    }

    public abstract byte getByte(int index);

    public abstract byte setByte(int index, byte value);

    public abstract void setBytes(int index, byte[] values, int length);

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
    public Byte get(int index) {
        // An index equal to size throws here, so getByte never sees an out-of-range index through
        // this path.
        checkElementIndex(index);
        return getByte(index);
    }

    @Override
    public Byte set(int index, Byte value) {
        // Null is checked before bounds, so set(size, null) reports the null rather than the
        // index; the boxed result is whatever setByte returns.
        Preconditions.checkNotNull(value, "object");
        checkElementIndex(index);
        return setByte(index, value);
    }

    /**
     * Forward-only iterator that derives each position as size minus remaining. With size 5, the
     * first next() reads index 0 and leaves remaining at 4; the second reads index 1. If remove()
     * shrinks size by one, remaining is unchanged, so the following next() reads the element that
     * moved into the removed slot.
     */
    public class ByteListIterator implements Iterator<Byte> {
        public int expectedModCount = ByteList.this.modCount;

        public int remaining = ByteList.this.size;

        /**
         * -1 means nothing has been returned since the last remove, so calling remove() twice in a
         * row throws IllegalStateException.
         */
        public int lastIndex = -1;

        @Override
        public boolean hasNext() {
            return remaining != 0;
        }

        @Override
        public Byte next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            int size = remaining;
            if (size == 0) {
                throw new NoSuchElementException();
            }
            remaining = size - 1;
            // Records the index in lastIndex so that remove() knows which element to drop.
            return get(lastIndex = ByteList.this.size - size);
        }

        @Override
        public void remove() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (lastIndex < 0) {
                throw new IllegalStateException();
            }
            ByteList.this.remove(lastIndex);
            lastIndex = -1;
            // Bumps the shared counter and resynchronises with it, so this iterator keeps working
            // while any other iterator over the list fails on its next call.
            expectedModCount = ++modCount;
        }
    }

    @Override
    public Iterator<Byte> iterator() {
        return new ByteListIterator();
    }

    @Override
    public void add(int index, Byte value) {
        Preconditions.checkNotNull(value, "object");
        // checkIndex permits index == size, so add(size, v) inserts at the end.
        checkIndex(index);
        insertByte(index, value);
    }

    @Override
    public boolean add(Byte value) {
        Preconditions.checkNotNull(value, "object");
        return appendByte(value);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Byte> collection) {
        // The index is checked before the collection is converted, so a bad index fails without
        // iterating the collection.
        checkIndex(index);
        byte[] primitives = toByteArray(collection);
        return insertBytes(index, primitives, primitives.length);
    }

    @Override
    public boolean addAll(Collection<? extends Byte> collection) {
        byte[] primitives = toByteArray(collection);
        return appendBytes(primitives, primitives.length);
    }

    @Override
    public boolean contains(Object object) {
        // Null and non-Byte arguments make indexOf return -1, so they give false instead of
        // throwing.
        return indexOf(object) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // An empty collection yields true; the loop stops at the first missing element.
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final double getDouble(int index) {
        // Widens the byte to double with no bounds check beyond whatever getByte does.
        return getByte(index);
    }

    @Override
    public int indexOf(Object value) {
        // Linear scan from the front comparing primitive bytes; for [4, 7, 7], indexOf(7) is 1 and
        // lastIndexOf(7) is 2. An Integer 7 is not a Byte and gives -1.
        if (value != null && value instanceof Byte) {
            byte b = ((Byte)value).byteValue();
            for (int i = 0, count = this.size; i < count; i++) {
                if (b == getByte(i)) {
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
        if (value != null && value instanceof Byte) {
            byte b = ((Byte)value).byteValue();
            for (int i = this.size - 1; i >= 0; i--) {
                if (b == getByte(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public ListIterator<Byte> listIterator() {
        // Only forward iteration is offered; both list-iterator forms throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<Byte> listIterator(int location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Byte remove(int index) {
        checkElementIndex(index);
        // Reads the value before removeRange drops it, then returns it boxed.
        Byte result = getByte(index);
        removeRange(index, 1);
        return result;
    }

    public abstract void removeRange(int index, int count);

    @Override
    public boolean remove(Object object) {
        // Null throws through the precondition; otherwise only the first matching element is
        // removed.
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
        // Deletes through the iterator so that its expected count is resynchronised with modCount
        // after each removal during the walk.
        final Iterator<Byte> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final Byte num = iterator.next();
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
        final Iterator<Byte> iterator = iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            final Byte object = iterator.next();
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
        // The result has size entries, not capacity, boxed in list order.
        Object[] result = new Object[size];
        for (int i = 0, size = result.length; i < size; i++) {
            result[i] = get(i);
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] contents) {
        // A too-small array is replaced by a new one of the same component type, sized exactly to
        // size; a large enough one is filled and returned.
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
    public Byte getMaximum() {
        // Scans only slots 0 to size and ignores unused capacity.
        return SciListUtil.getImplementation().byteMaximum2(items, 0, size);
    }

    @Override
    public void visitRangeOrdered(int iStart, int iEnd, MutableSeries<Byte> valueAccumulator) {
        // Passes the array from getItemsArray together with the caller's start and end to the
        // accumulator.
        SciListUtil.getImplementation().byteRangeTo(getItemsArray(), iStart, iEnd, valueAccumulator);
    }

    @Override
    public Byte getMinimum() {
        return SciListUtil.getImplementation().byteMinimum2(items, 0, size);
    }

    @Override
    public void visitRange(int iStart, int iEnd, MutableSeries<Byte> valueAccumulator) {
        SciListUtil.getImplementation().bytePositiveRangeTo(getItemsArray(), iStart, iEnd, valueAccumulator);
    }

    @Override
    public void forEach(MutableSeries<Byte> valueAccumulator) {
        // Covers the whole live range, 0 to size, of the raw backing array.
        SciListUtil.getImplementation().byteRangeTo(items, 0, size, valueAccumulator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes size, then capacity, then the whole backing array including unused slots; a
        // reader must consume them in this order.
        dest.writeInt(size);
        dest.writeInt(items.length);
        dest.writeByteArray(items);
    }

    @Override
    public void setRange(int index, IValues<Byte> values) {
        // checkIndex and then checkElementIndex on the last target slot require every written slot
        // to already hold an element. With size 10 and index 8, two values end at slot 9 and pass,
        // while three values reach 10 and throw. Zero values at index 0 check slot -1, which
        // throws.
        checkIndex(index);
        // Only unnamed.ByteList is accepted, because its backing array is passed directly to
        // setBytes.
        if (!(values instanceof unnamed.ByteList)) {
            throw new IllegalArgumentException("Values should be of type ByteValues");
        }
        unnamed.ByteList byteValues = (unnamed.ByteList)values;
        final int length = byteValues.size();
        checkElementIndex(index + length - 1);
        setBytes(index, byteValues.getData(), length);
    }

    @Override
    public boolean addValues(IValues<Byte> values) {
        if (!(values instanceof unnamed.ByteList)) {
            throw new IllegalArgumentException("Values should be of type ByteValues");
        }
        unnamed.ByteList byteValues = (unnamed.ByteList)values;
        // Appends the first size() entries of the source's data array; any other IValues type has
        // already thrown IllegalArgumentException.
        return appendBytes(byteValues.getData(), byteValues.size());
    }

    @Override
    public boolean addIterable(Iterable<Byte> iterable) {
        Preconditions.checkNotNull(iterable, "iterable");
        // A Collection goes through addAll; any other iterable is boxed into a Byte[] using
        // itemType and then unboxed before appending.
        if (iterable instanceof Collection<?>) {
            return addAll((Collection<? extends Byte>) iterable);
        }
        Byte[] primitives = IterableUtils.toArray(iterable, itemType);
        byte[] bytePrimitives = this.toPrimitive(primitives);

        return appendBytes(bytePrimitives, bytePrimitives.length);
    }

    @Override
    public boolean addArray(Byte[] array) {
        // A null element makes toPrimitive throw on unboxing before anything is appended.
        byte[] bytePrimitives = this.toPrimitive(array);
        return appendBytes(bytePrimitives, bytePrimitives.length);
    }

    public byte[] getItems(boolean copy) {
        // Returns the backing array itself, whatever copy is; its length is the capacity, not
        // size.
        return items;
    }

    @Override
    public final byte[] getItemsArray() {
        return getItems(true);
    }

    @Override
    public void setSize(int size) {
        // There is no bounds check, so callers must keep size within items.length.
        this.size = size;
    }

}
