/*
 * Exposes a native vector of doubles as a java.util.List. AbstractList builds iteration, indexOf,
 * equals and the rest on top of get, size, set, add, remove and removeRange, each of which is one
 * native call. add, remove and removeRange increment modCount, so AbstractList iterators can
 * detect a structural change made during iteration. delete frees the native storage only when
 * swigCMemOwn is true.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("JniMissingFunction")
public class Vectord extends AbstractList<Double> implements RandomAccess { 

	private transient long nativePtr;
	public transient boolean swigCMemOwn;

	public Vectord(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(Vectord obj) { 
		return (obj == null) ? 0 : obj.nativePtr; 
	}

	public Vectord() {
		this(IxveVio3DNativeJNI.new_Vectord__SWIG_0(), true);
	}

	/**
	 * Copies other through its address; a null other is passed as address zero.
	 */
	public Vectord(Vectord other) {
		this(IxveVio3DNativeJNI.new_Vectord__SWIG_1(Vectord.getCPtr(other), other), true);
	}

	public Vectord(int count, double value) {
		this(IxveVio3DNativeJNI.new_Vectord__SWIG_2(count, value), true);
	}
	
	/**
	 * A null element throws NullPointerException when add unboxes it. By then modCount has already
	 * been incremented.
	 */
	public Vectord(Iterable<Double> iterable)
	{
		this();
		for(Double item : iterable) {
			add(item);
		}
	}

	/**
	 * Reserves room for all ds.length values before appending them one at a time. An empty array
	 * reserves zero and adds nothing.
	 */
	public Vectord(double[] ds)
	{
		this();
		reserve(ds.length);
		for(double item : ds) {
			add(item);
		}
	}

	/**
	 * Zeroes the address whether or not it owned the vector, so any later list call passes address
	 * zero to native code.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_Vectord(nativePtr);
			}

			nativePtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public long capacity() {
		return IxveVio3DNativeJNI.Vectord_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		IxveVio3DNativeJNI.Vectord_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return IxveVio3DNativeJNI.Vectord_isEmpty(nativePtr, this);
	}

	public void clear()  {
		IxveVio3DNativeJNI.Vectord_clear(nativePtr, this);
	}

	private double nativeGet(int index) {
		return IxveVio3DNativeJNI.Vectord_doGet(nativePtr, this, index);
	}

	/**
	 * AbstractList's iterator calls size on each hasNext and get on each next. A three-element
	 * loop therefore makes about seven native calls.
	 */
	@Override
	public Double get(int index) {
		return nativeGet(index);
	}

	private int nativeSize() {
		return IxveVio3DNativeJNI.Vectord_doSize(nativePtr, this);
	}

	@Override
	public int size() {
		return nativeSize();
	}

	private double nativeSet(int index, double x) {
		return IxveVio3DNativeJNI.Vectord_doSet(nativePtr, this, index, x);
	}

	@Override
	public Double set(int index, Double element) {
		// The element is unboxed here, so a null element throws before native code runs. set does
		// not touch modCount because it does not change the size.
		return nativeSet(index, element);
	}

	private void nativeAdd( double x) {
		IxveVio3DNativeJNI.Vectord_doAdd__SWIG_0(nativePtr, this, x);
	}

	/**
	 * Always returns true, as the Collection contract requires for a list that accepted the
	 * element.
	 */
	@Override
	public boolean add(Double e) {
        modCount++;
        nativeAdd(e);
        return true;
	}

	private void nativeInsert(int index, double x) {
		IxveVio3DNativeJNI.Vectord_doAdd__SWIG_1(nativePtr, this, index, x); 
	}

	@Override
	public void add(int index, Double element) {
		modCount++;
		nativeInsert(index, element);
	}

	private double nativeRemove(int index) {
		return IxveVio3DNativeJNI.Vectord_doRemove(nativePtr, this, index);
	}

	@Override
	public Double remove(int index) {
		modCount++;
		return nativeRemove(index); 
	}

	private void nativeRemoveRange(int fromIndex, int toIndex) {
		IxveVio3DNativeJNI.Vectord_doRemoveRange(nativePtr, this, fromIndex, toIndex);
	}

	@Override
	public void removeRange(int fromIndex, int toIndex) {
		modCount++;
		nativeRemoveRange(fromIndex, toIndex);
	}
}
