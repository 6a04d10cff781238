/*
 * Exposes a native vector of strings as a java.util.List. AbstractList supplies iteration, indexOf
 * and equality on top of get, size, set, add, remove and removeRange, each of which is a single
 * native call. add, remove and removeRange increment modCount, so AbstractList iterators can
 * detect a structural change made during a loop. delete frees the native storage only when
 * swigCMemOwn is true.
 */
package com.ixvevio.charting3d.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("JniMissingFunction")
public class Vectorstr extends AbstractList<String> implements RandomAccess { 

	private transient long nativePtr;
	public transient boolean swigCMemOwn;

	public Vectorstr(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(Vectorstr obj) { 
		return (obj == null) ? 0 : obj.nativePtr; 
	}

	public Vectorstr() {
		this(IxveVio3DNativeJNI.new_Vectorstr__SWIG_0(), true);
	}

	/**
	 * Copies other through its address; a null other is passed as address zero.
	 */
	public Vectorstr(Vectorstr other) {
		this(IxveVio3DNativeJNI.new_Vectorstr__SWIG_1(Vectorstr.getCPtr(other), other), true);
	}

	/**
	 * count comes first. new Vectorstr(2, "a") requests two copies of "a".
	 */
	public Vectorstr(int count, String value) {
		this(IxveVio3DNativeJNI.new_Vectorstr__SWIG_2(count, value), true);
	}
	
	/**
	 * Strings need no unboxing, so a null element is handed to native code as is.
	 */
	public Vectorstr(Iterable<String> iterable)
	{
		this();
		for(String item : iterable) {
			add(item);
		}
	}
	
	/**
	 * Reserves ds.length slots before appending. An empty array calls reserve(0) and adds nothing.
	 */
	public Vectorstr(String[] ds)
	{
		this();
		reserve(ds.length);
		for(String item : ds) {
			add(item);
		}
	}

	/**
	 * The address is zeroed whether or not the vector was owned, so repeated calls and a later
	 * finalizer free nothing more.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_Vectorstr(nativePtr);
			}

			nativePtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public long capacity() {
		return IxveVio3DNativeJNI.Vectorstr_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		IxveVio3DNativeJNI.Vectorstr_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return IxveVio3DNativeJNI.Vectorstr_isEmpty(nativePtr, this);
	}

	public void clear()  {
		IxveVio3DNativeJNI.Vectorstr_clear(nativePtr, this);
	}

	private String nativeGet(int index) {
		return IxveVio3DNativeJNI.Vectorstr_doGet(nativePtr, this, index);
	}

	/**
	 * Each get crosses into native code, so iterating costs one size call and one get call per
	 * element.
	 */
	@Override
	public String get(int index) {
		return nativeGet(index);
	}

	private int nativeSize() {
		return IxveVio3DNativeJNI.Vectorstr_doSize(nativePtr, this);
	}

	@Override
	public int size() {
		return nativeSize();
	}

	private String nativeSet(int index, String x) {
		return IxveVio3DNativeJNI.Vectorstr_doSet(nativePtr, this, index, x);
	}

	@Override
	public String set(int index, String element) {
		// No unboxing happens here, so a null element goes straight to native code. modCount is
		// unchanged because the size stays the same.
		return nativeSet(index, element);
	}

	private void nativeAdd( String x) {
		IxveVio3DNativeJNI.Vectorstr_doAdd__SWIG_0(nativePtr, this, x);
	}

	@Override
	public boolean add(String e) {
        modCount++;
        nativeAdd(e);
        return true;
	}

	private void nativeInsert(int index, String x) {
		IxveVio3DNativeJNI.Vectorstr_doAdd__SWIG_1(nativePtr, this, index, x); 
	}

	@Override
	public void add(int index, String element) {
		modCount++;
		nativeInsert(index, element);
	}

	private String nativeRemove(int index) {
		return IxveVio3DNativeJNI.Vectorstr_doRemove(nativePtr, this, index);
	}

	@Override
	public String remove(int index) {
		modCount++;
		return nativeRemove(index); 
	}

	private void nativeRemoveRange(int fromIndex, int toIndex) {
		IxveVio3DNativeJNI.Vectorstr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
	}

	@Override
	public void removeRange(int fromIndex, int toIndex) {
		modCount++;
		nativeRemoveRange(fromIndex, toIndex);
	}
}
