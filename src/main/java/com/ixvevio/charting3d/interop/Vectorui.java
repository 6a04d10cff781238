/*
 * Presents a native vector of long values as a java.util.List<Long>. The proxy holds only a
 * handle, cPtr, and forwards every read and write to a static call on IxveVio3DNativeJNI, passing
 * the handle and the proxy itself. The public List methods delegate to the private native*
 * wrappers and bump modCount on structural changes, so AbstractList's iterators can detect
 * concurrent modification. The no-argument, copy and fill constructors own the vector they create,
 * while the handle constructor takes ownership as told. delete frees owned storage at most once,
 * and finalize calls it.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Vectorui extends AbstractList<Long> implements RandomAccess {
  /**
   * Address of the native vector; it becomes 0 after delete.
   */
  private transient long cPtr;
  /**
   * When true, delete frees the native vector; when false, delete only drops the handle and leaves
   * the storage to its owner.
   */
  public transient boolean swigCMemOwn;
  
  public Vectorui(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  /**
   * Returns the raw handle for native calls, or 0 for a null proxy; the copy constructor uses it
   * to pass the source vector.
   */
  public static long getCPtr(Vectorui obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * This method is synchronized, so finalize and an explicit call cannot both free the vector.
   * Clearing swigCMemOwn before the free and zeroing cPtr afterwards means any second call sees 0
   * and does nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorui(cPtr);
      }
      cPtr = 0;
    }
  }
  
  /* 
      Private proxy members
  */

  private int nativeSize() { return IxveVio3DNativeJNI.Vectorui_doSize(cPtr, this); }
  private long nativeGet(int index) { return IxveVio3DNativeJNI.Vectorui_doGet(cPtr, this, index);  }
  private void nativeRemoveRange(int fromIndex, int toIndex) { IxveVio3DNativeJNI.Vectorui_doRemoveRange(cPtr, this, fromIndex, toIndex); }
  private void nativeAdd(int index, long value) { IxveVio3DNativeJNI.Vectorui_doAdd__SWIG_1(cPtr, this, index, value);  }
  private void nativeAppend(long n) { IxveVio3DNativeJNI.Vectorui_doAdd__SWIG_0(cPtr, this, n);  }
  private long nativeRemove(int index) { return IxveVio3DNativeJNI.Vectorui_doRemove(cPtr, this, index); }
  private long nativeSet(int index, long n) { return IxveVio3DNativeJNI.Vectorui_doSet(cPtr, this, index, n);  }

  /* 
      Java List and RandomAccess API
  */

  public Vectorui() {
    this(IxveVio3DNativeJNI.new_Vectorui__SWIG_0(), true);
  }

  public Vectorui(Iterable<Long> il) {
    this();
    for (Long i : il)
      add(i);
  }

  /**
   * Reserves values.length slots first so the appends don't regrow the vector; for 1000 values
   * that is one reserve of 1000, then 1000 appends.
   */
  public Vectorui(long[] values) {
    this();
    reserve(values.length);

    for (long value : values)
      add(value);
  }

  /**
   * The Long argument is unboxed for the native call, so a null element throws
   * NullPointerException, after modCount has already been bumped.
   */
  public void add(int index, Long n) {
    modCount++;
    nativeAdd(index, n);
  }

  public boolean add(Long n) {
    modCount++;
    nativeAppend(n);
    return true;
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorui_capacity(cPtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorui_clear(cPtr, this);
  }

  /**
   * Builds a new native vector from other's contents and owns it.
   */
  public Vectorui(Vectorui other) {
    this(IxveVio3DNativeJNI.new_Vectorui__SWIG_1(Vectorui.getCPtr(other), other), true);
  }

  /**
   * Fill constructor: for example, (3, 7L) yields the elements [7, 7, 7].
   */
  public Vectorui(int initialCapacity, long elementValue) {
    this(IxveVio3DNativeJNI.new_Vectorui__SWIG_2(initialCapacity, elementValue), true);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorui_isEmpty(cPtr, this);
  }

  public Long get(int index) {
    return nativeGet(index);
  }

  public Long remove(int index) {
    modCount++;
    return nativeRemove(index);
  }

  /**
   * AbstractList's subList views call this for their clear(). The modCount bump invalidates any
   * iterators that are still open.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    nativeRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorui_reserve(cPtr, this, n);
  }

  /**
   * Replacing an element is not a structural change, so modCount stays the same; the return value
   * is whatever the native call reports.
   */
  public Long set(int index, Long n) {
    return nativeSet(index, n);
  }

  public int size() {
    return nativeSize();
  }


}
