/*
 * Keeps a list of floats in a primitive array and presents it through the boxed Float list
 * contract of FloatValueList. Public methods check indexes and nulls, unbox arguments, and pass
 * storage changes to abstract hooks that subclasses supply: addValue, insertValue, insertValues,
 * setValue, setValues and removeRange. Reads go through getValue or straight to data. The live
 * element count is size and data may be longer, so bulk reads, min, max and parcel writing pass
 * data together with size. Iterators compare modCount against a snapshot to detect changes made
 * outside them.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import unnamed.DoubleValues2;
import unnamed.IValues;
import unnamed.IterableUtils;
import unnamed.MutableSeries;
import unnamed.Preconditions;

public abstract class DoubleList implements DoubleValues2
{
  /**
   * Backing store whose first size slots hold the elements; its length is the capacity and can
   * exceed size.
   */
  public double[] data;
  /**
   * Count of live elements; index checks and the scans in this class stop here rather than at
   * data.length.
   */
  public int size;
  /**
   * The iterator snapshots this counter and throws ConcurrentModificationException when the two
   * differ.
   */
  public transient int modCount;
  /**
   * Element class handed to IterableUtils.toArray so addIterable gets back a Float[] it can unbox.
   */
  public final Class<Double> elementType;

  /**
   * A capacity of zero is allowed and gives an empty backing array; only negative values are
   * rejected.
   */
  public DoubleList(int capacity) {
    super();
    if (capacity < 0) {
      throw new IllegalArgumentException("capacity < 0"); //$NON-NLS-1$
    }
    data = createArray(capacity);
    elementType = Double.class;
  }

  /**
   * Check that an index is in the range of [0..size]
   * 
   * @param index the index to check
   */
  private void checkIndex(int index) {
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

  /**
   * Storage hooks: subclasses decide how data grows, shifts and shrinks, while the boxed wrappers
   * in this class only validate and convert before calling them.
   */
  public abstract boolean addValue(double o);

  public abstract boolean insertValue(int index, double o);

  public abstract boolean insertValues(int index, double[] val, int count);

  /**
   * Hands the backing array and the requested window to the shared SciListUtil implementation,
   * which fills target; startIndex and count are not checked here.
   */
  @Override
  public void visitRange(int startIndex, int count, MutableSeries<Double> target) {
    final double[] data = getItemsArray();

    SciListUtil.getImplementation().doublePositiveRangeTo(data, startIndex, count, target);
  }

  /**
   * Boxed append: the Float is unboxed and the result of addValue is returned as is.
   */
  @Override
  public boolean add(Double object) {
    Preconditions.checkNotNull(object, "object");

    return addValue(object.doubleValue());
  }

  public abstract boolean addValues(double[] val, int count);

  /**
   * Unboxes the whole array first, so a null element fails with NullPointerException before
   * anything is appended.
   */
  @Override
  public boolean addArray(Double[] val) {
    final double[] values = unbox(val);

    return addValues(values, values.length);
  }

  /**
   * Same flow as visitRange but routed through floatRangeTo instead of floatPositiveRangeTo.
   */
  @Override
  public void visitRangeOrdered(int startIndex, int count, MutableSeries<Double> target) {
    final double[] data = getItemsArray();

    SciListUtil.getImplementation().doubleRangeTo(data, startIndex, count, target);
  }

  public double[] createArray(int size) {
    return new double[size];
  }

  /**
   * Sizes the result from collection.size(), then fills it in iteration order; a null element
   * throws NullPointerException on unboxing.
   */
  public final double[] toPrimitiveArray(Collection<? extends Double> collection) {
    Preconditions.checkNotNull(collection, "collection");

    final double[] array = createArray(collection.size());

    int i = 0;
    for (Object o : collection) {
      array[i++] = ((Double) o).doubleValue();
    }

    return array;
  }

  public abstract double setValue(int location, double o);

  /**
   * Get maximum value in list
   */
  @Override
  public Double getMaximum() {
    // Passes 0 and size so spare capacity past size is left out of the search.
    return SciListUtil.getImplementation().doubleMaximum2(data, 0, size);
  }

  /**
   * Get item from list
   * 
   * @param location the item index to choose
   */
  @Override
  public Double get(int location) {
    // getValue does no bounds test of its own, so the check happens here; with size 4, location 4
    // throws.
    checkElementIndex(location);
    return Double.valueOf(getValue(location));
  }

  /**
   * Set an item
   * 
   * @param location the index of the object to replace
   * @param object the replacement object.
   */
  @Override
  public Double set(int location, Double object) {
    Preconditions.checkNotNull(object, "object");

    checkElementIndex(location);
    return Double.valueOf(setValue(location, object.doubleValue()));
  }

  public abstract void setValues(int startIndex, double[] val, int count);

  @Override
  public void setRange(int startIndex, IValues<Double> values) {
    checkIndex(startIndex);

    // Only FloatValues are accepted because setValues needs their primitive float array.
    if (!(values instanceof DoubleValues)) {
      throw new IllegalArgumentException("Values should be of type DoubleValues");
    }

    DoubleValues doubleValues = (DoubleValues) values;
    final int valuesSize = doubleValues.size();
    // Checks the last index written. With startIndex 3 and 4 values this is 6, which must be
    // less than size.
    checkElementIndex(startIndex + valuesSize - 1);
    setValues(startIndex, doubleValues.getItemsArray(), valuesSize);
  }

  /**
   * Copies element by element into a fresh array of equal length; a null entry throws
   * NullPointerException.
   */
  public final double[] unbox(Double[] array) {
    Preconditions.checkNotNull(array, "array");

    double[] result = new double[array.length];
    for (int i = 0; i < array.length; i++) {
      result[i] = array[i].doubleValue();
    }
    return result;
  }

  public abstract double getValue(int location);

  public abstract void removeRange(int startIndex, int count);

  /**
   * Remove an item
   * 
   * @param location the index of the object to remove.
   */
  @Override
  public Double remove(int location) {
    checkElementIndex(location);

    // Reads the value before removeRange shifts the later elements, so the returned value is the
    // one that was at location.
    final double previousValue = getValue(location);
    removeRange(location, 1);

    return previousValue;
  }

  /**
   * The acquire flag does not change the result; the live backing array is returned, not a copy.
   */
  public double[] getArray(boolean acquire) {
    return data;
  }

  @Override
  public void setSize(int size) {
    // Overwrites the count without touching data or modCount, so later reads of size elements
    // assume data already holds that many.
    this.size = size;
  }

  @Override
  public void forEach(MutableSeries<Double> target) {
    SciListUtil.getImplementation().doubleRangeTo(data, 0, size, target);
  }

  @Override
  public void add(int index, Double object) {
    Preconditions.checkNotNull(object, "object");

    // checkIndex accepts index == size, so inserting at the end works; with size 3, index 3 passes
    // and 4 throws.
    checkIndex(index);
    insertValue(index, object.doubleValue());
  }

  @Override
  public boolean addAll(int index, Collection<? extends Double> collection) {
    checkIndex(index);
    // The collection is copied to a primitive array first, so insertValues receives one contiguous
    // block.
    final double[] array = toPrimitiveArray(collection);
    return insertValues(index, array, array.length);
  }

  @Override
  public boolean addAll(Collection<? extends Double> collection) {
    final double[] array = toPrimitiveArray(collection);
    return addValues(array, array.length);
  }

  /**
   * Forward-only iterator that tracks how many elements remain instead of a position, so index =
   * size - remaining stays right after its own removals. With size 5 and 5 remaining, next returns
   * index 0; after remove, size is 4 and remaining is 4, so the next call returns index 0 again,
   * the element that moved down.
   */
  public class DoubleListIterator implements Iterator<Double>
  {
    public int expectedModCount = modCount;
    public int remaining = size;
    public int lastReturned = -1;

    @Override
    public Double next() {
      if (modCount != expectedModCount) {
        throw new ConcurrentModificationException();
      }

      final int cnt = remaining;
      if (cnt == 0) {
        throw new NoSuchElementException();
      }
      remaining = cnt - 1;

      // get repeats the bounds check; lastReturned keeps the index for remove.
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
      DoubleList.this.remove(last);
      // Clearing lastReturned makes a second remove without next throw IllegalStateException;
      // raising modCount and copying it keeps this iterator valid while other open iterators see
      // the change.
      lastReturned = -1;
      expectedModCount = ++modCount;
    }
  }

  @Override
  public final double[] getItemsArray() {
    // Exposes the backing array, so callers see slots past size and their writes go straight into
    // the list.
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
    return getValue(index);
  }

  @Override
  public int indexOf(Object object) {
    // Only Float arguments can match; comparison uses ==, so NaN is never found and 0.0f matches
    // -0.0f.
    if (object != null && object instanceof Double) {
      double theObject = ((Double) object).doubleValue();
      for (int i = 0; i < size; i++) {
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
  public Iterator<Double> iterator() {
    return new DoubleListIterator();
  }

  @Override
  public boolean addValues(IValues<Double> values) {
    if (!(values instanceof DoubleValues)) {
      throw new IllegalArgumentException("Values should be of type DoubleValues");
    }
    DoubleValues doubleValues = (DoubleValues) values;
    return addValues(doubleValues.getItemsArray(), doubleValues.size());
  }

  @Override
  public int lastIndexOf(Object object) {
    if (object != null && object instanceof Double) {
      double theObject = ((Double) object).doubleValue();
      // Same matching rule as indexOf, scanning from the end so the highest matching index is
      // returned.
      for (int i = size - 1; i >= 0; i--) {
        if (theObject == getValue(i)) {
          return i;
        }
      }
    }
    return -1;
  }

  @Override
  public ListIterator<Double> listIterator() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ListIterator<Double> listIterator(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Object object) {
    Preconditions.checkNotNull(object, "object");

    // Removes only the first occurrence found by indexOf.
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
    // Goes through the iterator so each removal shifts the rest while the traversal keeps its
    // place; result turns true on the first removal.
    Iterator<Double> it = iterator();
    while (it.hasNext()) {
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
    // Mirror of removeAll: elements the collection does not contain are removed.
    Iterator<Double> it = iterator();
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
    // A shorter array is replaced by a new one of the same component type that is exactly size
    // long; a longer one is filled from index 0 and its remaining slots are left as they were.
    if (array.length < size) {
       array = (E[]) Array.newInstance(array.getClass().getComponentType(), size);
    }
    for (int i = 0; i < size; i++) {
      array[i] = (E) get(i);
    }

    return array;
  }

  @Override
  public Double getMinimum() {
    return SciListUtil.getImplementation().doubleMinimum2(data, 0, size);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the count, then the capacity, then the whole backing array including slots past size,
    // in that order.
    dest.writeInt(size);
    dest.writeInt(data.length);
    dest.writeDoubleArray(data);
  }
  
  @Override
  public boolean addIterable(Iterable<Double> iterable) {
    Preconditions.checkNotNull(iterable, "iterable");

    // Collections take the addAll path; other iterables are collected into a Float[] by
    // IterableUtils using elementType, then unboxed and appended in one addValues call.
    if (iterable instanceof Collection<?>) {
      return addAll((Collection<? extends Double>) iterable);
    }
    
    double[] array = unbox(IterableUtils.toArray(iterable, elementType));
    return addValues(array, array.length);
  } 
}
