package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.FloatValues;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import unnamed.FloatValueList;
import unnamed.IValues;
import unnamed.IterableUtils;
import unnamed.MutableSeries;
import unnamed.Preconditions;

public abstract class FloatList implements FloatValueList
{
  /**
   * Only the first size entries are list elements; the rest is spare capacity.
   */
  public float[] data;
  public int size;
  public transient int modCount;
  public final Class<Float> elementType;

  public FloatList(int capacity) {
    super();
    if (capacity < 0) {
      throw new IllegalArgumentException("capacity < 0"); //$NON-NLS-1$
    }
    data = createArray(capacity);
    elementType = Float.class;
  }

  /**
   * Check that an index is in the range of [0..size]
   * 
   * @param index the index to check
   */
  private void checkIndex(int index) {
    // The upper bound is inclusive so that size counts as a valid insertion position; add(size, x)
    // appends.
    if (index < 0 || index > size) {
      throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
    }
  }

  /**
   * Check that an index refers to an existing element, in the range of [0..size)
   * 
   * @param index the index to check
   */
  private void checkElementIndex(int index) {
    if (index < 0 || index >= size) {
      throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
    }
  }

  public abstract boolean addValue(float o);

  public abstract boolean insertValue(int index, float o);

  public abstract boolean insertValues(int index, float[] val, int count);

  @Override
  public void visitRange(int startIndex, int count, MutableSeries<Float> target) {
    final float[] data = getItemsArray();

    SciListUtil.getImplementation().floatPositiveRangeTo(data, startIndex, count, target);
  }

  @Override
  public boolean add(Float object) {
    Preconditions.checkNotNull(object, "object");

    return addValue(object.floatValue());
  }

  public abstract boolean addValues(float[] val, int count);

  @Override
  public boolean addArray(Float[] val) {
    final float[] values = unbox(val);

    return addValues(values, values.length);
  }

  @Override
  public void visitRangeOrdered(int startIndex, int count, MutableSeries<Float> target) {
    final float[] data = getItemsArray();

    SciListUtil.getImplementation().floatRangeTo(data, startIndex, count, target);
  }

  public float[] createArray(int size) {
    return new float[size];
  }

  public final float[] toPrimitiveArray(Collection<? extends Float> collection) {
    Preconditions.checkNotNull(collection, "collection");

    final float[] array = createArray(collection.size());

    int i = 0;
    for (Object o : collection) {
      array[i++] = ((Float) o).floatValue();
    }

    return array;
  }

  public abstract float setValue(int location, float o);

  /**
   * Get maximum value in list
   */
  @Override
  public Float getMaximum() {
    // Only the first size entries are scanned, so spare capacity cannot affect the result.
    return SciListUtil.getImplementation().floatMaximum2(data, 0, size);
  }

  /**
   * Get item from list
   * 
   * @param location the item index to choose
   */
  @Override
  public Float get(int location) {
    checkElementIndex(location);
    return Float.valueOf(getValue(location));
  }

  /**
   * Set an item
   * 
   * @param location the index of the object to replace
   * @param object the replacement object.
   */
  @Override
  public Float set(int location, Float object) {
    Preconditions.checkNotNull(object, "object");

    checkElementIndex(location);
    return Float.valueOf(setValue(location, object.floatValue()));
  }

  public abstract void setValues(int startIndex, float[] val, int count);

  @Override
  public void setRange(int startIndex, IValues<Float> values) {
    checkIndex(startIndex);

    if (!(values instanceof FloatValues)) {
      throw new IllegalArgumentException("Values should be of type FloatValues");
    }

    FloatValues floatValues = (FloatValues) values;
    final int valuesSize = floatValues.size();
    // Checks the last index written. With startIndex 2 and 3 values it is 4, which must be less
    // than size.
    checkElementIndex(startIndex + valuesSize - 1);
    setValues(startIndex, floatValues.getItemsArray(), valuesSize);
  }

  public final float[] unbox(Float[] array) {
    Preconditions.checkNotNull(array, "array");

    float[] result = new float[array.length];
    for (int i = 0; i < array.length; i++) {
      // A null element throws NullPointerException during unboxing, before addValues runs, so
      // nothing is added.
      result[i] = array[i].floatValue();
    }
    return result;
  }

  public abstract float getValue(int location);

  public abstract void removeRange(int startIndex, int count);

  /**
   * Remove an item
   * 
   * @param location the index of the object to remove.
   */
  @Override
  public Float remove(int location) {
    checkElementIndex(location);

    final float previousValue = getValue(location);
    removeRange(location, 1);

    return previousValue;
  }

  public float[] getArray(boolean acquire) {
    // Hands out the backing array itself, whose length is the capacity, not size, so callers must
    // bound reads by size. The flag is not used here.
    return data;
  }

  @Override
  public void setSize(int size) {
    // Changes only the count, never data, so it must stay within data.length for the bounded scans
    // to be valid.
    this.size = size;
  }

  @Override
  public void forEach(MutableSeries<Float> target) {
    SciListUtil.getImplementation().floatRangeTo(data, 0, size, target);
  }

  @Override
  public void add(int index, Float object) {
    Preconditions.checkNotNull(object, "object");

    checkIndex(index);
    insertValue(index, object.floatValue());
  }

  @Override
  public boolean addAll(int index, Collection<? extends Float> collection) {
    checkIndex(index);
    final float[] array = toPrimitiveArray(collection);
    return insertValues(index, array, array.length);
  }

  @Override
  public boolean addAll(Collection<? extends Float> collection) {
    final float[] array = toPrimitiveArray(collection);
    return addValues(array, array.length);
  }

  public class FloatListIterator implements Iterator<Float>
  {
    public int expectedModCount = modCount;
    public int remaining = size;
    public int lastReturned = -1;

    @Override
    public Float next() {
      if (modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }

      final int cnt = remaining;
      if (cnt == 0) {
        throw new NoSuchElementException();
      }
      remaining = cnt - 1;

      // The index comes from the current size rather than a stored cursor, so it survives
      // remove(). With size 5, two next() calls read 0 and 1 and leave remaining at 3. Removing
      // index 1 drops size to 4, so the next read is 4 - 3 = 1, the element formerly at 2. This
      // depends on removeRange(location, 1) lowering size by exactly one.
      return get(lastReturned = size - cnt);
    }

    @Override
    public boolean hasNext() {
      return remaining != 0;
    }

    @Override
    public void remove() {
      if (modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }

      final int last = lastReturned;
      if (last < 0) {
        throw new IllegalStateException();
      }
      FloatList.this.remove(last);
      // Reset so that remove() twice in a row without next() throws IllegalStateException.
      lastReturned = -1;
      // The iterator increments modCount itself and takes the new value, so other live iterators
      // fail on their next call while this one continues.
      expectedModCount = ++modCount;
    }
  }

  @Override
  public final float[] getItemsArray() {
    return getArray(true);
  }

  @Override
  public boolean contains(Object object) {
    return indexOf(object) != -1;
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    for (Object o : collection) {
      if (!contains(o)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public final double getDouble(int index) {
    // Widening float to double is exact, so no precision is lost here.
    return getValue(index);
  }

  @Override
  public int indexOf(Object object) {
    if (object != null && object instanceof Float) {
      float theObject = ((Float) object).floatValue();
      for (int i = 0; i < size; i++) {
        // The comparison is primitive, so NaN never matches and 0.0f equals -0.0f. Objects that
        // are not Float, including Double, give -1.
        if (theObject == getValue(i)) {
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
  public Iterator<Float> iterator() {
    return new FloatListIterator();
  }

  @Override
  public boolean addValues(IValues<Float> values) {
    if (!(values instanceof FloatValues)) {
      throw new IllegalArgumentException("Values should be of type FloatValues");
    }
    FloatValues floatValues = (FloatValues) values;
    return addValues(floatValues.getItemsArray(), floatValues.size());
  }

  @Override
  public int lastIndexOf(Object object) {
    if (object != null && object instanceof Float) {
      float theObject = ((Float) object).floatValue();
      for (int i = size - 1; i >= 0; i--) {
        if (theObject == getValue(i)) {
          return i;
        }
      }
    }
    return -1;
  }

  @Override
  public ListIterator<Float> listIterator() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ListIterator<Float> listIterator(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Object object) {
    // Null is rejected, while contains(null) returns false. Only the first matching element is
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

    boolean result = false;
    Iterator<Float> it = iterator();
    while (it.hasNext()) {
      // Removal runs through the iterator so its size-based indexing and modCount stay in step.
      // collection.contains is handed boxed Float values.
      if (collection.contains(it.next())) {
        it.remove();
        result = true;
      }
    }
    return result;
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    Preconditions.checkNotNull(collection, "collection");

    boolean result = false;
    Iterator<Float> it = iterator();
    while (it.hasNext()) {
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
    Object[] result = new Object[size];

    for (int i = 0; i < result.length; i++) {
      result[i] = get(i);
    }

    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <E> E[] toArray(E[] array) {
    // When the given array is big enough it is filled in place, and entries from index size onward
    // keep their old contents.
    if (array.length < size) {
      array = (E[]) Array.newInstance(array.getClass().getComponentType(), size);
    }
    for (int i = 0; i < size; i++) {
      array[i] = (E) get(i);
    }

    return array;
  }

  @Override
  public Float getMinimum() {
    return SciListUtil.getImplementation().floatMinimum2(data, 0, size);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(size);
    dest.writeInt(data.length);
    // The full backing array is written, slots past size included. Read back as size, capacity,
    // then the array, in that order.
    dest.writeFloatArray(data);
  }
  
  @Override
  public boolean addIterable(Iterable<Float> iterable) {
    Preconditions.checkNotNull(iterable, "iterable");

    // Collections are copied straight into a primitive array via addAll. Other iterables are
    // gathered into a Float[] of elementType and then unboxed.
    if (iterable instanceof Collection<?>) {
      return addAll((Collection<? extends Float>) iterable);
    }
    
    float[] array = unbox(IterableUtils.toArray(iterable, elementType));
    return addValues(array, array.length);
  } 
}
