/*
 * Builds fixed-capacity ring buffers over primitive arrays for Date (held as long millisecond
 * ticks), Byte, Short, Integer, Long, Float and Double values, chosen by element class through the
 * static factories map. createFifoBuffer and createSortedFifoBuffer look up the per-type
 * IndexedValues entry and call getXValuesAt or getYValuesAt, which construct the plain buffer or
 * its Sorted subclass with the requested capacity. Each buffer keeps its values in an inherited
 * array plus a head field: while head is 0 the values sit in order from slot 0, and once a full
 * buffer is appended to, head marks the oldest slot and each new value overwrites it. Positional
 * accessors translate logical indexes through advanceIndex, and search hits come back through
 * retreatIndex, both at the bottom of the class. Range operations split a range at the array end
 * when it wraps and check the seam between the last slot and slot 0 separately.
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.CoordinateRounding;
import unnamed.IndexedBuffer;
import unnamed.IndexedValues;
import unnamed.SortedFifoBuffer;
import unnamed.SortedValueList;

/**
 * Creates ring buffers of a fixed capacity which drop the oldest values once they are full.
 */
public final class FifoBufferFactory {

    /**
     * Keyed by the exact element class: HashMap.get compares Class objects by equals, so a
     * subclass of a registered type, such as a Date subtype, finds no entry. The unchecked casts
     * in both create methods depend on each key being paired with a factory of the same element
     * type.
     */
    public static final HashMap<Class<?>, IndexedValues<?>> factories;

    static {
        // Filled once in the static initializer, so the create methods can be called as soon as
        // the class is initialised.
        factories = new HashMap<>();

        // Each entry pairs two constructors: getXValuesAt builds the plain buffer that
        // createFifoBuffer returns, getYValuesAt the Sorted subclass that createSortedFifoBuffer
        // returns; all seven entries below follow this pairing.
        factories.put(Double.class, new IndexedValues<Double>() {
            @Override
            public SortedValueList<Double> getXValuesAt(int capacity) {
                return new DoubleFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Double> getYValuesAt(int capacity) {
                return new SortedDoubleFifoBuffer(capacity);
            }
        });
        factories.put(Float.class, new IndexedValues<Float>() {
            @Override
            public SortedValueList<Float> getXValuesAt(int capacity) {
                return new FloatFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Float> getYValuesAt(int capacity) {
                return new SortedFloatFifoBuffer(capacity);
            }
        });
        factories.put(Long.class, new IndexedValues<Long>() {
            @Override
            public SortedValueList<Long> getXValuesAt(int capacity) {
                return new LongFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Long> getYValuesAt(int capacity) {
                return new SortedLongFifoBuffer(capacity);
            }
        });
        factories.put(Integer.class, new IndexedValues<Integer>() {
            @Override
            public SortedValueList<Integer> getXValuesAt(int capacity) {
                return new IntegerFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Integer> getYValuesAt(int capacity) {
                return new SortedIntegerFifoBuffer(capacity);
            }
        });
        factories.put(Short.class, new IndexedValues<Short>() {
            @Override
            public SortedValueList<Short> getXValuesAt(int capacity) {
                return new ShortFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Short> getYValuesAt(int capacity) {
                return new SortedShortFifoBuffer(capacity);
            }
        });
        factories.put(Byte.class, new IndexedValues<Byte>() {
            @Override
            public SortedValueList<Byte> getXValuesAt(int capacity) {
                return new ByteFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Byte> getYValuesAt(int capacity) {
                return new SortedByteFifoBuffer(capacity);
            }
        });
        // Date buffers store getTime millisecond values as long ticks, so their searches and order
        // checks run on those numbers rather than on Date objects.
        factories.put(Date.class, new IndexedValues<Date>() {
            @Override
            public SortedValueList<Date> getXValuesAt(int capacity) {
                return new DateFifoBuffer(capacity);
            }

            @Override
            public SortedFifoBuffer<Date> getYValuesAt(int capacity) {
                return new SortedDateFifoBuffer(capacity);
            }
        });
    }

    /**
     * Returns the plain ring buffer for the element class. A class with no entry throws
     * UnsupportedOperationException naming its simple name; for example String.class yields "Type
     * String is not supported by FifoBufferFactory".
     */
    public static <T extends Comparable<T>> SortedValueList<T> createFifoBuffer(Class<T> type, int capacity) {
        // The map value type is a wildcard, so this cast is unchecked and assumes the entry for
        // type builds buffers of T.
        IndexedValues<T> f = (IndexedValues<T>) factories.get(type);
        if (f == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
        }
        // The capacity goes unchanged to the buffer constructor, which also derives the scratch
        // size from it.
        return f.getXValuesAt(capacity);
    }

    /**
     * Same lookup and failure rule as createFifoBuffer, but the result is the Sorted subclass,
     * which adds whole-buffer order and spacing checks.
     */
    public static <T extends Comparable<T>> SortedFifoBuffer<T> createSortedFifoBuffer(Class<T> type, int capacity) {
        IndexedValues<T> f = (IndexedValues<T>) factories.get(type);
        if (f == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
        }
        return f.getYValuesAt(capacity);

    }

    /**
     * Ring buffer of Date values kept as long ticks in the inherited items array. Appends always
     * succeed: until full a value lands at slot size, and once full it overwrites the oldest slot,
     * head, which then advances. Positional inserts and subList are rejected; get, set, search and
     * range checks map logical positions to slots first.
     */
    public static class DateFifoBuffer extends DateList implements IndexedBuffer {
        /**
         * Fixed at construction; claimWriteIndex wraps head modulo this value and the wrapped
         * range operations treat it as the end of the ring.
         */
        public final int capacity;
        /**
         * Temporary space for getItems compaction, which moves only the smaller of the two wrapped
         * parts through it; that part never exceeds floor(size/2), which is why half the capacity
         * is requested.
         */
        public long[] scratch;
        /**
         * Physical slot of the oldest value. It stays 0 until a full buffer receives another
         * value; from then on it also names the next slot to overwrite.
         */
        public int head = 0;

        public DateFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Integer division: capacity 7 asks for 3 scratch slots, enough because the smaller
            // part of 7 wrapped values holds at most 3.
            this.scratch = allocate(maxCount / 2);
        }

        /**
         * Picks the slot for the next write. A full or already wrapping buffer returns head and
         * moves head one slot on, modulo capacity; otherwise it returns size and leaves head at 0.
         * Example: capacity 4, size 4, head 0 returns 0 and sets head to 1; head 3 returns 3 and
         * wraps head back to 0, where the full test keeps the cycle going.
         */
        private int claimWriteIndex() {
            final int h = head;

            // head above 0 already implies the overwrite cycle has started, so size need not be
            // checked in that case.
            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Logical 0 is the oldest value. With head 3 and size 5, logical 0 maps to slot 3 and
         * logical 2 to slot 0.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        /**
         * Inverse of toPhysicalIndex, used to turn raw-array search hits into caller positions;
         * with head 3 and size 5, slot 0 maps back to logical 2.
         */
        private int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Single append: claim a slot, store the ticks, grow size until it reaches capacity, then
         * count one modification. Returns true on every call.
         */
        @Override
        public boolean addTicks(long value) {
            int i = claimWriteIndex();
            items[i] = value;
            // Capped at capacity: once full, the write replaced the oldest value rather than
            // adding one.
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Bulk append of the first valuesCount ticks. claimWriteIndex picks the start slot and,
         * for a full buffer, already steps head once; each branch below then sets head to the
         * final oldest slot.
         */
        @Override public boolean appendTicks(long[] values, int valuesCount) {
            int h = claimWriteIndex();


            // Number of slots from h to the array end; a batch shorter than this fits without
            // wrapping.
            final int remainingSpaceBeforeWrap = capacity - h;

            // More values than slots: only the last capacity values survive, copied in order from
            // slot 0, so the buffer is full with head back at 0. Example: capacity 4 and 6 values
            // copies values[2..6).
            if (valuesCount > capacity) {
                System.arraycopy(values, valuesCount - capacity, items, 0, capacity);

                head = 0;
                size = capacity;
            } else if (valuesCount < remainingSpaceBeforeWrap) {
                System.arraycopy(values, 0, items, h, valuesCount);

                size = Math.min(size + valuesCount, capacity);

                // head here is the value claimWriteIndex left. Example: capacity 5, full, head 2:
                // h is 2, head becomes 3, two values go to slots 2 and 3, and head ends at 4.
                if (head != 0) {
                    head = h + valuesCount;
                }
            } else {
                // The batch reaches the array end: the first part fills h to capacity, the rest
                // wraps to slot 0, and the oldest value is just after the wrapped part. Example:
                // capacity 5, size 3, head 0, 4 values: h is 3, slots 3, 4, 0 and 1 are written,
                // size becomes 5 and head 2.
                final int wrappedPartSize = valuesCount - remainingSpaceBeforeWrap;

                System.arraycopy(values, 0, items, h, remainingSpaceBeforeWrap);
                System.arraycopy(values, remainingSpaceBeforeWrap, items, 0, wrappedPartSize);

                size = Math.min(size + valuesCount, capacity);
                // A batch that ends exactly at the array end gives wrappedPartSize 0, and head 0
                // is then again the oldest slot.
                head = wrappedPartSize;
            }

            // One modification is counted for the whole batch, whatever its length.
            ++modCount;

            return true;
        }

        /**
         * Replaces the ticks at a logical position and returns the previous ticks; modCount is
         * incremented although the size is unchanged.
         */
        @Override public long setTicks(int index, long value) {
            index = toPhysicalIndex(index);

            long result = items[index];
            items[index] = value;

            // The modification count moves on every set, so iterators that track modCount see a
            // replaced value as a change.
            ++modCount;
            return result;
        }

        /**
         * Overwrites valuesCount values from logical index. The end slot is taken for the position
         * one past the range; if it is not after the start slot, the range crosses the array end
         * and is copied in two parts.
         */
        @Override public void setTicksRange(int index, long[] values, int valuesCount) {
            final int fromIndex = toPhysicalIndex(index);
            final int toIndex = toPhysicalIndex(index + valuesCount);

            // Example: size 5, head 3, index 1, count 3: start slot 4, end slot 2, so one value
            // goes to slot 4 and two to slots 0 and 1. Writing all 5 from index 0 gives start 3
            // and end 3, which also takes this path.
            if (toIndex <= fromIndex) {
                // Slots from the start slot up to size take the first part; the remaining toIndex
                // values go from slot 0.
                final int remainingSpaceBeforeWrap = size - fromIndex;
                System.arraycopy(values, 0, items, fromIndex, remainingSpaceBeforeWrap);
                System.arraycopy(values, remainingSpaceBeforeWrap, items, 0, toIndex);
            } else {
                System.arraycopy(values, 0, items, fromIndex, valuesCount);
            }

            ++modCount;
        }

        /**
         * Tests whether count values from logical start ascend. A contiguous range needs one
         * utility call; a wrapped range is checked as the seam pair, then the tail of the array,
         * then its beginning.
         */
        @Override public boolean isSortedInRange(int start, int count) {
            // end is derived before start is overwritten, because both must come from the caller's
            // logical start.
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // With head 0, or a range whose end slot lies after its start slot, physical and
            // logical order agree over the range.
            if (head == 0 || start < end) {
                sorted = util.isLongSortedAscending(items, start, count);
            } else {
                // The two-element array compares the last slot with slot 0, the only adjacent pair
                // that neither array piece covers.
                sorted = util.isLongSortedAscending(new long[]{items[capacity - 1], items[0]}, 0, 2);
                // Each further piece is checked only while the earlier ones passed, so the first
                // failure ends the work.
                if (sorted) {
                    sorted = util.isLongSortedAscending(items, start, capacity - start);
                }
                if (sorted) {
                    // end + 1 turns the inclusive end slot into a count from slot 0.
                    sorted = util.isLongSortedAscending(items, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Reads through the ring map, so index 0 is the oldest retained value whether or not the
         * buffer has wrapped.
         */
        @Override public long getTicks(int index) {
            return items[toPhysicalIndex(index)];
        }

        /**
         * Returns the backing array itself. With compact true and head above 0, the contents are
         * first rotated in place so the oldest value is at slot 0 and head becomes 0; with compact
         * false the array may still be in ring order and head applies.
         */
        @Override public long[] getItems(boolean compact) {
            if (compact && head > 0) {
                // Slots head..size hold the older values; slots 0..head hold the newer ones, so
                // head is also the length of the newer part.
                final int partBLen = size - head;
                final long[] b = items;
                final long[] a = scratch;

                // Only the shorter part passes through scratch. Example: size 5, head 2, slots
                // [d,e,a,b,c]: d,e go to scratch, a,b,c slide to slots 0..2, and d,e land in slots
                // 3 and 4.
                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    // An overlapping copy within one array; System.arraycopy behaves as if through
                    // a temporary copy, so the downward shift keeps every value.
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    // The used part of scratch is zeroed, leaving it all zeros before the next
                    // compaction.
                    Arrays.fill(a, 0, head, 0L);
                } else {
                    // The older part is no longer than the newer one: it is parked in scratch, the
                    // newer part moves up to start at partBLen, and the parked values return at
                    // slot 0. Example: size 5, head 4 parks slot 4 and moves slots 0..3 to 1..4.
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, 0L);
                }
                // Logical contents and order are the same as before, so modCount is left
                // unchanged; only the layout is now unwrapped.
                head = 0;
            }
            return items;
        }

        /**
         * Dates are searched by their millisecond value; a null value throws NullPointerException
         * at getTime.
         */
        @Override
        public int indexOf(Date value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.getTime(), rounding, reverse);
        }

        /**
         * Searches the retained values with the given rounding and returns a logical index, or -1
         * when the utility reports no hit. The value comes in as a double and is cast to long;
         * millisecond values within 2^53 in magnitude survive that round trip exactly.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // Unwrapped layout: one search over size values from the start slot, with the hit
            // mapped back to a logical index.
            if (head == 0 || start < end) {
                result = util.longSearch(items, start, size, reverse, (long) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact search in a wrapped buffer: the older part, from head to the array end, is
                // searched first, and the newer part from slot 0 to end only when that finds
                // nothing.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.longSearch(items, start, capacity - head, reverse, (long) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        // end + 1 is the number of newer values sitting at slots 0..end.
                        result = util.longSearch(items, 0, end + 1, reverse, (long) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    // Rounded search in a wrapped buffer: each part can produce its own best
                    // candidate, so both parts are searched before choosing.
                    final int r1 = util.longSearch(items, head, capacity - head, reverse, (long) value, searchMode);
                    final int r2 = util.longSearch(items, 0, end + 1, reverse, (long) value, searchMode);
                    // Both parts gave a slot: the same search over a two-element array of their
                    // values decides, with position 0 selecting the older part's hit and any other
                    // result the newer part's.
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.longSearch(
                                new long[]{items[r1], items[r2]}, 0, 2, reverse, (long) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        // Exactly one part gave a hit; the other is -1, so Math.max returns the
                        // hit.
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Fills values with one entry per index in indexes. The raw array and head go to the
         * utility together, so the ring offset travels with the data instead of being applied
         * here.
         */
        @Override public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            // Resized before the backing array is fetched, so the fetched array reflects count
            // entries.
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            // The output array is double[], so ticks come out as double values.
            SciListUtil.getImplementation().longGatherValues(items, head, v, i, count);
        }

        /**
         * Resets to the empty state. Nothing happens for an already empty buffer, and modCount
         * then stays as it is.
         */
        @Override
        public void clear() {
            if (size > 0) {
                // Occupied slots lie in 0..size, so this zeroes them all; resetting head as well
                // makes the next append start at slot 0.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count values from logical startFrom into values, passing head alongside the raw
         * array as gatherValues does.
         */
        @Override public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().longCopyValues(items, head, v, startFrom, count);
        }

        /**
         * Returns the common spacing of count values from logical startFrom, or -1.0 when they are
         * not evenly spaced within tolerance. A wrapped range is split as in isSortedInRange, and
         * the two pieces and the seam pair must agree.
         */
        @Override public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            // The end slot after the start slot means no wrap, so the utility's answer is returned
            // directly.
            if (fromIndex < toIndex) {
                return util.longSpacing(items, fromIndex, count, tolerance);
            } else {
                spacingFrom = util.longSpacing(items, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.longSpacing(items, 0, toIndex + 1, tolerance);
                // The seam pair measures the step from the last slot to slot 0, which neither
                // piece includes.
                spacingMid = util.longSpacing(new long[]{items[capacity - 1], items[0]}, 0, 2, tolerance);
            }

            // Example with tolerance 0.5: piece spacings of 10 and 10 with a seam spacing of 10
            // return 10; a seam spacing of 12 returns -1.0.
            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        /**
         * Fixed capacity, not the current number of values.
         */
        @Override public final int getCapacity() {
            return capacity;
        }

        /**
         * Positional inserts throw; values enter only through the append methods, which keep the
         * oldest-first order.
         */
        @Override
        public boolean appendDate(int index, long value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertDates(int index, long[] value, int valuesCount) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * No sublist view is offered; ranges can be copied out with copyValues or gatherValues
         * instead.
         */
        @Override
        public List<Date> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes count values from logical fromIndex and closes the gap. The end slot is taken
         * for the position one past the range; if it is not after the start slot, the range
         * reaches across the array end.
         */
        @Override public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            if (end <= start) {
                // Wrapped case: head drops by end and the newSize values from slot end move down
                // to slot 0. Example: capacity 5, full, head 3, removeRange(0, 3): start 3, end 1,
                // head becomes 2, slots 1 and 2 move to 0 and 1, and size becomes 2.
                head -= end;

                System.arraycopy(items, end, items, 0, newSize);
            } else {
                // Unwrapped case: the values after the range slide down over it. Example: head 0,
                // size 6, removeRange(1, 2) moves slots 3..5 to 1..3.
                System.arraycopy(items, end, items, start, size - end);
            }

            // Slots newSize..size are zeroed before size shrinks, so no removed ticks stay beyond
            // the new size.
            Arrays.fill(items, newSize, size, 0);
            size = newSize;
        }

        /**
         * Appends capacity and head after whatever the superclass writes; reading must take them
         * in that order, after the superclass data.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Android finds a Parcelable's creator through a public static field named CREATOR;
         * newArray builds the typed array for it.
         */
        public static final Parcelable.Creator<DateFifoBuffer> CREATOR
                = new Parcelable.Creator<DateFifoBuffer>() {
            public DateFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public DateFifoBuffer[] newArray(int size) {
                return new DateFifoBuffer[size];
            }
        };
    }

    /**
     * The Date ring buffer plus the whole-buffer order and spacing checks of the sorted interface.
     */
    public static class SortedDateFifoBuffer extends DateFifoBuffer implements SortedFifoBuffer<Date> {
        public SortedDateFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            // Checks all retained values from the oldest, using the wrap-aware range check.
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            // getSpacing returns -1.0 for uneven data, so any result of 0 or more counts as evenly
            // spaced; the tolerance is fixed at 0.000125.
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Static fields are hidden, not overridden, so SortedDateFifoBuffer.CREATOR names this
         * creator rather than the parent's.
         */
        public static final Parcelable.Creator<SortedDateFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedDateFifoBuffer>() {
            public SortedDateFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedDateFifoBuffer[] newArray(int size) {
                return new SortedDateFifoBuffer[size];
            }
        };
    }

    /**
     * Byte ring buffer with the same head rules as the Date buffer, storing values in the
     * inherited items byte array.
     */
    public static class ByteFifoBuffer extends ByteList implements IndexedBuffer {
        public final int capacity;
        public byte[] scratch;
        public int head = 0;

        public ByteFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // For capacity 9 this asks for 4 slots, the most that the smaller part of 9 wrapped
            // bytes can hold.
            this.scratch = allocate(maxCount / 2);
        }

        /**
         * Example: capacity 3, size 2, head 0 returns 2 without moving head; after that append the
         * buffer is full, so the next call returns 0 and moves head to 1.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Public here, so code outside the class can map a logical position to its slot; with head
         * 0 the index passes through unchanged.
         */
        public final int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        /**
         * Also public: turns a raw slot, such as one reported by a utility search, into a logical
         * position.
         */
        public final int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Returns true on every call; a full buffer loses its oldest byte rather than refusing the
         * new one.
         */
        @Override
        public boolean appendByte(byte appendedItem) {
            int i = claimWriteIndex();
            items[i] = appendedItem;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Example: capacity 4, full, head 1, three bytes: h is 1 and head moves to 2; remaining is
         * 3, so the wrap branch runs with a wrapped part of 0, slots 1..3 are written, and head
         * becomes 0, now the oldest slot.
         */
        @Override public boolean appendBytes(byte[] appendedItems, int valuesCount) {
            int h = claimWriteIndex();


            final int remainingSpaceBeforeWrap = capacity - h;

            // Only the last capacity bytes of the input are kept, laid out from slot 0.
            if (valuesCount > capacity) {
                System.arraycopy(appendedItems, valuesCount - capacity, items, 0, capacity);

                head = 0;
                size = capacity;
            } else if (valuesCount < remainingSpaceBeforeWrap) {
                System.arraycopy(appendedItems, 0, items, h, valuesCount);

                size = Math.min(size + valuesCount, capacity);

                if (head != 0) {
                    head = h + valuesCount;
                }
            } else {
                // The part of the batch that continues from slot 0 after the array end.
                final int wrappedPartSize = valuesCount - remainingSpaceBeforeWrap;

                System.arraycopy(appendedItems, 0, items, h, remainingSpaceBeforeWrap);
                System.arraycopy(appendedItems, remainingSpaceBeforeWrap, items, 0, wrappedPartSize);

                size = Math.min(size + valuesCount, capacity);
                // The slot just after the wrapped part holds the oldest byte that was not
                // overwritten.
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Swaps in a byte at a logical position and returns the byte it replaced.
         */
        @Override public byte setByte(int index, byte value) {
            index = toPhysicalIndex(index);

            byte result = items[index];
            items[index] = value;

            ++modCount;
            return result;
        }

        @Override
        public void setBytes(int fromIndex, byte[] value, int valuesCount) {
            // Example: capacity 4, full, head 2, setBytes(1, v, 2): start slot 3, end slot 1, so
            // v[0] goes to slot 3 and v[1] to slot 0.
            final int arrayStart = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + valuesCount);

            // An end slot not after the start slot means the range crosses the array end and needs
            // two copies.
            if (end <= arrayStart) {
                final int remainingSpaceBeforeWrap = size - arrayStart;
                System.arraycopy(value, 0, items, arrayStart, remainingSpaceBeforeWrap);
                System.arraycopy(value, remainingSpaceBeforeWrap, items, 0, end);
            } else {
                System.arraycopy(value, 0, items, arrayStart, valuesCount);
            }

            ++modCount;
        }

        /**
         * Same three-step wrapped check as the Date buffer, on the byte array.
         */
        @Override
        public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                sorted = util.isByteSortedAscending(items, start, count);
            } else {
                // Slot capacity-1 holds the last value of the older part and slot 0 the first of
                // the newer part, so this pair spans the seam.
                sorted = util.isByteSortedAscending(new byte[]{items[capacity - 1], items[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isByteSortedAscending(items, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isByteSortedAscending(items, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Logical read; the index goes through the ring map before the array access.
         */
        @Override public byte getByte(int index) {
            return items[toPhysicalIndex(index)];
        }

        /**
         * Example: size 6 and head 3 give two parts of 3, so the else branch parks slots 3..5 in
         * scratch, moves slots 0..2 up to 3..5, and writes the parked bytes to 0..2.
         */
        @Override
        public byte[] getItems(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final byte[] b = items;
                final byte[] a = scratch;

                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, (byte) 0);
                } else {
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, (byte) 0);
                }
                head = 0;
            }
            // The returned array is the live storage, so writes to it change the buffer directly.
            return items;
        }

        /**
         * Widened to double and narrowed back with (byte) in findIndex; every Byte survives that
         * round trip unchanged.
         */
        @Override
        public int indexOf(Byte value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.doubleValue(), rounding, reverse);
        }

        /**
         * (byte) on a double truncates toward zero to an int and then keeps the low 8 bits, so 2.7
         * searches for 2 and 300.0 for 44.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // Unwrapped layout, or a wrapped one whose oldest slot precedes its newest, searches
            // size bytes in one call.
            if (head == 0 || start < end) {
                result = util.byteSearch(items, start, size, reverse, (byte) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact match is searched in the older part first, then in the newer part only if
                // needed.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.byteSearch(items, start, capacity - head, reverse, (byte) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.byteSearch(items, 0, end + 1, reverse, (byte) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    // r1 is a slot in head..capacity and r2 a slot in 0..end; they are mapped to
                    // logical positions only after one is chosen.
                    final int r1 = util.byteSearch(items, head, capacity - head, reverse, (byte) value, searchMode);
                    final int r2 = util.byteSearch(items, 0, end + 1, reverse, (byte) value, searchMode);
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.byteSearch(
                                new byte[]{items[r1], items[r2]}, 0, 2, reverse, (byte) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        // One hit only: Math.max skips the -1 of the part without a hit.
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Writes one double per requested index; values is resized to the number of indexes first.
         */
        @Override public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            // The utility gets head with the raw bytes, so it can account for the ring offset
            // itself.
            SciListUtil.getImplementation().byteGatherValues(items, head, v, i, count);
        }

        @Override
        public void clear() {
            // An empty buffer is left untouched, including its modCount.
            if (size > 0) {
                Arrays.fill(items, 0, size, (byte) 0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count bytes from logical startFrom as doubles, resizing values to count first.
         */
        @Override public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().byteCopyValues(items, head, v, startFrom, count);
        }

        /**
         * Byte spacing measured as a double; -1.0 signals uneven spacing, including when a wrapped
         * range's pieces or seam disagree.
         */
        @Override public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            // Contiguous range: the utility's result is the answer and no seam check is needed.
            if (fromIndex < toIndex) {
                return util.byteSpacing(items, fromIndex, count, tolerance);
            } else {
                spacingFrom = util.byteSpacing(items, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.byteSpacing(items, 0, toIndex + 1, tolerance);
                spacingMid = util.byteSpacing(new byte[]{items[capacity - 1], items[0]}, 0, 2, tolerance);
            }

            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        /**
         * Capacity fixed at construction, independent of how many bytes are held.
         */
        @Override public final int getCapacity() {
            return capacity;
        }

        /**
         * Both insert forms throw whatever their arguments, so a buffer can only grow by
         * appending.
         */
        @Override
        public boolean insertByte(int index, byte appendedItem) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertBytes(int index, byte[] appendedItems, int valuesCount) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Always throws; ranges are read with copyValues or gatherValues.
         */
        @Override
        public List<Byte> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Example: size 5, head 0, removeRange(3, 2): start 3, end 5, the tail copy moves nothing,
         * slots 3 and 4 are zeroed, and size becomes 3.
         */
        @Override public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            // An end slot not after the start slot marks a range that crosses the array end.
            if (end <= start) {
                head -= end;

                System.arraycopy(items, end, items, 0, newSize);
            } else {
                System.arraycopy(items, end, items, start, size - end);
            }

            // Zeroes the bytes freed by the removal before size is reduced.
            Arrays.fill(items, newSize, size, (byte) 0);
            size = newSize;
        }

        /**
         * capacity and head follow the superclass data, in that order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Creator field looked up by the Android Parcelable machinery for this class.
         */
        public static final Parcelable.Creator<ByteFifoBuffer> CREATOR
                = new Parcelable.Creator<ByteFifoBuffer>() {
            public ByteFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public ByteFifoBuffer[] newArray(int size) {
                return new ByteFifoBuffer[size];
            }
        };
    }

    /**
     * Byte buffer with the whole-buffer checks of the sorted interface.
     */
    public static class SortedByteFifoBuffer extends ByteFifoBuffer implements SortedFifoBuffer<Byte> {
        public SortedByteFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            // Spacing of all retained bytes with the fixed 0.000125 tolerance; any non-negative
            // result means even spacing.
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Hides the parent's CREATOR so the subclass has its own typed creator.
         */
        public static final Parcelable.Creator<SortedByteFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedByteFifoBuffer>() {
            public SortedByteFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedByteFifoBuffer[] newArray(int size) {
                return new SortedByteFifoBuffer[size];
            }
        };
    }

    /**
     * Short ring buffer with the same head rules, built on AbstractShortList and storing values in
     * its items array.
     */
    public static class ShortFifoBuffer extends AbstractShortList implements IndexedBuffer {
        public final int capacity;
        public short[] scratch;
        public int head = 0;

        public ShortFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Requests floor(capacity/2) slots through allocateArray, enough for the shorter part
            // moved during compaction.
            this.scratch = allocateArray(maxCount / 2);
        }

        /**
         * Example: capacity 1: once full, head stays 0 because (0 + 1) % 1 is 0, so every write
         * goes to slot 0.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * With head 0 this returns the index unchanged; otherwise it adds head and wraps by size.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        private int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Appends one short, overwriting the oldest once full; always returns true.
         */
        @Override
        public boolean appendValue(short value) {
            int i = claimWriteIndex();
            items[i] = value;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Example: capacity 6, size 2, head 0, count 3: h is 2, remaining is 4, the values fit in
         * slots 2..4, head stays 0 and size becomes 5.
         */
        @Override
        public boolean appendArray(short[] array, int count) {
            int h = claimWriteIndex();

            final int remainingSpaceBeforeWrap = capacity - h;

            // An oversized batch replaces the whole buffer with its last capacity values.
            if (count > capacity) {
                System.arraycopy(array, count - capacity, items, 0, capacity);

                head = 0;
                size = capacity;
            } else if (count < remainingSpaceBeforeWrap) {
                System.arraycopy(array, 0, items, h, count);

                size = Math.min(size + count, capacity);

                if (head != 0) {
                    head = h + count;
                }
            } else {
                // Example: capacity 6, full, head 5, count 3: h is 5, remaining 1, so one value
                // goes to slot 5, two wrap to slots 0 and 1, and head becomes 2.
                final int wrappedPartSize = count - remainingSpaceBeforeWrap;

                System.arraycopy(array, 0, items, h, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, wrappedPartSize);

                size = Math.min(size + count, capacity);
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Inserts throw; only appends add values.
         */
        @Override
        public boolean insertValue(int index, short value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertArray(int index, short[] array, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Replaces a short at a logical position and returns the old one, counting one
         * modification.
         */
        @Override
        public short replaceAt(int index, short value) {
            index = toPhysicalIndex(index);

            short result = items[index];
            items[index] = value;

            ++modCount;
            return result;
        }

        /**
         * With head 0 the end slot is index + count with no modulo, so the range is copied in one
         * piece.
         */
        @Override
        public void writeArray(int index, short[] array, int count) {
            final int start = toPhysicalIndex(index);
            final int end = toPhysicalIndex(index + count);

            // A wrapped range fills from the start slot to size, then from slot 0.
            if (end <= start) {
                final int remainingSpaceBeforeWrap = size - start;
                System.arraycopy(array, 0, items, start, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, end);
            } else {
                System.arraycopy(array, 0, items, start, count);
            }

            ++modCount;
        }

        /**
         * Ascending-order check over count shorts from logical start, split at the seam when the
         * range wraps.
         */
        @Override
        public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                sorted = util.isShortSortedAscending(items, start, count);
            } else {
                // The seam pair is tested first; when it fails, neither array piece is examined.
                sorted = util.isShortSortedAscending(new short[]{items[capacity - 1], items[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isShortSortedAscending(items, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isShortSortedAscending(items, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Logical read through the ring map.
         */
        @Override
        public short valueAt(int index) {
            return items[toPhysicalIndex(index)];
        }

        /**
         * Called getBackingArray for this type; rotates in place when compact is true and the
         * buffer has wrapped, then returns the live array.
         */
        @Override
        public short[] getBackingArray(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final short[] b = items;
                final short[] a = scratch;

                // The newer part, of length head, is the shorter one and goes through scratch.
                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, (short) 0);
                } else {
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, (short) 0);
                }
                head = 0;
            }
            return items;
        }

        /**
         * Widened to double and cast back to short in findIndex; every Short survives that round
         * trip.
         */
        @Override
        public int indexOf(Short value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.doubleValue(), rounding, reverse);
        }

        /**
         * (short) keeps the low 16 bits of the truncated int, so 70000.0 searches for 4464.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                result = util.shortSearch(items, start, size, reverse, (short) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact search in a wrapped buffer stops at the first part that reports a hit.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.shortSearch(items, start, capacity - head, reverse, (short) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.shortSearch(items, 0, end + 1, reverse, (short) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    // Rounded search runs in both parts so that their best candidates can be
                    // compared.
                    final int r1 = util.shortSearch(items, head, capacity - head, reverse, (short) value, searchMode);
                    final int r2 = util.shortSearch(items, 0, end + 1, reverse, (short) value, searchMode);
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.shortSearch(
                                new short[]{items[r1], items[r2]}, 0, 2, reverse, (short) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Gathers shorts at the given indexes into values as doubles, handing head to the utility
         * with the raw array.
         */
        @Override
        public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            // The utility receives count so it reads only the entries of indexes that are in use.
            SciListUtil.getImplementation().shortGatherValues(items, head, v, i, count);
        }

        @Override
        public void clear() {
            // A no-op on an empty buffer; otherwise zeroes 0..size and resets size and head.
            if (size > 0) {
                Arrays.fill(items, 0, size, (short) 0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count shorts from logical startFrom, resizing values first.
         */
        @Override
        public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().shortCopyValues(items, head, v, startFrom, count);
        }

        /**
         * Spacing of count shorts from logical startFrom, or -1.0 if they are not evenly spaced.
         */
        @Override
        public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            // A contiguous range returns the utility's spacing without further checks.
            if (fromIndex < toIndex) {
                return util.shortSpacing(items, fromIndex, count, tolerance);
            } else {
                spacingFrom = util.shortSpacing(items, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.shortSpacing(items, 0, toIndex + 1, tolerance);
                spacingMid = util.shortSpacing(new short[]{items[capacity - 1], items[0]}, 0, 2, tolerance);
            }

            // Both array pieces and the seam must agree pairwise within tolerance before
            // spacingFrom is returned.
            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        @Override
        public final int getCapacity() {
            return capacity;
        }

        /**
         * Always throws; copy ranges out with copyValues.
         */
        @Override
        public List<Short> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes count shorts at logical fromIndex, handling a range that crosses the array end
         * by moving the survivors down to slot 0.
         */
        @Override
        public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            if (end <= start) {
                // The wrapped path lowers head by the end slot, so for head 3 and end 1 head
                // becomes 2.
                head -= end;

                System.arraycopy(items, end, items, 0, newSize);
            } else {
                System.arraycopy(items, end, items, start, size - end);
            }

            Arrays.fill(items, newSize, size, (short) 0);
            size = newSize;
        }

        /**
         * Writes capacity then head after the superclass fields.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Parcelable creator field for the short buffer.
         */
        public static final Parcelable.Creator<ShortFifoBuffer> CREATOR
                = new Parcelable.Creator<ShortFifoBuffer>() {
            public ShortFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public ShortFifoBuffer[] newArray(int size) {
                return new ShortFifoBuffer[size];
            }
        };
    }

    /**
     * Short buffer with the whole-buffer order and spacing checks.
     */
    public static class SortedShortFifoBuffer extends ShortFifoBuffer implements SortedFifoBuffer<Short> {
        public SortedShortFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            // Non-negative spacing means evenly spaced; -1.0 from getSpacing means not.
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Subclass creator hiding the parent's static field.
         */
        public static final Parcelable.Creator<SortedShortFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedShortFifoBuffer>() {
            public SortedShortFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedShortFifoBuffer[] newArray(int size) {
                return new SortedShortFifoBuffer[size];
            }
        };
    }

    /**
     * Integer ring buffer on AbstractIntegerList, storing values in items with the same head
     * rules.
     */
    public static class IntegerFifoBuffer extends AbstractIntegerList implements IndexedBuffer {
        public final int capacity;
        public int[] scratch;
        public int head = 0;

        public IntegerFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Scratch at half capacity: capacity 10 asks for 5, exactly the size of each part when
            // head is 5.
            this.scratch = allocateArray(maxCount / 2);
        }

        /**
         * Returns head and steps it once the buffer is full or wrapping; otherwise returns size.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Private here, while toLogicalIndex below is public; both use size as the ring length.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        /**
         * Public mapping from slot back to logical position; with head 2 and size 4, slot 1 maps
         * to logical 3.
         */
        public final int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * One int appended, oldest overwritten when full; size never exceeds capacity.
         */
        @Override
        public boolean appendValue(int value) {
            int i = claimWriteIndex();
            items[i] = value;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Example: an empty buffer given exactly capacity values: h is 0, remaining equals count,
         * so the wrap branch runs with a wrapped part of 0, all slots fill in order, and head
         * stays 0.
         */
        @Override
        public boolean appendArray(int[] array, int count) {
            int h = claimWriteIndex();

            final int remainingSpaceBeforeWrap = capacity - h;

            // Keeps only the final capacity values of an oversized batch.
            if (count > capacity) {
                System.arraycopy(array, count - capacity, items, 0, capacity);

                head = 0;
                size = capacity;
            } else if (count < remainingSpaceBeforeWrap) {
                System.arraycopy(array, 0, items, h, count);

                size = Math.min(size + count, capacity);

                if (head != 0) {
                    head = h + count;
                }
            } else {
                // Values beyond the array end continue at slot 0.
                final int wrappedPartSize = count - remainingSpaceBeforeWrap;

                System.arraycopy(array, 0, items, h, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, wrappedPartSize);

                size = Math.min(size + count, capacity);
                // The slot after the wrapped part is the new oldest slot.
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Positional inserts are rejected for ints as for every element type here.
         */
        @Override
        public boolean insertValue(int index, int value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertArray(int index, int[] array, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Logical replace returning the previous int.
         */
        @Override
        public int replaceAt(int index, int value) {
            index = toPhysicalIndex(index);

            int result = items[index];
            items[index] = value;

            ++modCount;
            return result;
        }

        /**
         * Overwrites count ints from logical index, in one or two copies depending on whether the
         * range crosses the array end.
         */
        @Override
        public void writeArray(int index, int[] array, int count) {
            final int start = toPhysicalIndex(index);
            final int end = toPhysicalIndex(index + count);

            // Example: size 4, head 2, index 0, count 4: start 2, end 2, so two values go to slots
            // 2 and 3 and two to slots 0 and 1.
            if (end <= start) {
                final int remainingSpaceBeforeWrap = size - start;
                System.arraycopy(array, 0, items, start, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, end);
            } else {
                System.arraycopy(array, 0, items, start, count);
            }

            ++modCount;
        }

        /**
         * Checks ascending order over a logical range; a wrapped range is tested as seam, tail and
         * beginning.
         */
        @Override
        public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // One call covers a range whose slots are in logical order.
            if (head == 0 || start < end) {
                sorted = util.isIntSortedAscending(items, start, count);
            } else {
                // Tests the last slot against slot 0, the pair between the two array pieces.
                sorted = util.isIntSortedAscending(new int[]{items[capacity - 1], items[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isIntSortedAscending(items, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isIntSortedAscending(items, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Reads the int at a logical position through the ring map.
         */
        @Override
        public int valueAt(int index) {
            return items[toPhysicalIndex(index)];
        }

        /**
         * Rotates the wrapped contents so logical order matches slot order when compact is true,
         * then returns the live array.
         */
        @Override
        public int[] getBackingArray(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final int[] b = items;
                final int[] a = scratch;

                // Moves only the shorter part through scratch, so scratch never needs more than
                // half the capacity.
                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, 0);
                } else {
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, 0);
                }
                head = 0;
            }
            return items;
        }

        /**
         * Every int converts exactly to double, so findIndex casts back to the same value.
         */
        @Override
        public int indexOf(Integer value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.doubleValue(), rounding, reverse);
        }

        /**
         * (int) truncates toward zero and saturates at the int range, so -2.9 searches for -2 and
         * 3e10 for Integer.MAX_VALUE.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                result = util.intSearch(items, start, size, reverse, (int) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact mode searches the older part, then the newer part only on a miss.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.intSearch(items, start, capacity - head, reverse, (int) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.intSearch(items, 0, end + 1, reverse, (int) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    final int r1 = util.intSearch(items, head, capacity - head, reverse, (int) value, searchMode);
                    final int r2 = util.intSearch(items, 0, end + 1, reverse, (int) value, searchMode);
                    // The two candidates are compared by searching a two-element array of their
                    // values, which yields 0 for the older part's hit.
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.intSearch(
                                new int[]{items[r1], items[r2]}, 0, 2, reverse, (int) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * One double per index, with head passed to the utility alongside the raw ints.
         */
        @Override
        public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            // head tells the utility where the oldest value sits in the raw array.
            SciListUtil.getImplementation().intGatherValues(items, head, v, i, count);
        }

        /**
         * Clears only when something is held, so repeated clears leave modCount unchanged.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count ints from logical startFrom into values as doubles.
         */
        @Override
        public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().intCopyValues(items, head, v, startFrom, count);
        }

        /**
         * Evenly spaced ranges return their spacing; otherwise -1.0.
         */
        @Override
        public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            if (fromIndex < toIndex) {
                return util.intSpacing(items, fromIndex, count, tolerance);
            } else {
                // The tail piece runs from the start slot to the array end.
                spacingFrom = util.intSpacing(items, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.intSpacing(items, 0, toIndex + 1, tolerance);
                spacingMid = util.intSpacing(new int[]{items[capacity - 1], items[0]}, 0, 2, tolerance);
            }

            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            // Only an agreement of all three measurements yields a non-negative result.
            return evenlySpaced ? spacingFrom : -1.0;
        }

        @Override
        public final int getCapacity() {
            return capacity;
        }

        /**
         * Sublists are not offered for ring buffers; this always throws.
         */
        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes count ints from logical fromIndex and zeroes the freed slots.
         */
        @Override
        public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            if (end <= start) {
                // For a range crossing the array end, head is reduced by the end slot before the
                // survivors move to slot 0.
                head -= end;

                System.arraycopy(items, end, items, 0, newSize);
            } else {
                System.arraycopy(items, end, items, start, size - end);
            }

            // The freed slots newSize..size are zeroed before size shrinks.
            Arrays.fill(items, newSize, size, 0);
            size = newSize;
        }

        /**
         * capacity and head follow the superclass data, in that order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Creator field for the integer buffer.
         */
        public static final Parcelable.Creator<IntegerFifoBuffer> CREATOR
                = new Parcelable.Creator<IntegerFifoBuffer>() {
            public IntegerFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public IntegerFifoBuffer[] newArray(int size) {
                return new IntegerFifoBuffer[size];
            }
        };
    }

    /**
     * Integer buffer with whole-buffer order and spacing checks.
     */
    public static class SortedIntegerFifoBuffer extends IntegerFifoBuffer implements SortedFifoBuffer<Integer> {
        public SortedIntegerFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            // Covers every retained value from the oldest, across the seam if wrapped.
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Hides the parent's creator with one typed for this subclass.
         */
        public static final Parcelable.Creator<SortedIntegerFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedIntegerFifoBuffer>() {
            public SortedIntegerFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedIntegerFifoBuffer[] newArray(int size) {
                return new SortedIntegerFifoBuffer[size];
            }
        };
    }

    /**
     * Long ring buffer on AbstractLongList, storing values in items; layout and head rules match
     * the Date buffer, which also stores longs.
     */
    public static class LongFifoBuffer extends AbstractLongList implements IndexedBuffer {
        public final int capacity;
        public long[] scratch;
        public int head = 0;

        public LongFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Requests floor(capacity/2) slots through allocateArray for compaction.
            this.scratch = allocateArray(maxCount / 2);
        }

        /**
         * Slot for the next single write: head when full or wrapping, which then advances,
         * otherwise size.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Adds head modulo size when head is non-zero; with head 0 the index is used as is.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        /**
         * Subtracts head modulo size; used to report search hits as logical positions.
         */
        private int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Appends one long, overwriting the oldest once full.
         */
        @Override
        public boolean appendValue(long value) {
            int i = claimWriteIndex();
            items[i] = value;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Bulk append of the first count values with the same three cases as the other element
         * types.
         */
        @Override
        public boolean appendArray(long[] array, int count) {
            int h = claimWriteIndex();

            final int remainingSpaceBeforeWrap = capacity - h;

            // An oversized batch keeps only its last capacity values, starting at slot 0 with head
            // 0.
            if (count > capacity) {
                System.arraycopy(array, count - capacity, items, 0, capacity);

                head = 0;
                size = capacity;
            } else if (count < remainingSpaceBeforeWrap) {
                System.arraycopy(array, 0, items, h, count);

                size = Math.min(size + count, capacity);

                // Moves head just past the batch only when the overwrite cycle had already
                // started.
                if (head != 0) {
                    head = h + count;
                }
            } else {
                // Example: capacity 8, full, head 6, count 4: h is 6, remaining 2, two values fill
                // slots 6 and 7, two wrap to slots 0 and 1, and head becomes 2.
                final int wrappedPartSize = count - remainingSpaceBeforeWrap;

                System.arraycopy(array, 0, items, h, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, wrappedPartSize);

                size = Math.min(size + count, capacity);
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Inserts throw.
         */
        @Override
        public boolean insertValue(int index, long value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertArray(int index, long[] array, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Replaces a long at a logical position and returns the previous value.
         */
        @Override
        public long replaceAt(int index, long value) {
            index = toPhysicalIndex(index);

            long result = items[index];
            items[index] = value;

            ++modCount;
            return result;
        }

        /**
         * Overwrites count longs from logical index, splitting at the array end when needed.
         */
        @Override
        public void writeArray(int index, long[] array, int count) {
            final int start = toPhysicalIndex(index);
            final int end = toPhysicalIndex(index + count);

            if (end <= start) {
                // Length of the first copy: from the start slot up to size.
                final int remainingSpaceBeforeWrap = size - start;
                System.arraycopy(array, 0, items, start, remainingSpaceBeforeWrap);
                System.arraycopy(array, remainingSpaceBeforeWrap, items, 0, end);
            } else {
                System.arraycopy(array, 0, items, start, count);
            }

            ++modCount;
        }

        /**
         * Ascending-order check over a logical range, split at the seam for wrapped ranges.
         */
        @Override
        public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                sorted = util.isLongSortedAscending(items, start, count);
            } else {
                // The seam pair is checked before either array piece.
                sorted = util.isLongSortedAscending(new long[]{items[capacity - 1], items[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isLongSortedAscending(items, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isLongSortedAscending(items, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Logical read through the ring map.
         */
        @Override
        public long valueAt(int index) {
            return items[toPhysicalIndex(index)];
        }

        /**
         * Optionally rotates a wrapped buffer into logical order, then returns the live array.
         */
        @Override
        public long[] getBackingArray(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final long[] b = items;
                final long[] a = scratch;

                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, 0L);
                } else {
                    // The older part is the shorter or equal one here, so it is parked in scratch
                    // while the newer part moves up.
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, 0L);
                }
                head = 0;
            }
            return items;
        }

        /**
         * A long above 2^53 in magnitude may round when widened to double, so the value searched
         * after the cast back can differ from the one passed.
         */
        @Override
        public int indexOf(Long value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.doubleValue(), rounding, reverse);
        }

        /**
         * Returns a logical index for the match under searchMode, or -1 when none is reported.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // Contiguous search covering all size values from the oldest slot.
            if (head == 0 || start < end) {
                result = util.longSearch(items, start, size, reverse, (long) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact mode checks the older part first and uses the newer part only on a miss.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.longSearch(items, start, capacity - head, reverse, (long) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.longSearch(items, 0, end + 1, reverse, (long) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    final int r1 = util.longSearch(items, head, capacity - head, reverse, (long) value, searchMode);
                    final int r2 = util.longSearch(items, 0, end + 1, reverse, (long) value, searchMode);
                    // Both parts hit: a second search over the two candidate values picks the one
                    // to report.
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.longSearch(
                                new long[]{items[r1], items[r2]}, 0, 2, reverse, (long) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        // Only one part hit, so the larger of r1 and r2 is that hit.
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Gathers longs at the given indexes as doubles, passing head with the raw array.
         */
        @Override
        public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            SciListUtil.getImplementation().longGatherValues(items, head, v, i, count);
        }

        /**
         * Clearing an empty buffer changes nothing, including modCount.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count longs from logical startFrom into values as doubles.
         */
        @Override
        public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().longCopyValues(items, head, v, startFrom, count);
        }

        /**
         * Spacing of count longs from logical startFrom, or -1.0 when uneven.
         */
        @Override
        public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            if (fromIndex < toIndex) {
                return util.longSpacing(items, fromIndex, count, tolerance);
            } else {
                spacingFrom = util.longSpacing(items, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.longSpacing(items, 0, toIndex + 1, tolerance);
                // Measures the seam step from the last slot to slot 0.
                spacingMid = util.longSpacing(new long[]{items[capacity - 1], items[0]}, 0, 2, tolerance);
            }

            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        /**
         * Capacity fixed at construction.
         */
        @Override
        public final int getCapacity() {
            return capacity;
        }

        /**
         * Always throws; no sublist view.
         */
        @Override
        public List<Long> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes count longs at logical fromIndex; the survivors end up at slots 0..newSize.
         */
        @Override
        public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            // The new size is computed before either branch moves values, as both copies depend on
            // it.
            int newSize = size - count;
            if (end <= start) {
                head -= end;

                System.arraycopy(items, end, items, 0, newSize);
            } else {
                System.arraycopy(items, end, items, start, size - end);
            }

            Arrays.fill(items, newSize, size, 0);
            size = newSize;
        }

        /**
         * capacity and head follow the superclass data, in that order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Creator field for the long buffer.
         */
        public static final Parcelable.Creator<LongFifoBuffer> CREATOR
                = new Parcelable.Creator<LongFifoBuffer>() {
            public LongFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public LongFifoBuffer[] newArray(int size) {
                return new LongFifoBuffer[size];
            }
        };
    }

    /**
     * Long buffer with the whole-buffer order and spacing checks.
     */
    public static class SortedLongFifoBuffer extends LongFifoBuffer implements SortedFifoBuffer<Long> {
        public SortedLongFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            // Ascending check across all retained values from the oldest.
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Hides the parent's creator.
         */
        public static final Parcelable.Creator<SortedLongFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedLongFifoBuffer>() {
            public SortedLongFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedLongFifoBuffer[] newArray(int size) {
                return new SortedLongFifoBuffer[size];
            }
        };
    }

    /**
     * Float ring buffer on FloatList, storing values in its data array with the same head rules as
     * the other buffers.
     */
    public static class FloatFifoBuffer extends FloatList implements IndexedBuffer {
        public final int capacity;
        public float[] scratch;
        public int head = 0;

        public FloatFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Scratch comes from createArray at half the capacity, enough for the shorter part
            // moved during compaction.
            this.scratch = createArray(maxCount / 2);
        }

        /**
         * Picks the write slot: head when full or wrapping, which then advances by one modulo
         * capacity, otherwise size.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Maps logical to physical using size as the ring length.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        private int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Appends one float into data, overwriting the oldest once full; returns true.
         */
        @Override
        public boolean addValue(float value) {
            int i = claimWriteIndex();
            data[i] = value;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Bulk append of the first valuesCount floats, possibly wrapping past the array end.
         */
        @Override public boolean addValues(float[] values, int valuesCount) {
            int h = claimWriteIndex();


            final int remainingSpaceBeforeWrap = capacity - h;

            // More floats than slots: the last capacity of them fill the buffer from slot 0.
            if (valuesCount > capacity) {
                System.arraycopy(values, valuesCount - capacity, data, 0, capacity);

                head = 0;
                size = capacity;
            } else if (valuesCount < remainingSpaceBeforeWrap) {
                System.arraycopy(values, 0, data, h, valuesCount);

                size = Math.min(size + valuesCount, capacity);

                // head past the batch becomes the oldest slot when the buffer was already cycling.
                if (head != 0) {
                    head = h + valuesCount;
                }
            } else {
                final int wrappedPartSize = valuesCount - remainingSpaceBeforeWrap;

                System.arraycopy(values, 0, data, h, remainingSpaceBeforeWrap);
                System.arraycopy(values, remainingSpaceBeforeWrap, data, 0, wrappedPartSize);

                size = Math.min(size + valuesCount, capacity);
                // Example: capacity 4, size 1, head 0, 3 floats: h is 1, remaining 3, so the wrap
                // branch writes slots 1..3, wrapped part 0, head 0, size 4.
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Positional inserts throw.
         */
        @Override
        public boolean insertValue(int index, float value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValues(int index, float[] value, int valuesCount) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Replaces a float at a logical position and returns the old one.
         */
        @Override public float setValue(int index, float value) {
            index = toPhysicalIndex(index);

            float result = data[index];
            data[index] = value;

            ++modCount;
            return result;
        }

        /**
         * Writes valuesCount floats from logical index into data, in one or two copies.
         */
        @Override public void setValues(int index, float[] value, int valuesCount) {
            final int fromIndex = toPhysicalIndex(index);
            final int toIndex = toPhysicalIndex(index + valuesCount);

            // An end slot not after the start slot means the range wraps past the array end.
            if (toIndex <= fromIndex) {
                final int remainingSpaceBeforeWrap = size - fromIndex;
                System.arraycopy(value, 0, data, fromIndex, remainingSpaceBeforeWrap);
                System.arraycopy(value, remainingSpaceBeforeWrap, data, 0, toIndex);
            } else {
                System.arraycopy(value, 0, data, fromIndex, valuesCount);
            }

            ++modCount;
        }

        /**
         * Ascending check over a logical range of floats; the utility decides how NaN and equal
         * values rank.
         */
        @Override public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                sorted = util.isFloatSortedAscending(data, start, count);
            } else {
                // The seam pair is the only adjacent pair not covered by the two array pieces.
                sorted = util.isFloatSortedAscending(new float[]{data[capacity - 1], data[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isFloatSortedAscending(data, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isFloatSortedAscending(data, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Reads a float at a logical position.
         */
        @Override public float getValue(int index) {
            return data[toPhysicalIndex(index)];
        }

        /**
         * Rotates a wrapped buffer into logical order when compact is true, then returns the live
         * data array.
         */
        @Override public float[] getArray(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final float[] b = data;
                final float[] a = scratch;

                // The newer part, of length head, is shorter, so it goes through scratch.
                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, 0.0F);
                } else {
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, 0.0F);
                }
                head = 0;
            }
            return data;
        }

        /**
         * Float to double widening is exact, and findIndex casts back to the same float.
         */
        @Override
        public int indexOf(Float value, CoordinateRounding rounding, boolean reverse) {
            return findIndex(value.doubleValue(), rounding, reverse);
        }

        /**
         * (float) rounds the double to the nearest float, so 0.1 becomes exactly 0.1f and can
         * match a stored 0.1f.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                result = util.floatSearch(data, start, size, reverse, (float) value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact mode searches the older part first and the newer part only if nothing was
                // found.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.floatSearch(data, start, capacity - head, reverse, (float) value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.floatSearch(data, 0, end + 1, reverse, (float) value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    // Both parts are searched for rounded matches; their candidates are compared
                    // afterwards.
                    final int r1 = util.floatSearch(data, head, capacity - head, reverse, (float) value, searchMode);
                    final int r2 = util.floatSearch(data, 0, end + 1, reverse, (float) value, searchMode);
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.floatSearch(
                                new float[]{data[r1], data[r2]}, 0, 2, reverse, (float) value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Gathers floats at the given indexes into a double array, passing head to the utility.
         */
        @Override public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            SciListUtil.getImplementation().floatGatherValues(data, head, v, i, count);
        }

        /**
         * Zeroes the used part of data and resets size and head, unless already empty.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(data, 0, size, 0.0F);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count floats from logical startFrom as doubles.
         */
        @Override public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().floatCopyValues(data, head, v, startFrom, count);
        }

        /**
         * Spacing of a logical range of floats, or -1.0 when uneven within tolerance.
         */
        @Override public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            if (fromIndex < toIndex) {
                return util.floatSpacing(data, fromIndex, count, tolerance);
            } else {
                spacingFrom = util.floatSpacing(data, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.floatSpacing(data, 0, toIndex + 1, tolerance);
                spacingMid = util.floatSpacing(new float[]{data[capacity - 1], data[0]}, 0, 2, tolerance);
            }

            // Every pairwise difference among the three spacings must be below tolerance.
            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        @Override public final int getCapacity() {
            return capacity;
        }

        /**
         * Always throws; no sublist view.
         */
        @Override
        public List<Float> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes valuesCount floats from logical fromIndex, closing the gap in data.
         */
        @Override public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            // A range crossing the array end moves the survivors to slot 0 and reduces head by the
            // end slot.
            if (end <= start) {
                head -= end;

                System.arraycopy(data, end, data, 0, newSize);
            } else {
                System.arraycopy(data, end, data, start, size - end);
            }

            Arrays.fill(data, newSize, size, 0.0F);
            size = newSize;
        }

        /**
         * capacity and head follow the superclass data, in that order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Creator field for the float buffer.
         */
        public static final Parcelable.Creator<FloatFifoBuffer> CREATOR
                = new Parcelable.Creator<FloatFifoBuffer>() {
            public FloatFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public FloatFifoBuffer[] newArray(int size) {
                return new FloatFifoBuffer[size];
            }
        };
    }

    /**
     * Float buffer with the whole-buffer order and spacing checks.
     */
    public static class SortedFloatFifoBuffer extends FloatFifoBuffer implements SortedFifoBuffer<Float> {
        public SortedFloatFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            // Whole-buffer spacing with the fixed 0.000125 tolerance; non-negative means even.
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Hides the parent's creator with a typed one.
         */
        public static final Parcelable.Creator<SortedFloatFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedFloatFifoBuffer>() {
            public SortedFloatFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedFloatFifoBuffer[] newArray(int size) {
                return new SortedFloatFifoBuffer[size];
            }
        };
    }

    /**
     * Double ring buffer on DoubleList, storing values in its data array; searches use the value
     * with no narrowing cast.
     */
    public static class DoubleFifoBuffer extends DoubleList implements IndexedBuffer {
        public final int capacity;
        public double[] scratch;
        public int head = 0;

        public DoubleFifoBuffer(int maxCount) {
            super(maxCount);
            this.capacity = maxCount;
            // Half-capacity scratch from createArray, used only by getArray compaction.
            this.scratch = createArray(maxCount / 2);
        }

        /**
         * Returns the slot to write: head when full or wrapping, which then advances, otherwise
         * size.
         */
        private int claimWriteIndex() {
            final int h = head;

            if (h > 0 || size == capacity) {
                head = (h + 1) % capacity;
                return h;
            } else {
                return size;
            }

        }

        /**
         * Logical to physical, adding head modulo size when head is non-zero.
         */
        private int toPhysicalIndex(int logicalIndex) {
            return advanceIndex(logicalIndex, size, head);
        }

        /**
         * Physical to logical, used on search hits.
         */
        private int toLogicalIndex(int physicalIndex) {
            return retreatIndex(physicalIndex, size, head);
        }

        /**
         * Appends one double, overwriting the oldest once full.
         */
        @Override
        public boolean addValue(double value) {
            int i = claimWriteIndex();
            data[i] = value;
            size = Math.min(size + 1, capacity);
            ++modCount;

            return true;
        }

        /**
         * Bulk append of the first valuesCount doubles.
         */
        @Override public boolean addValues(double[] values, int valuesCount) {
            int h = claimWriteIndex();


            final int remainingSpaceBeforeWrap = capacity - h;

            // An oversized batch keeps only its last capacity values, from slot 0.
            if (valuesCount > capacity) {
                System.arraycopy(values, valuesCount - capacity, data, 0, capacity);

                head = 0;
                size = capacity;
            } else if (valuesCount < remainingSpaceBeforeWrap) {
                System.arraycopy(values, 0, data, h, valuesCount);

                size = Math.min(size + valuesCount, capacity);

                // Moves head past the batch only when the buffer was already cycling.
                if (head != 0) {
                    head = h + valuesCount;
                }
            } else {
                // Values past the array end continue at slot 0; the slot after them becomes head.
                final int wrappedPartSize = valuesCount - remainingSpaceBeforeWrap;

                System.arraycopy(values, 0, data, h, remainingSpaceBeforeWrap);
                System.arraycopy(values, remainingSpaceBeforeWrap, data, 0, wrappedPartSize);

                size = Math.min(size + valuesCount, capacity);
                head = wrappedPartSize;
            }

            ++modCount;

            return true;
        }

        /**
         * Positional inserts throw.
         */
        @Override
        public boolean insertValue(int index, double value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValues(int index, double[] value, int valuesCount) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Replaces a double at a logical position and returns the old value.
         */
        @Override public double setValue(int index, double value) {
            index = toPhysicalIndex(index);

            double result = data[index];
            data[index] = value;

            ++modCount;
            return result;
        }

        /**
         * Overwrites valuesCount doubles from logical index.
         */
        @Override public void setValues(int index, double[] value, int valuesCount) {
            final int fromIndex = toPhysicalIndex(index);
            final int toIndex = toPhysicalIndex(index + valuesCount);

            // Example: size 5, head 4, index 0, count 2: start 4, end 1, so one value goes to slot
            // 4 and one to slot 0.
            if (toIndex <= fromIndex) {
                final int remainingSpaceBeforeWrap = size - fromIndex;
                System.arraycopy(value, 0, data, fromIndex, remainingSpaceBeforeWrap);
                System.arraycopy(value, remainingSpaceBeforeWrap, data, 0, toIndex);
            } else {
                System.arraycopy(value, 0, data, fromIndex, valuesCount);
            }

            ++modCount;
        }

        /**
         * Ascending check over a logical range of doubles, split at the seam when wrapped.
         */
        @Override public boolean isSortedInRange(int start, int count) {
            final int end = toPhysicalIndex(start + count - 1);
            start = toPhysicalIndex(start);

            boolean sorted = true;

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            if (head == 0 || start < end) {
                sorted = util.isDoubleSortedAscending(data, start, count);
            } else {
                // Seam pair: the last slot against slot 0.
                sorted = util.isDoubleSortedAscending(new double[]{data[capacity - 1], data[0]}, 0, 2);
                if (sorted) {
                    sorted = util.isDoubleSortedAscending(data, start, capacity - start);
                }
                if (sorted) {
                    sorted = util.isDoubleSortedAscending(data, 0, end + 1);
                }
            }

            return sorted;
        }

        /**
         * Reads a double at a logical position.
         */
        @Override public double getValue(int index) {
            return data[toPhysicalIndex(index)];
        }

        /**
         * Rotates a wrapped buffer into logical order when compact is true, then returns the live
         * data array.
         */
        @Override public double[] getArray(boolean compact) {
            if (compact && head > 0) {
                final int partBLen = size - head;
                final double[] b = data;
                final double[] a = scratch;

                // The shorter newer part goes through scratch; the longer older part slides down
                // within data.
                if (head < partBLen) {
                    System.arraycopy(b, 0, a, 0, head);
                    System.arraycopy(b, head, b, 0, partBLen);
                    System.arraycopy(a, 0, b, partBLen, head);
                    Arrays.fill(a, 0, head, 0.0);
                } else {
                    System.arraycopy(b, head, a, 0, partBLen);
                    System.arraycopy(b, 0, b, partBLen, head);
                    System.arraycopy(a, 0, b, 0, partBLen);
                    Arrays.fill(a, 0, partBLen, 0.0);
                }
                head = 0;
            }
            return data;
        }

        /**
         * Unboxes and searches with the same value.
         */
        @Override
        public int indexOf(Double value, CoordinateRounding rounding, boolean reverse) {
            // Auto-unboxing happens at this call, so a null Double throws NullPointerException.
            return findIndex(value, rounding, reverse);
        }

        /**
         * Searches doubles in data with the caller's value unchanged and returns a logical index
         * or -1.
         */
        public int findIndex(double value, CoordinateRounding searchMode, boolean reverse) {
            final int start = toPhysicalIndex(0);
            final int end = toPhysicalIndex(size - 1);
            int result = -1;
            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            // One contiguous search when the oldest slot precedes the newest or head is 0.
            if (head == 0 || start < end) {
                result = util.doubleSearch(data, start, size, reverse, value, searchMode);
                if (result != -1) {
                    result = toLogicalIndex(result);
                }
            } else {
                // Exact mode in a wrapped buffer: older part first, newer part only on a miss.
                if (searchMode == CoordinateRounding.Exact) {
                    result = util.doubleSearch(data, start, capacity - head, reverse, value, searchMode);
                    if (result != -1) {
                        result = toLogicalIndex(result);
                    } else {
                        result = util.doubleSearch(data, 0, end + 1, reverse, value, searchMode);
                        if (result != -1) {
                            result = toLogicalIndex(result);
                        }
                    }
                } else {
                    final int r1 = util.doubleSearch(data, head, capacity - head, reverse, value, searchMode);
                    final int r2 = util.doubleSearch(data, 0, end + 1, reverse, value, searchMode);
                    // Both parts hit: the two candidate values are searched again to choose
                    // between them.
                    if (r1 != -1 && r2 != -1) {
                        final int nearest = util.doubleSearch(
                                new double[]{data[r1], data[r2]}, 0, 2, reverse, value, searchMode);
                        result = toLogicalIndex(nearest == 0 ? r1 : r2);
                    } else if (r1 != -1 || r2 != -1) {
                        // One part hit: Math.max picks it over the other's -1.
                        result = toLogicalIndex(Math.max(r1, r2));
                    }
                }
            }
            return result;
        }

        /**
         * Gathers doubles at the given indexes, passing head with the raw data.
         */
        @Override public void gatherValues(DoubleValues values, IntegerValues indexes) {
            final int count = indexes.size();
            values.setSize(count);

            final double[] v = values.getItemsArray();
            final int[] i = indexes.getItemsArray();

            SciListUtil.getImplementation().doubleGatherValues(data, head, v, i, count);
        }

        /**
         * Zeroes data 0..size and resets size and head, unless already empty.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(data, 0, size, 0.0);
                size = 0;
                head = 0;
                ++modCount;
            }
        }

        /**
         * Copies count doubles from logical startFrom into values.
         */
        @Override public void copyValues(DoubleValues values, int startFrom, int count) {
            values.setSize(count);

            final double[] v = values.getItemsArray();
            SciListUtil.getImplementation().doubleCopyValues(data, head, v, startFrom, count);
        }

        /**
         * Spacing of count doubles from logical startFrom, or -1.0 when uneven.
         */
        @Override public double getSpacing(int startFrom, int count, double tolerance) {
            int fromIndex = toPhysicalIndex(startFrom);
            int toIndex = toPhysicalIndex(startFrom + count - 1);

            SciListUtil.ListOperations util = SciListUtil.getImplementation();
            double spacingFrom = 0, spacingTo = 0, spacingMid = 0;

            if (fromIndex < toIndex) {
                return util.doubleSpacing(data, fromIndex, count, tolerance);
            } else {
                // The first piece runs from the start slot to the array end.
                spacingFrom = util.doubleSpacing(data, fromIndex, capacity - fromIndex, tolerance);
                spacingTo = util.doubleSpacing(data, 0, toIndex + 1, tolerance);
                spacingMid = util.doubleSpacing(new double[]{data[capacity - 1], data[0]}, 0, 2, tolerance);
            }

            boolean evenlySpaced = Math.abs(spacingFrom - spacingTo) < tolerance &&
                    Math.abs(spacingTo - spacingMid) < tolerance;

            return evenlySpaced ? spacingFrom : -1.0;
        }

        /**
         * Capacity fixed at construction.
         */
        @Override public final int getCapacity() {
            return capacity;
        }

        /**
         * Always throws; no sublist view.
         */
        @Override
        public List<Double> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Removes count doubles at logical fromIndex and zeroes the freed slots.
         */
        @Override public void removeRange(int fromIndex, int count) {
            final int start = toPhysicalIndex(fromIndex);
            final int end = toPhysicalIndex(fromIndex + count);

            int newSize = size - count;
            // A range reaching across the array end takes the head-adjusting path.
            if (end <= start) {
                head -= end;

                System.arraycopy(data, end, data, 0, newSize);
            } else {
                System.arraycopy(data, end, data, start, size - end);
            }

            Arrays.fill(data, newSize, size, 0.0);
            size = newSize;
        }

        /**
         * capacity and head follow the superclass data, in that order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(capacity);
            out.writeInt(head);
        }

        /**
         * Creator field for the double buffer.
         */
        public static final Parcelable.Creator<DoubleFifoBuffer> CREATOR
                = new Parcelable.Creator<DoubleFifoBuffer>() {
            public DoubleFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public DoubleFifoBuffer[] newArray(int size) {
                return new DoubleFifoBuffer[size];
            }
        };
    }

    /**
     * Double buffer with the whole-buffer order and spacing checks.
     */
    public static class SortedDoubleFifoBuffer extends DoubleFifoBuffer implements SortedFifoBuffer<Double> {
        public SortedDoubleFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        @Deprecated
        public boolean isSortedAscending() {
            // Ascending check over all retained doubles, from the oldest.
            return isSortedInRange(0, size);
        }

        @Override
        @Deprecated
        public boolean isEvenlySpaced() {
            // A non-negative spacing from getSpacing means the whole buffer is evenly spaced.
            return getSpacing(0, size, 0.000125) >= 0.0;
        }

        /**
         * Hides the parent's creator with one typed for this subclass.
         */
        public static final Parcelable.Creator<SortedDoubleFifoBuffer> CREATOR
                = new Parcelable.Creator<SortedDoubleFifoBuffer>() {
            public SortedDoubleFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            public SortedDoubleFifoBuffer[] newArray(int size) {
                return new SortedDoubleFifoBuffer[size];
            }
        };
    }

    // Maps a logical index to its slot in a ring buffer whose oldest value sits at head
    public static int advanceIndex(int index, int size, int head) {
        int result = index;

        // With head 0 there is no modulo, so an index at or past size comes back unchanged; range
        // methods use this to get end slots such as 5 for a five-value range starting at 0.
        if (head != 0) {
            // The ring length is size, not capacity. Example: head 3, size 5, index 4 gives (3 +
            // 4) % 5 = 2.
            result = (head + result) % size;
        }

        return result;
    }

    // Maps a ring buffer slot back to its logical index
    public static int retreatIndex(int index, int size, int head) {
        int result = index;

        // With head 0 a slot already equals its logical index.
        if (head != 0) {
            // Adding size keeps the left side non-negative, since Java's % keeps the sign of the
            // dividend. Example: head 3, size 5, slot 1 gives (1 - 3 + 5) % 5 = 3.
            result = (result - head + size) % size;
        }

        return result;
    }
}
