/*
 * Stands in for the JNI binding class of the product's native 3D engine (IxveVio3DNativeJNI), whose
 * native library cannot be had. The engine is a renderer: here it draws nothing. Native objects are
 * plain Java values kept under numbered handles, so the interop wrappers work: vectors and lists
 * really store their values and vector math is really done, descriptors keep the values they are
 * given, and entities keep their descriptor, walls and sizes.
 */
package com.ixvevio.charting3d.interop;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every binding call here works on plain Java objects kept in a static map under counted handles,
 * not on a native library as the native methods of a generated JNI binding class do; an object
 * stays in the map from the put that makes it until the matching delete frees its handle.
 */
public final class IxveVio3DNativeJNI {
    private static final Map<Long, Object> objects = new HashMap<>();
    private static long nextHandle = 1;

    private static synchronized long put(Object value) {
        // Handles are sequence numbers starting at 1, not memory addresses as in a SWIG binding,
        // so 0 is never handed out and a freed handle is never given out again.
        final long handle = nextHandle++;
        objects.put(handle, value);
        return handle;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T get(long handle) {
        final Object value = objects.get(handle);
        if (value == null) {
            // A freed or never-made handle fails here with an exception, whereas using a native
            // object after its deletion is undefined behaviour in C++.
            throw new NullPointerException("No native object for handle " + handle);
        }
        return (T) value;
    }

    private static synchronized void free(long handle) {
        objects.remove(handle);
    }

    /** A native std::vector: its values and the capacity reserved for it. */
    private static final class Store extends ArrayList<Object> {
        long reserved;

        Store(java.util.Collection<?> values) {
            super(values);
        }

        Store() {
        }
    }

    private static Store list(long handle) {
        return get(handle);
    }

    private static long capacity(long handle) {
        final Store store = list(handle);
        // Capacity is the larger of the reserve and the size, so clearing a list drops it back to
        // the reserve: reserve 4, add 10 values and clear, and this gives 4, unlike std::vector,
        // whose clear keeps the capacity of at least 10 it had.
        return Math.max(store.reserved, store.size());
    }

    private static void reserve(long handle, long n) {
        final Store store = list(handle);
        // A smaller n leaves the reserve as it is, as std::vector::reserve does, but no limit is
        // checked here, while std::vector::reserve throws length_error for an n above max_size.
        store.reserved = Math.max(store.reserved, n);
    }

    // TSRVector3: three floats.

    private static float[] v(long handle) {
        return get(handle);
    }

    private static float dot3(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static void cross3(float[] out, float[] a, float[] b) {
        final float x = a[1] * b[2] - a[2] * b[1];
        final float y = a[2] * b[0] - a[0] * b[2];
        final float z = a[0] * b[1] - a[1] * b[0];
        out[0] = x;
        out[1] = y;
        out[2] = z;
    }

    private static void lerp3(float[] out, float[] a, float[] b, float t) {
        for (int i = 0; i < 3; i++) {
            out[i] = a[i] + (b[i] - a[i]) * t;
        }
    }

    /** Scales the first n components to unit length; returns the length they had. */
    private static float normalize(float[] out, int n) {
        float sum = 0;
        for (int i = 0; i < n; i++) {
            sum += out[i] * out[i];
        }
        final float mag = (float) Math.sqrt(sum);
        if (mag > 0) {
            for (int i = 0; i < n; i++) {
                out[i] /= mag;
            }
        }
        return mag;
    }

    private static void scale(float[] out, int n, float s) {
        for (int i = 0; i < n; i++) {
            out[i] *= s;
        }
    }

    private static void apply(float[] out, float[] by, int n, char op) {
        for (int i = 0; i < n; i++) {
            switch (op) {
                case '+': out[i] += by[i]; break;
                case '-': out[i] -= by[i]; break;
                case '*': out[i] *= by[i]; break;
                default: out[i] /= by[i]; break;
            }
        }
    }

    public static long new_TSRVector3__SWIG_0() { return put(new float[3]); }
    public static long new_TSRVector3__SWIG_1(float x, float y, float z) { return put(new float[]{x, y, z}); }
    public static void delete_TSRVector3(long ptr) { free(ptr); }
    public static float TSRVector3_x_get(long ptr, TSRVector3 self) { return v(ptr)[0]; }
    public static float TSRVector3_y_get(long ptr, TSRVector3 self) { return v(ptr)[1]; }
    public static float TSRVector3_z_get(long ptr, TSRVector3 self) { return v(ptr)[2]; }
    public static void TSRVector3_x_set(long ptr, TSRVector3 self, float value) { v(ptr)[0] = value; }
    public static void TSRVector3_y_set(long ptr, TSRVector3 self, float value) { v(ptr)[1] = value; }
    public static void TSRVector3_z_set(long ptr, TSRVector3 self, float value) { v(ptr)[2] = value; }
    public static float[] TSRVector3_v_get(long ptr, TSRVector3 self) { return v(ptr).clone(); }
    public static void TSRVector3_v_set(long ptr, TSRVector3 self, float[] value) { System.arraycopy(value, 0, v(ptr), 0, 3); }
    public static void TSRVector3_add(long ptr, TSRVector3 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) {
        final float[] out = v(ptr), va = v(a), vb = v(b);
        for (int i = 0; i < 3; i++) out[i] = va[i] + vb[i];
    }
    public static float TSRVector3_dot(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { return dot3(v(ptr), v(a)); }
    public static void TSRVector3_subtract(long ptr, TSRVector3 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) {
        final float[] out = v(ptr), va = v(a), vb = v(b);
        for (int i = 0; i < 3; i++) out[i] = va[i] - vb[i];
    }
    public static void TSRVector3_addLerp(long ptr, TSRVector3 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef, float t) { lerp3(v(ptr), v(a), v(b), t); }
    public static void TSRVector3_addWeighted(long ptr, TSRVector3 self, long a, TSRVector3 aRef, float w) {
        final float[] out = v(ptr), va = v(a);
        for (int i = 0; i < 3; i++) out[i] += va[i] * w;
    }
    public static long TSRVector3_assign__SWIG_0(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { System.arraycopy(v(a), 0, v(ptr), 0, 3); return ptr; }
    public static long TSRVector3_assign__SWIG_1(long ptr, TSRVector3 self, long a, TSRVector4 aRef) { System.arraycopy(v(a), 0, v(ptr), 0, 3); return ptr; }
    public static void TSRVector3_assign__SWIG_2(long ptr, TSRVector3 self, float x, float y, float z) { final float[] out = v(ptr); out[0] = x; out[1] = y; out[2] = z; }
    public static void TSRVector3_cross(long ptr, TSRVector3 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) { cross3(v(ptr), v(a), v(b)); }
    public static long TSRVector3_incrementBy(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '+'); return ptr; }
    public static long TSRVector3_decrementBy(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '-'); return ptr; }
    public static long TSRVector3_multiplyBy__SWIG_0(long ptr, TSRVector3 self, float s) { scale(v(ptr), 3, s); return ptr; }
    public static long TSRVector3_multiplyBy__SWIG_1(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '*'); return ptr; }
    public static long TSRVector3_multiplyBy__SWIG_2(long ptr, TSRVector3 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 3, '*'); return ptr; }
    public static long TSRVector3_divideBy__SWIG_0(long ptr, TSRVector3 self, float s) { scale(v(ptr), 3, 1f / s); return ptr; }
    public static long TSRVector3_divideBy__SWIG_1(long ptr, TSRVector3 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '/'); return ptr; }
    public static long TSRVector3_divideBy__SWIG_2(long ptr, TSRVector3 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 3, '/'); return ptr; }
    public static void TSRVector3_negate(long ptr, TSRVector3 self) { scale(v(ptr), 3, -1f); }
    public static void TSRVector3_normalize(long ptr, TSRVector3 self) { normalize(v(ptr), 3); }
    public static float TSRVector3_mag(long ptr, TSRVector3 self) { return (float) Math.sqrt(dot3(v(ptr), v(ptr))); }

    // TSRVector4: four floats (x, y, z, w); as a quaternion, w is the scalar part.

    private static long shared(float x, float y, float z, float w) { return put(new float[]{x, y, z, w}); }
    private static final long I = shared(1, 0, 0, 0), J = shared(0, 1, 0, 0), K = shared(0, 0, 1, 0), ZERO = shared(0, 0, 0, 0);

    private static int maxIndex(float[] a) {
        int best = 0;
        for (int i = 1; i < 4; i++) if (a[i] > a[best]) best = i;
        return best;
    }

    private static int minIndex(float[] a) {
        int best = 0;
        for (int i = 1; i < 4; i++) if (a[i] < a[best]) best = i;
        return best;
    }

    private static float[] abs4(float[] a) {
        return new float[]{Math.abs(a[0]), Math.abs(a[1]), Math.abs(a[2]), Math.abs(a[3])};
    }

    private static float dot4(float[] a, float[] b) {
        return dot3(a, b) + a[3] * b[3];
    }

    public static long new_TSRVector4__SWIG_0() { return put(new float[4]); }
    public static long new_TSRVector4__SWIG_1(float x, float y, float z, float w) { return put(new float[]{x, y, z, w}); }
    public static long new_TSRVector4__SWIG_2(long a, TSRVector3 aRef, float w) { final float[] va = v(a); return put(new float[]{va[0], va[1], va[2], w}); }
    public static void delete_TSRVector4(long ptr) { free(ptr); }
    public static long TSRVector4_absolute4(long ptr, TSRVector4 self) { return put(abs4(v(ptr))); }
    public static void TSRVector4_add(long ptr, TSRVector4 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) {
        final float[] out = v(ptr), va = v(a), vb = v(b);
        for (int i = 0; i < 3; i++) out[i] = va[i] + vb[i];
    }
    public static void TSRVector4_subtract(long ptr, TSRVector4 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) {
        final float[] out = v(ptr), va = v(a), vb = v(b);
        for (int i = 0; i < 3; i++) out[i] = va[i] - vb[i];
    }
    public static void TSRVector4_addLerp(long ptr, TSRVector4 self, long a, TSRVector4 aRef, long b, TSRVector4 bRef, float d) {
        final float[] out = v(ptr), va = v(a), vb = v(b);
        for (int i = 0; i < 4; i++) out[i] = va[i] + (vb[i] - va[i]) * d;
    }
    public static void TSRVector4_assign__SWIG_0(long ptr, TSRVector4 self, float x, float y, float z, float w) { final float[] out = v(ptr); out[0] = x; out[1] = y; out[2] = z; out[3] = w; }
    public static void TSRVector4_assign__SWIG_1(long ptr, TSRVector4 self, long c, TSRColor4 cRef) { System.arraycopy(v(c), 0, v(ptr), 0, 4); }
    public static void TSRVector4_assign__SWIG_2(long ptr, TSRVector4 self, long a, TSRVector3 aRef) { System.arraycopy(v(a), 0, v(ptr), 0, 3); }
    public static int TSRVector4_closestAxis4(long ptr, TSRVector4 self) { return maxIndex(abs4(v(ptr))); }
    public static int TSRVector4_maxAxis4(long ptr, TSRVector4 self) { return maxIndex(v(ptr)); }
    public static int TSRVector4_minAxis4(long ptr, TSRVector4 self) { return minIndex(v(ptr)); }
    public static void TSRVector4_cross(long ptr, TSRVector4 self, long a, TSRVector3 aRef, long b, TSRVector3 bRef) { cross3(v(ptr), v(a), v(b)); }
    public static long TSRVector4_decrementBy__SWIG_0(long ptr, TSRVector4 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '-'); return ptr; }
    public static long TSRVector4_decrementBy__SWIG_1(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 4, '-'); return ptr; }
    public static long TSRVector4_incrementBy__SWIG_0(long ptr, TSRVector4 self, long a, TSRVector3 aRef) { apply(v(ptr), v(a), 3, '+'); return ptr; }
    public static long TSRVector4_incrementBy__SWIG_1(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 4, '+'); return ptr; }
    public static long TSRVector4_divideBy__SWIG_0(long ptr, TSRVector4 self, float d) { scale(v(ptr), 4, 1f / d); return ptr; }
    public static long TSRVector4_divideBy__SWIG_1(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 4, '/'); return ptr; }
    public static long TSRVector4_multiplyBy__SWIG_0(long ptr, TSRVector4 self, float d) { scale(v(ptr), 4, d); return ptr; }
    public static long TSRVector4_multiplyBy__SWIG_1(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { apply(v(ptr), v(a), 4, '*'); return ptr; }
    public static float TSRVector4_dot__SWIG_0(long ptr, TSRVector4 self, long a, TSRVector3 aRef) { return dot3(v(ptr), v(a)); }
    public static float TSRVector4_dot__SWIG_1(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { return dot3(v(ptr), v(a)); }
    public static float TSRVector4_dot4(long ptr, TSRVector4 self, long a, TSRVector4 aRef) { return dot4(v(ptr), v(a)); }
    public static long TSRVector4_floor(long ptr, TSRVector4 self) {
        final float[] a = v(ptr);
        return put(new float[]{(float) Math.floor(a[0]), (float) Math.floor(a[1]), (float) Math.floor(a[2]), (float) Math.floor(a[3])});
    }
    public static float TSRVector4_mag(long ptr, TSRVector4 self) { return (float) Math.sqrt(dot3(v(ptr), v(ptr))); }
    public static float TSRVector4_magSquared(long ptr, TSRVector4 self) { return dot3(v(ptr), v(ptr)); }
    public static void TSRVector4_negate(long ptr, TSRVector4 self) { scale(v(ptr), 4, -1f); }
    public static float TSRVector4_normalize(long ptr, TSRVector4 self) { return normalize(v(ptr), 3); }
    public static float[] TSRVector4_v_get(long ptr, TSRVector4 self) { return v(ptr).clone(); }
    public static void TSRVector4_v_set(long ptr, TSRVector4 self, float[] value) { System.arraycopy(value, 0, v(ptr), 0, 4); }
    public static float TSRVector4_x_get(long ptr, TSRVector4 self) { return v(ptr)[0]; }
    public static float TSRVector4_y_get(long ptr, TSRVector4 self) { return v(ptr)[1]; }
    public static float TSRVector4_z_get(long ptr, TSRVector4 self) { return v(ptr)[2]; }
    public static float TSRVector4_w_get(long ptr, TSRVector4 self) { return v(ptr)[3]; }
    public static void TSRVector4_x_set(long ptr, TSRVector4 self, float value) { v(ptr)[0] = value; }
    public static void TSRVector4_y_set(long ptr, TSRVector4 self, float value) { v(ptr)[1] = value; }
    public static void TSRVector4_z_set(long ptr, TSRVector4 self, float value) { v(ptr)[2] = value; }
    public static void TSRVector4_w_set(long ptr, TSRVector4 self, float value) { v(ptr)[3] = value; }
    public static long TSRVector4_i_get() { return I; }
    public static long TSRVector4_j_get() { return J; }
    public static long TSRVector4_k_get() { return K; }
    public static long TSRVector4_Zero_get() { return ZERO; }

    /** Spherical interpolation from quaternion a to b; the shorter arc is taken. */
    public static long TSRVector4_slerp(long ptr, TSRVector4 self, long a, TSRVector4 aRef, long b, TSRVector4 bRef, float t) {
        final float[] qa = v(a), qb = v(b).clone();
        float cos = dot4(qa, qb);
        if (cos < 0) {
            scale(qb, 4, -1f);
            cos = -cos;
        }
        float wa = 1 - t, wb = t;
        if (cos < 0.9995f) {
            final double angle = Math.acos(cos), sin = Math.sin(angle);
            wa = (float) (Math.sin((1 - t) * angle) / sin);
            wb = (float) (Math.sin(t * angle) / sin);
        }
        final float[] out = new float[4];
        for (int i = 0; i < 4; i++) out[i] = qa[i] * wa + qb[i] * wb;
        return put(out);
    }

    /** Writes the rotation of this unit quaternion as a column-major 4x4 matrix. */
    public static void TSRVector4_createMatrixFromQuaternion(long ptr, TSRVector4 self, float[] m) {
        final float[] q = v(ptr);
        final float x = q[0], y = q[1], z = q[2], w = q[3];
        java.util.Arrays.fill(m, 0, 16, 0f);
        m[0] = 1 - 2 * (y * y + z * z); m[4] = 2 * (x * y - z * w);     m[8] = 2 * (x * z + y * w);
        m[1] = 2 * (x * y + z * w);     m[5] = 1 - 2 * (x * x + z * z); m[9] = 2 * (y * z - x * w);
        m[2] = 2 * (x * z - y * w);     m[6] = 2 * (y * z + x * w);     m[10] = 1 - 2 * (x * x + y * y);
        m[15] = 1;
    }

    /** Sets this quaternion from the rotation of a column-major matrix with al elements (9 or 16). */
    public static void TSRVector4_createQuaternionFromMatrix(long ptr, TSRVector4 self, float[] a, int al) {
        final int s = al == 9 ? 3 : 4;
        final float m00 = a[0], m11 = a[s + 1], m22 = a[2 * s + 2];
        final float m21 = a[s + 2], m12 = a[2 * s + 1], m02 = a[2 * s], m20 = a[2], m10 = a[1], m01 = a[s];
        final float[] q = v(ptr);
        final float trace = m00 + m11 + m22;
        if (trace > 0) {
            final float r = (float) Math.sqrt(trace + 1) * 2;
            q[3] = r / 4; q[0] = (m21 - m12) / r; q[1] = (m02 - m20) / r; q[2] = (m10 - m01) / r;
        } else if (m00 > m11 && m00 > m22) {
            final float r = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            q[3] = (m21 - m12) / r; q[0] = r / 4; q[1] = (m01 + m10) / r; q[2] = (m02 + m20) / r;
        } else if (m11 > m22) {
            final float r = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            q[3] = (m02 - m20) / r; q[0] = (m01 + m10) / r; q[1] = r / 4; q[2] = (m12 + m21) / r;
        } else {
            final float r = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
            q[3] = (m10 - m01) / r; q[0] = (m02 + m20) / r; q[1] = (m12 + m21) / r; q[2] = r / 4;
        }
    }

    // The std::vector wrappers (Vectord, Vectorf, Vectori, Vectorstr, Vectorui, Vectorul,
    // Vectorwstr): a Store of the boxed values.

    public static long new_Vectord__SWIG_0() { return put(new Store()); }
    public static long new_Vectord__SWIG_1(long other, Vectord otherRef) { return put(new Store(list(other))); }
    public static long new_Vectord__SWIG_2(int count, double value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectord(long ptr) { free(ptr); }
    public static long Vectord_capacity(long ptr, Vectord self) { return capacity(ptr); }
    public static void Vectord_reserve(long ptr, Vectord self, long n) { reserve(ptr, n); }
    public static boolean Vectord_isEmpty(long ptr, Vectord self) { return list(ptr).isEmpty(); }
    public static void Vectord_clear(long ptr, Vectord self) { list(ptr).clear(); }
    public static double Vectord_doGet(long ptr, Vectord self, int index) { return (Double) list(ptr).get(index); }
    public static int Vectord_doSize(long ptr, Vectord self) { return list(ptr).size(); }
    public static double Vectord_doSet(long ptr, Vectord self, int index, double value) { return (Double) list(ptr).set(index, value); }
    public static void Vectord_doAdd__SWIG_0(long ptr, Vectord self, double value) { list(ptr).add(value); }
    public static void Vectord_doAdd__SWIG_1(long ptr, Vectord self, int index, double value) { list(ptr).add(index, value); }
    public static double Vectord_doRemove(long ptr, Vectord self, int index) { return (Double) list(ptr).remove(index); }
    public static void Vectord_doRemoveRange(long ptr, Vectord self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectorf__SWIG_0() { return put(new Store()); }
    public static long new_Vectorf__SWIG_1(long other, Vectorf otherRef) { return put(new Store(list(other))); }
    public static long new_Vectorf__SWIG_2(int count, float value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectorf(long ptr) { free(ptr); }
    public static long Vectorf_capacity(long ptr, Vectorf self) { return capacity(ptr); }
    public static void Vectorf_reserve(long ptr, Vectorf self, long n) { reserve(ptr, n); }
    public static boolean Vectorf_isEmpty(long ptr, Vectorf self) { return list(ptr).isEmpty(); }
    public static void Vectorf_clear(long ptr, Vectorf self) { list(ptr).clear(); }
    public static float Vectorf_doGet(long ptr, Vectorf self, int index) { return (Float) list(ptr).get(index); }
    public static int Vectorf_doSize(long ptr, Vectorf self) { return list(ptr).size(); }
    public static float Vectorf_doSet(long ptr, Vectorf self, int index, float value) { return (Float) list(ptr).set(index, value); }
    public static void Vectorf_doAdd__SWIG_0(long ptr, Vectorf self, float value) { list(ptr).add(value); }
    public static void Vectorf_doAdd__SWIG_1(long ptr, Vectorf self, int index, float value) { list(ptr).add(index, value); }
    public static float Vectorf_doRemove(long ptr, Vectorf self, int index) { return (Float) list(ptr).remove(index); }
    public static void Vectorf_doRemoveRange(long ptr, Vectorf self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectori__SWIG_0() { return put(new Store()); }
    public static long new_Vectori__SWIG_1(long other, Vectori otherRef) { return put(new Store(list(other))); }
    public static long new_Vectori__SWIG_2(int count, int value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectori(long ptr) { free(ptr); }
    public static long Vectori_capacity(long ptr, Vectori self) { return capacity(ptr); }
    public static void Vectori_reserve(long ptr, Vectori self, long n) { reserve(ptr, n); }
    public static boolean Vectori_isEmpty(long ptr, Vectori self) { return list(ptr).isEmpty(); }
    public static void Vectori_clear(long ptr, Vectori self) { list(ptr).clear(); }
    public static int Vectori_doGet(long ptr, Vectori self, int index) { return (Integer) list(ptr).get(index); }
    public static int Vectori_doSize(long ptr, Vectori self) { return list(ptr).size(); }
    public static int Vectori_doSet(long ptr, Vectori self, int index, int value) { return (Integer) list(ptr).set(index, value); }
    public static void Vectori_doAdd__SWIG_0(long ptr, Vectori self, int value) { list(ptr).add(value); }
    public static void Vectori_doAdd__SWIG_1(long ptr, Vectori self, int index, int value) { list(ptr).add(index, value); }
    public static int Vectori_doRemove(long ptr, Vectori self, int index) { return (Integer) list(ptr).remove(index); }
    public static void Vectori_doRemoveRange(long ptr, Vectori self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectorstr__SWIG_0() { return put(new Store()); }
    public static long new_Vectorstr__SWIG_1(long other, Vectorstr otherRef) { return put(new Store(list(other))); }
    public static long new_Vectorstr__SWIG_2(int count, String value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectorstr(long ptr) { free(ptr); }
    public static long Vectorstr_capacity(long ptr, Vectorstr self) { return capacity(ptr); }
    public static void Vectorstr_reserve(long ptr, Vectorstr self, long n) { reserve(ptr, n); }
    public static boolean Vectorstr_isEmpty(long ptr, Vectorstr self) { return list(ptr).isEmpty(); }
    public static void Vectorstr_clear(long ptr, Vectorstr self) { list(ptr).clear(); }
    public static String Vectorstr_doGet(long ptr, Vectorstr self, int index) { return (String) list(ptr).get(index); }
    public static int Vectorstr_doSize(long ptr, Vectorstr self) { return list(ptr).size(); }
    public static String Vectorstr_doSet(long ptr, Vectorstr self, int index, String value) { return (String) list(ptr).set(index, value); }
    public static void Vectorstr_doAdd__SWIG_0(long ptr, Vectorstr self, String value) { list(ptr).add(value); }
    public static void Vectorstr_doAdd__SWIG_1(long ptr, Vectorstr self, int index, String value) { list(ptr).add(index, value); }
    public static String Vectorstr_doRemove(long ptr, Vectorstr self, int index) { return (String) list(ptr).remove(index); }
    public static void Vectorstr_doRemoveRange(long ptr, Vectorstr self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectorui__SWIG_0() { return put(new Store()); }
    public static long new_Vectorui__SWIG_1(long other, Vectorui otherRef) { return put(new Store(list(other))); }
    public static long new_Vectorui__SWIG_2(int count, long value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectorui(long ptr) { free(ptr); }
    public static long Vectorui_capacity(long ptr, Vectorui self) { return capacity(ptr); }
    public static void Vectorui_reserve(long ptr, Vectorui self, long n) { reserve(ptr, n); }
    public static boolean Vectorui_isEmpty(long ptr, Vectorui self) { return list(ptr).isEmpty(); }
    public static void Vectorui_clear(long ptr, Vectorui self) { list(ptr).clear(); }
    public static long Vectorui_doGet(long ptr, Vectorui self, int index) { return (Long) list(ptr).get(index); }
    public static int Vectorui_doSize(long ptr, Vectorui self) { return list(ptr).size(); }
    public static long Vectorui_doSet(long ptr, Vectorui self, int index, long value) { return (Long) list(ptr).set(index, value); }
    public static void Vectorui_doAdd__SWIG_0(long ptr, Vectorui self, long value) { list(ptr).add(value); }
    public static void Vectorui_doAdd__SWIG_1(long ptr, Vectorui self, int index, long value) { list(ptr).add(index, value); }
    public static long Vectorui_doRemove(long ptr, Vectorui self, int index) { return (Long) list(ptr).remove(index); }
    public static void Vectorui_doRemoveRange(long ptr, Vectorui self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectorul__SWIG_0() { return put(new Store()); }
    public static long new_Vectorul__SWIG_1(long other, Vectorul otherRef) { return put(new Store(list(other))); }
    public static long new_Vectorul__SWIG_2(int count, BigInteger value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectorul(long ptr) { free(ptr); }
    public static long Vectorul_capacity(long ptr, Vectorul self) { return capacity(ptr); }
    public static void Vectorul_reserve(long ptr, Vectorul self, long n) { reserve(ptr, n); }
    public static boolean Vectorul_isEmpty(long ptr, Vectorul self) { return list(ptr).isEmpty(); }
    public static void Vectorul_clear(long ptr, Vectorul self) { list(ptr).clear(); }
    public static BigInteger Vectorul_doGet(long ptr, Vectorul self, int index) { return (BigInteger) list(ptr).get(index); }
    public static int Vectorul_doSize(long ptr, Vectorul self) { return list(ptr).size(); }
    public static BigInteger Vectorul_doSet(long ptr, Vectorul self, int index, BigInteger value) { return (BigInteger) list(ptr).set(index, value); }
    public static void Vectorul_doAdd__SWIG_0(long ptr, Vectorul self, BigInteger value) { list(ptr).add(value); }
    public static void Vectorul_doAdd__SWIG_1(long ptr, Vectorul self, int index, BigInteger value) { list(ptr).add(index, value); }
    public static BigInteger Vectorul_doRemove(long ptr, Vectorul self, int index) { return (BigInteger) list(ptr).remove(index); }
    public static void Vectorul_doRemoveRange(long ptr, Vectorul self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }

    public static long new_Vectorwstr__SWIG_0() { return put(new Store()); }
    public static long new_Vectorwstr__SWIG_1(long other, Vectorwstr otherRef) { return put(new Store(list(other))); }
    public static long new_Vectorwstr__SWIG_2(int count, String value) { return put(new Store(Collections.nCopies(count, value))); }
    public static void delete_Vectorwstr(long ptr) { free(ptr); }
    public static long Vectorwstr_capacity(long ptr, Vectorwstr self) { return capacity(ptr); }
    public static void Vectorwstr_reserve(long ptr, Vectorwstr self, long n) { reserve(ptr, n); }
    public static boolean Vectorwstr_isEmpty(long ptr, Vectorwstr self) { return list(ptr).isEmpty(); }
    public static void Vectorwstr_clear(long ptr, Vectorwstr self) { list(ptr).clear(); }
    public static String Vectorwstr_doGet(long ptr, Vectorwstr self, int index) { return (String) list(ptr).get(index); }
    public static int Vectorwstr_doSize(long ptr, Vectorwstr self) { return list(ptr).size(); }
    public static String Vectorwstr_doSet(long ptr, Vectorwstr self, int index, String value) { return (String) list(ptr).set(index, value); }
    public static void Vectorwstr_doAdd__SWIG_0(long ptr, Vectorwstr self, String value) { list(ptr).add(value); }
    public static void Vectorwstr_doAdd__SWIG_1(long ptr, Vectorwstr self, int index, String value) { list(ptr).add(index, value); }
    public static String Vectorwstr_doRemove(long ptr, Vectorwstr self, int index) { return (String) list(ptr).remove(index); }
    public static void Vectorwstr_doRemoveRange(long ptr, Vectorwstr self, int fromIndex, int toIndex) { list(ptr).subList(fromIndex, toIndex).clear(); }
    // TSRColor4: four floats (r, g, b, a).

    public static void delete_TSRColor4(long ptr) { free(ptr); }
    public static void TSRColor4_assign(long ptr, TSRColor4 self, float r, float g, float b, float a) { final float[] out = v(ptr); out[0] = r; out[1] = g; out[2] = b; out[3] = a; }

    public static void delete_TSRCamera(long ptr) { free(ptr); }

    // Axis cube descriptor: the values it is given; each axis descriptor is held by handle.

    private static final class CubeDescriptor {
        boolean axisCubeVisible;
        int planeVisibilityMode, xyLabelsMode, zxLabelsMode, zyLabelsMode;
        long xAxis, yAxis, zAxis;

        void copyFrom(CubeDescriptor other) {
            axisCubeVisible = other.axisCubeVisible;
            planeVisibilityMode = other.planeVisibilityMode;
            xyLabelsMode = other.xyLabelsMode;
            zxLabelsMode = other.zxLabelsMode;
            zyLabelsMode = other.zyLabelsMode;
            xAxis = other.xAxis;
            yAxis = other.yAxis;
            zAxis = other.zAxis;
        }
    }

    private static CubeDescriptor cd(long handle) {
        return get(handle);
    }

    public static void delete_SCRTAxisDescriptor(long ptr) { free(ptr); }
    public static long new_SCRTAxisCubeDescriptor() { return put(new CubeDescriptor()); }
    public static void delete_SCRTAxisCubeDescriptor(long ptr) { free(ptr); }
    public static boolean SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).axisCubeVisible; }
    public static void SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_set(long ptr, SCRTAxisCubeDescriptor self, boolean value) { cd(ptr).axisCubeVisible = value; }
    public static int SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).planeVisibilityMode; }
    public static void SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_set(long ptr, SCRTAxisCubeDescriptor self, int value) { cd(ptr).planeVisibilityMode = value; }
    public static int SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).xyLabelsMode; }
    public static void SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_set(long ptr, SCRTAxisCubeDescriptor self, int value) { cd(ptr).xyLabelsMode = value; }
    public static int SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).zxLabelsMode; }
    public static void SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_set(long ptr, SCRTAxisCubeDescriptor self, int value) { cd(ptr).zxLabelsMode = value; }
    public static int SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).zyLabelsMode; }
    public static void SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_set(long ptr, SCRTAxisCubeDescriptor self, int value) { cd(ptr).zyLabelsMode = value; }
    public static long SCRTAxisCubeDescriptor_m_xAxisDesc_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).xAxis; }
    public static long SCRTAxisCubeDescriptor_m_yAxisDesc_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).yAxis; }
    public static long SCRTAxisCubeDescriptor_m_zAxisDesc_get(long ptr, SCRTAxisCubeDescriptor self) { return cd(ptr).zAxis; }
    public static void SCRTAxisCubeDescriptor_m_xAxisDesc_set(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).xAxis = value; }
    public static void SCRTAxisCubeDescriptor_m_yAxisDesc_set(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).yAxis = value; }
    public static void SCRTAxisCubeDescriptor_m_zAxisDesc_set(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).zAxis = value; }
    public static void SCRTAxisCubeDescriptor_setXAxisDesc(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).xAxis = value; }
    public static void SCRTAxisCubeDescriptor_setYAxisDesc(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).yAxis = value; }
    public static void SCRTAxisCubeDescriptor_setZAxisDesc(long ptr, SCRTAxisCubeDescriptor self, long value, SCRTAxisDescriptor valueRef) { cd(ptr).zAxis = value; }

    // Scene entities draw nothing here; an entity's handle is also its base (upcast) handle. Each
    // keeps its kind and the handles of its child entities.

    private static final int KIND_ENTITY = 0, KIND_AXIS_CUBE = 1, KIND_AXIS_PLANE = 2, KIND_XYZ_GIZMO = 3, KIND_FPS = 4, KIND_SERIES = 5;

    /** The values a native object was given, by name; entities keep theirs here too. */
    private static class Props {
        final Map<String, Object> state = new HashMap<>();
    }

    private static Map<String, Object> state(long handle) {
        return ((Props) get(handle)).state;
    }

    /**
     * What the engine holds for a native object (an entity, a material, a texture...): the values
     * the wrappers handed it, by name. Array values are copies of the first count entries.
     */
    public static Map<String, Object> stateOf(long handle) {
        return Collections.unmodifiableMap(state(handle));
    }

    private static float[] copy(float[] values, int count) {
        return values == null ? null : java.util.Arrays.copyOf(values, count);
    }

    private static int[] copy(int[] values, int count) {
        return values == null ? null : java.util.Arrays.copyOf(values, count);
    }

    private static class Entity extends Props {
        final int kind;
        final java.util.List<Long> children = new ArrayList<>();
        /** The Java wrappers of the children added through addChildEntityInternal. */
        final java.util.List<SCRTSceneEntity> childRefs = new ArrayList<>();

        Entity(int kind) {
            this.kind = kind;
        }
    }

    private static final class AxisCube extends Entity {
        final long descriptor = new_SCRTAxisCubeDescriptor();
        final long planeXY = put(new Entity(KIND_AXIS_PLANE)), planeXZ = put(new Entity(KIND_AXIS_PLANE)), planeZY = put(new Entity(KIND_AXIS_PLANE));
        final boolean[] walls = new boolean[6];
        boolean manualWalls;

        AxisCube() {
            super(KIND_AXIS_CUBE);
            children.add(planeXY);
            children.add(planeXZ);
            children.add(planeZY);
        }
    }

    private static Entity entity(long handle) {
        return get(handle);
    }

    private static AxisCube cube(long handle) {
        return get(handle);
    }

    public static long new_SCRTSceneEntity() { return put(new Entity(KIND_ENTITY)); }
    public static void SCRTSceneEntity_addChildEntityInternal(long ptr, SCRTSceneEntity self, long child, SCRTSceneEntity childRef) { entity(ptr).children.add(child); entity(ptr).childRefs.add(childRef); }
    public static long new_SCRTXyzGizmoEntity() { return put(new Entity(KIND_XYZ_GIZMO)); }
    public static long SCRTXyzGizmoEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTXyzGizmoEntity(long ptr) { free(ptr); }
    public static long new_SCRTFpsEntity() { return put(new Entity(KIND_FPS)); }
    public static long SCRTFpsEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTFpsEntity(long ptr) { free(ptr); }
    public static void delete_SCRTSceneEntity(long ptr) { free(ptr); }
    public static void SCRTSceneEntity_debugRender(long ptr, SCRTSceneEntity self) { }
    public static int SCRTSceneEntity_getKind(long ptr, SCRTSceneEntity self) { return entity(ptr).kind; }
    public static void SCRTSceneEntity_onEngineRestart(long ptr, SCRTSceneEntity self) { }
    /** The engine renders an entity's children after it; Java entities get their render() called. */
    public static void SCRTSceneEntity_render(long ptr, SCRTSceneEntity self) { for (SCRTSceneEntity child : new ArrayList<>(entity(ptr).childRefs)) child.render(); }
    public static void SCRTSceneEntity_renderRaw(long ptr, SCRTSceneEntity self) { }
    /** The engine updates an entity's children after it; Java entities get their update(dt) called. */
    public static void SCRTSceneEntity_update(long ptr, SCRTSceneEntity self, float dt) { for (SCRTSceneEntity child : new ArrayList<>(entity(ptr).childRefs)) child.update(dt); }
    public static void SCRTSceneEntity_updateVisibility(long ptr, SCRTSceneEntity self, long cam, TSRCamera camRef, long features) { }
    public static void SCRTSceneEntity_removeChildEntityInternal(long ptr, SCRTSceneEntity self, long child, SCRTSceneEntity childRef) { entity(ptr).children.remove(child); entity(ptr).childRefs.remove(childRef); }
    public static void SCRTSceneEntity_setVisible(long ptr, SCRTSceneEntity self, boolean visible) { state(ptr).put("visible", visible); }
    public static void SCRTSceneEntity_setEntityId(long ptr, SCRTSceneEntity self, int id) { state(ptr).put("entityId", id); }
    public static int SCRTSceneEntity_getEntityId(long ptr, SCRTSceneEntity self) { final Integer id = (Integer) state(ptr).get("entityId"); return id == null ? -1 : id; }
    public static void SCRTSceneEntity_setMaterial(long ptr, SCRTSceneEntity self, long material, TSRMaterial materialRef) { state(ptr).put("material", materialRef); }

    public static long SCRTAxisPlaneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTAxisPlaneEntity(long ptr) { free(ptr); }

    public static long new_SCRTAxisCubeEntity() { return put(new AxisCube()); }
    public static long SCRTAxisCubeEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTAxisCubeEntity(long ptr) {
        final AxisCube cube = cube(ptr);
        free(cube.descriptor);
        free(cube.planeXY);
        free(cube.planeXZ);
        free(cube.planeZY);
        free(ptr);
    }
    public static void SCRTAxisCubeEntity_debugDescriptor(long ptr, SCRTAxisCubeEntity self) { }
    public static void SCRTAxisCubeEntity_debugRender(long ptr, SCRTAxisCubeEntity self) { }
    public static void SCRTAxisCubeEntity_destroyMeshes(long ptr, SCRTAxisCubeEntity self) { }
    public static long SCRTAxisCubeEntity_getDescriptor(long ptr, SCRTAxisCubeEntity self) { return cube(ptr).descriptor; }
    public static long SCRTAxisCubeEntity_getDescriptorPtr(long ptr, SCRTAxisCubeEntity self) { return cube(ptr).descriptor; }
    public static void SCRTAxisCubeEntity_setDescriptor(long ptr, SCRTAxisCubeEntity self, long desc, SCRTAxisCubeDescriptor descRef) { cd(cube(ptr).descriptor).copyFrom(cd(desc)); }
    public static int SCRTAxisCubeEntity_getKind(long ptr, SCRTAxisCubeEntity self) { return entity(ptr).kind; }
    public static long SCRTAxisCubeEntity_getPlaneXYEntity(long ptr, SCRTAxisCubeEntity self) { return cube(ptr).planeXY; }
    public static long SCRTAxisCubeEntity_getPlaneXZEntity(long ptr, SCRTAxisCubeEntity self) { return cube(ptr).planeXZ; }
    public static long SCRTAxisCubeEntity_getPlaneZYEntity(long ptr, SCRTAxisCubeEntity self) { return cube(ptr).planeZY; }
    public static float SCRTAxisCubeEntity_getSizeX(long ptr, SCRTAxisCubeEntity self) { return 0f; }
    public static float SCRTAxisCubeEntity_getSizeY(long ptr, SCRTAxisCubeEntity self) { return 0f; }
    public static float SCRTAxisCubeEntity_getSizeZ(long ptr, SCRTAxisCubeEntity self) { return 0f; }
    /** Without manual walls visibility the engine shows every wall. */
    public static boolean SCRTAxisCubeEntity_isWallVisible(long ptr, SCRTAxisCubeEntity self, int wall) { final AxisCube cube = cube(ptr); return !cube.manualWalls || cube.walls[wall]; }
    public static void SCRTAxisCubeEntity_setManualWallsVisibilityEnabled(long ptr, SCRTAxisCubeEntity self, boolean enabled) { cube(ptr).manualWalls = enabled; }
    public static void SCRTAxisCubeEntity_setWallVisible(long ptr, SCRTAxisCubeEntity self, int wall, boolean value) { cube(ptr).walls[wall] = value; }
    public static void SCRTAxisCubeEntity_onEngineRestart(long ptr, SCRTAxisCubeEntity self) { }
    public static void SCRTAxisCubeEntity_render(long ptr, SCRTAxisCubeEntity self) { }
    public static void SCRTAxisCubeEntity_renderRaw(long ptr, SCRTAxisCubeEntity self) { }
    /** No axis transforms are kept here, so a coordinate maps to the same world point. */
    public static long SCRTAxisCubeEntity_transformCoordinateToWorld(long ptr, SCRTAxisCubeEntity self, long coord, TSRVector3 coordRef) { return put(v(coord).clone()); }
    public static void SCRTAxisCubeEntity_update(long ptr, SCRTAxisCubeEntity self, float dt) { }
    public static void SCRTAxisCubeEntity_updateTransforms(long ptr, SCRTAxisCubeEntity self) { }
    public static void SCRTAxisCubeEntity_updateVisibility(long ptr, SCRTAxisCubeEntity self, long cam, TSRCamera camRef, long features) { }

    // Series entities and what they use: the values each is handed are kept by name.

    // TSRMaterial
    public static void delete_TSRMaterial(long ptr) { free(ptr); }
    public static long new_TSRMaterial() { final Props p = new Props(); p.state.put("specularColor", put(new float[4])); p.state.put("diffuseColor", put(new float[4])); p.state.put("specularPowerBumpiness", put(new float[4])); return put(p); }
    public static long TSRMaterial_m_vSpecularColor_get(long ptr, TSRMaterial self) { return (Long) state(ptr).get("specularColor"); }
    public static long TSRMaterial_m_vDiffuseColor_get(long ptr, TSRMaterial self) { return (Long) state(ptr).get("diffuseColor"); }
    public static long TSRMaterial_m_vSpecularPowerBumpiness_get(long ptr, TSRMaterial self) { return (Long) state(ptr).get("specularPowerBumpiness"); }

    // TSRTexture
    public static void delete_TSRTexture(long ptr) { free(ptr); }
    public static long new_TSRTexture(int width, int height) { final Props p = new Props(); p.state.put("width", width); p.state.put("height", height); p.state.put("pixels", new int[width * height]); return put(p); }
    public static void TSRTexture_updateTexture(long ptr, TSRTexture self, int[] pixels) { System.arraycopy(pixels, 0, (int[]) state(ptr).get("pixels"), 0, ((int[]) state(ptr).get("pixels")).length); }
    public static int TSRTexture_getWidth(long ptr, TSRTexture self) { return (Integer) state(ptr).get("width"); }
    public static int TSRTexture_getHeight(long ptr, TSRTexture self) { return (Integer) state(ptr).get("height"); }

    // TSRIndexedMesh
    public static void delete_TSRIndexedMesh(long ptr) { free(ptr); }
    public static long new_TSRIndexedMesh() { return put(new Props()); }
    public static void TSRIndexedMesh_setVertices(long ptr, TSRIndexedMesh self, float[] vertices) { state(ptr).put("vertices", vertices == null ? null : vertices.clone()); }
    public static void TSRIndexedMesh_setIndices(long ptr, TSRIndexedMesh self, int[] indices) { state(ptr).put("indices", indices == null ? null : indices.clone()); }

    // SCRTPoint3DSceneEntity
    public static long new_SCRTPoint3DSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTPoint3DSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTPoint3DSceneEntity(long ptr) { free(ptr); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerType(long ptr, SCRTPoint3DSceneEntity self, int type) { state(ptr).put("pointMarkerType", type); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerTexture(long ptr, SCRTPoint3DSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("pointMarkerTexture", textureRef); }
    public static void SCRTPoint3DSceneEntity_setPointMarkerMesh(long ptr, SCRTPoint3DSceneEntity self, long mesh, TSRIndexedMesh meshRef) { state(ptr).put("pointMarkerMesh", meshRef); }
    public static void SCRTPoint3DSceneEntity_setPointSize(long ptr, SCRTPoint3DSceneEntity self, float size) { state(ptr).put("pointSize", size); }
    public static void SCRTPoint3DSceneEntity_setPointColor(long ptr, SCRTPoint3DSceneEntity self, int color) { state(ptr).put("pointColor", color); }
    public static void SCRTPoint3DSceneEntity_updateMeshes(long ptr, SCRTPoint3DSceneEntity self, float[] xValues, float[] yValues, float[] zValues, int[] colors, float[] scales, int count) { final Map<String, Object> s = state(ptr); s.put("xValues", copy(xValues, count)); s.put("yValues", copy(yValues, count)); s.put("zValues", copy(zValues, count)); s.put("colors", copy(colors, count)); s.put("scales", copy(scales, count)); s.put("count", count); }

    // SCRTImpulseSceneEntity
    public static long new_SCRTImpulseSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTImpulseSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTImpulseSceneEntity(long ptr) { free(ptr); }
    public static void SCRTImpulseSceneEntity_setPointMarkerMesh(long ptr, SCRTImpulseSceneEntity self, long mesh, TSRIndexedMesh meshRef) { state(ptr).put("pointMarkerMesh", meshRef); }
    public static void SCRTImpulseSceneEntity_setPointSize(long ptr, SCRTImpulseSceneEntity self, float size) { state(ptr).put("pointSize", size); }
    public static void SCRTImpulseSceneEntity_setPointColor(long ptr, SCRTImpulseSceneEntity self, int color) { state(ptr).put("pointColor", color); }
    public static void SCRTImpulseSceneEntity_setColumnSize(long ptr, SCRTImpulseSceneEntity self, float size) { state(ptr).put("columnSize", size); }
    public static void SCRTImpulseSceneEntity_setColumnColor(long ptr, SCRTImpulseSceneEntity self, int color) { state(ptr).put("columnColor", color); }
    public static void SCRTImpulseSceneEntity_updateMeshes(long ptr, SCRTImpulseSceneEntity self, float[] xValues, float[] yValues, float[] zValues, int[] pointColors, float[] pointScales, int[] columnColors, int count) { final Map<String, Object> s = state(ptr); s.put("xValues", copy(xValues, count)); s.put("yValues", copy(yValues, count)); s.put("zValues", copy(zValues, count)); s.put("pointColors", copy(pointColors, count)); s.put("pointScales", copy(pointScales, count)); s.put("columnColors", copy(columnColors, count)); s.put("count", count); }

    // SCRTPointLine3DSceneEntity
    public static long new_SCRTPointLine3DSceneEntity() {
        final Entity e = new Entity(KIND_SERIES);
        e.state.put("lineEntity", put(new Entity(KIND_SERIES)));
        e.state.put("pointEntity", put(new Entity(KIND_SERIES)));
        e.children.add((Long) e.state.get("lineEntity"));
        e.children.add((Long) e.state.get("pointEntity"));
        return put(e);
    }
    public static long SCRTPointLine3DSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTPointLine3DSceneEntity(long ptr) { free(ptr); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerType(long ptr, SCRTPointLine3DSceneEntity self, int type) { state(ptr).put("pointMarkerType", type); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerTexture(long ptr, SCRTPointLine3DSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("pointMarkerTexture", textureRef); }
    public static void SCRTPointLine3DSceneEntity_setPointMarkerMesh(long ptr, SCRTPointLine3DSceneEntity self, long mesh, TSRIndexedMesh meshRef) { state(ptr).put("pointMarkerMesh", meshRef); }
    public static void SCRTPointLine3DSceneEntity_setPointSize(long ptr, SCRTPointLine3DSceneEntity self, float size) { state(ptr).put("pointSize", size); }
    public static void SCRTPointLine3DSceneEntity_setLineStrokeThickness(long ptr, SCRTPointLine3DSceneEntity self, float thickness) { state(ptr).put("lineStrokeThickness", thickness); }
    public static void SCRTPointLine3DSceneEntity_setIsLineAntialiased(long ptr, SCRTPointLine3DSceneEntity self, boolean antialiased) { state(ptr).put("isLineAntialiased", antialiased); }
    public static void SCRTPointLine3DSceneEntity_setIsLineStrips(long ptr, SCRTPointLine3DSceneEntity self, boolean strips) { state(ptr).put("isLineStrips", strips); }
    public static long SCRTPointLine3DSceneEntity_getLineEntity(long ptr, SCRTPointLine3DSceneEntity self) { return (Long) state(ptr).get("lineEntity"); }
    public static long SCRTPointLine3DSceneEntity_getPointEntity(long ptr, SCRTPointLine3DSceneEntity self) { return (Long) state(ptr).get("pointEntity"); }
    public static void SCRTPointLine3DSceneEntity_updateMeshes(long ptr, SCRTPointLine3DSceneEntity self, float[] xValues, float[] yValues, float[] zValues, int[] pointColors, int[] lineColors, float[] scales, int count) { final Map<String, Object> s = state(ptr); s.put("xValues", copy(xValues, count)); s.put("yValues", copy(yValues, count)); s.put("zValues", copy(zValues, count)); s.put("pointColors", copy(pointColors, count)); s.put("lineColors", copy(lineColors, count)); s.put("scales", copy(scales, count)); s.put("count", count); }

    // SCRTWaterfallSceneEntity
    public static long new_SCRTWaterfallSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTWaterfallSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTWaterfallSceneEntity(long ptr) { free(ptr); }
    public static void SCRTWaterfallSceneEntity_setFillTexture(long ptr, SCRTWaterfallSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("fillTexture", textureRef); }
    public static void SCRTWaterfallSceneEntity_setSelectedTexture(long ptr, SCRTWaterfallSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("selectedTexture", textureRef); }
    public static void SCRTWaterfallSceneEntity_setStrokeTexture(long ptr, SCRTWaterfallSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("strokeTexture", textureRef); }
    public static void SCRTWaterfallSceneEntity_setPointMarkerProps(long ptr, SCRTWaterfallSceneEntity self, float size, int color, int type, long texture, TSRTexture textureRef, long mesh, TSRIndexedMesh meshRef) { final Map<String, Object> s = state(ptr); s.put("pointSize", size); s.put("pointColor", color); s.put("pointMarkerType", type); s.put("pointMarkerTexture", textureRef); s.put("pointMarkerMesh", meshRef); }
    public static void SCRTWaterfallSceneEntity_setPaletteMode(long ptr, SCRTWaterfallSceneEntity self, int mode) { state(ptr).put("paletteMode", mode); }
    public static void SCRTWaterfallSceneEntity_setStrokePaletteMode(long ptr, SCRTWaterfallSceneEntity self, int mode) { state(ptr).put("strokePaletteMode", mode); }
    public static void SCRTWaterfallSceneEntity_setClipMode(long ptr, SCRTWaterfallSceneEntity self, int mode) { state(ptr).put("clipMode", mode); }
    public static void SCRTWaterfallSceneEntity_setStrokeProps(long ptr, SCRTWaterfallSceneEntity self, float thickness, int color) { state(ptr).put("strokeThickness", thickness); state(ptr).put("strokeColor", color); }
    public static void SCRTWaterfallSceneEntity_convertVertexIdToSliceIndexAndPointIndex(long ptr, SCRTWaterfallSceneEntity self, int vertexId, int[] sliceIndex, int[] pointIndex) { final Integer n = (Integer) state(ptr).get("pointsPerSlice"); final int perSlice = n == null || n == 0 ? 1 : n; sliceIndex[0] = vertexId / perSlice; pointIndex[0] = vertexId % perSlice; }
    public static void SCRTWaterfallSceneEntity_updateMeshes(long ptr, SCRTWaterfallSceneEntity self, float[] yValues, float[] zValues, int pointsPerSlice, int sliceCount, float minZ, float maxZ, float zOffset) { final Map<String, Object> s = state(ptr); s.put("yValues", copy(yValues, pointsPerSlice)); s.put("zValues", copy(zValues, pointsPerSlice * sliceCount)); s.put("pointsPerSlice", pointsPerSlice); s.put("sliceCount", sliceCount); s.put("minZ", minZ); s.put("maxZ", maxZ); s.put("zOffset", zOffset); }
    public static void SCRTWaterfallSceneEntity_deselectAllSlices(long ptr, SCRTWaterfallSceneEntity self) { state(ptr).put("selectedSlices", new java.util.TreeSet<Integer>()); }
    public static void SCRTWaterfallSceneEntity_selectSlice(long ptr, SCRTWaterfallSceneEntity self, int slice) { state(ptr).computeIfAbsent("selectedSlices", k -> new java.util.TreeSet<Integer>()); ((java.util.Set<Integer>) state(ptr).get("selectedSlices")).add(slice); }

    // SCRTFreeSurfaceSceneEntity
    public static long new_SCRTFreeSurfaceSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTFreeSurfaceSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTFreeSurfaceSceneEntity(long ptr) { free(ptr); }
    public static void SCRTFreeSurfaceSceneEntity_setPaletteParams(long ptr, SCRTFreeSurfaceSceneEntity self, long params, SCRTFreeSurfaceMeshPaletteParams paramsRef) { state(ptr).put("paletteParams", paramsRef); }
    public static void SCRTFreeSurfaceSceneEntity_setGridDrawingProperties(long ptr, SCRTFreeSurfaceSceneEntity self, long properties, SCRTGridDrawingProperties propertiesRef) { state(ptr).put("gridDrawingProperties", propertiesRef); }
    public static void SCRTFreeSurfaceSceneEntity_setTexture(long ptr, SCRTFreeSurfaceSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("texture", textureRef); }
    public static void SCRTFreeSurfaceSceneEntity_setCoordinatesOffset(long ptr, SCRTFreeSurfaceSceneEntity self, float x, float y, float z) { state(ptr).put("coordinatesOffset", new float[]{x, y, z}); }
    public static void SCRTFreeSurfaceSceneEntity_setDisplacementPropagation(long ptr, SCRTFreeSurfaceSceneEntity self, float x, float y, float z, float w) { state(ptr).put("displacementPropagation", new float[]{x, y, z, w}); }
    public static void SCRTFreeSurfaceSceneEntity_updateMeshes(long ptr, SCRTFreeSurfaceSceneEntity self, float[] xValues, float[] displacementValues, float[] zValues, float[] blendValues, int[] indices, int uCount, int vCount) { final Map<String, Object> s = state(ptr); final int n = uCount * vCount; s.put("xValues", copy(xValues, n)); s.put("displacementValues", copy(displacementValues, n)); s.put("zValues", copy(zValues, n)); s.put("blendValues", copy(blendValues, n)); s.put("indices", indices == null ? null : indices.clone()); s.put("uCount", uCount); s.put("vCount", vCount); }
    public static void SCRTFreeSurfaceSceneEntity_updateDisplacementCoordinates(long ptr, SCRTFreeSurfaceSceneEntity self, float[] blendValues, int uCount, int vCount) { state(ptr).put("blendValues", copy(blendValues, uCount * vCount)); }

    // SCRTFreeSurfaceMeshPaletteParams
    public static void delete_SCRTFreeSurfaceMeshPaletteParams(long ptr) { free(ptr); }
    public static long new_SCRTFreeSurfaceMeshPaletteParams() { final Props p = new Props(); for (String k : new String[]{"axialFactor", "origin", "min", "max"}) p.state.put(k, put(new float[3])); return put(p); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_get(long ptr, SCRTFreeSurfaceMeshPaletteParams self) { return (Long) state(ptr).get("axialFactor"); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_get(long ptr, SCRTFreeSurfaceMeshPaletteParams self) { return (Long) state(ptr).get("origin"); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vMin_get(long ptr, SCRTFreeSurfaceMeshPaletteParams self) { return (Long) state(ptr).get("min"); }
    public static long SCRTFreeSurfaceMeshPaletteParams_m_vMax_get(long ptr, SCRTFreeSurfaceMeshPaletteParams self) { return (Long) state(ptr).get("max"); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_set(long ptr, SCRTFreeSurfaceMeshPaletteParams self, float value) { state(ptr).put("radialFactor", value); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_set(long ptr, SCRTFreeSurfaceMeshPaletteParams self, float value) { state(ptr).put("azimuthalFactor", value); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_set(long ptr, SCRTFreeSurfaceMeshPaletteParams self, float value) { state(ptr).put("polarFactor", value); }
    public static void SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_set(long ptr, SCRTFreeSurfaceMeshPaletteParams self, int value) { state(ptr).put("minMaxMode", value); }

    // SCRTGridDrawingProperties
    public static void delete_SCRTGridDrawingProperties(long ptr) { free(ptr); }
    public static long new_SCRTGridDrawingProperties() { final Props p = new Props(); p.state.put("wireframeStroke", put(new float[4])); p.state.put("contourColor", put(new float[4])); return put(p); }
    public static long SCRTGridDrawingProperties_m_vWireframeStroke_get(long ptr, SCRTGridDrawingProperties self) { return (Long) state(ptr).get("wireframeStroke"); }
    public static long SCRTGridDrawingProperties_m_vContourColor_get(long ptr, SCRTGridDrawingProperties self) { return (Long) state(ptr).get("contourColor"); }
    public static void SCRTGridDrawingProperties_m_eDrawMeshAs_set(long ptr, SCRTGridDrawingProperties self, int value) { state(ptr).put("drawMeshAs", value); }
    public static void SCRTGridDrawingProperties_m_bUseGradient_set(long ptr, SCRTGridDrawingProperties self, boolean value) { state(ptr).put("useGradient", value); }
    public static void SCRTGridDrawingProperties_m_bUseSolidCells_set(long ptr, SCRTGridDrawingProperties self, boolean value) { state(ptr).put("useSolidCells", value); }
    public static void SCRTGridDrawingProperties_m_fStrokeThickness_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("strokeThickness", value); }
    public static void SCRTGridDrawingProperties_m_fContourThickness_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("contourThickness", value); }
    public static void SCRTGridDrawingProperties_m_fContourInterval_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("contourInterval", value); }
    public static void SCRTGridDrawingProperties_m_fContourOffset_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("contourOffset", value); }
    public static void SCRTGridDrawingProperties_m_fHighlight_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("highlight", value); }
    public static void SCRTGridDrawingProperties_m_fShininess_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("shininess", value); }
    public static void SCRTGridDrawingProperties_m_fLightingAmount_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("lightingAmount", value); }
    public static void SCRTGridDrawingProperties_m_bDrawBackSide_set(long ptr, SCRTGridDrawingProperties self, boolean value) { state(ptr).put("drawBackSide", value); }
    public static void SCRTGridDrawingProperties_m_nCount_set(long ptr, SCRTGridDrawingProperties self, int value) { state(ptr).put("count", value); }
    public static void SCRTGridDrawingProperties_m_nSegments_set(long ptr, SCRTGridDrawingProperties self, int value) { state(ptr).put("segments", value); }
    public static void SCRTGridDrawingProperties_m_fSize_set(long ptr, SCRTGridDrawingProperties self, float value) { state(ptr).put("size", value); }

    // SCRTSceneWorld
    public static void delete_SCRTSceneWorld(long ptr) { free(ptr); }
    public static long new_SCRTSceneWorld() { final Props p = new Props(); p.state.put("entityRefs", new ArrayList<SCRTSceneEntity>()); final Props camera = new Props(); camera.state.put("loc", put(new float[3])); camera.state.put("at", put(new float[3])); p.state.put("mainCamera", put(camera)); p.state.put("clipPlanes", new boolean[6]); p.state.put("entities", new ArrayList<Long>()); p.state.put("leftHanded", false); return put(p); }
    public static void SCRTSceneWorld_init(long ptr, SCRTSceneWorld self) { state(ptr).put("initialized", true); }
    public static void SCRTSceneWorld_setWorldDimensions(long ptr, SCRTSceneWorld self, long dimensions, TSRVector3 dimensionsRef) { state(ptr).put("worldDimensions", v(dimensions).clone()); }
    public static void SCRTSceneWorld_setLeftHanded(long ptr, SCRTSceneWorld self, boolean leftHanded) { state(ptr).put("leftHanded", leftHanded); }
    public static boolean SCRTSceneWorld_isLeftHanded(long ptr, SCRTSceneWorld self) { return (Boolean) state(ptr).get("leftHanded"); }
    public static long SCRTSceneWorld_getMainCamera(long ptr, SCRTSceneWorld self) { return (Long) state(ptr).get("mainCamera"); }
    public static void SCRTSceneWorld_setClipPlane(long ptr, SCRTSceneWorld self, int plane, boolean enabled) { ((boolean[]) state(ptr).get("clipPlanes"))[plane] = enabled; }
    public static void SCRTSceneWorld_addEntity(long ptr, SCRTSceneWorld self, long entity, SCRTSceneEntity entityRef) { ((java.util.List<Long>) state(ptr).get("entities")).add(entity); worldEntities(ptr).add(entityRef); }
    public static void SCRTSceneWorld_removeEntity(long ptr, SCRTSceneWorld self, long entity, SCRTSceneEntity entityRef) { ((java.util.List<Long>) state(ptr).get("entities")).remove(entity); worldEntities(ptr).remove(entityRef); }
    @SuppressWarnings("unchecked")
    private static java.util.List<SCRTSceneEntity> worldEntities(long world) { return (java.util.List<SCRTSceneEntity>) state(world).get("entityRefs"); }
    private static java.util.List<SCRTSceneEntity> activeEntities(long callbacks) { final SCRTSceneWorld world = (SCRTSceneWorld) state(callbacks).get("activeWorld"); return world == null ? java.util.Collections.<SCRTSceneEntity>emptyList() : new ArrayList<>(worldEntities(SCRTSceneWorld.getCPtr(world))); }

    // TSRLight
    public static void delete_TSRLight(long ptr) { free(ptr); }
    public static void TSRLight_m_Direction_set(long ptr, TSRLight self, long direction, TSRVector4 directionRef) { System.arraycopy(v(direction), 0, v((Long) state(ptr).get("direction")), 0, 4); }
    public static long TSRLight_m_Direction_get(long ptr, TSRLight self) { return (Long) state(ptr).get("direction"); }

    // SCRTCallbacks
    public static void delete_SCRTCallbacks(long ptr) { free(ptr); }
    private static long callbacks;
    public static synchronized long SCRTCallbacks_getCallBacks() { if (callbacks == 0L) { final Props p = new Props(); final Props light = new Props(); light.state.put("direction", put(new float[4])); p.state.put("mainLight", put(light)); p.state.put("frames", 0); callbacks = put(p); } return callbacks; }
    public static long SCRTCallbacks_getMainLight(long ptr, SCRTCallbacks self) { return (Long) state(ptr).get("mainLight"); }
    public static void SCRTCallbacks_setDrawFps(long ptr, SCRTCallbacks self, boolean drawFps) { state(ptr).put("drawFps", drawFps); }
    public static void SCRTCallbacks_setDrawXyzGizmo(long ptr, SCRTCallbacks self, boolean drawXyzGizmo) { state(ptr).put("drawXyzGizmo", drawXyzGizmo); }
    public static void SCRTCallbacks_setActiveWorld(long ptr, SCRTCallbacks self, long world, SCRTSceneWorld worldRef) { state(ptr).put("activeWorld", worldRef); }
    /** Updates every entity of the active world, as the engine does before it draws a frame. */
    public static void SCRTCallbacks_onUpdate(long ptr, SCRTCallbacks self, float dt) { state(ptr).put("lastUpdateStep", dt); for (SCRTSceneEntity e : activeEntities(ptr)) e.update(dt); }
    /** Renders every entity of the active world (drawing nothing here) and counts the frame. */
    public static void SCRTCallbacks_onDrawFrame(long ptr, SCRTCallbacks self) { state(ptr).put("drawnLines", new ArrayList<float[]>()); for (SCRTSceneEntity e : activeEntities(ptr)) e.render(); state(ptr).put("frames", (Integer) state(ptr).get("frames") + 1); }
    public static boolean SCRTCallbacks_isVertexTexturesSupported(long ptr, SCRTCallbacks self) { return true; }

    // TSRCamera: where the main camera of a world stands, the point it faces and its projection.
    public static long TSRCamera_m_Loc_get(long ptr, TSRCamera self) { return (Long) state(ptr).get("loc"); }
    public static long TSRCamera_m_At_get(long ptr, TSRCamera self) { return (Long) state(ptr).get("at"); }
    public static void TSRCamera_m_NearClip_set(long ptr, TSRCamera self, float value) { state(ptr).put("nearClip", value); }
    public static void TSRCamera_m_OrthoWidth_set(long ptr, TSRCamera self, float value) { state(ptr).put("orthoWidth", value); }
    public static void TSRCamera_m_OrthoHeight_set(long ptr, TSRCamera self, float value) { state(ptr).put("orthoHeight", value); }

    // SCRTColumnSceneEntity
    public static long new_SCRTColumnSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTColumnSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTColumnSceneEntity(long ptr) { free(ptr); }
    public static void SCRTColumnSceneEntity_setColumnMesh(long ptr, SCRTColumnSceneEntity self, long mesh, TSRIndexedMesh meshRef) { state(ptr).put("columnMesh", meshRef); }
    public static void SCRTColumnSceneEntity_setColumnSize(long ptr, SCRTColumnSceneEntity self, float size) { state(ptr).put("columnSize", size); }
    public static void SCRTColumnSceneEntity_updateMeshes(long ptr, SCRTColumnSceneEntity self, float[] xValues, float[] yValues, float[] zValues, int[] colors, float[] opacities, int count) { final Map<String, Object> s = state(ptr); s.put("xValues", copy(xValues, count)); s.put("yValues", copy(yValues, count)); s.put("zValues", copy(zValues, count)); s.put("colors", copy(colors, count)); s.put("opacities", copy(opacities, count)); s.put("count", count); }

    // SCRTSurfaceMeshSceneEntity
    public static long new_SCRTSurfaceMeshSceneEntity() { return put(new Entity(KIND_SERIES)); }
    public static long SCRTSurfaceMeshSceneEntity_SWIGUpcast(long ptr) { return ptr; }
    public static void delete_SCRTSurfaceMeshSceneEntity(long ptr) { free(ptr); }
    public static void SCRTSurfaceMeshSceneEntity_setGridDrawingProperties(long ptr, SCRTSurfaceMeshSceneEntity self, long properties, SCRTGridDrawingProperties propertiesRef) { state(ptr).put("gridDrawingProperties", propertiesRef); }
    public static void SCRTSurfaceMeshSceneEntity_setTexture(long ptr, SCRTSurfaceMeshSceneEntity self, long texture, TSRTexture textureRef) { state(ptr).put("texture", textureRef); }
    public static void SCRTSurfaceMeshSceneEntity_setColor(long ptr, SCRTSurfaceMeshSceneEntity self, int color) { state(ptr).put("color", color); }
    public static void SCRTSurfaceMeshSceneEntity_setColorRange(long ptr, SCRTSurfaceMeshSceneEntity self, float from, float to) { state(ptr).put("colorFrom", from); state(ptr).put("colorTo", to); }
    public static void SCRTSurfaceMeshSceneEntity_setScaleAndOffset(long ptr, SCRTSurfaceMeshSceneEntity self, float scale, float offset) { state(ptr).put("scale", scale); state(ptr).put("offset", offset); }
    public static void SCRTSurfaceMeshSceneEntity_updateMeshes(long ptr, SCRTSurfaceMeshSceneEntity self, float[] xValues, float[] yValues, float[] zValues, int columns, int rows) { final Map<String, Object> s = state(ptr); s.put("xValues", copy(xValues, columns * rows)); s.put("yValues", copy(yValues, columns * rows)); s.put("zValues", copy(zValues, columns * rows)); s.put("columns", columns); s.put("rows", rows); }

    // SCRTLinesMesh: a lines mesh keeps its thickness, flags, colour and vertices; drawing it
    // records a copy of its vertices (x, y, z of each vertex in turn) in the frame's "drawnLines"
    // of the callbacks' state, which each frame starts empty.
    public static long new_SCRTLinesMesh(float thickness, boolean isStrips, boolean isAntialiased) { final Props p = new Props(); p.state.put("thickness", thickness); p.state.put("isStrips", isStrips); p.state.put("isAntialiased", isAntialiased); p.state.put("vertices", new ArrayList<Float>()); p.state.put("frozen", false); return put(p); }
    public static void delete_SCRTLinesMesh(long ptr) { free(ptr); }
    public static void SCRTLinesMesh_setVertexColor(long ptr, SCRTLinesMesh self, int color) { state(ptr).put("color", color); }
    @SuppressWarnings("unchecked")
    public static void SCRTLinesMesh_setVertex3(long ptr, SCRTLinesMesh self, float x, float y, float z) { final java.util.List<Float> vertices = (java.util.List<Float>) state(ptr).get("vertices"); vertices.add(x); vertices.add(y); vertices.add(z); }
    public static void SCRTLinesMesh_freeze(long ptr, SCRTLinesMesh self) { state(ptr).put("frozen", true); }
    @SuppressWarnings("unchecked")
    public static synchronized void SCRTLinesMesh_draw(long ptr, SCRTLinesMesh self) {
        final java.util.List<Float> vertices = (java.util.List<Float>) state(ptr).get("vertices");
        final float[] drawn = new float[vertices.size()];
        for (int i = 0; i < drawn.length; i++) drawn[i] = vertices.get(i);
        final Map<String, Object> frame = state(SCRTCallbacks_getCallBacks());
        if (!frame.containsKey("drawnLines")) frame.put("drawnLines", new ArrayList<float[]>());
        ((java.util.List<float[]>) frame.get("drawnLines")).add(drawn);
    }
}
