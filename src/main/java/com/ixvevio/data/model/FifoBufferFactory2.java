/*
 * Maps each supported element class (Double, Float, Long, Integer, Short, Byte, Date) to a factory
 * that builds a growable primitive-array buffer for it, and defines those buffers as nested
 * classes. createFifoBuffer and createFifoBufferView look up the factory by exact class and return
 * either the plain array buffer or its SortedFifoBuffer subclass. Each array buffer keeps its
 * values in a primitive array plus an inherited size counter, grows through ensureCapacity and
 * setCapacity, zeroes slots it vacates, and bumps the inherited modCount on every mutation. Date
 * values are held as long millisecond values, and searches, sort checks, spacing and copies into
 * DoubleValues are delegated to SciListUtil.getImplementation().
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
import unnamed.IndexedValues;
import unnamed.SortedFifoBuffer;
import unnamed.SortedValueList;

public final class FifoBufferFactory2
{
	// Buffer factories keyed by the supported element type
	public static final HashMap<Class<?>, IndexedValues<?>> factories = new HashMap<Class<?>, IndexedValues<?>>();

	static
	{
		// For each type, getXValuesAt builds the plain array buffer and getYValuesAt builds its
		// subclass that also implements SortedFifoBuffer; the same pairing repeats for every entry
		// below.
		factories.put(Double.class, new IndexedValues<Double>()
		{
			@Override
			public SortedValueList<Double> getXValuesAt(int capacity)
			{
				return new DoubleArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Double> getYValuesAt(int capacity)
			{
				return new DoubleBuffer(capacity);
			}
		});
		factories.put(Float.class, new IndexedValues<Float>()
		{
			@Override
			public SortedValueList<Float> getXValuesAt(int capacity)
			{
				return new FloatArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Float> getYValuesAt(int capacity)
			{
				return new FloatBuffer(capacity);
			}
		});
		factories.put(Long.class, new IndexedValues<Long>()
		{
			@Override
			public SortedValueList<Long> getXValuesAt(int capacity)
			{
				return new LongArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Long> getYValuesAt(int capacity)
			{
				return new LongBuffer(capacity);
			}
		});
		factories.put(Integer.class, new IndexedValues<Integer>()
		{
			@Override
			public SortedValueList<Integer> getXValuesAt(int capacity)
			{
				return new IntegerArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Integer> getYValuesAt(int capacity)
			{
				return new IntegerBuffer(capacity);
			}
		});
		factories.put(Short.class, new IndexedValues<Short>()
		{
			@Override
			public SortedValueList<Short> getXValuesAt(int capacity)
			{
				return new ShortArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Short> getYValuesAt(int capacity)
			{
				return new ShortBuffer(capacity);
			}
		});
		factories.put(Byte.class, new IndexedValues<Byte>()
		{
			@Override
			public SortedValueList<Byte> getXValuesAt(int capacity)
			{
				return new ByteArrayBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Byte> getYValuesAt(int capacity)
			{
				return new ByteBuffer(capacity);
			}
		});
		// Date has no primitive array type, so both Date buffers keep dates as long values inside
		// LongDateBuffer, with DateBuffer adding the SortedFifoBuffer queries.
		factories.put(Date.class, new IndexedValues<Date>()
		{
			@Override
			public SortedValueList<Date> getXValuesAt(int capacity)
			{
				return new LongDateBuffer(capacity);
			}

			@Override
			public SortedFifoBuffer<Date> getYValuesAt(int capacity)
			{
				return new DateBuffer(capacity);
			}
		});
	}
	
	/**
	 * Returns the plain array buffer from getXValuesAt, passing capacity straight to its
	 * constructor. The unchecked cast holds only while each map key matches the type argument of
	 * the factory stored under it, as the static block sets up. An unregistered type such as
	 * Character.class throws UnsupportedOperationException naming its simple class name; a null
	 * type misses the lookup and then type.getSimpleName() throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Comparable<T>> SortedValueList<T> createFifoBuffer(Class<T> type, int capacity)
	{
		IndexedValues<T> factory = (IndexedValues<T>) factories.get(type);
		if(factory == null)
		{
			throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
		}
		
		return factory.getXValuesAt(capacity);
	}
	
	/**
	 * Same lookup and failure rules as createFifoBuffer, but returns getYValuesAt's result, the
	 * SortedFifoBuffer subclass: for Double a DoubleBuffer rather than a DoubleArrayBuffer.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Comparable<T>> SortedFifoBuffer<T> createFifoBufferView(Class<T> type, int capacity)
	{
		IndexedValues<T> factory = (IndexedValues<T>) factories.get(type);
		if(factory == null)
		{
			throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
		}
		
		return factory.getYValuesAt(capacity);
	}
	
	/**
	 * Growable list of dates kept as a long array (items), with the inherited size counting the
	 * slots in use; Date arguments enter as getTime() values and raw long ticks can be added
	 * directly.
	 */
	public static class LongDateBuffer extends DateList
	{
		public LongDateBuffer(int capacity)
		{
			super(capacity);
		}

		/**
		 * Copy constructor behind subList: builds a new buffer with capacity last - first and
		 * copies into it, from source index first, as many values as its array holds, so later
		 * changes to either buffer do not show in the other.
		 */
		public LongDateBuffer(LongDateBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.items, first, items, 0, items.length);
		}
		
		/**
		 * Throws IllegalArgumentException when capacity is below size. A capacity equal to size
		 * leaves the array as it is; otherwise the first size values move into a new array of
		 * exactly capacity slots.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					long[] newItems = allocate(capacity);
					if (size > 0)
					{
						System.arraycopy(items, 0, newItems, 0, size);
					}

					items = newItems;
				}
				else
				{
					items = allocate(0);
				}
			}
		}
		
		/**
		 * Grows only when the array is shorter than capacity: an empty array jumps to 4 slots,
		 * otherwise the length doubles, and if that is still short the requested count is used.
		 * Example: length 8 asked for 9 gives 16; length 8 asked for 30 gives 30. If doubling
		 * overflows int, the negative result is below capacity, so capacity itself is used.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (items.length < capacity)
			{
				int newCapacity = items.length == 0 ? 4 : items.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}
		
		/**
		 * index must lie in 0..size; the array grows first so the shift has room. Example: [10,
		 * 20, 30] with index 1 and date 15 moves 20 and 30 up one slot and gives [10, 15, 20, 30];
		 * index equal to size skips the shift and appends.
		 */
		@Override
		public boolean appendDate(int index, long date)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(items, index, items, index + 1, size - index);
			}

			items[index] = date;
			size++;
			modCount++;
			return true;
		}
		
		/**
		 * Grows to size + length, slides the tail [index, size) up by length, then copies
		 * values[0..length) into the gap; System.arraycopy handles the overlapping move. With
		 * index equal to size the tail move copies nothing and this acts as an append.
		 */
		@Override
		public boolean insertDates(int index, long[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(items, index, items, index + length, size - index);
			System.arraycopy(values, 0, items, index, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Writes at position size; the full-array check means ensureCapacity runs only when no
		 * slot is free.
		 */
		@Override
		public boolean addTicks(long value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			items[size++] = value;
			modCount++;
			return true;
		}
		
		/**
		 * ensureCapacity is called unconditionally because it returns at once when size + length
		 * already fits.
		 */
		@Override
		public boolean appendTicks(long[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, items, size, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Returns the previous value. The only bound enforced is the array length, so the caller
		 * must keep index below size; modCount is bumped although size stays the same.
		 */
		@Override
		public long setTicks(int index, long newValue)
		{
			long oldValue = items[index];
			modCount++;
			items[index] = newValue;
			return oldValue;
		}
		
		/**
		 * Overwrites length slots from index with the start of newValues in one copy; size does
		 * not change, so the range belongs inside the used part.
		 */
		@Override
		public void setTicksRange(int index, long[] newValues, int length)
		{
			System.arraycopy(newValues, 0, items, index, length);
			modCount++;
		}
		
		/**
		 * Checks ordering of the raw array over [start, start + length); the caller supplies the
		 * range, which is not clamped to size here.
		 */
		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isLongSortedAscending(items, start, length);
		}
		
		@Override
		public long getTicks(int index)
		{
			return items[index];
		}
		
		/**
		 * Converts the Date to milliseconds with getTime() and searches only the used range
		 * 0..size, passing the order flag and rounding mode through. A null value throws
		 * NullPointerException before any search.
		 */
		@Override
		public int indexOf(Date value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().longSearch(items, 0, size, isAscending, value.getTime(), rounding);
		}
		
		/**
		 * Sizes destination to one entry per index, then passes the raw array, destination's item
		 * array and the index array to the shared gather routine. The item array is read after
		 * setSize, so the gather writes into the array in place after resizing.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().longGatherValues(items, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}
		
		/**
		 * Zeroes only the used slots and resets size; an already empty list returns without
		 * touching modCount.
		 */
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(items, 0, size, 0);
				size = 0;
				modCount++;
			}
		}
		
		/**
		 * Sizes destination to end, not end - start, then copies through the shared routine using
		 * start and end as given.
		 */
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().longCopyValues(items, 0, destination.getItemsArray(), start, end);
		}
		
		/**
		 * Spacing measure over [start, start + length) with the given tolerance, computed by the
		 * shared implementation.
		 */
		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().longSpacing(items, start, length, epsilon);
		}
		
		/**
		 * Bounds are checked against size: start below 0 or end past size throws
		 * IndexOutOfBoundsException, and start after end throws IllegalArgumentException. The
		 * result is a copy, not a view, and is a plain LongDateBuffer even when called on a
		 * DateBuffer.
		 */
		@Override
		public List<Date> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new LongDateBuffer(this, start, end);
		}
		
		/**
		 * Lowers size first, slides the values after the removed block down, then zeroes the freed
		 * slots at the end. Example: size 5, index 1, length 2 sets size to 3, moves items[3..4]
		 * to items[1..2] and zeroes items[3..4]. A block ending at size skips the move; length 0
		 * or less changes nothing.
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(items, index + length, items, index, size - index);
				}

				Arrays.fill(items, size, size + length, 0);
				modCount++;
			}
		}
		
		/**
		 * Parcelable factory; newArray returns an array of the requested length with every slot
		 * null.
		 */
		public static final Parcelable.Creator<LongDateBuffer> CREATOR = new Parcelable.Creator<LongDateBuffer>()
		{
			@Override
			public LongDateBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public LongDateBuffer[] newArray(int size)
			{
				return new LongDateBuffer[size];
			}
		};
		
	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list queries to ByteArrayBuffer; storage and every mutation
	 * are inherited.
	 */
	public static class ByteBuffer extends ByteArrayBuffer implements SortedFifoBuffer<Byte>
	{
		public ByteBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over every used value, from 0 up to size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Counts the list as evenly spaced when getSpacing over all used values, at tolerance
		 * 0.000125, returns zero or more; a negative result means not evenly spaced.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<ByteBuffer> CREATOR = new Parcelable.Creator<ByteBuffer>()
		{
			@Override
			public ByteBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public ByteBuffer[] newArray(int size)
			{
				return new ByteBuffer[size];
			}
		};

	}
	
	/**
	 * Byte version of the array buffer, with the same items/size layout, growth rule and modCount
	 * bumps as LongDateBuffer and byte-specific shared routines.
	 */
	public static class ByteArrayBuffer extends ByteList
	{
		public ByteArrayBuffer(int capacity)
		{
			super(capacity);
		}

		/**
		 * Copy constructor behind subList, copying from source index first as many bytes as the
		 * new array holds.
		 */
		public ByteArrayBuffer(ByteArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.items, first, items, 0, items.length);
		}
		
		/**
		 * Same resize rule as LongDateBuffer: below size throws, equal to size keeps the array,
		 * otherwise the first size bytes move to a fresh array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					byte[] newItems = allocate(capacity);
					if (size > 0)
					{
						System.arraycopy(items, 0, newItems, 0, size);
					}

					items = newItems;
				}
				else
				{
					items = allocate(0);
				}
			}
		}
		
		/**
		 * Example: a zero-length array asked for 1 slot becomes 4; a 4-slot array asked for 5
		 * becomes 8.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (items.length < capacity)
			{
				int newCapacity = items.length == 0 ? 4 : items.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}
		
		/**
		 * Appends at position size, growing only when the array is full.
		 */
		@Override
		public boolean appendByte(byte value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			items[size++] = value;
			modCount++;
			return true;
		}

		/**
		 * index must lie in 0..size. Example: [1, 2] with 9 inserted at 0 shifts both up and gives
		 * [9, 1, 2].
		 */
		@Override
		public boolean insertByte(int index, byte value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(items, index, items, index + 1, size - index);
			}

			items[index] = value;
			size++;
			modCount++;
			return true;
		}
		
		/**
		 * Grows to size + length, moves the tail [index, size) up by length, then fills the gap
		 * from values; index equal to size turns this into an append.
		 */
		@Override
		public boolean insertBytes(int index, byte[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(items, index, items, index + length, size - index);
			System.arraycopy(values, 0, items, index, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Copies the first length bytes of values after the last used slot.
		 */
		@Override
		public boolean appendBytes(byte[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, items, size, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Returns the old byte; only the array length bounds index, so keep it below size.
		 */
		@Override
		public byte setByte(int index, byte newValue)
		{
			byte oldValue = items[index];
			modCount++;
			items[index] = newValue;
			return oldValue;
		}
		
		/**
		 * In-place overwrite of length bytes from index; size is unchanged.
		 */
		@Override
		public void setBytes(int index, byte[] newValues, int length)
		{
			System.arraycopy(newValues, 0, items, index, length);
			modCount++;
		}
		
		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isByteSortedAscending(items, start, length);
		}
		
		@Override
		public byte getByte(int index)
		{
			return items[index];
		}
		
		/**
		 * Searches only the used range 0..size, passing the order flag and rounding mode through.
		 */
		@Override
		public int indexOf(Byte value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().byteSearch(items, 0, size, isAscending, value, rounding);
		}
		
		/**
		 * Sizes destination to the index count before reading its array, then gathers the indexed
		 * bytes into it.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().byteGatherValues(items, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}
		
		/**
		 * Zeroes the used bytes and resets size; an empty list leaves modCount alone.
		 */
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(items, 0, size, (byte)0);
				size = 0;
				modCount++;
			}
		}
		
		/**
		 * Destination is sized to end before the copy from start to end.
		 */
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().byteCopyValues(items, 0, destination.getItemsArray(), start, end);
		}
		
		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().byteSpacing(items, start, length, epsilon);
		}
		
		/**
		 * Same bound checks as LongDateBuffer.subList; the result is an independent
		 * ByteArrayBuffer copy.
		 */
		@Override
		public List<Byte> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new ByteArrayBuffer(this, start, end);
		}
		
		/**
		 * Example: size 4, index 2, length 2 drops the last two bytes: size becomes 2, index is
		 * not below size so nothing moves, and items[2..3] are zeroed.
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(items, index + length, items, index, size - index);
				}

				Arrays.fill(items, size, size + length, (byte)0);
				modCount++;
			}
		}
		
		public static final Parcelable.Creator<ByteArrayBuffer> CREATOR = new Parcelable.Creator<ByteArrayBuffer>()
		{
			@Override
			public ByteArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public ByteArrayBuffer[] newArray(int size)
			{
				return new ByteArrayBuffer[size];
			}
		};
		
	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list sort and spacing queries to ShortArrayBuffer.
	 */
	public static class ShortBuffer extends ShortArrayBuffer implements SortedFifoBuffer<Short>
	{
		public ShortBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Checks all used values, 0 up to size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * A non-negative getSpacing over all used values at tolerance 0.000125 counts as evenly
		 * spaced.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<ShortBuffer> CREATOR = new Parcelable.Creator<ShortBuffer>()
		{
			@Override
			public ShortBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public ShortBuffer[] newArray(int size)
			{
				return new ShortBuffer[size];
			}
		};

	}
	
	/**
	 * Short version of the array buffer; arrays come from allocateArray and the mutators are
	 * insertValue, insertArray, appendValue, appendArray, replaceAt and writeArray, behaving as in
	 * the byte and date versions.
	 */
	public static class ShortArrayBuffer extends AbstractShortList
	{
		public ShortArrayBuffer(int capacity)
		{
			super(capacity);
		}

		/**
		 * Copy constructor behind subList, reading source.items from index first.
		 */
		public ShortArrayBuffer(ShortArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.items, first, items, 0, items.length);
		}
		
		/**
		 * Throws for capacity below size; otherwise, unless capacity equals size, moves the first
		 * size shorts into a new array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					short[] newItems = allocateArray(capacity);
					if (size > 0)
					{
						System.arraycopy(items, 0, newItems, 0, size);
					}

					items = newItems;
				}
				else
				{
					items = allocateArray(0);
				}
			}
		}
		
		/**
		 * Example: a 6-slot array needing 7 grows to 12; needing 20 it grows straight to 20.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (items.length < capacity)
			{
				int newCapacity = items.length == 0 ? 4 : items.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}
		
		/**
		 * index must lie in 0..size; a full array grows before the tail shifts up, so the write at
		 * index has room.
		 */
		@Override
		public boolean insertValue(int index, short value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(items, index, items, index + 1, size - index);
			}

			items[index] = value;
			size++;
			modCount++;
			return true;
		}
		
		/**
		 * Tail shift by length, then copy from values; with length 0 nothing moves and only
		 * modCount changes.
		 */
		@Override
		public boolean insertArray(int index, short[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(items, index, items, index + length, size - index);
			System.arraycopy(values, 0, items, index, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Appends after the last used slot, growing only when the array is full.
		 */
		@Override
		public boolean appendValue(short value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			items[size++] = value;
			modCount++;
			return true;
		}
		
		/**
		 * Bulk append; when size + length exceeds double the current length, the array is sized to
		 * exactly size + length.
		 */
		@Override
		public boolean appendArray(short[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, items, size, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Returns the replaced short; keep index below size, since only the array length is
		 * enforced.
		 */
		@Override
		public short replaceAt(int index, short newValue)
		{
			short oldValue = items[index];
			modCount++;
			items[index] = newValue;
			return oldValue;
		}
		
		/**
		 * Overwrite in place; size is untouched.
		 */
		@Override
		public void writeArray(int index, short[] newValues, int length)
		{
			System.arraycopy(newValues, 0, items, index, length);
			modCount++;
		}
		
		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isShortSortedAscending(items, start, length);
		}
		
		@Override
		public short valueAt(int index)
		{
			return items[index];
		}
		
		/**
		 * Searches only the used range 0..size.
		 */
		@Override
		public int indexOf(Short value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().shortSearch(items, 0, size, isAscending, value, rounding);
		}
		
		/**
		 * destination is resized to the index count before its array is read for the gather.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().shortGatherValues(items, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}
		
		/**
		 * Zeroes the used slots and resets size; no modCount change when already empty.
		 */
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(items, 0, size, (short)0);
				size = 0;
				modCount++;
			}
		}
		
		/**
		 * Destination size is set to end, then values are copied using start and end as given.
		 */
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().shortCopyValues(items, 0, destination.getItemsArray(), start, end);
		}
		
		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().shortSpacing(items, start, length, epsilon);
		}
		
		/**
		 * Rejects start below 0, end past size, or start after end; returns an independent
		 * ShortArrayBuffer copy.
		 */
		@Override
		public List<Short> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new ShortArrayBuffer(this, start, end);
		}
		
		/**
		 * Example: size 3, index 0, length 1 sets size to 2, moves items[1..2] to items[0..1] and
		 * zeroes items[2].
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(items, index + length, items, index, size - index);
				}

				Arrays.fill(items, size, size + length, (short)0);
				modCount++;
			}
		}
		
		public static final Parcelable.Creator<ShortArrayBuffer> CREATOR = new Parcelable.Creator<ShortArrayBuffer>()
		{
			@Override
			public ShortArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public ShortArrayBuffer[] newArray(int size)
			{
				return new ShortArrayBuffer[size];
			}
		};
		
	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list queries to IntegerArrayBuffer.
	 */
	public static class IntegerBuffer extends IntegerArrayBuffer implements SortedFifoBuffer<Integer>
	{
		public IntegerBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over the used values 0..size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Evenly spaced when getSpacing over all used values at tolerance 0.000125 is zero or
		 * more.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<IntegerBuffer> CREATOR = new Parcelable.Creator<IntegerBuffer>()
		{
			@Override
			public IntegerBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public IntegerBuffer[] newArray(int size)
			{
				return new IntegerBuffer[size];
			}
		};

	}
	
	/**
	 * Int version of the array buffer, laid out like the short version with an int[] items array.
	 */
	public static class IntegerArrayBuffer extends AbstractIntegerList
	{

		public IntegerArrayBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Copy constructor behind subList, reading source.items from index first.
		 */
		public IntegerArrayBuffer(IntegerArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.items, first, items, 0, items.length);
		}
		
		/**
		 * Below size throws IllegalArgumentException; equal to size keeps the array; otherwise the
		 * first size ints move to a new array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					int[] newItems = allocateArray(capacity);
					if (size > 0)
					{
						System.arraycopy(items, 0, newItems, 0, size);
					}

					items = newItems;
				}
				else
				{
					items = allocateArray(0);
				}
			}
		}
		
		/**
		 * Public and final here, unlike the sibling buffers, so code outside the class can presize
		 * the array before a run of appends; the growth rule is the same: empty to 4, else double,
		 * else the requested count.
		 */
		public final void ensureCapacity(int capacity)
		{
			
			if (items.length < capacity)
			{
				int newCapacity = items.length == 0 ? 4 : items.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}

		/**
		 * index must lie in 0..size; growth runs first only when the array is full.
		 */
		@Override
		public boolean insertValue(int index, int value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(items, index, items, index + 1, size - index);
			}

			items[index] = value;
			size++;
			modCount++;
			return true;
		}

		/**
		 * Grows to size + length, shifts the tail up by length, then copies values into the gap.
		 */
		@Override
		public boolean insertArray(int index, int[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(items, index, items, index + length, size - index);
			System.arraycopy(values, 0, items, index, length);
			size += length;
			modCount++;
			return true;
		}

		@Override
		public boolean appendValue(int value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			items[size++] = value;
			modCount++;
			return true;
		}

		/**
		 * Example: 3 of 4 slots used and 6 values appended needs 9 slots; doubling gives only 8,
		 * so the array becomes 9.
		 */
		@Override
		public boolean appendArray(int[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, items, size, length);
			size += length;
			modCount++;
			return true;
		}

		/**
		 * Size drops first, later values slide down over the removed block, and the freed tail
		 * slots are zeroed; length 0 or less does nothing.
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(items, index + length, items, index, size - index);
				}

				Arrays.fill(items, size, size + length, 0);
				modCount++;
			}
		}

		/**
		 * Overwrites length ints from index; size does not change.
		 */
		@Override
		public void writeArray(int index, int[] newValues, int length)
		{
			System.arraycopy(newValues, 0, items, index, length);
			modCount++;
		}

		/**
		 * Returns the replaced int; keep index below size.
		 */
		@Override
		public int replaceAt(int index, int newValue)
		{
			int oldValue = items[index];
			modCount++;
			items[index] = newValue;
			return oldValue;
		}

		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isIntSortedAscending(items, start, length);
		}

		@Override
		public int valueAt(int index)
		{
			return items[index];
		}

		/**
		 * Searches only the used range 0..size.
		 */
		@Override
		public int indexOf(Integer value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().intSearch(items, 0, size, isAscending, value, rounding);
		}

		/**
		 * destination is sized to the index count before its array is read for the gather.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().intGatherValues(items, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}

		/**
		 * Zeroes the used slots and resets size; an empty list leaves modCount alone.
		 */
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(items, 0, size, 0);
				size = 0;
				modCount++;
			}
		}

		/**
		 * Destination size is set to end, not end - start.
		 */
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().intCopyValues(items, 0, destination.getItemsArray(), start, end);
		}

		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().intSpacing(items, start, length, epsilon);
		}

		/**
		 * Rejects out-of-range or reversed bounds and returns an independent IntegerArrayBuffer
		 * copy.
		 */
		@Override
		public List<Integer> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new IntegerArrayBuffer(this, start, end);
		}

		public static final Parcelable.Creator<IntegerArrayBuffer> CREATOR = new Parcelable.Creator<IntegerArrayBuffer>()
		{
			@Override
			public IntegerArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public IntegerArrayBuffer[] newArray(int size)
			{
				return new IntegerArrayBuffer[size];
			}
		};

	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list queries to LongArrayBuffer.
	 */
	public static class LongBuffer extends LongArrayBuffer implements SortedFifoBuffer<Long>
	{
		public LongBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over the used values 0..size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Evenly spaced when getSpacing over all used values at tolerance 0.000125 is zero or
		 * more.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<LongBuffer> CREATOR = new Parcelable.Creator<LongBuffer>()
		{
			@Override
			public LongBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public LongBuffer[] newArray(int size)
			{
				return new LongBuffer[size];
			}
		};

	}
	
	/**
	 * Long version of the array buffer; same long[] layout as LongDateBuffer, but values enter as
	 * Long rather than Date.
	 */
	public static class LongArrayBuffer extends AbstractLongList
	{

		public LongArrayBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Copy constructor behind subList, reading source.items from index first.
		 */
		public LongArrayBuffer(LongArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.items, first, items, 0, items.length);
		}
		
		/**
		 * Below size throws; equal to size keeps the array; otherwise the first size longs move to
		 * a new array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					long[] newItems = allocateArray(capacity);
					if (size > 0)
					{
						System.arraycopy(items, 0, newItems, 0, size);
					}

					items = newItems;
				}
				else
				{
					items = allocateArray(0);
				}
			}
		}
		
		/**
		 * Example: a 16-slot array needing 17 grows to 32; a zero-length array needing 3 grows to
		 * 4.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (items.length < capacity)
			{
				int newCapacity = items.length == 0 ? 4 : items.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}

		/**
		 * index must lie in 0..size; values at index and above shift up one slot before the write.
		 */
		@Override
		public boolean insertValue(int index, long value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(items, index, items, index + 1, size - index);
			}

			items[index] = value;
			size++;
			modCount++;
			return true;
		}

		/**
		 * Grows to size + length, shifts the tail up by length, then copies values into the gap.
		 */
		@Override
		public boolean insertArray(int index, long[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(items, index, items, index + length, size - index);
			System.arraycopy(values, 0, items, index, length);
			size += length;
			modCount++;
			return true;
		}

		@Override
		public boolean appendValue(long value)
		{
			if (size == items.length)
			{
				ensureCapacity(size + 1);
			}

			items[size++] = value;
			modCount++;
			return true;
		}

		@Override
		public boolean appendArray(long[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, items, size, length);
			size += length;
			modCount++;
			return true;
		}

		/**
		 * Example: size 6, index 4, length 2 removes the tail: size becomes 4, nothing moves, and
		 * items[4..5] are zeroed.
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(items, index + length, items, index, size - index);
				}

				Arrays.fill(items, size, size + length, 0);
				modCount++;
			}
		}

		@Override
		public void writeArray(int index, long[] newValues, int length)
		{
			System.arraycopy(newValues, 0, items, index, length);
			modCount++;
		}

		/**
		 * Returns the replaced long; keep index below size.
		 */
		@Override
		public long replaceAt(int index, long newValue)
		{
			long oldValue = items[index];
			modCount++;
			items[index] = newValue;
			return oldValue;
		}

		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isLongSortedAscending(items, start, length);
		}

		@Override
		public long valueAt(int index)
		{
			return items[index];
		}

		/**
		 * Searches only the used range 0..size with the given order flag and rounding mode.
		 */
		@Override
		public int indexOf(Long value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().longSearch(items, 0, size, isAscending, value, rounding);
		}

		/**
		 * destination is sized to the index count before its array is read for the gather.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().longGatherValues(items, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}

		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(items, 0, size, 0);
				size = 0;
				modCount++;
			}
		}

		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().longCopyValues(items, 0, destination.getItemsArray(), start, end);
		}

		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().longSpacing(items, start, length, epsilon);
		}

		/**
		 * Rejects out-of-range or reversed bounds and returns an independent LongArrayBuffer copy.
		 */
		@Override
		public List<Long> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new LongArrayBuffer(this, start, end);
		}

		public static final Parcelable.Creator<LongArrayBuffer> CREATOR = new Parcelable.Creator<LongArrayBuffer>()
		{
			@Override
			public LongArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public LongArrayBuffer[] newArray(int size)
			{
				return new LongArrayBuffer[size];
			}
		};

	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list queries to FloatArrayBuffer.
	 */
	public static class FloatBuffer extends FloatArrayBuffer implements SortedFifoBuffer<Float>
	{
		public FloatBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over the used values 0..size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Evenly spaced when getSpacing over all used values at tolerance 0.000125 is zero or
		 * more.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<FloatBuffer> CREATOR = new Parcelable.Creator<FloatBuffer>()
		{
			@Override
			public FloatBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public FloatBuffer[] newArray(int size)
			{
				return new FloatBuffer[size];
			}
		};

	}
	
	/**
	 * Float version of the array buffer; values sit in data rather than items, arrays come from
	 * createArray, and the mutators are addValue, insertValue, insertValues, addValues, setValue
	 * and setValues.
	 */
	public static class FloatArrayBuffer extends FloatList
	{
		public FloatArrayBuffer(int capacity)
		{
			super(capacity);
		}

		/**
		 * Copy constructor behind subList, reading source.data from index first.
		 */
		public FloatArrayBuffer(FloatArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.data, first, data, 0, data.length);
		}
		
		/**
		 * Below size throws; equal to size keeps the array; otherwise the first size floats move
		 * to a new array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					float[] newItems = createArray(capacity);
					if (size > 0)
					{
						System.arraycopy(data, 0, newItems, 0, size);
					}

					data = newItems;
				}
				else
				{
					data = createArray(0);
				}
			}
		}
		
		/**
		 * Example: a 2-slot array needing 3 grows to 4; needing 10 it grows to 10.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (data.length < capacity)
			{
				int newCapacity = data.length == 0 ? 4 : data.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}
		
		/**
		 * The parameter named date is the float value written at position size.
		 */
		@Override
		public boolean addValue(float date)
		{
			if (size == data.length)
			{
				ensureCapacity(size + 1);
			}
			
			data[size++] = date;
			modCount++;
			return true;
		}

		/**
		 * index must lie in 0..size; the tail shifts up one slot before the write.
		 */
		@Override
		public boolean insertValue(int index, float date)
		{
			if (size == data.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(data, index, data, index + 1, size - index);
			}

			data[index] = date;
			size++;
			modCount++;
			return true;
		}
		
		/**
		 * Grows to size + length, shifts the tail up by length, then copies values into the gap.
		 */
		@Override
		public boolean insertValues(int index, float[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(data, index, data, index + length, size - index);
			System.arraycopy(values, 0, data, index, length);
			size += length;
			modCount++;
			return true;
		}
		
		@Override
		public boolean addValues(float[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, data, size, length);
			size += length;
			modCount++;
			return true;
		}
		
		/**
		 * Returns the replaced float; keep index below size.
		 */
		@Override
		public float setValue(int index, float newValue)
		{
			float oldValue = data[index];
			modCount++;
			data[index] = newValue;
			return oldValue;
		}
		
		@Override
		public void setValues(int index, float[] newValues, int length)
		{
			System.arraycopy(newValues, 0, data, index, length);
			modCount++;
		}
		
		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isFloatSortedAscending(data, start, length);
		}
		
		@Override
		public float getValue(int index)
		{
			return data[index];
		}
		
		/**
		 * Searches only the used range 0..size.
		 */
		@Override
		public int indexOf(Float value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().floatSearch(data, 0, size, isAscending, value, rounding);
		}
		
		/**
		 * destination is sized to the index count before its array is read for the gather.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().floatGatherValues(data, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}
		
		/**
		 * Zeroes the used floats and resets size; an empty list leaves modCount alone.
		 */
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(data, 0, size, 0);
				size = 0;
				modCount++;
			}
		}
		
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().floatCopyValues(data, 0, destination.getItemsArray(), start, end);
		}
		
		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().floatSpacing(data, start, length, epsilon);
		}

		/**
		 * Rejects out-of-range or reversed bounds and returns an independent FloatArrayBuffer
		 * copy.
		 */
		@Override
		public List<Float> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new FloatArrayBuffer(this, start, end);
		}

		/**
		 * Size drops first, later floats slide down over the removed block, and the freed tail
		 * slots are zeroed.
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(data, index + length, data, index, size - index);
				}

				Arrays.fill(data, size, size + length, 0);
				modCount++;
			}
		}

		public static final Parcelable.Creator<FloatArrayBuffer> CREATOR = new Parcelable.Creator<FloatArrayBuffer>()
		{
			@Override
			public FloatArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public FloatArrayBuffer[] newArray(int size)
			{
				return new FloatArrayBuffer[size];
			}
		};
	}
	
	/**
	 * Adds the SortedFifoBuffer whole-list queries to DoubleArrayBuffer.
	 */
	public static class DoubleBuffer extends DoubleArrayBuffer implements SortedFifoBuffer<Double>
	{
		public DoubleBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over the used values 0..size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Evenly spaced when getSpacing over all used values at tolerance 0.000125 is zero or
		 * more.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<DoubleBuffer> CREATOR = new Parcelable.Creator<DoubleBuffer>()
		{
			@Override
			public DoubleBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public DoubleBuffer[] newArray(int size)
			{
				return new DoubleBuffer[size];
			}
		};

	}
	
	/**
	 * Double version of the array buffer, using data and createArray like the float version.
	 */
	public static class DoubleArrayBuffer extends DoubleList
	{
		public DoubleArrayBuffer(int capacity)
		{
			super(capacity);
		}

		/**
		 * Copy constructor behind subList, reading source.data from index first.
		 */
		public DoubleArrayBuffer(DoubleArrayBuffer source, int first, int last)
		{
			this(last - first);
			System.arraycopy(source.data, first, data, 0, data.length);
		}
		
		/**
		 * Below size throws; equal to size keeps the array; otherwise the first size doubles move
		 * to a new array of exactly capacity.
		 */
		private void setCapacity(int capacity)
		{
			if (capacity < size)
			{
				throw new IllegalArgumentException("capacity");
			}

			if (capacity != size)
			{
				if (capacity > 0)
				{
					double[] newItems = createArray(capacity);
					if (size > 0)
					{
						System.arraycopy(data, 0, newItems, 0, size);
					}

					data = newItems;
				}
				else
				{
					data = createArray(0);
				}
			}
		}
		
		/**
		 * Example: a 32-slot array needing 33 grows to 64; a zero-length array needing 1 grows to
		 * 4.
		 */
		private void ensureCapacity(int capacity)
		{
			
			if (data.length < capacity)
			{
				int newCapacity = data.length == 0 ? 4 : data.length * 2;
				if (newCapacity < capacity)
				{
					newCapacity = capacity;
				}
				
				setCapacity(newCapacity);
			}
		}
		
		@Override
		public boolean addValue(double date)
		{
			if (size == data.length)
			{
				ensureCapacity(size + 1);
			}
			
			data[size++] = date;
			modCount++;
			return true;
		}

		/**
		 * index must lie in 0..size; the tail shifts up one slot before the write.
		 */
		@Override
		public boolean insertValue(int index, double date)
		{
			if (size == data.length)
			{
				ensureCapacity(size + 1);
			}

			if (index < size)
			{
				System.arraycopy(data, index, data, index + 1, size - index);
			}

			data[index] = date;
			size++;
			modCount++;
			return true;
		}
		
		/**
		 * Grows to size + length, shifts the tail up by length, then copies values into the gap.
		 */
		@Override
		public boolean insertValues(int index, double[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(data, index, data, index + length, size - index);
			System.arraycopy(values, 0, data, index, length);
			size += length;
			modCount++;
			return true;
		}
		
		@Override
		public boolean addValues(double[] values, int length)
		{
			ensureCapacity(size + length);
			System.arraycopy(values, 0, data, size, length);
			size += length;
			modCount++;
			return true;
		}
		
		@Override
		public double setValue(int index, double newValue)
		{
			double oldValue = data[index];
			modCount++;
			data[index] = newValue;
			return oldValue;
		}
		
		@Override
		public void setValues(int index, double[] newValues, int length)
		{
			System.arraycopy(newValues, 0, data, index, length);
			modCount++;
		}
		
		@Override
		public boolean isSortedInRange(int start, int length)
		{
			return SciListUtil.getImplementation().isDoubleSortedAscending(data, start, length);
		}
		
		@Override
		public double getValue(int index)
		{
			return data[index];
		}
		
		/**
		 * Searches only the used range 0..size.
		 */
		@Override
		public int indexOf(Double value, CoordinateRounding rounding, boolean isAscending)
		{
			return SciListUtil.getImplementation().doubleSearch(data, 0, size, isAscending, value, rounding);
		}
		
		/**
		 * destination is sized to the index count before its array is read for the gather.
		 */
		@Override
		public void gatherValues(DoubleValues destination, IntegerValues indeces)
		{
			int length = indeces.size();
			destination.setSize(length);
			SciListUtil.getImplementation().doubleGatherValues(data, 0, destination.getItemsArray(), indeces.getItemsArray(), length);
		}
		
		@Override
		public void clear()
		{
			if (size > 0)
			{
				Arrays.fill(data, 0, size, 0.0);
				size = 0;
				modCount++;
			}
		}
		
		@Override
		public void copyValues(DoubleValues destination, int start, int end)
		{
			destination.setSize(end);
			SciListUtil.getImplementation().doubleCopyValues(data, 0, destination.getItemsArray(), start, end);
		}
		
		@Override
		public double getSpacing(int start, int length, double epsilon)
		{
			return SciListUtil.getImplementation().doubleSpacing(data, start, length, epsilon);
		}

		/**
		 * Rejects out-of-range or reversed bounds and returns an independent DoubleArrayBuffer
		 * copy.
		 */
		@Override
		public List<Double> subList(int start, int end)
		{
			if (start < 0 || end > size())
			{
				throw new IndexOutOfBoundsException();
			}

			if (start > end)
			{
				throw new IllegalArgumentException();
			}

			return new DoubleArrayBuffer(this, start, end);
		}

		/**
		 * Example: size 4, index 1, length 1 sets size to 3, moves data[2..3] to data[1..2] and
		 * zeroes data[3].
		 */
		@Override
		public void removeRange(int index, int length)
		{
			if (length > 0)
			{
				size -= length;
				if (index < size)
				{
					System.arraycopy(data, index + length, data, index, size - index);
				}

				Arrays.fill(data, size, size + length, 0.0);
				modCount++;
			}
		}

		public static final Parcelable.Creator<DoubleArrayBuffer> CREATOR = new Parcelable.Creator<DoubleArrayBuffer>()
		{
			@Override
			public DoubleArrayBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public DoubleArrayBuffer[] newArray(int size)
			{
				return new DoubleArrayBuffer[size];
			}
		};
	}
	
	/**
	 * SortedFifoBuffer for Date built on LongDateBuffer, so dates stay stored as long millisecond
	 * values.
	 */
	public static class DateBuffer extends LongDateBuffer implements SortedFifoBuffer<Date>
	{
		public DateBuffer(int capacity)
		{
			super(capacity);
		}
		
		/**
		 * Sort check over the stored millisecond values 0..size.
		 */
		@Deprecated
		@Override
		public boolean isSortedAscending()
		{
			return isSortedInRange(0, size);
		}
		
		/**
		 * Evenly spaced when getSpacing over all stored values at tolerance 0.000125 is zero or
		 * more.
		 */
		@Deprecated
		@Override
		public boolean isEvenlySpaced()
		{
			return getSpacing(0, size, 0.000125) >= 0;
		}

		public static final Parcelable.Creator<DateBuffer> CREATOR = new Parcelable.Creator<DateBuffer>()
		{
			@Override
			public DateBuffer createFromParcel(Parcel source)
			{
				return null;
			}

			@Override
			public DateBuffer[] newArray(int size)
			{
				return new DateBuffer[size];
			}
		};

	}
}
