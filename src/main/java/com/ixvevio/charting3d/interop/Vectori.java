/*
 * Exposes a native vector of ints as a java.util.List. AbstractList provides iteration, contains,
 * equals and hashCode through the overridden get, size, set, add, remove and removeRange, each of
 * which forwards to one native call. add, remove and removeRange increment modCount, so
 * AbstractList iterators can detect a structural change made while iterating. delete frees the
 * native storage only when swigCMemOwn is true.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("JniMissingFunction")
public class Vectori extends AbstractList<Integer> implements RandomAccess { 

	private transient long nativePtr;
	public transient boolean swigCMemOwn;

	public Vectori(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(Vectori obj) { 
		return (obj == null) ? 0 : obj.nativePtr; 
	}

	public Vectori() {
		this(IxveVio3DNativeJNI.new_Vectori__SWIG_0(), true);
	}

	/**
	 * Copies other through its address; a null other is passed as address zero.
	 */
	public Vectori(Vectori other) {
		this(IxveVio3DNativeJNI.new_Vectori__SWIG_1(Vectori.getCPtr(other), other), true);
	}

	/**
	 * Both parameters are int, so the order matters: count comes first. new Vectori(4, 0) requests
	 * four zeros.
	 */
	public Vectori(int count, int value) {
		this(IxveVio3DNativeJNI.new_Vectori__SWIG_2(count, value), true);
	}
	
	/**
	 * A null Integer throws NullPointerException on unboxing inside add, after modCount has been
	 * incremented.
	 */
	public Vectori(Iterable<Integer> iterable)
	{
		this();
		for(Integer item : iterable) {
			add(item);
		}
	}
	
	/**
	 * Reserves room for every value first. An empty array calls reserve(0) and adds nothing.
	 */
	public Vectori(int[] ds)
	{
		this();
		reserve(ds.length);
		for(int item : ds) {
			add(item);
		}
	}

	/**
	 * Zeroes the address even when the vector was not owned, so a second delete, or a finalizer
	 * run after it, frees nothing.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_Vectori(nativePtr);
			}

			nativePtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public long capacity() {
		return IxveVio3DNativeJNI.Vectori_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		IxveVio3DNativeJNI.Vectori_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return IxveVio3DNativeJNI.Vectori_isEmpty(nativePtr, this);
	}

	public void clear()  {
		IxveVio3DNativeJNI.Vectori_clear(nativePtr, this);
	}

	private int nativeGet(int index) {
		return IxveVio3DNativeJNI.Vectori_doGet(nativePtr, this, index);
	}

	/**
	 * One native call per get. AbstractList's iterator also calls size before each step.
	 */
	@Override
	public Integer get(int index) {
		return nativeGet(index);
	}

	private int nativeSize() {
		return IxveVio3DNativeJNI.Vectori_doSize(nativePtr, this);
	}

	@Override
	public int size() {
		return nativeSize();
	}

	private int nativeSet(int index, int x) {
		return IxveVio3DNativeJNI.Vectori_doSet(nativePtr, this, index, x);
	}

	@Override
	public Integer set(int index, Integer element) {
		// Unboxing a null element throws before native code runs. modCount stays unchanged because
		// the size does not change.
		return nativeSet(index, element);
	}

	private void nativeAdd( int x) {
		IxveVio3DNativeJNI.Vectori_doAdd__SWIG_0(nativePtr, this, x);
	}

	@Override
	public boolean add(Integer e) {
        modCount++;
        nativeAdd(e);
        return true;
	}

	private void nativeInsert(int index, int x) {
		IxveVio3DNativeJNI.Vectori_doAdd__SWIG_1(nativePtr, this, index, x); 
	}

	@Override
	public void add(int index, Integer element) {
		modCount++;
		nativeInsert(index, element);
	}

	private int nativeRemove(int index) {
		return IxveVio3DNativeJNI.Vectori_doRemove(nativePtr, this, index);
	}

	/**
	 * This overload takes an int index. list.remove(Integer.valueOf(5)) instead resolves to
	 * AbstractList's remove(Object), which searches by value.
	 */
	@Override
	public Integer remove(int index) {
		modCount++;
		return nativeRemove(index); 
	}

	private void nativeRemoveRange(int fromIndex, int toIndex) {
		IxveVio3DNativeJNI.Vectori_doRemoveRange(nativePtr, this, fromIndex, toIndex);
	}

	@Override
	public void removeRange(int fromIndex, int toIndex) {
		modCount++;
		nativeRemoveRange(fromIndex, toIndex);
	}
}
