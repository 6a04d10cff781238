package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import unnamed.Logger;
import unnamed.NativeLoader;
import unnamed.PointResampler;
import unnamed.PointResamplerFactory;

/**
 * Holds a table of resamplers keyed by a pair of value types, plus static wrappers. Each wrapper
 * passes arrays of one primitive type pair straight to a routine for that pair. Every member is
 * static, so the table and the wrappers are shared across the whole process.
 */
public final class NativePointResamplerFactory implements PointResamplerFactory {
    
    /**
     * The outer key is the first type in each resampler's class name and the inner key is the
     * second. DoubleFloatResampler, for example, is found with
     * resamplerMap.get(Double.class).get(Float.class). Keys are exact Class objects, so a subclass
     * of Date, or a primitive class such as double.class, finds no entry. Seven types each way
     * give 7 x 7 = 49 entries when the whole block completes.
     */
    public static final HashMap<Class<?>, Map<Class<?>, PointResampler>> resamplerMap = new HashMap<Class<?>, Map<Class<?>, PointResampler>>();
    
    public static NativePointResamplerFactory instance;
    
    // Loads the native library and registers a resampler for every pair of supported value types
    static {
        // The JVM runs this block once, under the class initialization lock, so other threads see
        // resamplerMap only after the block has finished or given up. Any UnsatisfiedLinkError
        // raised anywhere in the block stops registration at that point, not only one raised by
        // loading.
        try {

            // This runs before any resampler is constructed. If it throws UnsatisfiedLinkError,
            // nothing is registered and resamplerMap stays empty.
            NativeLoader.load();

            Map<Class<?>, PointResampler> zToArrayMap = null;

            zToArrayMap = new HashMap<>();
            // Each inner map is put into the outer map before it is filled. HashMap keeps the
            // reference, so the puts that follow show through it. An error partway through leaves
            // a partly filled inner map registered.
            resamplerMap.put(Double.class, zToArrayMap);
            zToArrayMap.put(Double.class, new DoubleDoubleResampler(null));
            zToArrayMap.put(Float.class, new DoubleFloatResampler(null));
            zToArrayMap.put(Long.class, new DoubleLongResampler(null));
            zToArrayMap.put(Integer.class, new DoubleIntResampler(null));
            zToArrayMap.put(Short.class, new DoubleShortResampler(null));
            zToArrayMap.put(Byte.class, new DoubleByteResampler(null));
            // Date is registered alongside the numeric types, but every static wrapper below takes
            // only primitive arrays. Pairs involving Date are therefore reachable only through
            // resamplerMap.
            zToArrayMap.put(Date.class, new DoubleDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Float.class, zToArrayMap);
            zToArrayMap.put(Double.class, new FloatDoubleResampler(null));
            zToArrayMap.put(Float.class, new FloatFloatResampler(null));
            zToArrayMap.put(Long.class, new FloatLongResampler(null));
            zToArrayMap.put(Integer.class, new FloatIntResampler(null));
            zToArrayMap.put(Short.class, new FloatShortResampler(null));
            zToArrayMap.put(Byte.class, new FloatByteResampler(null));
            zToArrayMap.put(Date.class, new FloatDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Long.class, zToArrayMap);
            zToArrayMap.put(Double.class, new LongDoubleResampler(null));
            zToArrayMap.put(Float.class, new LongFloatResampler(null));
            zToArrayMap.put(Long.class, new LongLongResampler(null));
            zToArrayMap.put(Integer.class, new LongIntResampler(null));
            zToArrayMap.put(Short.class, new LongShortResampler(null));
            zToArrayMap.put(Byte.class, new LongByteResampler(null));
            zToArrayMap.put(Date.class, new LongDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Integer.class, zToArrayMap);
            zToArrayMap.put(Double.class, new IntDoubleResampler(null));
            zToArrayMap.put(Float.class, new IntFloatResampler(null));
            zToArrayMap.put(Long.class, new IntLongResampler(null));
            zToArrayMap.put(Integer.class, new IntIntResampler(null));
            zToArrayMap.put(Short.class, new IntShortResampler(null));
            zToArrayMap.put(Byte.class, new IntByteResampler(null));
            zToArrayMap.put(Date.class, new IntDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Short.class, zToArrayMap);
            zToArrayMap.put(Double.class, new ShortDoubleResampler(null));
            zToArrayMap.put(Float.class, new ShortFloatResampler(null));
            zToArrayMap.put(Long.class, new ShortLongResampler(null));
            zToArrayMap.put(Integer.class, new ShortIntResampler(null));
            zToArrayMap.put(Short.class, new ShortShortResampler(null));
            zToArrayMap.put(Byte.class, new ShortByteResampler(null));
            zToArrayMap.put(Date.class, new ShortDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Byte.class, zToArrayMap);
            zToArrayMap.put(Double.class, new ByteDoubleResampler(null));
            zToArrayMap.put(Float.class, new ByteFloatResampler(null));
            zToArrayMap.put(Long.class, new ByteLongResampler(null));
            zToArrayMap.put(Integer.class, new ByteIntResampler(null));
            zToArrayMap.put(Short.class, new ByteShortResampler(null));
            zToArrayMap.put(Byte.class, new ByteByteResampler(null));
            zToArrayMap.put(Date.class, new ByteDateResampler(null));

            zToArrayMap = new HashMap<>();
            resamplerMap.put(Date.class, zToArrayMap);
            zToArrayMap.put(Double.class, new DateDoubleResampler(null));
            zToArrayMap.put(Float.class, new DateFloatResampler(null));
            zToArrayMap.put(Long.class, new DateLongResampler(null));
            zToArrayMap.put(Integer.class, new DateIntResampler(null));
            zToArrayMap.put(Short.class, new DateShortResampler(null));
            zToArrayMap.put(Byte.class, new DateByteResampler(null));
            zToArrayMap.put(Date.class, new DateDateResampler(null));

        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught. It is logged at info level and swallowed, so
            // class initialization still succeeds. Lookups for pairs that were never registered
            // then return null. Any other throwable from the block is not caught and fails class
            // initialization.
            Logger.getInstance().info("NativePointResamplerFactory", "Native library failed to load");
        }
    }

    /**
     * Forwards every argument unchanged to doubleVfloatReducePointsMinMax. The x values are double
     * and the y values float, matching the DoubleFloat part of the name. start and end pick the
     * range of both arrays that is handed on, and pixelWidth and isDataEvenlySpaced are passed as
     * given. The other reduce wrappers follow this pattern and differ only in element types and in
     * the routine they call.
     */
    public static void reduceMinMaxDoubleFloat(Point2DSeries series, double[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVfloatReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Unlike the reduce wrappers, this takes no pixelWidth. Only the arrays, the range and the
     * spacing flag are forwarded to longVdoubleResampleWithoutReduction.
     */
    public static void resampleWithoutReductionLongDouble(Point2DSeries series, long[] xValues, double[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVdoubleResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * The Max, Min, Mid and MinMax wrappers share one argument list and differ only in the routine
     * they call. Choosing a mode means calling a different wrapper, not passing a flag.
     */
    public static void reduceMaxIntInt(Point2DSeries series, int[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVintReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * byte x values lie between -128 and 127, so an x array of this type can hold at most 256
     * distinct positions.
     */
    public static void reduceMidByteDouble(Point2DSeries series, byte[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleFloat(Point2DSeries series, double[] xValues, float[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVfloatResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * The unevenly spaced variants also take minX and maxX, always as double whatever the x array
     * type is. For long x values, a bound above 2^53 cannot be held exactly: 9007199254740993
     * becomes 9007199254740992 as a double. The other arguments are forwarded in the same order as
     * in the reduce wrappers.
     */
    public static void reduceMinMaxUnevenlySpacedLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        longVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxIntLong(Point2DSeries series, int[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVlongReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteFloat(Point2DSeries series, byte[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        doubleVintReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVfloatReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxIntShort(Point2DSeries series, int[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVshortReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteInt(Point2DSeries series, byte[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVintReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVintReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVfloatResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMaxLongByte(Point2DSeries series, long[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVbyteReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteLong(Point2DSeries series, byte[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVlongReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVintResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedLongInt(Point2DSeries series, long[] xValues, int[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        longVintReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxLongDouble(Point2DSeries series, long[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVdoubleReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteShort(Point2DSeries series, byte[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVshortReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Same pattern as the other unevenly spaced wrappers. The x values are double and the y values
     * long, and minX and maxX are passed through unchanged.
     */
    public static void reduceMinMaxUnevenlySpacedDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        doubleVlongReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxLongInt(Point2DSeries series, long[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVintReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVfloatReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleByte(Point2DSeries series, double[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVbyteReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVlongReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionLongInt(Point2DSeries series, long[] xValues, int[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVintResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMaxLongInt(Point2DSeries series, long[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVintReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleDouble(Point2DSeries series, double[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVlongResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedLongLong(Point2DSeries series, long[] xValues, long[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        longVlongReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxLongLong(Point2DSeries series, long[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVlongReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleFloat(Point2DSeries series, double[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedDoubleShort(Point2DSeries series, double[] xValues, short[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        doubleVshortReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxLongLong(Point2DSeries series, long[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVlongReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxLongShort(Point2DSeries series, long[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVshortReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVintReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxDoubleShort(Point2DSeries series, double[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVshortReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionLongLong(Point2DSeries series, long[] xValues, long[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVlongResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMaxShortByte(Point2DSeries series, short[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVbyteReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVlongReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleShort(Point2DSeries series, double[] xValues, short[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVshortResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedLongShort(Point2DSeries series, long[] xValues, short[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        longVshortReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxShortDouble(Point2DSeries series, short[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVdoubleReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleShort(Point2DSeries series, double[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVshortReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * The x values are float and the y values byte. minX and maxX are still double, so bounds may
     * carry more precision than the float x values they are compared with.
     */
    public static void reduceMinMaxUnevenlySpacedFloatByte(Point2DSeries series, float[] xValues, byte[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        floatVbyteReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxLongShort(Point2DSeries series, long[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVshortReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxShortFloat(Point2DSeries series, short[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVfloatReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatByte(Point2DSeries series, float[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVbyteReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxFloatByte(Point2DSeries series, float[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVbyteReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionLongShort(Point2DSeries series, long[] xValues, short[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVshortResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMaxShortInt(Point2DSeries series, short[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVintReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatDouble(Point2DSeries series, float[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionFloatByte(Point2DSeries series, float[] xValues, byte[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        floatVbyteResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedShortByte(Point2DSeries series, short[] xValues, byte[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        shortVbyteReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxShortLong(Point2DSeries series, short[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVlongReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatFloat(Point2DSeries series, float[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedFloatDouble(Point2DSeries series, float[] xValues, double[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        floatVdoubleReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxShortByte(Point2DSeries series, short[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVbyteReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxShortShort(Point2DSeries series, short[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVshortReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatInt(Point2DSeries series, float[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVintReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxFloatDouble(Point2DSeries series, float[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVdoubleReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionShortByte(Point2DSeries series, short[] xValues, byte[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        shortVbyteResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Same argument list as the Max and Mid wrappers, forwarded to byteVbyteReducePointsMin. Here
     * both the x and the y arrays are byte.
     */
    public static void reduceMinByteByte(Point2DSeries series, byte[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVbyteReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxFloatLong(Point2DSeries series, float[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVlongReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionFloatDouble(Point2DSeries series, float[] xValues, double[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        floatVdoubleResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedShortDouble(Point2DSeries series, short[] xValues, double[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        shortVdoubleReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinByteDouble(Point2DSeries series, byte[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVdoubleReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatShort(Point2DSeries series, float[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVshortReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedFloatFloat(Point2DSeries series, float[] xValues, float[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        floatVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxShortDouble(Point2DSeries series, short[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVdoubleReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinByteFloat(Point2DSeries series, byte[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVfloatReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidIntByte(Point2DSeries series, int[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVbyteReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinMaxFloatFloat(Point2DSeries series, float[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVfloatReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionShortDouble(Point2DSeries series, short[] xValues, double[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        shortVdoubleResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinByteInt(Point2DSeries series, byte[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVintReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidIntDouble(Point2DSeries series, int[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionFloatFloat(Point2DSeries series, float[] xValues, float[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        floatVfloatResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinMaxUnevenlySpacedShortFloat(Point2DSeries series, short[] xValues, float[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        shortVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinByteLong(Point2DSeries series, byte[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVlongReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidIntFloat(Point2DSeries series, int[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

}
