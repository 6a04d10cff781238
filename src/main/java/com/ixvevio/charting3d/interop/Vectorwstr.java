/*
 * Exposes a native vector of strings as a java.util.List<String>, forwarding each operation to
 * IxveVio3DNativeJNI with the handle cPtr and the proxy. The strings are exchanged with the native
 * side as Java String objects. Inserts and removals bump modCount before delegating, which keeps
 * AbstractList's fail-fast iteration working. The proxy frees its native vector through delete, or
 * through finalize, only when swigCMemOwn says it owns it; afterwards the handle is 0.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Vectorwstr extends AbstractList<String> implements RandomAccess {
  /**
   * Handle of the native vector, reset to 0 by delete.
   */
  private transient long cPtr;
  /**
   * Tells delete whether to free the native vector or just release the handle.
   */
  public transient boolean swigCMemOwn;
  
  public Vectorwstr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  
  /**
   * Returns the handle that native calls expect, 0 when obj is null.
   */
  public static long getCPtr(Vectorwstr obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Guarded by the instance lock and by the handle check, so freeing happens at most once whether
   * delete or finalize runs first.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorwstr(cPtr);
      }
      cPtr = 0;
    }
  }
  
  /* 
      Private proxy members
  */

  private int nativeSize() { return IxveVio3DNativeJNI.Vectorwstr_doSize(cPtr, this); }
  /**
   * Reads element index through the native call and returns the String it produces.
   */
  private String nativeGet(int index) { return IxveVio3DNativeJNI.Vectorwstr_doGet(cPtr, this, index);  }
  private void nativeRemoveRange(int fromIndex, int toIndex) { IxveVio3DNativeJNI.Vectorwstr_doRemoveRange(cPtr, this, fromIndex, toIndex); }
  private void nativeAdd(int index, String value) { IxveVio3DNativeJNI.Vectorwstr_doAdd__SWIG_1(cPtr, this, index, value);  }
  private void nativeAppend(String n) { IxveVio3DNativeJNI.Vectorwstr_doAdd__SWIG_0(cPtr, this, n);  }
  private String nativeRemove(int index) { return IxveVio3DNativeJNI.Vectorwstr_doRemove(cPtr, this, index); }
  private String nativeSet(int index, String n) { return IxveVio3DNativeJNI.Vectorwstr_doSet(cPtr, this, index, n);  }

  /* 
      Java List and RandomAccess API
  */

  public Vectorwstr() {
    this(IxveVio3DNativeJNI.new_Vectorwstr__SWIG_0(), true);
  }

  public Vectorwstr(Iterable<String> il) {
    this();
    for (String i : il)
      add(i);
  }

  /**
   * The reserve sized to values.length lets the loop append without growing; three strings mean
   * reserve(3), then three appends.
   */
  public Vectorwstr(String[] values) {
    this();
    reserve(values.length);

    for (String value : values)
      add(value);
  }

  /**
   * Insertion at index counts as a structural change, hence the modCount increment.
   */
  public void add(int index, String n) {
    modCount++;
    nativeAdd(index, n);
  }

  public boolean add(String n) {
    modCount++;
    nativeAppend(n);
    return true;
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorwstr_capacity(cPtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorwstr_clear(cPtr, this);
  }

  /**
   * Copy constructor: the new proxy owns an independent native copy of other's elements.
   */
  public Vectorwstr(Vectorwstr other) {
    this(IxveVio3DNativeJNI.new_Vectorwstr__SWIG_1(Vectorwstr.getCPtr(other), other), true);
  }

  /**
   * Creates initialCapacity copies of elementValue; (2, "a") gives ["a", "a"].
   */
  public Vectorwstr(int initialCapacity, String elementValue) {
    this(IxveVio3DNativeJNI.new_Vectorwstr__SWIG_2(initialCapacity, elementValue), true);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorwstr_isEmpty(cPtr, this);
  }

  public String get(int index) {
    return nativeGet(index);
  }

  public String remove(int index) {
    modCount++;
    return nativeRemove(index);
  }

  /**
   * Called by AbstractList for subList clearing; removes fromIndex inclusive to toIndex exclusive.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    nativeRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorwstr_reserve(cPtr, this, n);
  }

  /**
   * Replaces in place without touching modCount; returns the native call's result.
   */
  public String set(int index, String n) {
    return nativeSet(index, n);
  }

  public int size() {
    return nativeSize();
  }


}
