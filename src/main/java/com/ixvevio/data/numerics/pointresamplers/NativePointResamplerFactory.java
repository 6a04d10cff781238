/*
 * Resamples x/y point data for drawing by choosing, for each pair of x and y value types, a
 * routine in a native library and handing it the raw primitive arrays behind the value lists.
 * Class initialization loads the library and fills resamplerMap with one nested resampler per type
 * pair, and getResampler looks a pair up by its exact Class objects. Each nested resampler casts
 * its two lists to concrete list classes, reads the index window from an IntegerRange, resolves
 * Auto to a concrete AxisLabelMode from three boolean flags, and makes one native call. Date
 * values reach native code as long arrays from TickSource.getTicks(). The static reduce*, invoke*
 * and dispatch* methods each forward their arguments, in the same order, to one native method.
 */
package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import unnamed.Logger;
import unnamed.NativeLoader;
import unnamed.PointResampler;
import unnamed.AbstractXyDataSeriesBase;
import unnamed.AxisLabelMode;
import unnamed.ByteValues;
import unnamed.DoubleValues2;
import unnamed.FloatValueList;
import unnamed.IntValues;
import unnamed.IntegerRange;
import unnamed.LabelUtil;
import unnamed.LongValues;
import unnamed.Resampler;
import unnamed.ShortValues;
import unnamed.SortedValueList;
import unnamed.TickSource;

/**
 * The factory keeps no instance fields: getResampler reads only the static resamplerMap, so every
 * instance of this class gives the same answers, and the object returned by getInstance is simply
 * one shared instance of it.
 */
public final class NativePointResamplerFactory implements PointResampler {
    
    /**
     * The outer key is the first type in each resampler's class name and the inner key is the
     * second. DoubleToFloatResampler, for example, is found with
     * resamplerMap.get(Double.class).get(Float.class). Keys are exact Class objects, so a subclass
     * of Date, or a primitive class such as double.class, finds no entry. Seven types each way
     * give 7 x 7 = 49 entries when the whole block completes.
     */
    public static final HashMap<Class<?>, Map<Class<?>, Resampler>> resamplerMap = new HashMap<Class<?>, Map<Class<?>, Resampler>>();
    
    /**
     * Starts as null and is assigned by getInstance on its first call; later calls return the same
     * object, so everything that goes through getInstance shares one factory.
     */
    public static NativePointResamplerFactory instance;

    /**
     * The shared factory the renderable series resample through, created on first use.
     */
    public static synchronized NativePointResamplerFactory getInstance() {
        // Because the method is static synchronized, this null test and the assignment below run
        // under the class lock, so two threads calling at the same time cannot each create a
        // factory and overwrite the other's.
        if (instance == null) {
            instance = new NativePointResamplerFactory();
        }
        // Calling this static method first triggers class initialization, so by the time any
        // instance exists the static block below has already run and resamplerMap is either fully
        // populated or left empty after the load failure was logged.
        return instance;
    }
    
    // Loads the native library and registers a resampler for every pair of supported value types
    static {
        // Only UnsatisfiedLinkError is caught. Any other exception or error that escapes this
        // block fails class initialization with ExceptionInInitializerError, and later use of the
        // class then fails with NoClassDefFoundError rather than running with a half-filled map.
        try {

            // The library is loaded before any map entry is made. If load throws
            // UnsatisfiedLinkError, control jumps straight to the catch, resamplerMap stays empty,
            // and getResampler then returns null for every pair instead of handing out resamplers
            // whose native calls would fail.
            NativeLoader.load();

            // One local variable is reused for all seven inner maps. Each inner map is put into
            // resamplerMap first and filled afterwards; that order works because the outer map
            // holds a reference to the same HashMap object that the following puts fill.
            Map<Class<?>, Resampler> zToArrayMap = null;

            // Inner map for double x values, keyed by the y value's Class; the entries below give
            // seven y types for this x type.
            zToArrayMap = new HashMap<>();
            resamplerMap.put(Double.class, zToArrayMap);
            // Double x against Double y maps to DoubleResampler, which calls the doubleVdouble
            // natives, several of them through dispatch forwarders.
            zToArrayMap.put(Double.class, new DoubleResampler());
            zToArrayMap.put(Float.class, new DoubleToFloatResampler());
            zToArrayMap.put(Long.class, new DoubleToLongResampler());
            zToArrayMap.put(Integer.class, new DoubleToIntegerResampler());
            zToArrayMap.put(Short.class, new DoubleToShortResampler());
            zToArrayMap.put(Byte.class, new DoubleToByteResampler());
            // Date y values are served by DoubleToDateResampler, which reads the dates as long
            // ticks and calls the doubleVlong natives, the same ones DoubleToLongResampler uses
            // for long y values.
            zToArrayMap.put(Date.class, new DoubleToDateResampler());

            zToArrayMap = new HashMap<>();
            // Float x row. FloatResampler handles float against float; the other classes in this
            // row call floatV* natives with the y array type that matches their key.
            resamplerMap.put(Float.class, zToArrayMap);
            zToArrayMap.put(Double.class, new FloatToDoubleResampler());
            zToArrayMap.put(Float.class, new FloatResampler());
            zToArrayMap.put(Long.class, new FloatToLongResampler());
            zToArrayMap.put(Integer.class, new FloatIntegerResampler());
            zToArrayMap.put(Short.class, new FloatShortResampler());
            zToArrayMap.put(Byte.class, new FloatByteResampler());
            zToArrayMap.put(Date.class, new FloatDateResampler());

            zToArrayMap = new HashMap<>();
            // Long x row. LongToDateResampler calls the longVlong natives, because its Date y list
            // is read through getTicks() as a long array, just like LongLongResampler's LongValues
            // items.
            resamplerMap.put(Long.class, zToArrayMap);
            zToArrayMap.put(Double.class, new LongDoubleResampler());
            zToArrayMap.put(Float.class, new LongFloatResampler());
            zToArrayMap.put(Long.class, new LongLongResampler());
            zToArrayMap.put(Integer.class, new LongIntegerResampler());
            zToArrayMap.put(Short.class, new LongShortResampler());
            zToArrayMap.put(Byte.class, new LongByteResampler());
            zToArrayMap.put(Date.class, new LongToDateResampler());

            zToArrayMap = new HashMap<>();
            // Integer x row; each entry's resampler casts x to IntValues and calls an intV*
            // native, with Date y again turned into long ticks.
            resamplerMap.put(Integer.class, zToArrayMap);
            zToArrayMap.put(Double.class, new IntegerToDoubleResampler());
            zToArrayMap.put(Float.class, new IntegerToFloatResampler());
            zToArrayMap.put(Long.class, new IntegerToLongResampler());
            zToArrayMap.put(Integer.class, new IntegerToIntegerResampler());
            zToArrayMap.put(Short.class, new IntegerToShortResampler());
            zToArrayMap.put(Byte.class, new IntegerToByteResampler());
            zToArrayMap.put(Date.class, new IntegerToDateResampler());

            zToArrayMap = new HashMap<>();
            // Short x row; each entry casts x to ShortValues and calls a shortV* native.
            resamplerMap.put(Short.class, zToArrayMap);
            zToArrayMap.put(Double.class, new ShortToDoubleResampler());
            zToArrayMap.put(Float.class, new ShortToFloatResampler());
            zToArrayMap.put(Long.class, new ShortToLongResampler());
            zToArrayMap.put(Integer.class, new ShortToIntegerResampler());
            zToArrayMap.put(Short.class, new ShortToShortResampler());
            zToArrayMap.put(Byte.class, new ShortToByteResampler());
            zToArrayMap.put(Date.class, new ShortToDateResampler());

            zToArrayMap = new HashMap<>();
            // Byte x row; each entry casts x to ByteValues and calls a byteV* native, several of
            // them through dispatch forwarders.
            resamplerMap.put(Byte.class, zToArrayMap);
            zToArrayMap.put(Double.class, new ByteToDoubleResampler());
            zToArrayMap.put(Float.class, new ByteToFloatResampler());
            zToArrayMap.put(Long.class, new ByteToLongResampler());
            zToArrayMap.put(Integer.class, new ByteToIntegerResampler());
            zToArrayMap.put(Short.class, new ByteToShortResampler());
            zToArrayMap.put(Byte.class, new ByteToByteResampler());
            zToArrayMap.put(Date.class, new ByteToDateResampler());

            zToArrayMap = new HashMap<>();
            // Date x row. Every resampler in it casts x to TickSource and calls a longV* native,
            // so a Date x series is resampled exactly as a long x series holding the same tick
            // values would be.
            resamplerMap.put(Date.class, zToArrayMap);
            zToArrayMap.put(Double.class, new DateToDoubleResampler());
            zToArrayMap.put(Float.class, new DateToFloatResampler());
            zToArrayMap.put(Long.class, new DateToLongResampler());
            zToArrayMap.put(Integer.class, new DateToIntegerResampler());
            zToArrayMap.put(Short.class, new DateToShortResampler());
            zToArrayMap.put(Byte.class, new DateToByteResampler());
            zToArrayMap.put(Date.class, new DateToDateResampler());

        } catch (UnsatisfiedLinkError e) {
            // The failure is only logged, so class initialization still completes. Callers then
            // get null from getResampler rather than an exception, while a direct call to any
            // native method would throw UnsatisfiedLinkError at the moment of that call.
            Logger.getInstance().info("NativePointResamplerFactory", "Native library failed to load");
        }
    }

    /**
     * Forwards to doubleVfloatReducePointsMinMax with every argument in the same position: start
     * and end fill inputStartIndex and inputIndexRange, pixelWidth fills size, and
     * isDataEvenlySpaced fills the boolean slot that the double-x natives name containsNaN.
     */
    public static void reduceMinMaxDoubleFloat(Point2DSeries series, double[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVfloatReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * The unreduced long-x, double-y path. It has no pixel-width parameter because the native
     * takes no output size, only the index window and the trailing flag.
     */
    public static void resampleWithoutReductionLongDouble(Point2DSeries series, long[] xValues, double[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVdoubleResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Forwards to intVintReducePointsMax. The int natives name their slots startIndex, endIndex,
     * pixelCount and isSorted, and start, end, pixelWidth and isDataEvenlySpaced fill them in that
     * order.
     */
    public static void reduceMaxIntInt(Point2DSeries series, int[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVintReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Byte x, double y, Mid reduction. The wrapper checks nothing, so an out-of-range window or a
     * null array reaches the native exactly as it was given.
     */
    public static void reduceMidByteDouble(Point2DSeries series, byte[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Unreduced double-x, float-y call; DoubleToFloatResampler reaches the same native directly on
     * both its no-label path and its None case.
     */
    public static void resampleWithoutReductionDoubleFloat(Point2DSeries series, double[] xValues, float[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVfloatResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * The two doubles minX and maxX go, in that order, into the native's xStart and xEnd slots,
     * ahead of pixelWidth; swapping them in a call here swaps them in the native as well.
     */
    public static void reduceMinMaxUnevenlySpacedLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        longVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Int x, long y, Max reduction. pixelWidth lands in the slot the int natives name pixelCount,
     * and isDataEvenlySpaced lands in their isSorted slot.
     */
    public static void reduceMaxIntLong(Point2DSeries series, int[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVlongReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteFloat(Point2DSeries series, byte[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Same argument shape as the other unevenly spaced wrappers: window, two doubles, pixel width,
     * flag. The double-x natives name the two doubles viewportXMin and pointDeltaX, so minX
     * arrives as viewportXMin and maxX as pointDeltaX.
     */
    public static void reduceMinMaxUnevenlySpacedDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, double minX, double maxX, int pixelWidth,
            boolean isDataEvenlySpaced) {
        doubleVintReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Long x, float y, MinMax reduction through longVfloatReducePointsMinMax, with pixelWidth
     * becoming the native's pixelCount.
     */
    public static void reduceMinMaxLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVfloatReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMaxIntShort(Point2DSeries series, int[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVshortReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteInt(Point2DSeries series, byte[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVintReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Double x, int y, MinMax; the DoubleToIntegerResampler's MinMax case calls
     * doubleVintReducePointsMinMax directly, so both routes reach the same native with the same
     * argument order.
     */
    public static void reduceMinMaxDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVintReducePointsMinMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionLongFloat(Point2DSeries series, long[] xValues, float[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVfloatResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Long x against byte y, Max reduction, forwarded without change to longVbyteReducePointsMax.
     */
    public static void reduceMaxLongByte(Point2DSeries series, long[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        longVbyteReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidByteLong(Point2DSeries series, byte[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVlongReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Unreduced double x against int y; the argument list is one int shorter than the reducing
     * variants because no output size is passed.
     */
    public static void resampleWithoutReductionDoubleInt(Point2DSeries series, double[] xValues, int[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVintResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Long x, int y, uneven spacing: minX and maxX fill xStart and xEnd of
     * longVintReducePointsMinMaxUnevenlySpaced, followed by pixelWidth as pixelCount.
     */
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
     * In doubleVlongReducePointsMinMaxUnevenlySpaced minX becomes viewportXMin and maxX becomes
     * pointDeltaX, because the byte-x and double-x natives use those names for the two double
     * slots.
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

    /**
     * Double x, byte y, Mid reduction; DoubleToByteResampler's Mid case reaches
     * doubleVbyteReducePointsMid directly with the same arguments.
     */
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

    /**
     * Double against double, Mid reduction. DoubleResampler's Mid case calls
     * doubleVdoubleReducePointsMid directly, so this wrapper and that case end in the same native
     * call.
     */
    public static void reduceMidDoubleDouble(Point2DSeries series, double[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVlongResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Long against long, uneven spacing. The same native serves Date pairs, because Date lists
     * reach native code as long tick arrays.
     */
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

    /**
     * Long against long MinMax, the native that LongLongResampler, LongToDateResampler,
     * DateToDateResampler and DateToLongResampler call for MinMax.
     */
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

    /**
     * Long against long with no reduction, the native that LongLongResampler, LongToDateResampler,
     * DateToDateResampler and DateToLongResampler call when nothing is reduced.
     */
    public static void resampleWithoutReductionLongLong(Point2DSeries series, long[] xValues, long[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        longVlongResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Short x, byte y, Max reduction; ShortToByteResampler's Max case calls
     * shortVbyteReducePointsMax directly with the same argument order.
     */
    public static void reduceMaxShortByte(Point2DSeries series, short[] xValues, byte[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        shortVbyteReducePointsMax(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidDoubleLong(Point2DSeries series, double[] xValues, long[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        doubleVlongReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void resampleWithoutReductionDoubleShort(Point2DSeries series, double[] xValues, short[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        doubleVshortResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Long x, short y, uneven spacing; minX and maxX go to xStart and xEnd, pixelWidth to
     * pixelCount, and the flag to isSorted.
     */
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
     * Float x with byte y, uneven spacing: minX and maxX fill the xStart and xEnd slots of
     * floatVbyteReducePointsMinMaxUnevenlySpaced.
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

    /**
     * Float x, byte y, MinMax, forwarded unchanged to floatVbyteReducePointsMinMax.
     */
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

    /**
     * Unreduced float-x, byte-y path, the same native that FloatByteResampler calls when
     * shouldShowLabels returns false.
     */
    public static void resampleWithoutReductionFloatByte(Point2DSeries series, float[] xValues, byte[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        floatVbyteResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    /**
     * Short x, byte y, uneven spacing. The short natives take xStart and xEnd after endIndex, and
     * minX and maxX fill those slots.
     */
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

    /**
     * Short x, byte y, MinMax reduction; ShortToByteResampler reaches the same native on its
     * MinMax case, and on Auto whenever its sixth or eighth flag is true.
     */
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
     * Byte against byte, Min reduction. The byte natives name the window inputStartIndex and
     * inputIndexRange, and start and end fill them.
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
        // Short x, double y, uneven spacing; the same native ShortToDoubleResampler calls for
        // MinMaxWithUnevenSpacing, with the two doubles in the xStart and xEnd slots.
        shortVdoubleReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, start, end, minX, maxX, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMinByteDouble(Point2DSeries series, byte[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVdoubleReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidFloatShort(Point2DSeries series, float[] xValues, short[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        floatVshortReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Float against float, uneven spacing, with the same two-double placement as the other
     * unevenly spaced wrappers.
     */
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

    /**
     * Short x, double y, no reduction: the same native ShortToDoubleResampler calls directly, both
     * before its switch and in its None case.
     */
    public static void resampleWithoutReductionShortDouble(Point2DSeries series, short[] xValues, double[] yValues, int start, int end, boolean isDataEvenlySpaced) {
        shortVdoubleResampleWithoutReduction(series, xValues, yValues, start, end, isDataEvenlySpaced);
    }

    public static void reduceMinByteInt(Point2DSeries series, byte[] xValues, int[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        byteVintReducePointsMin(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    public static void reduceMidIntDouble(Point2DSeries series, int[] xValues, double[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVdoubleReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }

    /**
     * Float against float with no reduction; no pixel-width parameter exists because nothing is
     * reduced.
     */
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

    /**
     * Int x, float y, Mid reduction, forwarded unchanged to intVfloatReducePointsMid.
     */
    public static void reduceMidIntFloat(Point2DSeries series, int[] xValues, float[] yValues, int start, int end, int pixelWidth, boolean isDataEvenlySpaced) {
        intVfloatReducePointsMid(series, xValues, yValues, start, end, pixelWidth, isDataEvenlySpaced);
    }


    /**
     * The invoke* methods name the class explicitly in the call; that changes nothing, since the
     * natives are static members of this same class. Here outputXStart and xDelta fill xStart and
     * xEnd, outputSize fills pixelCount and containsNaN fills isSorted.
     */
    public static void invokeFloatVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, float[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVintReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    /**
     * Short x, float y, MinMax. The value named indexRange lands in the slot the short natives
     * name endIndex, so whatever a caller passes there is used by the native as that slot.
     */
    public static void invokeShortVfloatReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVfloatReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Byte x, short y, Min. The byte natives name their window inputStartIndex and
     * inputIndexRange, so the names match here, and outputSize fills size.
     */
    public static void invokeByteVshortReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.byteVshortReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Int against int, Mid; inputStartIndex fills startIndex and indexRange fills endIndex of
     * intVintReducePointsMid.
     */
    public static void invokeIntVintReducePointsMid(Point2DSeries outputSeries, int[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVintReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeFloatVintReducePointsMinMax(Point2DSeries outputSeries, float[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVintReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Unreduced short-x, float-y call. There is no output size in the unreduced variant, so the
     * argument list is one int shorter than the reducing ones.
     */
    public static void invokeShortVfloatResampleWithoutReduction(Point2DSeries outputSeries, short[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.shortVfloatResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    public static void invokeDoubleVbyteReducePointsMin(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVbyteReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeIntVlongReducePointsMid(Point2DSeries outputSeries, int[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVlongReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeFloatVintResampleWithoutReduction(Point2DSeries outputSeries, float[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.floatVintResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    /**
     * Short x, int y, uneven spacing: outputXStart and xDelta go, in that order, into xStart and
     * xEnd, ahead of outputSize as pixelCount.
     */
    public static void invokeShortVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, short[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVintReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeDoubleVdoubleReducePointsMin(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVdoubleReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeIntVshortReducePointsMid(Point2DSeries outputSeries, int[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVshortReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Float x, long y, uneven spacing; the same slot mapping as the other invoke* uneven
     * forwarders.
     */
    public static void invokeFloatVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, float[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVlongReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeShortVintReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVintReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeDoubleVfloatReducePointsMin(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVfloatReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVbyteReducePointsMid(Point2DSeries outputSeries, long[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVbyteReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Float x, long y, Max; FloatDateResampler and FloatToLongResampler call
     * floatVlongReducePointsMax directly for their Max cases.
     */
    public static void invokeFloatVlongReducePointsMax(Point2DSeries outputSeries, float[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVlongReducePointsMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeShortVintResampleWithoutReduction(Point2DSeries outputSeries, short[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.shortVintResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    public static void invokeDoubleVintReducePointsMin(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVintReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVdoubleReducePointsMid(Point2DSeries outputSeries, long[] inputArray, double[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVdoubleReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Unreduced float x with long y; containsNaN lands in the native's isSorted slot.
     */
    public static void invokeFloatVlongResampleWithoutReduction(Point2DSeries outputSeries, float[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.floatVlongResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    public static void invokeShortVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, short[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVlongReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeDoubleVlongReducePointsMin(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVlongReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVfloatReducePointsMid(Point2DSeries outputSeries, long[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVfloatReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Float x, short y, uneven spacing; outputXStart and xDelta fill xStart and xEnd.
     */
    public static void invokeFloatVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, float[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVshortReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeShortVlongReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVlongReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeDoubleVshortReducePointsMin(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVshortReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVintReducePointsMid(Point2DSeries outputSeries, long[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVintReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Byte against byte, uneven spacing. For the byte natives, outputXStart and xDelta land in the
     * slots named viewportXMin and pointDeltaX.
     */
    public static void invokeByteVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.byteVbyteReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeFloatVshortReducePointsMinMax(Point2DSeries outputSeries, float[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVshortReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeShortVlongResampleWithoutReduction(Point2DSeries outputSeries, short[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.shortVlongResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    public static void invokeFloatVbyteReducePointsMin(Point2DSeries outputSeries, float[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVbyteReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Long against long, Mid; LongLongResampler and the Date-x resamplers with long-tick y call
     * longVlongReducePointsMid directly for their Mid cases.
     */
    public static void invokeLongVlongReducePointsMid(Point2DSeries outputSeries, long[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVlongReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Byte-x natives. Each returns nothing, so its result reaches the caller only through the
     * objects passed in. The resamplers fill the second array slot with the y item array, the two
     * ints with getMin() and getMax(), size with the pixel count, and containsNaN with their sixth
     * flag.
     */
    public static native void byteVbyteReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVbyteReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVbyteReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVbyteReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    /**
     * Uneven variant: two doubles sit between the index window and size, and every caller passes
     * its two trailing double parameters here in order.
     */
    public static native void byteVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    /**
     * Unreduced variant, with no size argument; ByteToByteResampler calls it both when
     * shouldShowLabels returns false and for None.
     */
    public static native void byteVbyteResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Byte x, double y natives, six modes in the same layout as the byte-byte group above.
     */
    public static native void byteVdoubleReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVdoubleReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVdoubleReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVdoubleReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVdoubleResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void byteVfloatReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVfloatReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVfloatReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVfloatReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVfloatResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Byte x, int y natives; ByteToIntegerResampler calls the unreduced one through
     * dispatchByteVintResampleWithoutReduction.
     */
    public static native void byteVintReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVintResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Byte x, long y natives; both ByteToLongResampler and ByteToDateResampler call them, since
     * Date y ticks are long arrays.
     */
    public static native void byteVlongReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVlongResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Byte x, short y natives; ByteToShortResampler reaches MinMax, uneven MinMax and the
     * unreduced one through dispatch forwarders.
     */
    public static native void byteVshortReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVshortResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);

    /**
     * Byte against byte MinMax, forwarded; ByteToByteResampler calls the same native directly.
     */
    public static void invokeByteVbyteReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.byteVbyteReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeFloatVshortResampleWithoutReduction(Point2DSeries outputSeries, float[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.floatVshortResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    /**
     * Short against short, uneven spacing; outputXStart and xDelta fill xStart and xEnd of
     * shortVshortReducePointsMinMaxUnevenlySpaced.
     */
    public static void invokeShortVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, short[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVshortReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeFloatVdoubleReducePointsMin(Point2DSeries outputSeries, float[] inputArray, double[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVdoubleReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVshortReducePointsMid(Point2DSeries outputSeries, long[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVshortReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Unreduced byte pair; the same native as ByteToByteResampler's None case and its
     * shouldShowLabels-false path.
     */
    public static void invokeByteVbyteResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.byteVbyteResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    public static void invokeIntVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, int[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVbyteReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    /**
     * Short against short MinMax, the native ShortToShortResampler reaches on MinMax and on Auto
     * when its sixth or eighth flag is true.
     */
    public static void invokeShortVshortReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVshortReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeFloatVfloatReducePointsMin(Point2DSeries outputSeries, float[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVfloatReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeShortVbyteReducePointsMid(Point2DSeries outputSeries, short[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVbyteReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * Double-x natives with the same slot layout as the byte-x group. The double-x, short-y
     * unreduced native is declared further down with the long-style parameter names.
     */
    public static native void doubleVbyteReducePointsMax(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMid(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMin(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVbyteResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Double against double, used by DoubleResampler, where MinMax, uneven MinMax, Max and the
     * unreduced call go through dispatch forwarders.
     */
    public static native void doubleVdoubleReducePointsMax(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMid(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMin(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVdoubleResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Double x, float y natives, called by DoubleToFloatResampler; Max goes through
     * dispatchDoubleVfloatReducePointsMax.
     */
    public static native void doubleVfloatReducePointsMax(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMid(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMin(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVfloatResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Double x, int y natives, called by DoubleToIntegerResampler.
     */
    public static native void doubleVintReducePointsMax(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMid(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMin(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVintResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Double x, long y natives, shared by DoubleToLongResampler and DoubleToDateResampler.
     */
    public static native void doubleVlongReducePointsMax(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMid(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMin(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVlongResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * Double x, short y natives for Max, Mid, Min, MinMax and uneven MinMax.
     */
    public static native void doubleVshortReducePointsMax(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMid(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMin(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);

    /**
     * Long-x natives use startIndex, endIndex, pixelCount and isSorted for the positions the byte
     * and double groups call inputStartIndex, inputIndexRange, size and containsNaN; callers fill
     * both layouts the same way.
     */
    public static native void longVdoubleResampleWithoutReduction(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);

    /**
     * Min and MinMax for long x, double y; Max and Mid for this pair are declared in the later
     * block.
     */
    public static native void longVdoubleReducePointsMin(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVdoubleReducePointsMinMax(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    /**
     * Uneven reduction takes xStart and xEnd before pixelCount; resamplers pass their two trailing
     * doubles here in order.
     */
    public static native void longVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Long x with float y: all six modes are declared together; DateToFloatResampler and
     * LongFloatResampler call them.
     */
    public static native void longVfloatResampleWithoutReduction(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVfloatReducePointsMin(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMinMax(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMax(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMid(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * Long x with int y, used by DateToIntegerResampler and LongIntegerResampler.
     */
    public static native void longVintResampleWithoutReduction(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVintReducePointsMin(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMinMax(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMax(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMid(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * Long x with short y, used by DateToShortResampler and LongShortResampler.
     */
    public static native void longVshortResampleWithoutReduction(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVshortReducePointsMin(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMinMax(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMax(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMid(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * Long against long, used by LongLongResampler, LongToDateResampler, DateToDateResampler and
     * DateToLongResampler.
     */
    public static native void longVlongResampleWithoutReduction(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVlongReducePointsMin(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMinMax(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMax(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMid(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * The native entry points for the pairs not declared above (int and float x values, and the
     * remaining long and double pairs), with the same argument lists.
     */
    public static native void intVbyteResampleWithoutReduction(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted);
    /**
     * Int x with byte y; IntegerToByteResampler calls all of these, Max through
     * dispatchIntVbyteReducePointsMax.
     */
    public static native void intVbyteReducePointsMin(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVbyteReducePointsMax(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVbyteReducePointsMid(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVbyteReducePointsMinMax(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Int x with short y, used by IntegerToShortResampler, several through dispatch forwarders.
     */
    public static native void intVshortResampleWithoutReduction(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void intVshortReducePointsMin(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVshortReducePointsMax(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVshortReducePointsMid(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVshortReducePointsMinMax(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Int against int, used by IntegerToIntegerResampler.
     */
    public static native void intVintResampleWithoutReduction(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void intVintReducePointsMin(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVintReducePointsMax(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVintReducePointsMid(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVintReducePointsMinMax(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Int x with long y, shared by IntegerToLongResampler and IntegerToDateResampler.
     */
    public static native void intVlongResampleWithoutReduction(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void intVlongReducePointsMin(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVlongReducePointsMax(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVlongReducePointsMid(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVlongReducePointsMinMax(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Int x with float y, all called directly by IntegerToFloatResampler.
     */
    public static native void intVfloatResampleWithoutReduction(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void intVfloatReducePointsMin(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVfloatReducePointsMax(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVfloatReducePointsMid(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVfloatReducePointsMinMax(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Int x with double y, all called directly by IntegerToDoubleResampler.
     */
    public static native void intVdoubleResampleWithoutReduction(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void intVdoubleReducePointsMin(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVdoubleReducePointsMax(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVdoubleReducePointsMid(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVdoubleReducePointsMinMax(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void intVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Long x with byte y; DateToByteResampler and LongByteResampler call them, several through
     * dispatch forwarders.
     */
    public static native void longVbyteResampleWithoutReduction(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void longVbyteReducePointsMin(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVbyteReducePointsMax(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVbyteReducePointsMid(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVbyteReducePointsMinMax(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Max and Mid for long x, double y, completing the six modes begun in the earlier long block.
     */
    public static native void longVdoubleReducePointsMax(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVdoubleReducePointsMid(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    /**
     * Float-x natives, six per y type, each in the long-style layout.
     */
    public static native void floatVbyteResampleWithoutReduction(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVbyteReducePointsMin(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVbyteReducePointsMax(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVbyteReducePointsMid(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVbyteReducePointsMinMax(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void floatVshortResampleWithoutReduction(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVshortReducePointsMin(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVshortReducePointsMax(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVshortReducePointsMid(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVshortReducePointsMinMax(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Float x with int y, used by FloatIntegerResampler.
     */
    public static native void floatVintResampleWithoutReduction(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVintReducePointsMin(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVintReducePointsMax(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVintReducePointsMid(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVintReducePointsMinMax(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Float x with long y, shared by FloatToLongResampler and FloatDateResampler.
     */
    public static native void floatVlongResampleWithoutReduction(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVlongReducePointsMin(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVlongReducePointsMax(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVlongReducePointsMid(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVlongReducePointsMinMax(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Float against float, used by FloatResampler.
     */
    public static native void floatVfloatResampleWithoutReduction(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVfloatReducePointsMin(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVfloatReducePointsMax(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVfloatReducePointsMid(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVfloatReducePointsMinMax(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Float x with double y, used by FloatToDoubleResampler.
     */
    public static native void floatVdoubleResampleWithoutReduction(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);
    public static native void floatVdoubleReducePointsMin(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVdoubleReducePointsMax(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVdoubleReducePointsMid(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVdoubleReducePointsMinMax(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void floatVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Unreduced double x, short y; DoubleToShortResampler calls it on both its no-label path and
     * its None case.
     */
    public static native void doubleVshortResampleWithoutReduction(Point2DSeries series, double[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);

    /**
     * Called by ByteToIntegerResampler for both its no-label path and None; it forwards unchanged,
     * so either route gives the same native call.
     */
    public static void dispatchByteVintResampleWithoutReduction(Point2DSeries series, byte[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        byteVintResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by IntegerToIntegerResampler for MinMaxWithUnevenSpacing; xStart and xEnd pass
     * straight to the native's matching slots.
     */
    public static void dispatchIntVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        intVintReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by DoubleResampler for Max; forwards to doubleVdoubleReducePointsMax, with pixelCount
     * landing in the native's size slot.
     */
    public static void dispatchDoubleVdoubleReducePointsMax(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToShortResampler for Min.
     */
    public static void dispatchIntVshortReducePointsMin(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToDateResampler and ByteToLongResampler for uneven MinMax; xStart and xEnd
     * fill viewportXMin and pointDeltaX of the byte native.
     */
    public static void dispatchByteVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        byteVlongReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToIntegerResampler for MinMax.
     */
    public static void dispatchIntVintReducePointsMinMax(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVintReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleToFloatResampler for Max; isSorted lands in the native's containsNaN slot.
     */
    public static void dispatchDoubleVfloatReducePointsMax(Point2DSeries series, double[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVfloatReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToByteResampler and LongByteResampler for Min.
     */
    public static void dispatchLongVbyteReducePointsMin(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToDateResampler and ByteToLongResampler for MinMax.
     */
    public static void dispatchByteVlongReducePointsMinMax(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        byteVlongReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToIntegerResampler on the no-label path and for None.
     */
    public static void dispatchIntVintResampleWithoutReduction(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVintResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by DoubleToIntegerResampler for Max.
     */
    public static void dispatchDoubleVintReducePointsMax(Point2DSeries series, double[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVintReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToDoubleResampler and LongDoubleResampler for Min.
     */
    public static void dispatchLongVdoubleReducePointsMin(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVdoubleReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToDateResampler and ByteToLongResampler for the no-label path and None;
     * endIndex lands in the slot the byte native names inputIndexRange.
     */
    public static void dispatchByteVlongResampleWithoutReduction(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        byteVlongResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by IntegerToDateResampler and IntegerToLongResampler for uneven MinMax.
     */
    public static void dispatchIntVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        intVlongReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by DoubleToDateResampler and DoubleToLongResampler for Max.
     */
    public static void dispatchDoubleVlongReducePointsMax(Point2DSeries series, double[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVlongReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToFloatResampler and LongFloatResampler for Min.
     */
    public static void dispatchLongVfloatReducePointsMin(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVfloatReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToShortResampler for uneven MinMax.
     */
    public static void dispatchByteVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        byteVshortReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToDateResampler and IntegerToLongResampler for MinMax.
     */
    public static void dispatchIntVlongReducePointsMinMax(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVlongReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleToShortResampler for Max.
     */
    public static void dispatchDoubleVshortReducePointsMax(Point2DSeries series, double[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVshortReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToIntegerResampler and LongIntegerResampler for Min.
     */
    public static void dispatchLongVintReducePointsMin(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVintReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToShortResampler for MinMax.
     */
    public static void dispatchByteVshortReducePointsMinMax(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        byteVshortReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToDateResampler and IntegerToLongResampler on the no-label path and for
     * None.
     */
    public static void dispatchIntVlongResampleWithoutReduction(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVlongResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by FloatByteResampler for Max.
     */
    public static void dispatchFloatVbyteReducePointsMax(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVbyteReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called for Min by DateToDateResampler, DateToLongResampler, LongToDateResampler and
     * LongLongResampler, so all four reach the same native for that mode.
     */
    public static void dispatchLongVlongReducePointsMin(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ByteToShortResampler on the no-label path and for None.
     */
    public static void dispatchByteVshortResampleWithoutReduction(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        byteVshortResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by IntegerToShortResampler for uneven MinMax.
     */
    public static void dispatchIntVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by FloatToDoubleResampler for Max.
     */
    public static void dispatchFloatVdoubleReducePointsMax(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVdoubleReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToShortResampler and LongShortResampler for Min.
     */
    public static void dispatchLongVshortReducePointsMin(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVshortReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Short x with double y; ShortToDoubleResampler calls these, Min through
     * dispatchShortVdoubleReducePointsMin.
     */
    public static native void shortVdoubleResampleWithoutReduction(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVdoubleReducePointsMin(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMax(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMid(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMinMax(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short x with float y, used by ShortToFloatResampler.
     */
    public static native void shortVfloatResampleWithoutReduction(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVfloatReducePointsMin(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMax(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMid(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMinMax(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short x with int y, used by ShortToIntegerResampler.
     */
    public static native void shortVintResampleWithoutReduction(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVintReducePointsMin(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMax(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMid(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMinMax(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short against short, used by ShortToShortResampler, every mode called directly.
     */
    public static native void shortVshortResampleWithoutReduction(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVshortReducePointsMin(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMax(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMid(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMinMax(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short x with long y, shared by ShortToLongResampler and ShortToDateResampler.
     */
    public static native void shortVlongResampleWithoutReduction(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVlongReducePointsMin(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMax(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMid(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMinMax(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short x with byte y, used by ShortToByteResampler.
     */
    public static native void shortVbyteResampleWithoutReduction(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVbyteReducePointsMin(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMax(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMid(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMinMax(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Called by DoubleToByteResampler for uneven MinMax; xStart and xEnd fill viewportXMin and
     * pointDeltaX.
     */
    public static void dispatchDoubleVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        doubleVbyteReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToShortResampler for MinMax.
     */
    public static void dispatchIntVshortReducePointsMinMax(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by FloatResampler for Max.
     */
    public static void dispatchFloatVfloatReducePointsMax(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVfloatReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ShortToByteResampler for Min.
     */
    public static void dispatchShortVbyteReducePointsMin(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVbyteReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleToByteResampler for MinMax.
     */
    public static void dispatchDoubleVbyteReducePointsMinMax(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVbyteReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by IntegerToShortResampler on the no-label path and for None.
     */
    public static void dispatchIntVshortResampleWithoutReduction(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVshortResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by FloatIntegerResampler for Max.
     */
    public static void dispatchFloatVintReducePointsMax(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVintReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ShortToDoubleResampler for Min.
     */
    public static void dispatchShortVdoubleReducePointsMin(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVdoubleReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleToByteResampler on the no-label path and for None.
     */
    public static void dispatchDoubleVbyteResampleWithoutReduction(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        doubleVbyteResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by DateToByteResampler and LongByteResampler for uneven MinMax.
     */
    public static void dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by FloatDateResampler and FloatToLongResampler for Min.
     */
    public static void dispatchFloatVlongReducePointsMin(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ShortToFloatResampler for Min.
     */
    public static void dispatchShortVfloatReducePointsMin(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVfloatReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleResampler for uneven MinMax.
     */
    public static void dispatchDoubleVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * Called by DateToByteResampler and LongByteResampler for MinMax.
     */
    public static void dispatchLongVbyteReducePointsMinMax(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by FloatShortResampler for Max.
     */
    public static void dispatchFloatVshortReducePointsMax(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVshortReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ShortToIntegerResampler for Min.
     */
    public static void dispatchShortVintReducePointsMin(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVintReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleResampler for MinMax.
     */
    public static void dispatchDoubleVdoubleReducePointsMinMax(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DateToByteResampler and LongByteResampler on the no-label path and for None.
     */
    public static void dispatchLongVbyteResampleWithoutReduction(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        longVbyteResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Called by IntegerToByteResampler for Max.
     */
    public static void dispatchIntVbyteReducePointsMax(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVbyteReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by ShortToLongResampler and ShortToDateResampler for Min.
     */
    public static void dispatchShortVlongReducePointsMin(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Called by DoubleResampler on the no-label path and for None.
     */
    public static void dispatchDoubleVdoubleResampleWithoutReduction(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        doubleVdoubleResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }



    /**
     * The two doubles are named xRange and dataPointsPerPixel here but arrive in the native's
     * xStart and xEnd slots. DateToDoubleResampler and LongDoubleResampler call this for
     * MinMaxWithUnevenSpacing.
     */
    public static void reduceLongDoubleMinMaxUnevenly(Point2DSeries series, long[] xValues, double[] yValues, int indexMin, int indexMax, double xRange, double dataPointsPerPixel, int pixelViewportCount,
            boolean hasDuplicateXValues) {
        longVdoubleReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, indexMin, indexMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Int x, double y, Max; hasDuplicateXValues fills the native's isSorted slot, as the trailing
     * flag does in every wrapper.
     */
    public static void reduceIntByDoubleMax(Point2DSeries series, int[] xValues, double[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        intVdoubleReducePointsMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Short against short, Min reduction, forwarded to shortVshortReducePointsMin.
     */
    public static void reduceShortByShortMin(Point2DSeries series, short[] xValues, short[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        shortVshortReducePointsMin(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Double x, float y, uneven spacing; xRange and dataPointsPerPixel fill viewportXMin and
     * pointDeltaX.
     */
    public static void reduceDoubleByFloatMinMaxUnevenlySpaced(Point2DSeries series, double[] xValues, float[] yValues, int indexMin, int indexMax, double xRange, double dataPointsPerPixel, int pixelViewportCount,
            boolean hasDuplicateXValues) {
        doubleVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, indexMin, indexMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Called for MinMax by DateToDoubleResampler and LongDoubleResampler; forwards to
     * longVdoubleReducePointsMinMax.
     */
    public static void reduceLongDoubleMinMax(Point2DSeries series, long[] xValues, double[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        longVdoubleReducePointsMinMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Int x, float y, Max, forwarded unchanged.
     */
    public static void reduceIntByFloatMax(Point2DSeries series, int[] xValues, float[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        intVfloatReducePointsMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Called by ByteToByteResampler for Mid; forwards to byteVbyteReducePointsMid with
     * pixelViewportCount as size.
     */
    public static void reduceByteByteMid(Point2DSeries series, byte[] xValues, byte[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        byteVbyteReducePointsMid(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    // date source
    public static class DateToDateResampler extends AbstractXyDataSeriesBase<Date, Date> {
        /**
         * Resamples Date x against Date y. Both lists are read as TickSource and their long tick
         * arrays go to the longVlong natives, the same natives LongLongResampler calls.
         */
        public DateToDateResampler() {}

        /**
         * Makes exactly one native call, or throws for an unhandled mode. Whatever mode is picked,
         * the call gets the same window, the same two arrays and hasDuplicateXValues as its last
         * argument, and the result reaches the caller through the objects passed to the native.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Date> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            // Both lists must be TickSource instances; any other list class throws
            // ClassCastException before a native call is made.
            TickSource timeAxisValues = (TickSource)xValues;
            TickSource valueAxisValues = (TickSource) yValues;

            // The range bounds are converted with intValue() and passed unchanged as the native
            // start and end; a range 0 to 999, for example, reaches the native as 0 and 999.
            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // When shouldShowLabels returns false, the mode and the three flags are ignored and
            // the ticks go to the no-reduction native; only a true result reaches the switch.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Auto becomes MinMax if hasDuplicateXValues or isDigitalLine is set,
                    // otherwise MinMaxWithUnevenSpacing if hasUnevenlySpacedXValues is set,
                    // otherwise None; an explicit mode is used unchanged. Example: Auto with
                    // false, true, false for those three flags selects the uneven case below.
                    case MinMax:
                        longVlongReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // Only this case passes xRange and dataPointsPerPixel; they fill the
                        // native's xStart and xEnd slots.
                        longVlongReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVlongReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        // Goes through dispatchLongVlongReducePointsMin, which forwards unchanged,
                        // so the native call is the same as calling longVlongReducePointsMin
                        // directly.
                        dispatchLongVlongReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVlongReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        // Reached by an explicit None or by Auto with all three flags false; it is
                        // the same call as the shouldShowLabels-false path.
                        longVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Any mode constant outside the six cases ends here. Auto never does,
                        // because it has already been replaced. The message shows valueMode as it
                        // was passed in.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Byte y: ticks from TickSource and bytes from ByteValues go to the longVbyte
     * natives. MinMax, uneven MinMax, Min and the unreduced calls pass through dispatch
     * forwarders, while Max and Mid call the natives directly with the same effect.
     */
    public static class DateToByteResampler extends AbstractXyDataSeriesBase<Date, Byte> {
        public DateToByteResampler() {}

        /**
         * Picks one longVbyte native from the mode and flags and calls it once with the tick
         * array, the byte array, the window and hasDuplicateXValues.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Byte> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // A y list of any class other than ByteValues throws ClassCastException here, before
            // any native call.
            ByteValues valueAxisValues = (ByteValues) yValues;

            // intValue() turns each bound into an int; a bound of 250 reaches the native as 250,
            // without any adjustment.
            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // pixelViewportCount goes to shouldShowLabels and, for the reducing cases, to the
            // native as pixelCount.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.dispatchLongVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Example: Auto with isDigitalLine true selects MinMax whatever the other two
                    // flags are, since that test comes first.
                    case MinMax:
                        dispatchLongVbyteReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // xRange and dataPointsPerPixel reach xStart and xEnd of
                        // longVbyteReducePointsMinMaxUnevenlySpaced through the dispatch
                        // forwarder.
                        dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVbyteReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVbyteReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVbyteReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        // Uses the same forwarder as the shouldShowLabels-false path above, so
                        // both produce the same native call.
                        dispatchLongVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Unhandled modes throw a plain Exception, which the method's throws
                        // clause passes on to the caller.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Short y through the longVshort natives; only Min goes through a dispatch
     * forwarder.
     */
    public static class DateToShortResampler extends AbstractXyDataSeriesBase<Date, Short> {
        public DateToShortResampler() {}

        /**
         * Same selection as the other Date-x resamplers, with ShortValues supplying the short
         * array that the longVshort natives take.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Short> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // ShortValues.getItemsArray() supplies the short[] the longVshort natives require.
            ShortValues valueAxisValues = (ShortValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // An explicit mode such as Max is ignored when shouldShowLabels returns false; the
            // no-reduction native runs instead.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVshortResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Auto with hasDuplicateXValues true lands here; duplicates true with uneven
                    // spacing also true still gives MinMax, because the duplicate test comes
                    // first.
                    case MinMax:
                        longVshortReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // pixelViewportCount comes after the two doubles in this call, matching
                        // the native's order xStart, xEnd, pixelCount.
                        longVshortReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVshortReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVshortReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVshortReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        longVshortResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Reached only for a mode constant that none of the six cases names.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Integer y; IntValues provides the int array for the longVint natives.
     */
    public static class DateToIntegerResampler extends AbstractXyDataSeriesBase<Date, Integer> {
        public DateToIntegerResampler() {}

        /**
         * Resolves the mode as the other Date-x resamplers do and makes one longVint call with the
         * tick array and the int array.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Integer> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // The y list must be IntValues; an Integer list of another class throws
            // ClassCastException.
            IntValues valueAxisValues = (IntValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // A false result from shouldShowLabels sends the data to
            // longVintResampleWithoutReduction regardless of valueMode.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVintResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Reached by an explicit MinMax or by Auto when hasDuplicateXValues or
                    // isDigitalLine is true.
                    case MinMax:
                        longVintReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // The two doubles go only to this call; the other cases ignore xRange and
                        // dataPointsPerPixel.
                        longVintReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVintReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        // The Min case uses dispatchLongVintReducePointsMin, a direct forwarder to
                        // longVintReducePointsMin.
                        dispatchLongVintReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVintReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        longVintResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Auto cannot reach this branch, because it has already been replaced by
                        // one of MinMax, MinMaxWithUnevenSpacing or None.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Long y: the ticks and the LongValues items, both long[], go to the longVlong
     * natives, the same ones DateToDateResampler uses.
     */
    public static class DateToLongResampler extends AbstractXyDataSeriesBase<Date, Long> {
        public DateToLongResampler() {}

        /**
         * One longVlong call per invocation, chosen as in DateToDateResampler; only the source of
         * the y array differs.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Long> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // The y list must be LongValues, not TickSource, even though both end up as long
            // arrays.
            LongValues valueAxisValues = (LongValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // When labels are not shown, the tick and long arrays go straight to
            // longVlongResampleWithoutReduction.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Example: Auto with all flags false skips this case and resolves to None;
                    // setting hasDuplicateXValues true brings it here.
                    case MinMax:
                        longVlongReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        longVlongReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVlongReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        // Min routes through dispatchLongVlongReducePointsMin, the same forwarder
                        // DateToDateResampler uses.
                        dispatchLongVlongReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVlongReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        longVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Unhandled modes propagate as a checked Exception to the caller of
                        // resample.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Float y through the longVfloat natives; Min alone goes through a dispatch
     * forwarder.
     */
    public static class DateToFloatResampler extends AbstractXyDataSeriesBase<Date, Float> {
        public DateToFloatResampler() {}

        /**
         * Casts, reads the window, and makes one longVfloat call chosen by the shared Auto rule.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Float> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // FloatValueList supplies the float[] the longVfloat natives take; any other y list
            // class throws ClassCastException.
            FloatValueList valueAxisValues = (FloatValueList) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // pixelViewportCount decides, together with valueMode and indexRange, whether any
            // reduction happens.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVfloatResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        longVfloatReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // Uneven spacing: xRange fills xStart and dataPointsPerPixel fills xEnd of
                        // the native.
                        longVfloatReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVfloatReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        // dispatchLongVfloatReducePointsMin forwards to longVfloatReducePointsMin
                        // unchanged.
                        dispatchLongVfloatReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVfloatReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        longVfloatResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Any unhandled mode throws here, after no native call has been made.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date x against Double y. MinMax and uneven MinMax route through reduceLongDoubleMinMax and
     * reduceLongDoubleMinMaxUnevenly, which forward to the longVdouble natives unchanged.
     */
    public static class DateToDoubleResampler extends AbstractXyDataSeriesBase<Date, Double> {
        public DateToDoubleResampler() {}

        /**
         * One longVdouble call per invocation; the wrappers used for two of the cases do not
         * change the arguments.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Date> xValues,
                             SortedValueList<Double> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            TickSource timeAxisValues = (TickSource)xValues;
            // DoubleValues2 is the only y list class this cast accepts.
            DoubleValues2 valueAxisValues = (DoubleValues2) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // The unreduced native is also what None calls below, so a false label check and an
            // explicit None give the same output.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.longVdoubleResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        // reduceLongDoubleMinMax forwards to longVdoubleReducePointsMinMax with
                        // pixelViewportCount as pixelCount.
                        reduceLongDoubleMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // reduceLongDoubleMinMaxUnevenly passes xRange and dataPointsPerPixel into
                        // the native's xStart and xEnd slots.
                        reduceLongDoubleMinMaxUnevenly(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        longVdoubleReducePointsMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        // Min goes through dispatchLongVdoubleReducePointsMin, also a plain
                        // forwarder.
                        dispatchLongVdoubleReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longVdoubleReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        longVdoubleResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Modes outside the six cases throw; the message names valueMode.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    // Byte source
    public static class ByteToDateResampler extends AbstractXyDataSeriesBase<Byte, Date> {
        /**
         * Byte x against Date y: bytes from ByteValues and y ticks from TickSource go to the
         * byteVlong natives, with the long array arriving in the slot those natives name
         * outputArray.
         */
        public ByteToDateResampler() {}

        /**
         * Resolves the mode with the shared Auto rule and makes one byteVlong call.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Byte> xValues,
                             SortedValueList<Date> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            // timeAxisValues holds the byte x list and valueAxisValues the Date y list read as
            // ticks; a wrong list class on either side throws ClassCastException.
            ByteValues timeAxisValues = (ByteValues)xValues;
            TickSource valueAxisValues = (TickSource) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // The byte native receives currentIndexRangeMin and currentIndexRangeMax as
            // inputStartIndex and inputIndexRange.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.dispatchByteVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Example: Auto with hasDuplicateXValues false, hasUnevenlySpacedXValues false
                    // and isDigitalLine true resolves to this case.
                    case MinMax:
                        dispatchByteVlongReducePointsMinMax(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // Through the dispatch forwarder, xRange and dataPointsPerPixel fill
                        // viewportXMin and pointDeltaX of the byte native.
                        dispatchByteVlongReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        // Max, Min and Mid call their byteVlong natives directly;
                        // pixelViewportCount fills the native's size slot.
                        byteVlongReducePointsMax(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        byteVlongReducePointsMin(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        byteVlongReducePointsMid(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        dispatchByteVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Reached only by a mode none of the six cases names.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Byte against Byte through the byteVbyte natives; Mid goes through reduceByteByteMid, which
     * forwards unchanged.
     */
    public static class ByteToByteResampler extends AbstractXyDataSeriesBase<Byte, Byte> {
        public ByteToByteResampler() {}

        /**
         * Both lists are ByteValues; one byteVbyte call is made with the two byte arrays and the
         * window.
         */
        @Override
        public void resample(Point2DSeries outPenPointSeries,
                             SortedValueList<Byte> xValues,
                             SortedValueList<Byte> yValues,
                             AxisLabelMode valueMode,
                             IntegerRange indexRange,
                             boolean hasDuplicateXValues,
                             boolean hasUnevenlySpacedXValues,
                             boolean isDigitalLine,
                             int pixelViewportCount,
                             double xRange,
                             double dataPointsPerPixel) throws Exception
        {
            ByteValues timeAxisValues = (ByteValues)xValues;
            // Both casts must succeed before any work is done; a non-ByteValues list on either
            // side throws ClassCastException.
            ByteValues valueAxisValues = (ByteValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // The no-label path and the None case call the same native with the same arguments.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.byteVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // Example: Auto with all three flags false resolves to None, so the None case
                    // runs; setting any of hasDuplicateXValues or isDigitalLine brings it here
                    // instead.
                    case MinMax:
                        byteVbyteReducePointsMinMax(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // xRange and dataPointsPerPixel fill viewportXMin and pointDeltaX,
                        // followed by pixelViewportCount as size.
                        byteVbyteReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        byteVbyteReducePointsMax(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        byteVbyteReducePointsMin(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        // reduceByteByteMid forwards to byteVbyteReducePointsMid unchanged.
                        reduceByteByteMid(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        byteVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getItemsArray(), valueAxisValues.getItemsArray(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Throws for any mode the six cases do not name.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    @Override
    public <TX extends Comparable<TX>, TY extends Comparable<TY>> Resampler<TX,TY> getResampler(Class<TX> indexValueType, Class<TY> yValueType) {
        Resampler<TX,TY> resampler = null;
        Map<Class<?>, Resampler> yTypeMap = resamplerMap.get(indexValueType);

        if (yTypeMap != null)
            resampler = (Resampler<TX, TY>)yTypeMap.get(yValueType);

        return resampler;
    }


    /**
     * Short x against Byte y through the shortVbyte natives. Its parameters carry different names
     * from the Date resamplers, but Auto is resolved from the same positions: sixth or eighth flag
     * first, then the seventh.
     */
    public static class ShortToByteResampler extends AbstractXyDataSeriesBase<Short, Byte>
    {
        /**
         * Holds no fields, so the single instance registered in resamplerMap keeps no state
         * between calls.
         */
        public ShortToByteResampler()
        {
        }

        /**
         * Makes one shortVbyte call chosen from IAxisLabelMode and the three flags;
         * IIsOrderedXAscending is the trailing argument of every call.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Short> IXValues
                , final SortedValueList<Byte> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            // The switch uses this local copy. Auto is overwritten below, while IAxisLabelMode
            // keeps the caller's value for the shouldShowLabels call.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // Both casts throw ClassCastException when the lists are not ShortValues and
            // ByteValues.
            ShortValues xValues = (ShortValues)IXValues;
            ByteValues yValues = (ByteValues)IYValues;

            // intValue() on each bound; the ints pass to the short natives as startIndex and
            // endIndex.
            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // shouldShowLabels receives the caller's IAxisLabelMode, before any Auto resolution.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortVbyteResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Either IIsScaleXAscending or IIsOrderedXAscending being true selects MinMax;
                    // IIsOrderedXAscending true alone is enough, and IIsEvenlySpaced is then not
                    // consulted.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        // Reached only when both flags above are false: IIsEvenlySpaced true
                        // selects MinMaxWithUnevenSpacing, false selects None.
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                // Switches on the resolved local, so an Auto input never reaches default.
                switch (axisLabelMode)
                {
                    case Min:
                        // Min goes through dispatchShortVbyteReducePointsMin; the other reductions
                        // call their natives directly.
                        dispatchShortVbyteReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        shortVbyteReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortVbyteReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortVbyteReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // IPointSizeWorldCoordinates and IExpectedGapLength go, in that order,
                        // into the native's xStart and xEnd slots.
                        shortVbyteReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        shortVbyteResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // The message shows the resolved axisLabelMode, not IAxisLabelMode.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Byte x with Integer y through the byteVint natives; IntValues supplies the int array.
     */
    public static class ByteToIntegerResampler extends AbstractXyDataSeriesBase<Byte, Integer>
    {
        public ByteToIntegerResampler()
        {
        }

        /**
         * Resolves the mode with the shared rule and calls one byteVint native; the unreduced one
         * is reached through dispatchByteVintResampleWithoutReduction.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Byte> IXValues
                , final SortedValueList<Integer> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            // Local copy of the mode, replaced only when the caller passed Auto.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ByteValues xValues = (ByteValues)IXValues;
            IntValues yValues = (IntValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // When shouldShowLabels is false, the unreduced native runs and the switch is skipped.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Example: IIsScaleXAscending false, IIsOrderedXAscending false and
                    // IIsEvenlySpaced true resolve to MinMaxWithUnevenSpacing.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                // Six modes are handled; any other constant throws below.
                switch (axisLabelMode)
                {
                    case Min:
                        byteVintReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        byteVintReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        byteVintReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        byteVintReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // IPointSizeWorldCoordinates and IExpectedGapLength fill viewportXMin and
                        // pointDeltaX of the byte native.
                        byteVintReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same forwarder as the no-label path, so an explicit None gives the same
                        // output as a false label check.
                        dispatchByteVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // The message names the resolved mode.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Short x with Integer y through the shortVint natives; Min goes through
     * dispatchShortVintReducePointsMin.
     */
    public static class ShortToIntegerResampler extends AbstractXyDataSeriesBase<Short, Integer>
    {
        public ShortToIntegerResampler()
        {
        }

        /**
         * Same flag positions and Auto rule as ShortToByteResampler, with an int y array.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Short> IXValues
                , final SortedValueList<Integer> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            // Kept separate from IAxisLabelMode so the Auto replacement does not affect the
            // shouldShowLabels call.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ShortValues xValues = (ShortValues)IXValues;
            // IntValues is required for the y list; other classes throw ClassCastException.
            IntValues yValues = (IntValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The label check gets IPixelWidth, which the reducing cases also pass as pixelCount.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Example: IIsScaleXAscending true with IIsOrderedXAscending false still
                    // selects MinMax.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        // The dispatch forwarder reaches shortVintReducePointsMin with the same
                        // arguments.
                        dispatchShortVintReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        shortVintReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortVintReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortVintReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // The uneven case alone uses IPointSizeWorldCoordinates and
                        // IExpectedGapLength.
                        shortVintReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        shortVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws for any mode other than the six handled ones.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Byte x with Long y through the byteVlong natives, shared with ByteToDateResampler; MinMax,
     * uneven MinMax and the unreduced calls go through dispatch forwarders.
     */
    public static class ByteToLongResampler extends AbstractXyDataSeriesBase<Byte, Long>
    {
        public ByteToLongResampler()
        {
        }

        /**
         * One byteVlong call per invocation, with LongValues supplying the long array.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Byte> IXValues
                , final SortedValueList<Long> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            // Local mode that the Auto rule may overwrite.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ByteValues xValues = (ByteValues)IXValues;
            // LongValues cast; a Long list of any other class throws ClassCastException.
            LongValues yValues = (LongValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // A false result sends the data to the unreduced forwarder and ends the method.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // MinMax when either ordering flag is true; only then is IIsEvenlySpaced
                    // skipped.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        byteVlongReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        byteVlongReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        byteVlongReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        // dispatchByteVlongReducePointsMinMax forwards to
                        // byteVlongReducePointsMinMax unchanged.
                        dispatchByteVlongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // The two doubles reach viewportXMin and pointDeltaX through the
                        // forwarder.
                        dispatchByteVlongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        dispatchByteVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Reached only by a mode outside the six cases.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Short x with Long y through the shortVlong natives, shared with ShortToDateResampler.
     */
    public static class ShortToLongResampler extends AbstractXyDataSeriesBase<Short, Long>
    {
        public ShortToLongResampler()
        {
        }

        /**
         * Resolves the mode and makes one shortVlong call with the short and long arrays.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Short> IXValues
                , final SortedValueList<Long> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ShortValues xValues = (ShortValues)IXValues;
            // LongValues must back the y list, or ClassCastException is thrown.
            LongValues yValues = (LongValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // When labels are not shown, shortVlongResampleWithoutReduction runs with
            // IIsOrderedXAscending as its flag.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Example: all three flags false resolves Auto to None, which calls the same
                    // native as the no-label path.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        // Min goes through dispatchShortVlongReducePointsMin.
                        dispatchShortVlongReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        shortVlongReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortVlongReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortVlongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // The two doubles occupy xStart and xEnd, ahead of IPixelWidth.
                        shortVlongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        shortVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws for an unhandled mode, naming the resolved one.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Byte x with Float y through the byteVfloat natives, all called directly.
     */
    public static class ByteToFloatResampler extends AbstractXyDataSeriesBase<Byte, Float>
    {
        public ByteToFloatResampler()
        {
        }

        /**
         * One byteVfloat call chosen by the shared Auto rule.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Byte> IXValues
                , final SortedValueList<Float> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ByteValues xValues = (ByteValues)IXValues;
            // FloatValueList supplies the float array; other y list classes throw
            // ClassCastException.
            FloatValueList yValues = (FloatValueList)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // Unreduced path taken whenever shouldShowLabels is false, ignoring IAxisLabelMode.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                byteVfloatResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Either ordering flag true selects MinMax.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        // Reached when both ordering flags are false; IIsEvenlySpaced then picks
                        // between the uneven reduction and no reduction.
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        byteVfloatReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        byteVfloatReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        byteVfloatReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        byteVfloatReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // IPointSizeWorldCoordinates and IExpectedGapLength fill viewportXMin and
                        // pointDeltaX.
                        byteVfloatReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        byteVfloatResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Reached only for a mode not handled above.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Byte x with Double y through the byteVdouble natives, all called directly.
     */
    public static class ByteToDoubleResampler extends AbstractXyDataSeriesBase<Byte, Double>
    {
        public ByteToDoubleResampler()
        {
        }

        /**
         * One byteVdouble call per invocation, with DoubleValues2 supplying the double array.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Byte> IXValues
                , final SortedValueList<Double> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ByteValues xValues = (ByteValues)IXValues;
            // DoubleValues2 is the only y list class this cast accepts.
            DoubleValues2 yValues = (DoubleValues2)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The label check can bypass the mode completely, choosing the unreduced native.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                byteVdoubleResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Example: IIsOrderedXAscending true gives MinMax even if IIsEvenlySpaced is
                    // also true.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        byteVdoubleReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        byteVdoubleReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        byteVdoubleReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        byteVdoubleReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // The uneven case is the only one given the two double parameters.
                        byteVdoubleReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        byteVdoubleResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws, naming the resolved mode.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Short against Short through the shortVshort natives, every mode called directly.
     */
    public static class ShortToShortResampler extends AbstractXyDataSeriesBase<Short, Short>
    {
        public ShortToShortResampler()
        {
        }

        /**
         * Both lists are ShortValues; one shortVshort call is made.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Short> IXValues
                , final SortedValueList<Short> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            // Local copy of the mode, replaced only for Auto.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ShortValues xValues = (ShortValues)IXValues;
            // Both casts require ShortValues instances.
            ShortValues yValues = (ShortValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // A false label check sends both short arrays to the unreduced native.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto is resolved by the same flag order as the other Short-x resamplers:
                // ordering flags first, then IIsEvenlySpaced.
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                // Switches on the resolved mode, so Auto never reaches default.
                switch (axisLabelMode)
                {
                    case Min:
                        shortVshortReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        shortVshortReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortVshortReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortVshortReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // IPointSizeWorldCoordinates and IExpectedGapLength go to xStart and xEnd.
                        shortVshortReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        shortVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws for unhandled modes.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Byte x with Short y through the byteVshort natives; MinMax, uneven MinMax and the unreduced
     * calls go through dispatch forwarders.
     */
    public static class ByteToShortResampler extends AbstractXyDataSeriesBase<Byte, Short>
    {
        public ByteToShortResampler()
        {
        }

        /**
         * One byteVshort call per invocation; the case order differs from the other resamplers,
         * which has no effect on the result.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Byte> IXValues
                , final SortedValueList<Short> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ByteValues xValues = (ByteValues)IXValues;
            // ShortValues must back the y list.
            ShortValues yValues = (ShortValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The no-label path uses the same forwarder as the None case.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Example: IIsScaleXAscending false, IIsOrderedXAscending true resolves to
                    // MinMax.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case MinMax:
                        // Forwards through dispatchByteVshortReducePointsMinMax to
                        // byteVshortReducePointsMinMax.
                        dispatchByteVshortReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // The two doubles reach viewportXMin and pointDeltaX of the byte native.
                        dispatchByteVshortReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Min:
                        byteVshortReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Max:
                        byteVshortReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Mid:
                        byteVshortReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case None:
                        dispatchByteVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws for any mode the six cases do not name.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Short x with Date y: short items and y ticks go to the shortVlong natives, the same ones
     * ShortToLongResampler uses.
     */
    public static class ShortToDateResampler extends AbstractXyDataSeriesBase<Short, Date>
    {
        public ShortToDateResampler()
        {
        }

        /**
         * One shortVlong call per invocation, with the y ticks as the long array.
         */
        @Override
        public void resample(final Point2DSeries IDestination
                , final SortedValueList<Short> IXValues
                , final SortedValueList<Date> IYValues
                , final AxisLabelMode IAxisLabelMode
                , final IntegerRange IRange
                , final boolean IIsOrderedXAscending
                , final boolean IIsEvenlySpaced
                , final boolean IIsScaleXAscending
                , final int IPixelWidth
                , final double IPointSizeWorldCoordinates
                , final double IExpectedGapLength) throws Exception
        {
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            ShortValues xValues = (ShortValues)IXValues;
            // The Date y list must be a TickSource, whose getTicks() supplies the long array.
            TickSource yValues = (TickSource)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The unreduced shortVlong native runs when shouldShowLabels returns false.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // MinMax when either ordering flag is true.
                    if (IIsScaleXAscending || IIsOrderedXAscending)
                    {
                        axisLabelMode = AxisLabelMode.MinMax;
                    }
                    else
                    {
                        if (IIsEvenlySpaced)
                        {
                            axisLabelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
                        }
                        else
                        {
                            axisLabelMode = AxisLabelMode.None;
                        }
                    }
                }

                switch (axisLabelMode)
                {
                    case Min:
                        // Min goes through the same dispatch forwarder ShortToLongResampler uses.
                        dispatchShortVlongReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        shortVlongReducePointsMax(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortVlongReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortVlongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // The two doubles fill xStart and xEnd of
                        // shortVlongReducePointsMinMaxUnevenlySpaced.
                        shortVlongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        shortVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getTicks(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Throws for unhandled modes, naming the resolved one.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }


  /**
   * Short x with Float y through the shortVfloat natives. Its Auto rule reads hasManyPoints and
   * isSorted first, then fifoCapacityChanged, the same positions as the other resamplers.
   */
  public static class ShortToFloatResampler
      extends AbstractXyDataSeriesBase<Short, Float> {
    public ShortToFloatResampler() {}

    /**
     * Returns early after the unreduced call, otherwise resolves Auto and makes one shortVfloat
     * call.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Short> xValues, SortedValueList<Float> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      // ShortValues and FloatValueList are required; other list classes throw ClassCastException.
      final ShortValues xNumeric = (ShortValues) xValues;
      final FloatValueList yNumeric = (FloatValueList) yValues;
      // getMin() and getMax() are unboxed into ints; a null bound would throw NullPointerException
      // here.
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // maxPointCount is given to the label check and, in reducing cases, passed as pixelCount.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        shortVfloatResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        // Returning here keeps the switch from making a second native call.
        return;
      } else if (labelMode == AxisLabelMode.Auto) {
        // hasManyPoints or isSorted selects MinMax; labelMode is the parameter itself, reassigned,
        // so the default message later shows the resolved mode.
        if (hasManyPoints || isSorted) {
          labelMode = AxisLabelMode.MinMax;
        } else if (fifoCapacityChanged) {
          // fifoCapacityChanged is consulted only when both flags above are false.
          labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
        } else {
          labelMode = AxisLabelMode.None;
        }
      }

      switch (labelMode) {
        case MinMax:
          shortVfloatReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          shortVfloatReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          // Min goes through dispatchShortVfloatReducePointsMin.
          dispatchShortVfloatReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          shortVfloatReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          shortVfloatResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // minimumSpacing and maximumSpacing fill xStart and xEnd, in that order.
          shortVfloatReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Reached only by a mode constant outside the six cases.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Short x with Double y through the shortVdouble natives.
   */
  public static class ShortToDoubleResampler
      extends AbstractXyDataSeriesBase<Short, Double> {
    public ShortToDoubleResampler() {}

    /**
     * Same structure as ShortToFloatResampler with a double y array.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Short> xValues, SortedValueList<Double> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final ShortValues xNumeric = (ShortValues) xValues;
      // DoubleValues2 must back the y list.
      final DoubleValues2 yNumeric = (DoubleValues2) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // The label check comes first; an unreduced call followed by return skips the rest.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        shortVdoubleResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // Example: hasManyPoints false, isSorted false, fifoCapacityChanged true resolves to
          // MinMaxWithUnevenSpacing.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          shortVdoubleReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          shortVdoubleReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          // Min goes through dispatchShortVdoubleReducePointsMin.
          dispatchShortVdoubleReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          shortVdoubleReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          shortVdoubleResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The two spacing doubles are used only here.
          shortVdoubleReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws, naming the resolved mode.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int x with Date y: int items and y ticks go to the intVlong natives, shared with
   * IntegerToLongResampler.
   */
  public static class IntegerToDateResampler
      extends AbstractXyDataSeriesBase<Integer, Date> {
    public IntegerToDateResampler() {}

    /**
     * One intVlong call per invocation; several go through dispatch forwarders.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Date> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // TickSource supplies the long array for the Date y list.
      final TickSource yNumeric = (TickSource) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // The unreduced forwarder runs, then return.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // isSorted or hasManyPoints true gives MinMax.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          // Forwards through dispatchIntVlongReducePointsMinMax.
          dispatchIntVlongReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVlongReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVlongReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVlongReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // minimumSpacing and maximumSpacing fill xStart and xEnd through the forwarder.
          dispatchIntVlongReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int x with Byte y through the intVbyte natives; only Max goes through a dispatch forwarder.
   */
  public static class IntegerToByteResampler
      extends AbstractXyDataSeriesBase<Integer, Byte> {
    public IntegerToByteResampler() {}

    /**
     * One intVbyte call per invocation.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Byte> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // ByteValues must back the y list.
      final ByteValues yNumeric = (ByteValues) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // Unreduced call and early return when labels are not shown.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        intVbyteResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else if (labelMode == AxisLabelMode.Auto) {
        // Example: hasManyPoints true gives MinMax even with isSorted false.
        if (hasManyPoints || isSorted) {
          labelMode = AxisLabelMode.MinMax;
        } else if (fifoCapacityChanged) {
          labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
        } else {
          labelMode = AxisLabelMode.None;
        }
      }

      switch (labelMode) {
        case MinMax:
          intVbyteReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          // Max goes through dispatchIntVbyteReducePointsMax.
          dispatchIntVbyteReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVbyteReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVbyteReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          intVbyteResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The two spacing doubles fill xStart and xEnd.
          intVbyteReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Reached only by an unhandled mode.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int x with Short y through the intVshort natives, mostly through dispatch forwarders.
   */
  public static class IntegerToShortResampler
      extends AbstractXyDataSeriesBase<Integer, Short> {
    public IntegerToShortResampler() {}

    /**
     * One intVshort call per invocation.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Short> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // ShortValues must back the y list.
      final ShortValues yNumeric = (ShortValues) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // The unreduced forwarder is shared with the None case.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVshortResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // Either of hasManyPoints or isSorted selects MinMax.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          // Forwards to intVshortReducePointsMinMax.
          dispatchIntVshortReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVshortReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          // Forwards to intVshortReducePointsMin.
          dispatchIntVshortReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVshortReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVshortResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The spacing doubles reach xStart and xEnd through the forwarder.
          dispatchIntVshortReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int against Int through the intVint natives.
   */
  public static class IntegerToIntegerResampler
      extends AbstractXyDataSeriesBase<Integer, Integer> {
    public IntegerToIntegerResampler() {}

    /**
     * One intVint call per invocation; MinMax, uneven MinMax and the unreduced call use dispatch
     * forwarders.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Integer> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // Both lists must be IntValues.
      final IntValues yNumeric = (IntValues) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // When labels are hidden, the unreduced forwarder runs and the method returns.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVintResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // Example: all three flags false resolves to None, reaching the same forwarder as the
          // no-label path.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          // Forwards to intVintReducePointsMinMax with maxPointCount as pixelCount.
          dispatchIntVintReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVintReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVintReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVintReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVintResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The spacing doubles reach xStart and xEnd.
          dispatchIntVintReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int x with Long y through the intVlong natives, shared with IntegerToDateResampler.
   */
  public static class IntegerToLongResampler
      extends AbstractXyDataSeriesBase<Integer, Long> {
    public IntegerToLongResampler() {}

    /**
     * One intVlong call per invocation.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Long> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // LongValues must back the y list.
      final LongValues yNumeric = (LongValues) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // Unreduced forwarder, then return.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // MinMax when hasManyPoints or isSorted is true.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          // Same forwarder IntegerToDateResampler uses for MinMax.
          dispatchIntVlongReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVlongReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVlongReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVlongReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to,
              isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The spacing doubles fill xStart and xEnd.
          dispatchIntVlongReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Int x with Float y through the intVfloat natives, all called directly.
   */
  public static class IntegerToFloatResampler
      extends AbstractXyDataSeriesBase<Integer, Float> {
    public IntegerToFloatResampler() {}

    /**
     * One intVfloat call per invocation.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Float> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // FloatValueList must back the y list.
      final FloatValueList yNumeric = (FloatValueList) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // Unreduced call, then return.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        intVfloatResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // Example: isSorted true gives MinMax regardless of fifoCapacityChanged.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          intVfloatReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVfloatReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVfloatReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVfloatReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          intVfloatResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The two spacing doubles fill xStart and xEnd.
          intVfloatReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Double y. The x list must be IntValues and the y list DoubleValues2.
   */
  public static class IntegerToDoubleResampler
      extends AbstractXyDataSeriesBase<Integer, Double> {
    /**
     * Holds no fields; the instance in resamplerMap is used for every Integer-Double lookup.
     */
    public IntegerToDoubleResampler() {}

    /**
     * One intVdouble call per invocation, chosen by the shared Auto rule.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Double> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final DoubleValues2 yNumeric = (DoubleValues2) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // Unreduced call, then return.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        intVdoubleResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // MinMax when hasManyPoints or isSorted is true.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          intVdoubleReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          intVdoubleReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          intVdoubleReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intVdoubleReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, maxPointCount, isSorted);
          break;
        case None:
          intVdoubleResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The two spacing doubles fill xStart and xEnd.
          intVdoubleReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getItemsArray(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Long x with Date y: long items and y ticks go to the longVlong natives, the same ones
   * LongLongResampler uses.
   */
  public static class LongToDateResampler
      extends AbstractXyDataSeriesBase<Long, Date> {
    public LongToDateResampler() {}

    /**
     * One longVlong call per invocation.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Long> xValues, SortedValueList<Date> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final LongValues xNumeric = (LongValues) xValues;
      // TickSource supplies the y ticks as a long array.
      final TickSource yNumeric = (TickSource) yValues;
      final int from = viewportRange.getMin();
      final int to = viewportRange.getMax();

      // Unreduced call, then return.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        longVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to,
            isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
          // Either hasManyPoints or isSorted selects MinMax.
          if (hasManyPoints || isSorted) {
            labelMode = AxisLabelMode.MinMax;
          } else if (fifoCapacityChanged) {
            labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
          } else {
            labelMode = AxisLabelMode.None;
          }
        }
      }

      switch (labelMode) {
        case MinMax:
          longVlongReducePointsMinMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          longVlongReducePointsMax(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          // Min goes through dispatchLongVlongReducePointsMin.
          dispatchLongVlongReducePointsMin(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          longVlongReducePointsMid(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, maxPointCount, isSorted);
          break;
        case None:
          longVlongResampleWithoutReduction(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The two spacing doubles fill xStart and xEnd.
          longVlongReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.getItemsArray(), yNumeric.getTicks(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          // Throws for unhandled modes.
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }


    //XByte ---------------------------------------------------------------------------------------------
    public static class LongByteResampler extends AbstractXyDataSeriesBase<Long, Byte>
    {
        /**
         * Long x with Byte y through the longVbyte natives, shared with DateToByteResampler; four
         * of the calls go through dispatch forwarders.
         */
        public LongByteResampler() {}

        /**
         * Returns early when labels are hidden, otherwise resolves Auto and makes one longVbyte
         * call.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Byte> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final LongValues xValues = (LongValues)xValuesRaw;
            // LongValues and ByteValues are required.
            final ByteValues yValues = (ByteValues)yValuesRaw;
            // getMin() and getMax() are unboxed into ints.
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // pixelRegionWidth goes to the label check and, for reducing cases, to the native as
            // pixelCount.
            if (!LabelUtil.shouldShowLabels(labelMode,  indices, pixelRegionWidth))
            {
                dispatchLongVbyteResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                // Early return keeps the switch from making a second call.
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // isDense or isSorted true gives MinMax; otherwise isUnevenlySpaced picks
                // MinMaxWithUnevenSpacing or None. Example: isDense false, isSorted false and
                // isUnevenlySpaced true gives MinMaxWithUnevenSpacing.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    dispatchLongVbyteReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case MinMaxWithUnevenSpacing:
                    // cellWidth and maxDataRange fill xStart and xEnd.
                    dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;

                case Max:
                    longVbyteReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case Min:
                    dispatchLongVbyteReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case Mid:
                    longVbyteReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case None:
                    dispatchLongVbyteResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws, naming the resolved mode.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XShort ---------------------------------------------------------------------------------------------
    public static class LongShortResampler extends AbstractXyDataSeriesBase<Long, Short>
    {
        /**
         * Long x with Short y through the longVshort natives, shared with DateToShortResampler.
         */
        public LongShortResampler() {}

        /**
         * One longVshort call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Short> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final LongValues xValues = (LongValues)xValuesRaw;
            // ShortValues must back the y list.
            final ShortValues yValues = (ShortValues)yValuesRaw;

            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                longVshortResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // Example: isDense true resolves Auto to MinMax.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    longVshortReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // cellWidth and maxDataRange fill xStart and xEnd.
                    longVshortReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    longVshortReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    // Min goes through dispatchLongVshortReducePointsMin.
                    dispatchLongVshortReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longVshortReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    longVshortResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XInteger --------------------------------------------------------------------------------------------
    public static class LongIntegerResampler extends AbstractXyDataSeriesBase<Long, Integer>
    {
        /**
         * Long x with Integer y through the longVint natives, shared with DateToIntegerResampler.
         */
        public LongIntegerResampler() {}

        /**
         * One longVint call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Integer> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final LongValues xValues = (LongValues)xValuesRaw;
            // IntValues must back the y list.
            final IntValues yValues = (IntValues)yValuesRaw;

            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                longVintResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // MinMax unless both isDense and isSorted are false.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    longVintReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // The two doubles fill xStart and xEnd.
                    longVintReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    longVintReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    // Min goes through dispatchLongVintReducePointsMin.
                    dispatchLongVintReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longVintReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    longVintResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XLong -----------------------------------------------------------------------------------------------
    public static class LongLongResampler extends AbstractXyDataSeriesBase<Long, Long>
    {
        /**
         * Long against Long through the longVlong natives.
         */
        public LongLongResampler() {}

        /**
         * One longVlong call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Long> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final LongValues xValues = (LongValues)xValuesRaw;
            // Both lists must be LongValues.
            final LongValues yValues = (LongValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                longVlongResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // Example: isDense false, isSorted false and isUnevenlySpaced false gives None.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    longVlongReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // cellWidth and maxDataRange fill xStart and xEnd.
                    longVlongReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    longVlongReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    // Min goes through dispatchLongVlongReducePointsMin.
                    dispatchLongVlongReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longVlongReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    longVlongResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XFloat -----------------------------------------------------------------------------------------------
    public static class LongFloatResampler extends AbstractXyDataSeriesBase<Long, Float>
    {
        /**
         * Long x with Float y through the longVfloat natives, shared with DateToFloatResampler.
         */
        public LongFloatResampler() {}

        /**
         * One longVfloat call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Float> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final LongValues xValues = (LongValues)xValuesRaw;
            // FloatValueList must back the y list.
            final FloatValueList yValues = (FloatValueList)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                longVfloatResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // isDense or isSorted true gives MinMax.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    longVfloatReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // The two doubles fill xStart and xEnd.
                    longVfloatReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    longVfloatReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    // Min goes through dispatchLongVfloatReducePointsMin.
                    dispatchLongVfloatReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longVfloatReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    longVfloatResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XDouble ----------------------------------------------------------------------------------------------
    public static class LongDoubleResampler extends AbstractXyDataSeriesBase<Long, Double>
    {
        /**
         * Long x with Double y through the longVdouble natives; MinMax and uneven MinMax go
         * through the reduceLongDouble wrappers.
         */
        public LongDoubleResampler() {}

        /**
         * One longVdouble call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Double> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is LongValues and Y is DoubleValues2.
            final LongValues xValues = (LongValues)xValuesRaw;
            final DoubleValues2 yValues = (DoubleValues2)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                longVdoubleResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // Example: isSorted true resolves Auto to MinMax.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    // reduceLongDoubleMinMax forwards to longVdoubleReducePointsMinMax.
                    reduceLongDoubleMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // cellWidth and maxDataRange reach xStart and xEnd through
                    // reduceLongDoubleMinMaxUnevenly.
                    reduceLongDoubleMinMaxUnevenly(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    longVdoubleReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVdoubleReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longVdoubleReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    longVdoubleResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------
    // Float as X
    //--------------------------------------------------------------------------------------------------------

    //FloatAsX -----------------------------------------------------------------------------------------------------
    public static class FloatDateResampler extends AbstractXyDataSeriesBase<Float, Date>
    {
        /**
         * Float x with Date y: float items and y ticks go to the floatVlong natives, shared with
         * FloatToLongResampler.
         */
        public FloatDateResampler() {}

        /**
         * One floatVlong call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Date> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            // TickSource supplies the Date y values as long ticks.
            final TickSource yValues = (TickSource) yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatVlongResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // MinMax when isDense or isSorted is true.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatVlongReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // cellWidth and maxDataRange fill xStart and xEnd.
                    floatVlongReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    floatVlongReducePointsMax(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    // Min goes through dispatchFloatVlongReducePointsMin.
                    dispatchFloatVlongReducePointsMin(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    floatVlongReducePointsMid(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatVlongResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getTicks(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX  -----------------------------------------------------------------------------------------------
    public static class FloatByteResampler extends AbstractXyDataSeriesBase<Float, Byte>
    {
        /**
         * Float x with Byte y through the floatVbyte natives; only Max goes through a dispatch
         * forwarder.
         */
        public FloatByteResampler() {}

        /**
         * One floatVbyte call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Byte> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            // ByteValues must back the y list.
            final ByteValues yValues = (ByteValues) yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatVbyteResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // Example: isDense false, isSorted false and isUnevenlySpaced true gives
                // MinMaxWithUnevenSpacing.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatVbyteReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    floatVbyteReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    // Max goes through dispatchFloatVbyteReducePointsMax.
                    dispatchFloatVbyteReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    floatVbyteReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    floatVbyteReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatVbyteResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX -----------------------------------------------------------------------------------
    public static class FloatShortResampler extends AbstractXyDataSeriesBase<Float, Short>
    {
        /**
         * Float x with Short y through the floatVshort natives.
         */
        public FloatShortResampler() {}

        /**
         * One floatVshort call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Short> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            // ShortValues must back the y list.
            final ShortValues yValues = (ShortValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatVshortResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // MinMax when isDense or isSorted is true.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatVshortReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // The two doubles fill xStart and xEnd.
                    floatVshortReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    // Max goes through dispatchFloatVshortReducePointsMax.
                    dispatchFloatVshortReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    floatVshortReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    floatVshortReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatVshortResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX -------------------------------------------------------------------------------------------------
    public static class FloatIntegerResampler extends AbstractXyDataSeriesBase<Float, Integer>
    {
        /**
         * Float x with Integer y through the floatVint natives.
         */
        public FloatIntegerResampler() {}

        /**
         * One floatVint call per invocation.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Integer> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            // IntValues must back the y list.
            final IntValues yValues = (IntValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Unreduced call, then return.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatVintResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                return;
            }

            if (labelMode == AxisLabelMode.Auto)
            {
                // Example: isSorted true gives MinMax.
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatVintReducePointsMinMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    // The two doubles fill xStart and xEnd.
                    floatVintReducePointsMinMaxUnevenlySpaced(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    // Max goes through dispatchFloatVintReducePointsMax.
                    dispatchFloatVintReducePointsMax(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    floatVintReducePointsMin(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    floatVintReducePointsMid(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatVintResampleWithoutReduction(dst, xValues.getItemsArray(), yValues.getItemsArray(), startIndex, endIndex, isSorted);
                    break;
                default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }




    /**
     * Float x with Long y through the floatVlong natives, shared with FloatDateResampler. Auto
     * reads xDense and yEnsureMinAndMax first, then yDense.
     */
    public static class FloatToLongResampler extends AbstractXyDataSeriesBase<Float, Long> {

        public FloatToLongResampler() {}

        /**
         * Makes one floatVlong call, either on the no-label path or in the switch.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Long> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            // LongValues must back the y list.
            final LongValues yLongValues = (LongValues)yValues;
            // start comes from getMin() and count from getMax(). Both are passed unchanged to
            // whichever routine runs, so every branch reads the same window of the two item
            // arrays.
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // pointsOnScreen goes to the label check and, for reducing cases, to the native as
            // pixelCount.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                floatVlongResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: xDense false and yEnsureMinAndMax true gives MinMax.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        // yDense is consulted only when both flags above are false.
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    floatVlongReducePointsMinMax(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill xStart and xEnd.
                    floatVlongReducePointsMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    floatVlongReducePointsMax(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    // Min goes through dispatchFloatVlongReducePointsMin.
                    dispatchFloatVlongReducePointsMin(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    floatVlongReducePointsMid(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    floatVlongResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws, naming the resolved mode.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Float against Float through the floatVfloat natives; only Max goes through a dispatch
     * forwarder.
     */
    public static class FloatResampler extends AbstractXyDataSeriesBase<Float, Float> {

        public FloatResampler() {}
    
        /**
         * One floatVfloat call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Float> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            // Both lists must be FloatValueList instances.
            final FloatValueList yFloatValues = (FloatValueList)yValues;
            final int start = valueRange.getMin();
            // count is taken from getMax() and reaches the native's endIndex slot.
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                floatVfloatResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // MinMax when xDense or yEnsureMinAndMax is true.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    floatVfloatReducePointsMinMax(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill xStart and xEnd.
                    floatVfloatReducePointsMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchFloatVfloatReducePointsMax.
                    dispatchFloatVfloatReducePointsMax(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    floatVfloatReducePointsMin(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    floatVfloatReducePointsMid(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    floatVfloatResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Float x with Double y through the floatVdouble natives.
     */
    public static class FloatToDoubleResampler extends AbstractXyDataSeriesBase<Float, Double> {

        public FloatToDoubleResampler() {}
    
        /**
         * One floatVdouble call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Double> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            // The y list must be a DoubleValues2 instance, or this cast throws ClassCastException.
            final DoubleValues2 yDoubleValues = (DoubleValues2)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                floatVdoubleResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: all three flags false gives None.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    floatVdoubleReducePointsMinMax(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill xStart and xEnd.
                    floatVdoubleReducePointsMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchFloatVdoubleReducePointsMax.
                    dispatchFloatVdoubleReducePointsMax(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    floatVdoubleReducePointsMin(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    floatVdoubleReducePointsMid(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    floatVdoubleResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Date y: double items and y ticks go to the doubleVlong natives, shared with
     * DoubleToLongResampler.
     */
    public static class DoubleToDateResampler extends AbstractXyDataSeriesBase<Double, Date> {

        public DoubleToDateResampler() {}
    
        /**
         * One doubleVlong call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Date> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // TickSource supplies the Date y values as long ticks.
            final TickSource yDateValues = (TickSource)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                doubleVlongResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // MinMax when xDense or yEnsureMinAndMax is true.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    doubleVlongReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX of the double
                    // native.
                    doubleVlongReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchDoubleVlongReducePointsMax.
                    dispatchDoubleVlongReducePointsMax(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVlongReducePointsMin(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVlongReducePointsMid(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    doubleVlongResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDateValues.getTicks(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Byte y through the doubleVbyte natives; MinMax, uneven MinMax and the
     * unreduced calls go through dispatch forwarders.
     */
    public static class DoubleToByteResampler extends AbstractXyDataSeriesBase<Double, Byte> {

        public DoubleToByteResampler() {}
    
        /**
         * One doubleVbyte call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Byte> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // ByteValues must back the y list.
            final ByteValues yByteValues = (ByteValues)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                // The no-label path shares its forwarder with the None case.
                dispatchDoubleVbyteResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: xDense true gives MinMax regardless of yDense.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    dispatchDoubleVbyteReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    dispatchDoubleVbyteReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    doubleVbyteReducePointsMax(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVbyteReducePointsMin(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVbyteReducePointsMid(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    dispatchDoubleVbyteResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Short y through the doubleVshort natives.
     */
    public static class DoubleToShortResampler extends AbstractXyDataSeriesBase<Double, Short> {

        public DoubleToShortResampler() {}
    
        /**
         * One doubleVshort call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Short> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // ShortValues must back the y list.
            final ShortValues yShortValues = (ShortValues)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                // Calls the double-x, short-y native declared with the long-style parameter names.
                doubleVshortResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // MinMax when xDense or yEnsureMinAndMax is true.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    doubleVshortReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    doubleVshortReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchDoubleVshortReducePointsMax.
                    dispatchDoubleVshortReducePointsMax(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVshortReducePointsMin(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVshortReducePointsMid(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    doubleVshortResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Integer y through the doubleVint natives.
     */
    public static class DoubleToIntegerResampler extends AbstractXyDataSeriesBase<Double, Integer> {

        public DoubleToIntegerResampler() {}
    
        /**
         * One doubleVint call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Integer> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // IntValues must back the y list.
            final IntValues yIntegerValues = (IntValues)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                doubleVintResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: xDense false, yEnsureMinAndMax false and yDense true gives
                    // MinMaxWithUnevenSpacing.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    doubleVintReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    doubleVintReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchDoubleVintReducePointsMax.
                    dispatchDoubleVintReducePointsMax(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVintReducePointsMin(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVintReducePointsMid(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    doubleVintResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Long y through the doubleVlong natives, shared with DoubleToDateResampler.
     */
    public static class DoubleToLongResampler extends AbstractXyDataSeriesBase<Double, Long> {

        public DoubleToLongResampler() {}
    
        /**
         * One doubleVlong call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Long> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // LongValues must back the y list.
            final LongValues yLongValues = (LongValues)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                doubleVlongResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // MinMax when xDense or yEnsureMinAndMax is true.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    doubleVlongReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    doubleVlongReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through the same forwarder DoubleToDateResampler uses.
                    dispatchDoubleVlongReducePointsMax(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVlongReducePointsMin(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVlongReducePointsMid(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    doubleVlongResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double x with Float y through the doubleVfloat natives.
     */
    public static class DoubleToFloatResampler extends AbstractXyDataSeriesBase<Double, Float> {

        public DoubleToFloatResampler() {}
    
        /**
         * One doubleVfloat call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Float> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // FloatValueList must back the y list.
            final FloatValueList yFloatValues = (FloatValueList)yValues;
            final int start = valueRange.getMin();
            final int count = valueRange.getMax();
    
            // Unreduced call when labels are hidden.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                doubleVfloatResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: yEnsureMinAndMax true gives MinMax.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    doubleVfloatReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    doubleVfloatReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    // Max goes through dispatchDoubleVfloatReducePointsMax.
                    dispatchDoubleVfloatReducePointsMax(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVfloatReducePointsMin(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVfloatReducePointsMid(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    doubleVfloatResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Double against Double through the doubleVdouble natives. MinMax, uneven MinMax, Max and the
     * unreduced calls go through dispatch forwarders; Min and Mid call the natives directly.
     */
    public static class DoubleResampler extends AbstractXyDataSeriesBase<Double, Double> {

        public DoubleResampler() {}
    
        /**
         * One doubleVdouble call per invocation.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Double> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues2 xDoubleValues = (DoubleValues2)xValues;
            // Both lists must be DoubleValues2 instances; any other list type throws
            // ClassCastException here.
            final DoubleValues2 yDoubleValues = (DoubleValues2)yValues;
            final int start = valueRange.getMin();
            // count comes from getMax() and reaches the native's inputIndexRange slot.
            final int count = valueRange.getMax();
    
            // The no-label path uses the same forwarder as None.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                dispatchDoubleVdoubleResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Example: xDense false, yEnsureMinAndMax false and yDense false gives None.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                switch (mode) {
                    case MinMax:
                    dispatchDoubleVdoubleReducePointsMinMax(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // xSpacing and ySpacing fill viewportXMin and pointDeltaX.
                    dispatchDoubleVdoubleReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVdoubleReducePointsMax(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleVdoubleReducePointsMin(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    doubleVdoubleReducePointsMid(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    dispatchDoubleVdoubleResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    // Throws for unhandled modes.
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
}
