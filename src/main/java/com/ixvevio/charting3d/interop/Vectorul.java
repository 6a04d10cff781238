/*
 * Presents a native vector as a java.util.List<BigInteger>. Each element crosses the native
 * boundary as a BigInteger in both directions. The proxy keeps a handle, cPtr, and sends each
 * operation to IxveVio3DNativeJNI with that handle and itself. The List methods wrap private
 * native* helpers and bump modCount for inserts and removals, so iterators fail fast. swigCMemOwn
 * decides whether delete, which finalize also calls, frees the native storage or only forgets the
 * handle.
 */
package com.ixvevio.charting3d.interop;

import java.math.BigInteger;
import java.util.AbstractList;
import java.util.RandomAccess;

public class Vectorul extends AbstractList<BigInteger> implements RandomAccess {
  /**
   * Native vector address; 0 once delete has run.
   */
  private transient long cPtr;
  /**
   * Ownership flag checked by delete; a proxy built with false never frees the storage it wraps.
   */
  public transient boolean swigCMemOwn;
  
  public Vectorul(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  /**
   * Handle accessor for native calls; a null proxy maps to 0.
   */
  public static long getCPtr(Vectorul obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. The ownership flag is cleared before the native free and cPtr is
   * zeroed after, so a later finalize, or a repeated delete, skips both steps.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorul(cPtr);
      }
      cPtr = 0;
    }
  }
  
  /* 
      Private proxy members
  */

  private int nativeSize() { return IxveVio3DNativeJNI.Vectorul_doSize(cPtr, this); }
  /**
   * The element comes back from the native side already as a BigInteger, with no boxing in this
   * class.
   */
  private BigInteger nativeGet(int index) { return IxveVio3DNativeJNI.Vectorul_doGet(cPtr, this, index);  }
  private void nativeRemoveRange(int fromIndex, int toIndex) { IxveVio3DNativeJNI.Vectorul_doRemoveRange(cPtr, this, fromIndex, toIndex); }
  private void nativeAdd(int index, BigInteger value) { IxveVio3DNativeJNI.Vectorul_doAdd__SWIG_1(cPtr, this, index, value);  }
  private void nativeAppend(BigInteger n) { IxveVio3DNativeJNI.Vectorul_doAdd__SWIG_0(cPtr, this, n);  }
  private BigInteger nativeRemove(int index) { return IxveVio3DNativeJNI.Vectorul_doRemove(cPtr, this, index); }
  private BigInteger nativeSet(int index, BigInteger n) { return IxveVio3DNativeJNI.Vectorul_doSet(cPtr, this, index, n);  }

  /* 
      Java List and RandomAccess API
  */

  public Vectorul() {
    this(IxveVio3DNativeJNI.new_Vectorul__SWIG_0(), true);
  }

  public Vectorul(Iterable<BigInteger> il) {
    this();
    for (BigInteger i : il)
      add(i);
  }

  /**
   * One reserve for the whole array before appending; an array of 50 causes reserve(50) and then
   * 50 add calls.
   */
  public Vectorul(BigInteger[] values) {
    this();
    reserve(values.length);

    for (BigInteger value : values)
      add(value);
  }

  /**
   * modCount is incremented before the insert, so any open iterator fails on its next step even if
   * the native call throws.
   */
  public void add(int index, BigInteger n) {
    modCount++;
    nativeAdd(index, n);
  }

  public boolean add(BigInteger n) {
    modCount++;
    nativeAppend(n);
    return true;
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorul_capacity(cPtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorul_clear(cPtr, this);
  }

  /**
   * Creates and owns a native copy of other; later changes to either vector do not affect the
   * other.
   */
  public Vectorul(Vectorul other) {
    this(IxveVio3DNativeJNI.new_Vectorul__SWIG_1(Vectorul.getCPtr(other), other), true);
  }

  /**
   * Builds initialCapacity copies of elementValue; for example, (2, BigInteger.TEN) gives [10,
   * 10].
   */
  public Vectorul(int initialCapacity, BigInteger elementValue) {
    this(IxveVio3DNativeJNI.new_Vectorul__SWIG_2(initialCapacity, elementValue), true);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorul_isEmpty(cPtr, this);
  }

  public BigInteger get(int index) {
    return nativeGet(index);
  }

  public BigInteger remove(int index) {
    modCount++;
    return nativeRemove(index);
  }

  /**
   * Bulk removal used by subList(...).clear(); the half-open range runs from fromIndex up to, but
   * not including, toIndex.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    nativeRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorul_reserve(cPtr, this, n);
  }

  /**
   * Not structural, so modCount is left alone; the result is the value the native set returns.
   */
  public BigInteger set(int index, BigInteger n) {
    return nativeSet(index, n);
  }

  public int size() {
    return nativeSize();
  }


}
