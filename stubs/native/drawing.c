/*
 * Stands in for the drawing natives of the product's native library (not available): those of
 * com.ixvevio.charting.visuals.renderableSeries.DrawingHelper (data point width, int to double
 * copy, heatmap indices, palette colours, index merging) and of SeriesDrawingManager, which turn
 * pixel coordinates into the geometry the canvas then draws. Every SeriesDrawingManager native
 * appends floats to its FloatValues and an index list to its IntegerValues:
 *   - lines, columns, OHLC and candlestick parts: segments x1,y1,x2,y2 or rectangles
 *     left,top,right,bottom (4 floats each);
 *   - mountain, band and cubic areas: triangle strips x,y vertex pairs (with xSmallerY, a
 *     vertical chart, the data position runs along y);
 *   - points: x,y pairs; bubbles: x,y,size triples.
 * The index list holds (start, count) pairs in floats ("static" natives: one pair per run, or one
 * pair per pen: up then down) or (start, count, colour) triples ("dynamic" natives: one triple
 * per run of equal point colour; band areas: colour 1 where top >= bottom and 0 below; dynamic
 * candlesticks: an up and a down triple first, for points with the default colour 0x00FFFFFF).
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

/* ------------------------------------------------------------------ DrawingHelper ----------- */

JNIEXPORT jfloat JNICALL Java_com_ixvevio_charting_visuals_renderableSeries_DrawingHelper_calculateDataPointWidth(
        JNIEnv *env, jclass cls, jfloatArray xs, jint length, jfloat defaultWidth) {
    jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
    float width = INFINITY;
    /* The narrowest non-zero gap between neighbouring points. */
    for (jint i = 1; i < length; i++) {
        float gap = fabsf(x[i] - x[i - 1]);
        if (gap > 0 && gap < width) width = gap;
    }
    (*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
    return isinf(width) ? defaultWidth : width;
}

JNIEXPORT void JNICALL Java_com_ixvevio_charting_visuals_renderableSeries_DrawingHelper_setIntToDouble(
        JNIEnv *env, jclass cls, jintArray src, jdoubleArray dst, jint length) {
    jint *s = (*env)->GetIntArrayElements(env, src, NULL);
    jdouble *d = (*env)->GetDoubleArrayElements(env, dst, NULL);
    for (jint i = 0; i < length; i++) d[i] = s[i];
    (*env)->ReleaseIntArrayElements(env, src, s, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, dst, d, 0);
}

/* Row-major indices of the visible window of an x-by-y grid: rows y, columns x. */
JNIEXPORT void JNICALL Java_com_ixvevio_charting_visuals_renderableSeries_DrawingHelper_setIndices(
        JNIEnv *env, jclass cls, jintArray indices, jint xFirst, jint xLength, jint yFirst, jint yLength, jint xTotalSize) {
    jint *out = (*env)->GetIntArrayElements(env, indices, NULL);
    jint k = 0;
    for (jint j = 0; j < yLength; j++)
        for (jint i = 0; i < xLength; i++) out[k++] = (yFirst + j) * xTotalSize + xFirst + i;
    (*env)->ReleaseIntArrayElements(env, indices, out, 0);
}

/* Maps (value - min) / delta, clamped to 0..1, onto the palette; NaN gives transparent. */
JNIEXPORT void JNICALL Java_com_ixvevio_charting_visuals_renderableSeries_DrawingHelper_setColors(
        JNIEnv *env, jclass cls, jintArray dst, jdoubleArray src, jint length, jdouble min, jdouble delta, jintArray palette) {
    jint *d = (*env)->GetIntArrayElements(env, dst, NULL);
    jdouble *s = (*env)->GetDoubleArrayElements(env, src, NULL);
    jint n = (*env)->GetArrayLength(env, palette);
    jint *p = (*env)->GetIntArrayElements(env, palette, NULL);
    for (jint i = 0; i < length; i++) {
        double v = s[i];
        if (isnan(v) || n == 0) { d[i] = 0; continue; }
        double t = delta != 0 ? (v - min) / delta : 0;
        if (t < 0) t = 0;
        if (t > 1) t = 1;
        d[i] = p[(jint) (t * (n - 1) + 0.5)];
    }
    (*env)->ReleaseIntArrayElements(env, palette, p, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, src, s, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, dst, d, 0);
}

/* Merges two ascending index lists into one ascending list without duplicates. */
JNIEXPORT jint JNICALL Java_com_ixvevio_charting_visuals_renderableSeries_DrawingHelper_mergeIndices(
        JNIEnv *env, jclass cls, jintArray list1, jintArray list2, jintArray result, jint n1, jint n2) {
    jint *a = (*env)->GetIntArrayElements(env, list1, NULL);
    jint *b = (*env)->GetIntArrayElements(env, list2, NULL);
    jint *r = (*env)->GetIntArrayElements(env, result, NULL);
    jint i = 0, j = 0, k = 0;
    while (i < n1 || j < n2) {
        jint v;
        if (j >= n2 || (i < n1 && a[i] <= b[j])) v = a[i++];
        else v = b[j++];
        if (k == 0 || r[k - 1] != v) r[k++] = v;
    }
    (*env)->ReleaseIntArrayElements(env, list1, a, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, list2, b, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, result, r, 0);
    return k;
}

/* ------------------------------------------------------------ geometry buffers --------------- */

typedef struct { float *v; int n, cap; } fbuf;
typedef struct { int *v; int n, cap; } ibuf;

static void fpush(fbuf *b, float x) {
    if (b->n == b->cap) { b->cap = b->cap ? b->cap * 2 : 256; b->v = realloc(b->v, b->cap * sizeof(float)); }
    b->v[b->n++] = x;
}
static void ipush(ibuf *b, int x) {
    if (b->n == b->cap) { b->cap = b->cap ? b->cap * 2 : 64; b->v = realloc(b->v, b->cap * sizeof(int)); }
    b->v[b->n++] = x;
}
static void fpush2(fbuf *b, float x, float y) { fpush(b, x); fpush(b, y); }
static void fpush4(fbuf *b, float a, float c, float d, float e) { fpush(b, a); fpush(b, c); fpush(b, d); fpush(b, e); }

/* A run of geometry: start and count in floats, with an optional colour. */
typedef struct { int start, colour, open; } run;

static void run_begin(run *r, fbuf *f, int colour) { r->start = f->n; r->colour = colour; r->open = 1; }
static void run_end(run *r, fbuf *f, ibuf *ix, int triples) {
    if (r->open && f->n > r->start) {
        ipush(ix, r->start);
        ipush(ix, f->n - r->start);
        if (triples) ipush(ix, r->colour);
    }
    r->open = 0;
}

/* Appends the buffers to the Java lists through FloatValues.add(float[],int,int) and
 * IntegerValues.add(int[],int,int), then frees them. */
static void flush(JNIEnv *env, jobject points, jobject indices, fbuf *f, ibuf *ix) {
    jclass fc = (*env)->GetObjectClass(env, points);
    jclass ic = (*env)->GetObjectClass(env, indices);
    jmethodID fadd = (*env)->GetMethodID(env, fc, "add", "([FII)V");
    jmethodID iadd = (*env)->GetMethodID(env, ic, "add", "([III)V");
    if (fadd && f->n > 0) {
        jfloatArray a = (*env)->NewFloatArray(env, f->n);
        (*env)->SetFloatArrayRegion(env, a, 0, f->n, f->v);
        (*env)->CallVoidMethod(env, points, fadd, a, 0, f->n);
        (*env)->DeleteLocalRef(env, a);
    }
    if (iadd && ix->n > 0) {
        jintArray a = (*env)->NewIntArray(env, ix->n);
        (*env)->SetIntArrayRegion(env, a, 0, ix->n, ix->v);
        (*env)->CallVoidMethod(env, indices, iadd, a, 0, ix->n);
        (*env)->DeleteLocalRef(env, a);
    }
    free(f->v);
    free(ix->v);
}

#define FA(name) jfloat *name##_ = name ? (*env)->GetFloatArrayElements(env, name, NULL) : NULL
#define FR(name) if (name) (*env)->ReleaseFloatArrayElements(env, name, name##_, JNI_ABORT)
#define DA(name) jdouble *name##_ = name ? (*env)->GetDoubleArrayElements(env, name, NULL) : NULL
#define DR(name) if (name) (*env)->ReleaseDoubleArrayElements(env, name, name##_, JNI_ABORT)
#define IA(name) jint *name##_ = name ? (*env)->GetIntArrayElements(env, name, NULL) : NULL
#define IR(name) if (name) (*env)->ReleaseIntArrayElements(env, name, name##_, JNI_ABORT)
#define DEFAULT_COLOR 0x00FFFFFF
#define SDM(name) Java_com_ixvevio_charting_visuals_renderableSeries_SeriesDrawingManager_##name

static int bad(float v) { return isnan(v) || isinf(v); }

/* ------------------------------------------------------------------ kernels ----------------- */

/* Polyline x/y as segments, broken at NaN points, or with closed (the series draws closed lines,
 * the first flag of the line natives) joined across them from the
 * last good point to the next; colours (or NULL) split the runs. */
static void lines(fbuf *f, ibuf *ix, const float *x, const float *y, const int *colours, int n, int triples, int closed) {
    run r = {0, 0, 0};
    int last = -1;
    for (int i = 0; i < n; i++) {
        if (bad(x[i]) || bad(y[i])) {
            if (!closed) { run_end(&r, f, ix, triples); last = -1; }
            continue;
        }
        if (last >= 0) {
            int c = colours ? colours[last] : 0;
            if (r.open && r.colour != c) run_end(&r, f, ix, triples);
            if (!r.open) run_begin(&r, f, c);
            fpush4(f, x[last], y[last], x[i], y[i]);
        }
        last = i;
    }
    run_end(&r, f, ix, triples);
}

/* Vertex of an area; with swap (a vertical chart, x and y exchanged) the position runs along y. */
static void vertex(fbuf *f, int swap, float position, float value) {
    if (swap) fpush2(f, value, position); else fpush2(f, position, value);
}

/* Area between the polyline and the baseline as a triangle strip, broken at NaN points and split
 * where the line crosses the baseline. */
static void mountain(fbuf *f, ibuf *ix, const float *x, const float *y, const int *colours, int n, float base, int triples, int swap) {
    run r = {0, 0, 0};
    for (int i = 0; i < n; i++) {
        if (bad(x[i]) || bad(y[i])) { run_end(&r, f, ix, triples); continue; }
        int c = colours ? colours[i] : 0;
        if (r.open && r.colour != c) {
            /* The new run starts where the old one ended, so the area stays closed. */
            run_end(&r, f, ix, triples);
            run_begin(&r, f, c);
            vertex(f, swap, x[i - 1], y[i - 1]);
            vertex(f, swap, x[i - 1], base);
        }
        if (r.open && (y[i - 1] - base) * (y[i] - base) < 0) {
            /* The line crosses the baseline between i-1 and i: the strip passes through the crossing. */
            float cx = x[i - 1] + (x[i] - x[i - 1]) * (y[i - 1] - base) / (y[i - 1] - y[i]);
            vertex(f, swap, cx, base);
            vertex(f, swap, cx, base);
        }
        if (!r.open) run_begin(&r, f, c);
        vertex(f, swap, x[i], y[i]);
        vertex(f, swap, x[i], base);
    }
    run_end(&r, f, ix, triples);
}

/* Strip between top and bottom, split where they cross: colour 1 where top >= bottom in value,
 * which in pixels (y grows downwards) is top <= bottom. */
/* xb: the bottom line's x positions where they differ from the top's (NULL: the same). */
static void band(fbuf *f, ibuf *ix, const float *x, const float *xb, const float *top, const float *bottom, int n, int swap) {
    run r = {0, 0, 0};
    for (int i = 0; i < n; i++) {
        if (bad(x[i]) || bad(top[i]) || bad(bottom[i])) { run_end(&r, f, ix, 1); continue; }
        /* The first line is above its second: higher on screen, or, swapped, further right. */
        int c = (swap ? top[i] >= bottom[i] : top[i] <= bottom[i]) ? 1 : 0;
        if (r.open && r.colour != c) {
            /* Crossing between i-1 and i: both runs meet at the crossing point. */
            float d0 = top[i - 1] - bottom[i - 1], d1 = top[i] - bottom[i];
            float t = d0 / (d0 - d1);
            float cx = x[i - 1] + t * (x[i] - x[i - 1]);
            float cy = top[i - 1] + t * (top[i] - top[i - 1]);
            vertex(f, swap, cx, cy);
            vertex(f, swap, cx, cy);
            run_end(&r, f, ix, 1);
            run_begin(&r, f, c);
            vertex(f, swap, cx, cy);
            vertex(f, swap, cx, cy);
        }
        if (!r.open) run_begin(&r, f, c);
        vertex(f, swap, x[i], top[i]);
        vertex(f, swap, xb ? xb[i] : x[i], bottom[i]);
    }
    run_end(&r, f, ix, 1);
}

/* Five samples per segment of the cubic curve from point i to i + 1: ys[0] holds the points' y,
 * ys[1], ys[2] the first control point's x, y and ys[3], ys[4] the second's (the last point
 * starts no segment); the samples are joined into one polyline. */
static int cubic_samples(const float *x, const float *ys[5], int n, float **ox, float **oy) {
    int m = n > 0 ? (n - 1) * 5 + 1 : 0;
    *ox = malloc(sizeof(float) * (m + 1));
    *oy = malloc(sizeof(float) * (m + 1));
    int k = 0;
    for (int i = 0; i < n; i++) {
        if (i == n - 1) { (*ox)[k] = x[i]; (*oy)[k++] = ys[0][i]; break; }
        for (int s = 0; s < 5; s++) {
            float t = s / 5.0f, u = 1 - t;
            float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
            (*ox)[k] = a * x[i] + b * ys[1][i] + c * ys[3][i] + d * x[i + 1];
            (*oy)[k++] = a * ys[0][i] + b * ys[2][i] + c * ys[4][i] + d * ys[0][i + 1];
        }
    }
    return k;
}

/* Up/down split used by OHLC and candlesticks: up when close >= open in data values. */
static int is_up(const double *open, const double *close, int i) { return close[i] >= open[i]; }

/* Two runs, up geometry first, from per-point emitters. */
typedef void (*emit_fn)(fbuf *f, int i, void *ctx);
static void two_groups(fbuf *f, ibuf *ix, int n, const double *vs, const double *xs, emit_fn emit, void *ctx) {
    for (int pass = 0; pass < 2; pass++) {
        run r;
        run_begin(&r, f, 0);
        for (int i = 0; i < n; i++) if (is_up(vs, xs, i) == (pass == 0)) emit(f, i, ctx);
        /* Each pen gets its pair, an empty one included, so the reader finds both. */
        ipush(ix, r.start);
        ipush(ix, f->n - r.start);
    }
}

/* Up, down, then coloured triples for points whose colour is not the default. */
static void caps_and_colours(fbuf *f, ibuf *ix, int n, const double *vs, const double *xs, const int *pi, emit_fn emit, void *ctx) {
    for (int pass = 0; pass < 2; pass++) {
        run r;
        run_begin(&r, f, 0);
        for (int i = 0; i < n; i++) if ((!pi || pi[i] == DEFAULT_COLOR) && is_up(vs, xs, i) == (pass == 0)) emit(f, i, ctx);
        ipush(ix, r.start);
        ipush(ix, f->n - r.start);
        ipush(ix, 0);
    }
    run r = {0, 0, 0};
    for (int i = 0; pi && i < n; i++) {
        if (pi[i] == DEFAULT_COLOR) continue;
        if (r.open && r.colour != pi[i]) run_end(&r, f, ix, 1);
        if (!r.open) run_begin(&r, f, pi[i]);
        emit(f, i, ctx);
    }
    run_end(&r, f, ix, 1);
}

typedef struct { const float *x, *a, *b, *c, *d; float w; } bars;

static void emit_ohlc(fbuf *f, int i, void *p) {
    bars *s = p; /* a open, b high, c low, d close */
    fpush4(f, s->x[i], s->b[i], s->x[i], s->c[i]);
    fpush4(f, s->x[i] - s->w / 2, s->a[i], s->x[i], s->a[i]);
    fpush4(f, s->x[i], s->d[i], s->x[i] + s->w / 2, s->d[i]);
}
static void emit_vline(fbuf *f, int i, void *p) {
    bars *s = p; /* a, b: the two ends */
    fpush4(f, s->x[i], s->a[i], s->x[i], s->b[i]);
}
static void emit_box(fbuf *f, int i, void *p) {
    bars *s = p; /* a, b: the two edges */
    fpush4(f, s->x[i] - s->w / 2, fminf(s->a[i], s->b[i]), s->x[i] + s->w / 2, fmaxf(s->a[i], s->b[i]));
}
static void emit_wicks(fbuf *f, int i, void *p) {
    bars *s = p; /* a open, b close, c high, d low */
    float hi = fminf(s->a[i], s->b[i]), lo = fmaxf(s->a[i], s->b[i]);
    fpush4(f, s->x[i], fminf(s->c[i], s->d[i]), s->x[i], hi);
    fpush4(f, s->x[i], lo, s->x[i], fmaxf(s->c[i], s->d[i]));
}

/* Column rectangle from y to base, half width w/2 around x. */
static void column(fbuf *f, float x, float y, float base, float w) {
    fpush4(f, x - w / 2, fminf(y, base), x + w / 2, fmaxf(y, base));
}
/* Column outline as four segments. */
static void column_lines(fbuf *f, float x, float y, float base, float w) {
    float l = x - w / 2, r = x + w / 2;
    fpush4(f, l, base, l, y);
    fpush4(f, l, y, r, y);
    fpush4(f, r, y, r, base);
    fpush4(f, r, base, l, base);
}

static void columns(fbuf *f, ibuf *ix, const float *x, const float *y, const float *base, float baseY, const int *colours, int n, float w, int outline, int triples) {
    run r = {0, 0, 0};
    for (int i = 0; i < n; i++) {
        float b = base ? base[i] : baseY;
        if (bad(x[i]) || bad(y[i]) || bad(b)) continue;
        int c = colours ? colours[i] : 0;
        if (r.open && r.colour != c) run_end(&r, f, ix, triples);
        if (!r.open) run_begin(&r, f, c);
        if (outline) column_lines(f, x[i], y[i], b, w); else column(f, x[i], y[i], b, w);
    }
    run_end(&r, f, ix, triples);
}

static void points(fbuf *f, ibuf *ix, const float *x, const float *y, const float *size, const int *colours, int n, int triples) {
    run r = {0, 0, 0};
    for (int i = 0; i < n; i++) {
        if (bad(x[i]) || bad(y[i])) continue;
        int c = colours ? colours[i] : 0;
        if (r.open && r.colour != c) run_end(&r, f, ix, triples);
        if (!r.open) run_begin(&r, f, c);
        fpush2(f, x[i], y[i]);
        if (size) fpush(f, size[i]);
    }
    run_end(&r, f, ix, triples);
}

/* ------------------------------------------------------- SeriesDrawingManager natives -------- */

JNIEXPORT void JNICALL SDM(initialize)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL SDM(nativeIterateLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jint n, jboolean zeroBaseline, jboolean hasNaNs) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y);
    lines(&f, &ix, x_, y_, NULL, n, 0, zeroBaseline);
    FR(x); FR(y); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jintArray pi, jint n, jboolean xSmallerY, jboolean zeroBaseline) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); IA(pi);
    lines(&f, &ix, x_, y_, pi_, n, 1, xSmallerY);
    FR(x); FR(y); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateMountainAreaStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jint n, jboolean xSmallerY, jboolean zeroBaseline, jfloat areaHeight) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y);
    mountain(&f, &ix, x_, y_, NULL, n, areaHeight, 0, xSmallerY);
    FR(x); FR(y); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateMountainAreaDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jintArray pi, jint n, jboolean xSmallerY, jboolean zeroBaseline, jfloat areaHeight) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); IA(pi);
    mountain(&f, &ix, x_, y_, pi_, n, areaHeight, 1, xSmallerY);
    FR(x); FR(y); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateBandAreaStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray top, jfloatArray bottom, jint n, jboolean xSmallerY, jboolean zeroBaseline, jboolean hasNaNs) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(top); FA(bottom);
    band(&f, &ix, x_, NULL, top_, bottom_, n, xSmallerY);
    FR(x); FR(top); FR(bottom); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCubicLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y1, jfloatArray y2, jfloatArray y3, jfloatArray y4, jfloatArray y5, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y1); FA(y2); FA(y3); FA(y4); FA(y5);
    const float *ys[5] = {y1_, y2_, y3_, y4_, y5_};
    float *sx, *sy; int m = cubic_samples(x_, ys, n, &sx, &sy);
    lines(&f, &ix, sx, sy, NULL, m, 0, 0);
    free(sx); free(sy);
    FR(x); FR(y1); FR(y2); FR(y3); FR(y4); FR(y5); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCubicLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y1, jfloatArray y2, jfloatArray y3, jfloatArray y4, jfloatArray y5, jintArray pi, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y1); FA(y2); FA(y3); FA(y4); FA(y5); IA(pi);
    const float *ys[5] = {y1_, y2_, y3_, y4_, y5_};
    float *sx, *sy; int m = cubic_samples(x_, ys, n, &sx, &sy);
    int *sc = malloc(sizeof(int) * (m + 1));
    for (int k = 0; k < m; k++) sc[k] = pi_[k / 5 < n ? k / 5 : n - 1];
    lines(&f, &ix, sx, sy, sc, m, 1, 0);
    free(sx); free(sy); free(sc);
    FR(x); FR(y1); FR(y2); FR(y3); FR(y4); FR(y5); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCubicMountainAreaStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y1, jfloatArray y2, jfloatArray y3, jfloatArray y4, jfloatArray y5, jint n, jfloat areaHeight) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y1); FA(y2); FA(y3); FA(y4); FA(y5);
    const float *ys[5] = {y1_, y2_, y3_, y4_, y5_};
    float *sx, *sy; int m = cubic_samples(x_, ys, n, &sx, &sy);
    mountain(&f, &ix, sx, sy, NULL, m, areaHeight, 0, 0);
    free(sx); free(sy);
    FR(x); FR(y1); FR(y2); FR(y3); FR(y4); FR(y5); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCubicMountainAreaDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y1, jfloatArray y2, jfloatArray y3, jfloatArray y4, jfloatArray y5, jintArray pi, jint n, jfloat areaHeight) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y1); FA(y2); FA(y3); FA(y4); FA(y5); IA(pi);
    const float *ys[5] = {y1_, y2_, y3_, y4_, y5_};
    float *sx, *sy; int m = cubic_samples(x_, ys, n, &sx, &sy);
    int *sc = malloc(sizeof(int) * (m + 1));
    for (int k = 0; k < m; k++) sc[k] = pi_[k / 5 < n ? k / 5 : n - 1];
    mountain(&f, &ix, sx, sy, sc, m, areaHeight, 1, 0);
    free(sx); free(sy); free(sc);
    FR(x); FR(y1); FR(y2); FR(y3); FR(y4); FR(y5); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCubicBandAreaStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx, jfloatArray x,
        jfloatArray t1, jfloatArray t2, jfloatArray t3, jfloatArray t4, jfloatArray t5,
        jfloatArray b1, jfloatArray b2, jfloatArray b3, jfloatArray b4, jfloatArray b5, jint n, jboolean hasNaNs) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(t1); FA(t2); FA(t3); FA(t4); FA(t5); FA(b1); FA(b2); FA(b3); FA(b4); FA(b5);
    const float *ts[5] = {t1_, t2_, t3_, t4_, t5_};
    const float *bs[5] = {b1_, b2_, b3_, b4_, b5_};
    float *sx, *st, *sx2, *sb;
    int m = cubic_samples(x_, ts, n, &sx, &st);
    cubic_samples(x_, bs, n, &sx2, &sb);
    band(&f, &ix, sx, sx2, st, sb, m, 0);
    free(sx); free(st); free(sx2); free(sb);
    FR(x); FR(t1); FR(t2); FR(t3); FR(t4); FR(t5); FR(b1); FR(b2); FR(b3); FR(b4); FR(b5);
    flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateColumnsStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jint n, jfloat areaHeight, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y);
    columns(&f, &ix, x_, y_, NULL, areaHeight, NULL, n, areaWidth, 0, 0);
    FR(x); FR(y); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateColumnsAsLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jint n, jfloat barWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y);
    /* Columns too narrow for a fill: each a vertical line from y to the baseline the series passes
     * (in the barWidth argument), a zero-width column outline. */
    columns(&f, &ix, x_, y_, NULL, barWidth, NULL, n, 0, 1, 0);
    FR(x); FR(y); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateColumnsAsLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jintArray pi, jint n, jfloat barWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); IA(pi);
    columns(&f, &ix, x_, y_, NULL, barWidth, pi_, n, 0, 1, 1);
    FR(x); FR(y); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateColumsDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jintArray pi, jint n, jfloat strokeOffsetCenter, jfloat strokeOffset) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); IA(pi);
    /* strokeOffsetCenter is the baseline, strokeOffset the column width. */
    columns(&f, &ix, x_, y_, NULL, strokeOffsetCenter, pi_, n, strokeOffset, 0, 1);
    FR(x); FR(y); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateStackedColumnsStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray y2, jint n, jfloat barWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(y2);
    columns(&f, &ix, x_, y_, y2_, 0, NULL, n, barWidth, 0, 0);
    FR(x); FR(y); FR(y2); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateStackedColumsDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray y1, jintArray pi, jint n, jfloat barWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(y1); IA(pi);
    columns(&f, &ix, x_, y_, y1_, 0, pi_, n, barWidth, 0, 1);
    FR(x); FR(y); FR(y1); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateStackedColumnsAsLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray y2, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(y2);
    /* Each stacked column as a vertical line from its bottom to its top. */
    run r; run_begin(&r, &f, 0);
    for (int i = 0; i < n; i++) if (!bad(x_[i]) && !bad(y_[i]) && !bad(y2_[i])) fpush4(&f, x_[i], y2_[i], x_[i], y_[i]);
    run_end(&r, &f, &ix, 0);
    FR(x); FR(y); FR(y2); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateStackedColumnsAsLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray y2, jintArray pi, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(y2); IA(pi);
    run r = {0, 0, 0};
    for (int i = 0; i < n; i++) {
        if (bad(x_[i]) || bad(y_[i]) || bad(y2_[i])) continue;
        if (r.open && r.colour != pi_[i]) run_end(&r, &f, &ix, 1);
        if (!r.open) run_begin(&r, &f, pi_[i]);
        fpush4(&f, x_[i], y2_[i], x_[i], y_[i]);
    }
    run_end(&r, &f, &ix, 1);
    FR(x); FR(y); FR(y2); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateOhlcStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray high, jfloatArray low, jfloatArray close,
        jdoubleArray vs, jdoubleArray xs, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(high); FA(low); FA(close); DA(vs); DA(xs);
    bars b = {x_, open_, high_, low_, close_, areaWidth};
    two_groups(&f, &ix, n, vs_, xs_, emit_ohlc, &b);
    FR(x); FR(open); FR(high); FR(low); FR(close); DR(vs); DR(xs); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateOhlcDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray high, jfloatArray low, jfloatArray close,
        jdoubleArray vs, jdoubleArray xs, jintArray pi, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(high); FA(low); FA(close); DA(vs); DA(xs); IA(pi);
    bars b = {x_, open_, high_, low_, close_, areaWidth};
    caps_and_colours(&f, &ix, n, vs_, xs_, pi_, emit_ohlc, &b);
    FR(x); FR(open); FR(high); FR(low); FR(close); DR(vs); DR(xs); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickAsLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jdoubleArray vs, jdoubleArray xs, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); DA(vs); DA(xs);
    bars b = {x_, open_, close_, NULL, NULL, 0};
    two_groups(&f, &ix, n, vs_, xs_, emit_vline, &b);
    FR(x); FR(open); FR(close); DR(vs); DR(xs); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickAsLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jdoubleArray vs, jdoubleArray xs, jintArray pi, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); DA(vs); DA(xs); IA(pi);
    bars b = {x_, open_, close_, NULL, NULL, 0};
    caps_and_colours(&f, &ix, n, vs_, xs_, pi_, emit_vline, &b);
    FR(x); FR(open); FR(close); DR(vs); DR(xs); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickBoxStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jdoubleArray vs, jdoubleArray xs, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); DA(vs); DA(xs);
    bars b = {x_, open_, close_, NULL, NULL, areaWidth};
    two_groups(&f, &ix, n, vs_, xs_, emit_box, &b);
    FR(x); FR(open); FR(close); DR(vs); DR(xs); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickBoxDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jdoubleArray vs, jdoubleArray xs, jintArray pi, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); DA(vs); DA(xs); IA(pi);
    bars b = {x_, open_, close_, NULL, NULL, areaWidth};
    caps_and_colours(&f, &ix, n, vs_, xs_, pi_, emit_box, &b);
    FR(x); FR(open); FR(close); DR(vs); DR(xs); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickLinesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jfloatArray high, jfloatArray low,
        jdoubleArray vs, jdoubleArray xs, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); FA(high); FA(low); DA(vs); DA(xs);
    bars b = {x_, open_, close_, high_, low_, areaWidth};
    two_groups(&f, &ix, n, vs_, xs_, emit_wicks, &b);
    FR(x); FR(open); FR(close); FR(high); FR(low); DR(vs); DR(xs); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateCandlestickLinesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray open, jfloatArray close, jfloatArray high, jfloatArray low,
        jdoubleArray vs, jdoubleArray xs, jintArray pi, jint n, jfloat areaWidth) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(open); FA(close); FA(high); FA(low); DA(vs); DA(xs); IA(pi);
    bars b = {x_, open_, close_, high_, low_, areaWidth};
    caps_and_colours(&f, &ix, n, vs_, xs_, pi_, emit_wicks, &b);
    FR(x); FR(open); FR(close); FR(high); FR(low); DR(vs); DR(xs); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIteratePointsStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y);
    points(&f, &ix, x_, y_, NULL, NULL, n, 0);
    FR(x); FR(y); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIteratePointsDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jintArray pi, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); IA(pi);
    points(&f, &ix, x_, y_, NULL, pi_, n, 1);
    FR(x); FR(y); IR(pi); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateBubblesStatic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray size, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(size);
    points(&f, &ix, x_, y_, size_, NULL, n, 0);
    FR(x); FR(y); FR(size); flush(env, pts, idx, &f, &ix);
}

JNIEXPORT void JNICALL SDM(nativeIterateBubblesDynamic)(JNIEnv *env, jclass cls, jobject pts, jobject idx,
        jfloatArray x, jfloatArray y, jfloatArray size, jintArray pi, jint n) {
    fbuf f = {0}; ibuf ix = {0}; FA(x); FA(y); FA(size); IA(pi);
    points(&f, &ix, x_, y_, size_, pi_, n, 1);
    FR(x); FR(y); FR(size); IR(pi); flush(env, pts, idx, &f, &ix);
}
