/*
 * Exposes a native vector of floats as a java.util.List. AbstractList provides iteration, search
 * and equality on top of get, size, set, add, remove and removeRange, each of which is one native
 * call. add, remove and removeRange increment modCount, so AbstractList iterators can detect a
 * structural change made during a loop. delete frees the native storage only when swigCMemOwn is
 * true.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("JniMissingFunction")
public class Vectorf extends AbstractList<Float> implements RandomAccess { 

	private transient long nativePtr;
	public transient boolean swigCMemOwn;

	public Vectorf(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(Vectorf obj) { 
		return (obj == null) ? 0 : obj.nativePtr; 
	}

	public Vectorf() {
		this(IxveVio3DNativeJNI.new_Vectorf__SWIG_0(), true);
	}

	/**
	 * Copies other through its address; a null other reaches native code as address zero.
	 */
	public Vectorf(Vectorf other) {
		this(IxveVio3DNativeJNI.new_Vectorf__SWIG_1(Vectorf.getCPtr(other), other), true);
	}

	/**
	 * count comes first and value second. new Vectorf(3, 1.5f) asks native code for three copies
	 * of 1.5.
	 */
	public Vectorf(int count, float value) {
		this(IxveVio3DNativeJNI.new_Vectorf__SWIG_2(count, value), true);
	}
	
	/**
	 * Adding a null Float throws NullPointerException on unboxing, after modCount has already been
	 * incremented.
	 */
	public Vectorf(Iterable<Float> iterable)
	{
		this();
		for(Float item : iterable) {
			add(item);
		}
	}
	
	/**
	 * Reserves ds.length slots before the appends. An empty array leads to reserve(0) and no adds.
	 */
	public Vectorf(float[] ds)
	{
		this();
		reserve(ds.length);
		for(float item : ds) {
			add(item);
		}
	}

	/**
	 * The address is zeroed even for a non-owning wrapper, so any list call made after delete
	 * passes zero to native code.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_Vectorf(nativePtr);
			}

			nativePtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public long capacity() {
		return IxveVio3DNativeJNI.Vectorf_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		IxveVio3DNativeJNI.Vectorf_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return IxveVio3DNativeJNI.Vectorf_isEmpty(nativePtr, this);
	}

	public void clear()  {
		IxveVio3DNativeJNI.Vectorf_clear(nativePtr, this);
	}

	private float nativeGet(int index) {
		return IxveVio3DNativeJNI.Vectorf_doGet(nativePtr, this, index);
	}

	/**
	 * Each get is a native call, so a for-each loop over n elements costs about 2n + 1 native
	 * calls through AbstractList's iterator.
	 */
	@Override
	public Float get(int index) {
		return nativeGet(index);
	}

	private int nativeSize() {
		return IxveVio3DNativeJNI.Vectorf_doSize(nativePtr, this);
	}

	@Override
	public int size() {
		return nativeSize();
	}

	private float nativeSet(int index, float x) {
		return IxveVio3DNativeJNI.Vectorf_doSet(nativePtr, this, index, x);
	}

	@Override
	public Float set(int index, Float element) {
		// Unboxing a null element throws before native code runs. modCount is unchanged because
		// the size stays the same.
		return nativeSet(index, element);
	}

	private void nativeAdd( float x) {
		IxveVio3DNativeJNI.Vectorf_doAdd__SWIG_0(nativePtr, this, x);
	}

	@Override
	public boolean add(Float e) {
        modCount++;
        nativeAdd(e);
        return true;
	}

	private void nativeInsert(int index, float x) {
		IxveVio3DNativeJNI.Vectorf_doAdd__SWIG_1(nativePtr, this, index, x); 
	}

	/**
	 * index goes to native code with no Java-side range check. modCount still rises first.
	 */
	@Override
	public void add(int index, Float element) {
		modCount++;
		nativeInsert(index, element);
	}

	private float nativeRemove(int index) {
		return IxveVio3DNativeJNI.Vectorf_doRemove(nativePtr, this, index);
	}

	@Override
	public Float remove(int index) {
		modCount++;
		return nativeRemove(index); 
	}

	private void nativeRemoveRange(int fromIndex, int toIndex) {
		IxveVio3DNativeJNI.Vectorf_doRemoveRange(nativePtr, this, fromIndex, toIndex);
	}

	@Override
	public void removeRange(int fromIndex, int toIndex) {
		modCount++;
		nativeRemoveRange(fromIndex, toIndex);
	}
}
