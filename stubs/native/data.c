/*
 * Stands in for the product's native data library (not available): the natives of
 * com.ixvevio.data.model.SciListUtil (sorted check, min/max, spacing, index search, gather) and of
 * com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory (reduction of an index
 * range of x/y points to pixel columns) and the batch data-to-pixel conversions of
 * DoubleCoordinateCalculator and FlippedDoubleCoordinateCalculator. They do the work their Java
 * callers and the Java fallback (SciListUtil.JavaListOperations) describe.
 */
#include <jni.h>
#include <math.h>
#include <float.h>
#include <stdint.h>
#include <stdlib.h>

/* ---------------------------------------------------------------- SciListUtil ---------------- */

static int advance_index(int index, int size, int head) {
    return head != 0 ? (head + index) % size : index;
}

static void throw_unsupported(JNIEnv *env, const char *msg) {
    jclass c = (*env)->FindClass(env, "java/lang/UnsupportedOperationException");
    if (c) (*env)->ThrowNew(env, c, msg);
}

/* Range, minimum and maximum take [offset, end) like the Java fallback; a NaN never wins. */
#define LIST_FUNCS(T, JT, JA, NAME, ARR, MAXV, MINV)                                                 \
JNIEXPORT jboolean JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##IsSortedAscending(         \
        JNIEnv *env, jclass cls, JA values, jint offset, jint count) {                              \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);                                   \
    jboolean sorted = JNI_TRUE;                                                                     \
    for (jint i = offset + 1; i < offset + count; i++) if (v[i] < v[i - 1]) { sorted = JNI_FALSE; break; } \
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);                               \
    return sorted;                                                                                  \
}                                                                                                   \
static void NAME##_range(JNIEnv *env, JA values, jint offset, jint end, int positive, JT *mn, JT *mx) { \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);                                   \
    JT lo = MAXV, hi = MINV;                                                                        \
    for (jint i = offset; i < end; i++) {                                                           \
        JT x = v[i];                                                                                \
        if (positive && !(x > 0)) continue;                                                         \
        if (x < lo) lo = x;                                                                         \
        if (x > hi) hi = x;                                                                         \
    }                                                                                               \
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);                               \
    *mn = lo; *mx = hi;                                                                             \
}                                                                                                   \
static JA NAME##_pair(JNIEnv *env, JT a, JT b) {                                                    \
    JA r = (*env)->New##ARR##Array(env, 2);                                                         \
    JT buf[2] = {a, b};                                                                             \
    (*env)->Set##ARR##ArrayRegion(env, r, 0, 2, buf);                                               \
    return r;                                                                                       \
}                                                                                                   \
JNIEXPORT JA JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##MinMax(                        \
        JNIEnv *env, jclass cls, JA values, jint offset, jint end) {                                \
    JT mn, mx; NAME##_range(env, values, offset, end, 0, &mn, &mx); return NAME##_pair(env, mn, mx); \
}                                                                                                   \
JNIEXPORT JA JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##MinMaxPositive(                \
        JNIEnv *env, jclass cls, JA values, jint offset, jint end) {                                \
    JT mn, mx; NAME##_range(env, values, offset, end, 1, &mn, &mx); return NAME##_pair(env, mn, mx); \
}                                                                                                   \
JNIEXPORT JT JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##Minimum(                       \
        JNIEnv *env, jclass cls, JA values, jint offset, jint end) {                                \
    JT mn, mx; NAME##_range(env, values, offset, end, 0, &mn, &mx); return mn;                      \
}                                                                                                   \
JNIEXPORT JT JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##Maximum(                       \
        JNIEnv *env, jclass cls, JA values, jint offset, jint end) {                                \
    JT mn, mx; NAME##_range(env, values, offset, end, 0, &mn, &mx); return mx;                      \
}                                                                                                   \
JNIEXPORT jdouble JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##CalculateIsEvenlySpaced(  \
        JNIEnv *env, jclass cls, JA values, jint offset, jint count, jdouble tolerance) {           \
    if (count <= 1) return 1.0;                                                                     \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);                                   \
    double result;                                                                                  \
    if (count == 2) {                                                                               \
        result = fabs((double) v[offset] - (double) v[offset + 1]);                                 \
    } else {                                                                                        \
        double delta = (double) v[offset + 1] - (double) v[offset];                                 \
        result = fabs(delta);                                                                       \
        for (jint i = offset + 2; i < offset + count; i++) {                                        \
            double d2 = (double) v[i] - (double) v[i - 1];                                          \
            if (fabs(delta - d2) > tolerance) { result = -fabs(delta); break; }                     \
            delta = d2;                                                                             \
            result = fabs(delta);                                                                   \
        }                                                                                           \
    }                                                                                               \
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);                               \
    return result;                                                                                  \
}                                                                                                   \
/* rounding: 1 Exact, 2 Nearest, 3 RoundDown, 4 RoundUp (CoordinateRounding.getValue()). */        \
static jint NAME##_sorted_index(const JT *v, jint offset, jint count, JT value, jint rounding) {    \
    if (count == 0) return -1;                                                                      \
    jint end = offset + count - 1;                                                                  \
    if (value < v[offset]) return rounding == 1 ? -1 : offset;                                      \
    if (value == v[offset]) return offset;                                                          \
    if (value == v[end]) return end;                                                                \
    if (value > v[end]) return rounding == 1 ? -1 : end;                                            \
    jint low = offset, high = end;                                                                  \
    while (low <= high) {                                                                           \
        jint mid = (jint) (((uint32_t) low + (uint32_t) high) >> 1);                                \
        if (v[mid] < value) low = mid + 1;                                                          \
        else if (v[mid] > value) high = mid - 1;                                                    \
        else return mid;                                                                            \
    }                                                                                               \
    if (rounding == 1) return -1;                                                                   \
    if (rounding == 2) {                                                                            \
        jint lo = high < offset ? offset : high, hi = low > end ? end : low;                        \
        return (double) value - (double) v[lo] < (double) v[hi] - (double) value ? lo : hi;         \
    }                                                                                               \
    return rounding == 3 ? high : high + 1;                                                         \
}                                                                                                   \
JNIEXPORT jint JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##FindIndex(                   \
        JNIEnv *env, jclass cls, JA values, jint offset, jint count, jboolean isSorted, JT value,   \
        jint rounding) {                                                                            \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);                                   \
    jint result = -1;                                                                               \
    int unsupported = 0;                                                                            \
    if (isSorted) {                                                                                 \
        result = NAME##_sorted_index(v, offset, count, value, rounding);                            \
    } else if (rounding == 1) {                                                                     \
        for (jint i = offset; i < offset + count; i++) if (v[i] == value) { result = i; break; }    \
    } else if (rounding == 2) {                                                                     \
        double best = DBL_MAX;                                                                      \
        for (jint i = offset; i < offset + count; i++) {                                            \
            double d = fabs((double) v[i] - (double) value);                                       \
            if (d < best) { best = d; result = i; }                                                 \
        }                                                                                           \
    } else {                                                                                        \
        unsupported = 1;                                                                            \
    }                                                                                               \
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);                               \
    if (unsupported) throw_unsupported(env, "Unsupported search mode for unsorted data");           \
    return result;                                                                                  \
}                                                                                                   \
JNIEXPORT void JNICALL Java_com_ixvevio_data_model_SciListUtil_##NAME##GetValues(                   \
        JNIEnv *env, jclass cls, JA values, jint offset, jdoubleArray out, jintArray indices,       \
        jint count) {                                                                               \
    jint capacity = (*env)->GetArrayLength(env, values);                                            \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);                                   \
    jdouble *o = (*env)->GetPrimitiveArrayCritical(env, out, NULL);                                 \
    jint *idx = (*env)->GetPrimitiveArrayCritical(env, indices, NULL);                              \
    for (jint i = 0; i < count; i++) o[i] = (double) v[advance_index(idx[i], capacity, offset)];    \
    (*env)->ReleasePrimitiveArrayCritical(env, indices, idx, JNI_ABORT);                            \
    (*env)->ReleasePrimitiveArrayCritical(env, out, o, 0);                                          \
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);                               \
}

LIST_FUNCS(int8_t, jbyte, jbyteArray, byte, Byte, INT8_MAX, INT8_MIN)
LIST_FUNCS(int16_t, jshort, jshortArray, short, Short, INT16_MAX, INT16_MIN)
LIST_FUNCS(int32_t, jint, jintArray, int, Int, INT32_MAX, INT32_MIN)
LIST_FUNCS(float, jfloat, jfloatArray, float, Float, FLT_MAX, -FLT_MAX)
LIST_FUNCS(double, jdouble, jdoubleArray, double, Double, DBL_MAX, -DBL_MAX)
LIST_FUNCS(int64_t, jlong, jlongArray, long, Long, INT64_MAX, INT64_MIN)

/* ------------------------------------------------------- NativePointResamplerFactory --------- */

enum { MODE_NONE, MODE_MIN, MODE_MAX, MODE_MID, MODE_MINMAX, MODE_UNEVEN };

/*
 * Writes count points (x, y as doubles and their source indices) into the Point2DSeries: its
 * lists are resized through setSize and filled from index 0.
 */
static void write_series(JNIEnv *env, jobject series, const double *xs, const double *ys, const jint *idx, jint count) {
    jclass sc = (*env)->GetObjectClass(env, series);
    jmethodID setSize = (*env)->GetMethodID(env, sc, "setSize", "(I)V");
    (*env)->CallVoidMethod(env, series, setSize, count);
    if ((*env)->ExceptionCheck(env)) return;
    jobject xv = (*env)->GetObjectField(env, series, (*env)->GetFieldID(env, sc, "xValues", "Lcom/ixvevio/core/model/DoubleValues;"));
    jobject yv = (*env)->GetObjectField(env, series, (*env)->GetFieldID(env, sc, "yValues", "Lcom/ixvevio/core/model/DoubleValues;"));
    jobject iv = (*env)->GetObjectField(env, series, (*env)->GetFieldID(env, sc, "indices", "Lcom/ixvevio/core/model/IntegerValues;"));
    jmethodID dItems = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, xv), "getItemsArray", "()[D");
    jmethodID iItems = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, iv), "getItemsArray", "()[I");
    jdoubleArray xa = (*env)->CallObjectMethod(env, xv, dItems);
    jdoubleArray ya = (*env)->CallObjectMethod(env, yv, dItems);
    jintArray ia = (*env)->CallObjectMethod(env, iv, iItems);
    (*env)->SetDoubleArrayRegion(env, xa, 0, count, xs);
    (*env)->SetDoubleArrayRegion(env, ya, 0, count, ys);
    (*env)->SetIntArrayRegion(env, ia, 0, count, idx);
}

typedef struct { double *xs, *ys; jint *idx; jint n; } out_t;

static void out_add(out_t *o, double x, double y, jint i) {
    o->xs[o->n] = x; o->ys[o->n] = y; o->idx[o->n] = i; o->n++;
}

/*
 * Reduces the points start..end (inclusive) to pixelCount columns. Evenly spaced data is split
 * by index, unevenly spaced data (MODE_UNEVEN) by x value between the two bounds given (or the
 * data's own first and last x when those are not usable). Each column keeps: its lowest and
 * highest y in index order (MinMax), its highest (Max), its lowest (Min), or its middle point
 * (Mid). A NaN y is never chosen as a minimum or maximum.
 */
static void reduce(const double *x, const double *y, jint start, jint end, int mode, jint pixelCount,
                   double b1, double b2, out_t *o) {
    if (end < start) return;
    if (mode == MODE_NONE || pixelCount <= 0) {
        for (jint i = start; i <= end; i++) out_add(o, x[i], y[i], i);
        return;
    }
    jint n = end - start + 1;
    double lo = b1 < b2 ? b1 : b2, hi = b1 < b2 ? b2 : b1;
    if (mode == MODE_UNEVEN && !(isfinite(lo) && isfinite(hi) && hi > lo)) { lo = x[start]; hi = x[end]; }
    jint colStart = start;
    while (colStart <= end) {
        long col;
        if (mode == MODE_UNEVEN && hi > lo) {
            col = (long) floor((x[colStart] - lo) / (hi - lo) * pixelCount);
        } else {
            col = (long) ((int64_t) (colStart - start) * pixelCount / n);
        }
        jint colEnd = colStart;
        while (colEnd + 1 <= end) {
            long c2 = (mode == MODE_UNEVEN && hi > lo)
                    ? (long) floor((x[colEnd + 1] - lo) / (hi - lo) * pixelCount)
                    : (long) ((int64_t) (colEnd + 1 - start) * pixelCount / n);
            if (c2 != col) break;
            colEnd++;
        }
        jint iMin = -1, iMax = -1;
        for (jint i = colStart; i <= colEnd; i++) {
            if (isnan(y[i])) continue;
            if (iMin < 0 || y[i] < y[iMin]) iMin = i;
            if (iMax < 0 || y[i] > y[iMax]) iMax = i;
        }
        if (iMin < 0) { iMin = iMax = colStart; }
        switch (mode) {
            case MODE_MIN: out_add(o, x[iMin], y[iMin], iMin); break;
            case MODE_MAX: out_add(o, x[iMax], y[iMax], iMax); break;
            case MODE_MID: { jint m = colStart + (colEnd - colStart) / 2; out_add(o, x[m], y[m], m); break; }
            default:
                if (iMin == iMax) out_add(o, x[iMin], y[iMin], iMin);
                else if (iMin < iMax) { out_add(o, x[iMin], y[iMin], iMin); out_add(o, x[iMax], y[iMax], iMax); }
                else { out_add(o, x[iMax], y[iMax], iMax); out_add(o, x[iMin], y[iMin], iMin); }
        }
        colStart = colEnd + 1;
    }
}

static void run(JNIEnv *env, jobject series, jarray xa, jarray ya, jint start, jint end, int mode, jint pixelCount,
                double b1, double b2, void (*toDouble)(JNIEnv *, jarray, jint, jint, double *),
                void (*toDoubleY)(JNIEnv *, jarray, jint, jint, double *)) {
    jint lenX = (*env)->GetArrayLength(env, xa), lenY = (*env)->GetArrayLength(env, ya);
    if (start < 0) start = 0;
    if (end >= lenX) end = lenX - 1;
    if (end >= lenY) end = lenY - 1;
    jint n = end >= start ? end + 1 : 0;
    double *x = malloc(sizeof(double) * (n + 1)), *y = malloc(sizeof(double) * (n + 1));
    jint cap = n * 2 + 2;
    out_t o = { malloc(sizeof(double) * cap), malloc(sizeof(double) * cap), malloc(sizeof(jint) * cap), 0 };
    if (n > 0) { toDouble(env, xa, 0, n, x); toDoubleY(env, ya, 0, n, y); }
    reduce(x, y, start, end, mode, pixelCount, b1, b2, &o);
    write_series(env, series, o.xs, o.ys, o.idx, o.n);
    free(x); free(y); free(o.xs); free(o.ys); free(o.idx);
}

#define TO_DOUBLE(NAME, JT, JA, ARR)                                                                 \
static void NAME##_to_double(JNIEnv *env, jarray a, jint from, jint n, double *out) {               \
    JT *v = (*env)->GetPrimitiveArrayCritical(env, a, NULL);                                        \
    for (jint i = 0; i < n; i++) out[i] = (double) v[from + i];                                     \
    (*env)->ReleasePrimitiveArrayCritical(env, a, v, JNI_ABORT);                                    \
}
TO_DOUBLE(byte, jbyte, jbyteArray, Byte)
TO_DOUBLE(short, jshort, jshortArray, Short)
TO_DOUBLE(int, jint, jintArray, Int)
TO_DOUBLE(float, jfloat, jfloatArray, Float)
TO_DOUBLE(double, jdouble, jdoubleArray, Double)
TO_DOUBLE(long, jlong, jlongArray, Long)

#define PF(name) Java_com_ixvevio_data_numerics_pointresamplers_NativePointResamplerFactory_##name

#define PAIR(X, XA, Y, YA)                                                                           \
JNIEXPORT void JNICALL PF(X##V##Y##ResampleWithoutReduction)(JNIEnv *env, jclass c, jobject s,      \
        XA x, YA y, jint start, jint end, jboolean sorted) {                                        \
    run(env, s, x, y, start, end, MODE_NONE, 0, 0, 0, X##_to_double, Y##_to_double);                \
}                                                                                                   \
JNIEXPORT void JNICALL PF(X##V##Y##ReducePointsMin)(JNIEnv *env, jclass c, jobject s,               \
        XA x, YA y, jint start, jint end, jint px, jboolean sorted) {                               \
    run(env, s, x, y, start, end, MODE_MIN, px, 0, 0, X##_to_double, Y##_to_double);                \
}                                                                                                   \
JNIEXPORT void JNICALL PF(X##V##Y##ReducePointsMax)(JNIEnv *env, jclass c, jobject s,               \
        XA x, YA y, jint start, jint end, jint px, jboolean sorted) {                               \
    run(env, s, x, y, start, end, MODE_MAX, px, 0, 0, X##_to_double, Y##_to_double);                \
}                                                                                                   \
JNIEXPORT void JNICALL PF(X##V##Y##ReducePointsMid)(JNIEnv *env, jclass c, jobject s,               \
        XA x, YA y, jint start, jint end, jint px, jboolean sorted) {                               \
    run(env, s, x, y, start, end, MODE_MID, px, 0, 0, X##_to_double, Y##_to_double);                \
}                                                                                                   \
JNIEXPORT void JNICALL PF(X##V##Y##ReducePointsMinMax)(JNIEnv *env, jclass c, jobject s,            \
        XA x, YA y, jint start, jint end, jint px, jboolean sorted) {                               \
    run(env, s, x, y, start, end, MODE_MINMAX, px, 0, 0, X##_to_double, Y##_to_double);             \
}                                                                                                   \
JNIEXPORT void JNICALL PF(X##V##Y##ReducePointsMinMaxUnevenlySpaced)(JNIEnv *env, jclass c,         \
        jobject s, XA x, YA y, jint start, jint end, jdouble b1, jdouble b2, jint px, jboolean sorted) { \
    run(env, s, x, y, start, end, MODE_UNEVEN, px, b1, b2, X##_to_double, Y##_to_double);           \
}

#define ROW(X, XA)                                                                                   \
PAIR(X, XA, byte, jbyteArray) PAIR(X, XA, short, jshortArray) PAIR(X, XA, int, jintArray)           \
PAIR(X, XA, float, jfloatArray) PAIR(X, XA, double, jdoubleArray) PAIR(X, XA, long, jlongArray)

ROW(byte, jbyteArray)
ROW(short, jshortArray)
ROW(int, jintArray)
ROW(float, jfloatArray)
ROW(double, jdoubleArray)
ROW(long, jlongArray)

/* ------------------------------------------------------- coordinate calculators -------------- */

/* The same mapping as DoubleCoordinateCalculator.getRelativeOffset for each of the N values. */
JNIEXPORT void JNICALL Java_com_ixvevio_charting_numerics_coordinateCalculators_DoubleCoordinateCalculator_nativeGetCoordinates(
        JNIEnv *env, jclass cls, jdoubleArray values, jfloatArray out, jint n, jdouble viewTop, jint flip, jfloat scale) {
    jdouble *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);
    jfloat *o = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
    for (jint i = 0; i < n; i++) o[i] = (jfloat) ((viewTop - v[i]) * scale + flip);
    (*env)->ReleasePrimitiveArrayCritical(env, out, o, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);
}

/* The same mapping as FlippedDoubleCoordinateCalculator.getRelativeOffset for each value. */
JNIEXPORT void JNICALL Java_com_ixvevio_charting_numerics_coordinateCalculators_FlippedDoubleCoordinateCalculator_nativeGetCoordinates(
        JNIEnv *env, jclass cls, jdoubleArray values, jfloatArray out, jint n, jdouble viewTop, jint flip, jint lastIndex, jfloat scale) {
    jdouble *v = (*env)->GetPrimitiveArrayCritical(env, values, NULL);
    jfloat *o = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
    for (jint i = 0; i < n; i++) o[i] = lastIndex - (jfloat) (viewTop - v[i]) * scale + flip;
    (*env)->ReleasePrimitiveArrayCritical(env, out, o, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, values, v, JNI_ABORT);
}
