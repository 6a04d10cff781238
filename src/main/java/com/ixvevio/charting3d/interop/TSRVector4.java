/*
 * Wraps a four-component float vector held in native memory, keeping only its address and whether
 * this wrapper must free it. Each method passes that address, plus the wrapper object itself, to a
 * native call. Getters and setters work on one component or on the whole float array. Results come
 * back as owning wrappers (absolute4, floor, slerp), which free their vector on delete, or as
 * non-owning ones (incrementBy, decrementBy, multiplyBy, divideBy and the static constants), which
 * never free anything.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("JniMissingFunction")
public class TSRVector4 {
	
	/**
	 * Native address of the vector. It is zero once delete has run, and from then on every method
	 * passes zero to native code.
	 */
	private transient long nativePtr;
	/**
	 * True when this wrapper must free the native vector. delete clears it before freeing, so the
	 * free happens at most once.
	 */
	public transient boolean swigCMemOwn;

	/**
	 * Adopts an existing address. If two wrappers both own the same address, each one's delete
	 * frees the same native vector.
	 */
	public TSRVector4(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	/**
	 * A null argument maps to address zero. This lets methods pass optional operands without a
	 * separate null check.
	 */
	public static long getCPtr(TSRVector4 obj) { 
		return (obj == null) ? 0 : obj.nativePtr; 
	}
	
	public TSRVector4() {
		this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_0(), true);
	}

	/**
	 * The owning flag is true, so this wrapper frees the vector it creates.
	 */
	public TSRVector4(float x, float y, float z, float w) {
	    this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_1(x, y, z, w), true);
	}

	/**
	 * v's address comes from TSRVector3.getCPtr, so a null v reaches native code as address zero.
	 */
	public TSRVector4(TSRVector3 v, float w) {
	    this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_2(TSRVector3.getCPtr(v), v, w), true);
	}

	/**
	 * Idempotent. The address is zeroed even when the vector was not owned, so a second call does
	 * nothing. Being synchronized, an explicit call and the finalizer cannot both pass the
	 * ownership check.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IxveVio3DNativeJNI.delete_TSRVector4(nativePtr);
			}
			nativePtr = 0;
		}
	}

	/**
	 * Runs delete if the collector finalizes this wrapper, so an owned vector that was never
	 * deleted is freed then.
	 */
	@Override
	public void finalize() {
		delete();
	}

	/**
	 * The result owns its native vector, so the caller must delete it or leave it to finalization.
	 */
	public TSRVector4 absolute4() {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_absolute4(nativePtr, this), true);
	}

	public void add(TSRVector3 a, TSRVector3 b) {
	    // Passing the wrapper objects alongside their addresses keeps them reachable for the whole
	    // native call, so no finalizer can free them mid-call.
	    IxveVio3DNativeJNI.TSRVector4_add(nativePtr, this, TSRVector3.getCPtr(a), a, TSRVector3.getCPtr(b), b);
	}

	public void addLerp(TSRVector4 a, TSRVector4 b, float d) {
	    IxveVio3DNativeJNI.TSRVector4_addLerp(nativePtr, this, getCPtr(a), a, getCPtr(b), b, d);
	}

	public void assign(float x, float y, float z, float w) {
	    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_0(nativePtr, this, x, y, z, w);
	}

	public void assign(TSRColor4 c) {
	    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_1(nativePtr, this, TSRColor4.getCPtr(c), c);
	}

	public void assign(TSRVector3 v) {
	    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_2(nativePtr, this, TSRVector3.getCPtr(v), v);
	}

	public int closestAxis4() {
	    return IxveVio3DNativeJNI.TSRVector4_closestAxis4(nativePtr, this);
	}

	/**
	 * pMatrix goes to native code as it is; its length is not checked on the Java side.
	 */
	public void createMatrixFromQuaternion(float[] pMatrix) {
	    IxveVio3DNativeJNI.TSRVector4_createMatrixFromQuaternion(nativePtr, this, pMatrix);
	}

	/**
	 * aA and al are forwarded unchanged, with no length or bounds check in Java.
	 */
	public void createQuaternionFromMatrix(float[] aA, int al) {
	    IxveVio3DNativeJNI.TSRVector4_createQuaternionFromMatrix(nativePtr, this, aA, al);
	}

	public void cross(TSRVector3 a, TSRVector3 b) {
	    IxveVio3DNativeJNI.TSRVector4_cross(nativePtr, this, TSRVector3.getCPtr(a), a, TSRVector3.getCPtr(b), b);
	}

	/**
	 * The returned wrapper is created with ownership false, so its delete only zeroes its own
	 * address and never frees native memory. The same holds for every decrementBy, divideBy,
	 * incrementBy and multiplyBy overload.
	 */
	public TSRVector4 decrementBy(TSRVector3 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_decrementBy__SWIG_0(nativePtr, this, TSRVector3.getCPtr(v), v), false);
	}

	public TSRVector4 decrementBy(TSRVector4 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_decrementBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}

	public TSRVector4 divideBy(float d) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_divideBy__SWIG_0(nativePtr, this, d), false);
	}

	public TSRVector4 divideBy(TSRVector4 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_divideBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}

	public float dot(TSRVector3 v) {
	    return IxveVio3DNativeJNI.TSRVector4_dot__SWIG_0(nativePtr, this, TSRVector3.getCPtr(v), v);
	}

	public float dot(TSRVector4 v) {
	    return IxveVio3DNativeJNI.TSRVector4_dot__SWIG_1(nativePtr, this, getCPtr(v), v);
	}

	public float dot4(TSRVector4 v) {
	    return IxveVio3DNativeJNI.TSRVector4_dot4(nativePtr, this, getCPtr(v), v);
	}

	public TSRVector4 floor() {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_floor(nativePtr, this), true);
	}

	/**
	 * Returns the components as one float array from a single native call. The per-component
	 * getters each make their own call.
	 */
	public float[] getV() {
	    return IxveVio3DNativeJNI.TSRVector4_v_get(nativePtr, this);
	}

	public float getW() {
	    return IxveVio3DNativeJNI.TSRVector4_w_get(nativePtr, this);
	}

	public float getX() {
	    return IxveVio3DNativeJNI.TSRVector4_x_get(nativePtr, this);
	}

	public float getY() {
	    return IxveVio3DNativeJNI.TSRVector4_y_get(nativePtr, this);
	}

	public float getZ() {
	    return IxveVio3DNativeJNI.TSRVector4_z_get(nativePtr, this);
	}

	public TSRVector4 incrementBy(TSRVector3 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_incrementBy__SWIG_0(nativePtr, this, TSRVector3.getCPtr(v), v), false);
	}
	public TSRVector4 incrementBy(TSRVector4 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_incrementBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}
	
	public float mag() {
	    return IxveVio3DNativeJNI.TSRVector4_mag(nativePtr, this);
	}

	public float magSquared() {
	 return IxveVio3DNativeJNI.TSRVector4_magSquared(nativePtr, this);
	}

	public int maxAxis4() {
	   return IxveVio3DNativeJNI.TSRVector4_maxAxis4(nativePtr, this);
	}

	public int minAxis4() {
	    return IxveVio3DNativeJNI.TSRVector4_minAxis4(nativePtr, this);
	}

	public TSRVector4 multiplyBy(float d) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_multiplyBy__SWIG_0(nativePtr, this, d), false);
	}

	public TSRVector4 multiplyBy(TSRVector4 v) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_multiplyBy__SWIG_1(nativePtr, this, getCPtr(v), v), false);
	}

	public void negate() {
	    IxveVio3DNativeJNI.TSRVector4_negate(nativePtr, this);
	}

	public float normalize() {
	    return IxveVio3DNativeJNI.TSRVector4_normalize(nativePtr, this);
	}

	/**
	 * Writes the components from a Java array in one native call. Its length is not checked here.
	 */
	public void setV(float[] value) {
	    IxveVio3DNativeJNI.TSRVector4_v_set(nativePtr, this, value);
	}

	public void setW(float value) {
	    IxveVio3DNativeJNI.TSRVector4_w_set(nativePtr, this, value);
	}

	public void setX(float value) {
	    IxveVio3DNativeJNI.TSRVector4_x_set(nativePtr, this, value);
	}

	public void setY(float value) {
	    IxveVio3DNativeJNI.TSRVector4_y_set(nativePtr, this, value);
	}

	public void setZ(float value) {
	    IxveVio3DNativeJNI.TSRVector4_z_set(nativePtr, this, value);
	}

	/**
	 * Unlike the in-place arithmetic, slerp returns an owning wrapper, so each result needs its
	 * own delete or finalization.
	 */
	public TSRVector4 slerp(TSRVector4 a, TSRVector4 b, float d) {
	    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_slerp(nativePtr, this, getCPtr(a), a, getCPtr(b), b, d),true);
	}

	public void subtract(TSRVector3 a, TSRVector3 b) {
	    IxveVio3DNativeJNI.TSRVector4_subtract(nativePtr, this, TSRVector3.getCPtr(a), a, TSRVector3.getCPtr(b), b);
	}
	
	/**
	 * Returns null when native code reports address zero. Otherwise it returns a non-owning
	 * wrapper, so deleting it never frees the native vector it points at. getJ, getK and getZero
	 * behave the same way.
	 */
	public static TSRVector4 getI() {
	    long cPtr = IxveVio3DNativeJNI.TSRVector4_i_get();
	    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
	}

	public static TSRVector4 getJ() {
	    long cPtr = IxveVio3DNativeJNI.TSRVector4_j_get();
	    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
	}

	public static TSRVector4 getK() {
	    long cPtr = IxveVio3DNativeJNI.TSRVector4_k_get();
	    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
	}

	public static TSRVector4 getZero() {
	    long cPtr = IxveVio3DNativeJNI.TSRVector4_Zero_get();
	    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
	}
}
