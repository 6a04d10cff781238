/*
 * Wraps a native three-float vector whose arithmetic and component access all run natively through
 * IxveVio3DNativeJNI. Each operation passes nativePtr plus the pointers and objects of its vector
 * arguments. Methods that return a vector wrap the native result as a non-owning handle. Only the
 * public constructors create owning handles, so only those vectors are freed by delete() or
 * finalize.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle for a native three-float vector. Every call passes nativePtr together with this,
 * which keeps the wrapper reachable until the call returns, so the finalizer cannot free the
 * native memory while a call is using it.
 */
@SuppressWarnings("JniMissingFunction")
public class TSRVector3 {

	private transient long nativePtr;
	/**
	 * True when this wrapper must free the native vector. Handles built with false never free it,
	 * and delete() only zeroes their pointer.
	 */
	public transient boolean swigCMemOwn;

	public TSRVector3(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(TSRVector3 obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	public TSRVector3() {
		// Allocates a native vector and owns it, so delete() frees it.
		this(IxveVio3DNativeJNI.new_TSRVector3__SWIG_0(), true);
	}

	public TSRVector3(float x, float y, float z) {
		// Also owning; the three floats go straight to the native constructor.
		this(IxveVio3DNativeJNI.new_TSRVector3__SWIG_1(x, y, z), true);
	}

	/**
	 * Frees owned memory at most once; afterwards nativePtr is 0.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_TSRVector3(nativePtr);
			}
			// Zeroed for non-owning handles too, so any later call passes a 0 pointer.
			nativePtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public void add(TSRVector3 a, TSRVector3 b) {
		// Each vector argument goes both as its pointer and as the object, keeping it reachable
		// during the call. A null argument becomes a 0 pointer.
		IxveVio3DNativeJNI.TSRVector3_add(nativePtr, this, getCPtr(a), a, getCPtr(b), b);
	}

	public void addLerp(TSRVector3 a, TSRVector3 b, float t) {
		// t is passed to the native call unchanged.
		IxveVio3DNativeJNI.TSRVector3_addLerp(nativePtr, this, getCPtr(a), a, getCPtr(b), b, t);
	}

	public void addWeighted(TSRVector3 v, float w) {
		IxveVio3DNativeJNI.TSRVector3_addWeighted(nativePtr, this, getCPtr(v), v, w);
	}

	/**
	 * The returned wrapper is built with ownership false, as in every assign, decrementBy,
	 * incrementBy, divideBy and multiplyBy overload. Deleting it never frees native memory.
	 */
	public TSRVector3 assign(TSRVector3 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_assign__SWIG_0(nativePtr, this, getCPtr(v), v), false);
	}

	public TSRVector3 assign(TSRVector4 v) {
		// A TSRVector4 argument is converted with TSRVector4.getCPtr; otherwise this matches the
		// TSRVector3 overload.
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_assign__SWIG_1(nativePtr, this, TSRVector4.getCPtr(v), v), false);
	}

	public void assign(float x, float y, float z) {
		// Unlike the other assign overloads, this one returns nothing.
		IxveVio3DNativeJNI.TSRVector3_assign__SWIG_2(nativePtr, this, x, y, z);
	}

	public float dot(TSRVector3 v) {
		// The float result is computed natively from this vector and v.
		return IxveVio3DNativeJNI.TSRVector3_dot(nativePtr, this, getCPtr(v), v);
	}

	public void cross(TSRVector3 a, TSRVector3 b) {
		IxveVio3DNativeJNI.TSRVector3_cross(nativePtr, this, getCPtr(a), a, getCPtr(b), b);
	}

	public TSRVector3 decrementBy(TSRVector3 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_decrementBy(nativePtr, this, getCPtr(v), v), false);
	}

	public TSRVector3 divideBy(float d) {
		// The divisor is passed as is; nothing on the Java side checks it for zero.
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_0(nativePtr, this, d), false);
	}

	public TSRVector3 divideBy(TSRVector3 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}

	public TSRVector3 divideBy(TSRVector4 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_2(nativePtr, this, TSRVector4.getCPtr(v), v), false);
	}

	/**
	 * Returns a copy of the three components.
	 */
	public float[] getV() {
		return IxveVio3DNativeJNI.TSRVector3_v_get(nativePtr, this);
	}

	public float getX() {
		// Reads one component natively on each call; getY and getZ work the same way.
		return IxveVio3DNativeJNI.TSRVector3_x_get(nativePtr, this);
	}

	public float getY() {
		return IxveVio3DNativeJNI.TSRVector3_y_get(nativePtr, this);
	}

	public float getZ() {
		return IxveVio3DNativeJNI.TSRVector3_z_get(nativePtr, this);
	}

	public TSRVector3 incrementBy(TSRVector3 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_incrementBy(nativePtr, this, getCPtr(v), v), false);
	}

	public float mag() {
		// The magnitude is computed natively and returned as a float.
		return IxveVio3DNativeJNI.TSRVector3_mag(nativePtr, this);
	}

	public TSRVector3 multiplyBy(float d) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_0(nativePtr, this, d), false);
	}

	public TSRVector3 multiplyBy(TSRVector3 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}

	public TSRVector3 multiplyBy(TSRVector4 v) {
		return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_2(nativePtr, this, TSRVector4.getCPtr(v), v), false);
	}

	public void negate() {
		// Works on the native vector at nativePtr and returns nothing; normalize follows the same
		// pattern.
		IxveVio3DNativeJNI.TSRVector3_negate(nativePtr, this);
	}

	public void normalize() {
		IxveVio3DNativeJNI.TSRVector3_normalize(nativePtr, this);
	}

	public void setV(float[] value) {
		// The array goes to the native setter whole.
		IxveVio3DNativeJNI.TSRVector3_v_set(nativePtr, this, value);
	}

	public void setX(float value) {
		IxveVio3DNativeJNI.TSRVector3_x_set(nativePtr, this, value);
	}

	public void setY(float value) {
		IxveVio3DNativeJNI.TSRVector3_y_set(nativePtr, this, value);
	}

	public void setZ(float value) {
		IxveVio3DNativeJNI.TSRVector3_z_set(nativePtr, this, value);
	}

	public void subtract(TSRVector3 a, TSRVector3 b) {
		// Both operands are passed as pointer and object pairs, like add and cross.
		IxveVio3DNativeJNI.TSRVector3_subtract(nativePtr, this, getCPtr(a), a, getCPtr(b), b);
	}
}
