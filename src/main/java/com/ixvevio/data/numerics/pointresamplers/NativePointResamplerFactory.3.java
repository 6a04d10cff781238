package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;
import unnamed.PointResampler;

/*
 * Wraps native point resampling routines: native reduction and resampling entry points for long and
 * short values, plus dispatch helpers that forward calls to the matching native routine.
 */
public final class NativePointResamplerFactory implements PointResampler
{
    /**
     * Each native routine is named input element type, then "V", then output element type, then
     * the operation. For example, longVdoubleReducePointsMin takes a long[] inputValues and a
     * double[] outputValues. The JNI binding resolves a native method by its package, class and
     * method name, so renaming any of these, or moving the class, breaks the link at the first
     * call. The native library must be loaded before any native method here is invoked. Otherwise
     * the JVM throws UnsatisfiedLinkError.
     */
    public static native void longVdoubleResampleWithoutReduction(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);

    /**
     * The Reduce routines take a pixelCount that the Resample routines do not. That int sits
     * between endIndex and isSorted, so the argument order differs by one slot between the two
     * families.
     */
    public static native void longVdoubleReducePointsMin(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    /**
     * startIndex, endIndex and pixelCount are all int. Swapping two of them in a declaration
     * leaves the JNI type descriptor unchanged, so the method still links, but the native side
     * then reads the values in the wrong slots.
     */
    public static native void longVdoubleReducePointsMinMax(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    /**
     * The UnevenlySpaced routines add xStart and xEnd as double for every input element type,
     * including long and short. The order is startIndex, endIndex, xStart, xEnd, pixelCount,
     * isSorted, and the native side must agree with it.
     */
    public static native void longVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * This block reads long input into float output. Its operation set and parameter lists match
     * the long to double block, plus Max and Mid.
     */
    public static native void longVfloatResampleWithoutReduction(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVfloatReducePointsMin(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMinMax(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    /**
     * Max and Mid share the same parameter list as Min, so only the method name selects the
     * operation on the native side.
     */
    public static native void longVfloatReducePointsMax(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVfloatReducePointsMid(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * This block reads long input into int output, with the same operation set and parameter lists
     * as the float block above.
     */
    public static native void longVintResampleWithoutReduction(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVintReducePointsMin(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMinMax(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMax(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVintReducePointsMid(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * This block reads long input into short output, with the same operation set and parameter
     * lists.
     */
    public static native void longVshortResampleWithoutReduction(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVshortReducePointsMin(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMinMax(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMax(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVshortReducePointsMid(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * This block reads long input into long output, with the same operation set and parameter
     * lists.
     */
    public static native void longVlongResampleWithoutReduction(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void longVlongReducePointsMin(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMinMax(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMax(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);
    public static native void longVlongReducePointsMid(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * Each dispatch method forwards to the native routine whose name matches its own without the
     * "dispatch" prefix. It passes every argument unchanged and in the same order. The wrappers
     * add no checks on nulls, index ranges, pixelCount or isSorted, so any validation is left to
     * the routine they call. Java passes arrays by reference, not by copy, so anything the routine
     * stores into outputValues is seen in the caller's array.
     */
    public static void dispatchByteVintResampleWithoutReduction(Point2DSeries series, byte[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        // The input element type in the wrapper name must match the array type of inputValues, or
        // this call fails to compile against the target signature.
        byteVintResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Uneven-spacing forwarders must keep xStart and xEnd in that order. Both are double, so
     * swapping them still compiles and links while silently changing the range passed on.
     */
    public static void dispatchIntVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        // Forwarded in declared order: startIndex, endIndex, xStart, xEnd, pixelCount, isSorted.
        intVintReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * This is a plain forwarder for double input to double output with Max reduction, carrying the
     * same pixelCount and isSorted values the caller supplied.
     */
    public static void dispatchDoubleVdoubleReducePointsMax(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Input is int[] and output is short[]. The wrapper does no conversion of its own, and any
     * narrowing happens in the routine it calls.
     */
    public static void dispatchIntVshortReducePointsMin(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchByteVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        byteVlongReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * This is a plain forwarder for int to int MinMax reduction, with arguments passed in the same
     * order as declared.
     */
    public static void dispatchIntVintReducePointsMinMax(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVintReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchDoubleVfloatReducePointsMax(Point2DSeries series, double[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVfloatReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Output is byte[] while input is long[]. As with every wrapper here, nothing in Java narrows
     * or range-checks the values.
     */
    public static void dispatchLongVbyteReducePointsMin(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchByteVlongReducePointsMinMax(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        byteVlongReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * The Resample forwarders take no pixelCount, so they pass six arguments where the Reduce
     * forwarders pass seven.
     */
    public static void dispatchIntVintResampleWithoutReduction(Point2DSeries series, int[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVintResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    public static void dispatchDoubleVintReducePointsMax(Point2DSeries series, double[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVintReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to the long to double Min routine declared at the top of the class, unchanged.
     */
    public static void dispatchLongVdoubleReducePointsMin(Point2DSeries series, long[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVdoubleReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchByteVlongResampleWithoutReduction(Point2DSeries series, byte[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        byteVlongResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * This is an uneven-spacing forwarder for int input and long output. xStart and xEnd are
     * doubles even though neither array is floating point.
     */
    public static void dispatchIntVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        intVlongReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    public static void dispatchDoubleVlongReducePointsMax(Point2DSeries series, double[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVlongReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to the long to float Min routine declared above, with the same argument order.
     */
    public static void dispatchLongVfloatReducePointsMin(Point2DSeries series, long[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVfloatReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This is an uneven-spacing forwarder for byte input and short output. Its argument order is
     * the same as every other UnevenlySpaced wrapper.
     */
    public static void dispatchByteVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        byteVshortReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    public static void dispatchIntVlongReducePointsMinMax(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVlongReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchDoubleVshortReducePointsMax(Point2DSeries series, double[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVshortReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to the long to int Min routine declared above.
     */
    public static void dispatchLongVintReducePointsMin(Point2DSeries series, long[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVintReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchByteVshortReducePointsMinMax(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        byteVshortReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchIntVlongResampleWithoutReduction(Point2DSeries series, int[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVlongResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * Input is float[] and output is byte[]. This is a plain Max reduction forwarder with no
     * conversion in Java.
     */
    public static void dispatchFloatVbyteReducePointsMax(Point2DSeries series, float[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVbyteReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to the long to long Min routine declared above.
     */
    public static void dispatchLongVlongReducePointsMin(Point2DSeries series, long[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchByteVshortResampleWithoutReduction(Point2DSeries series, byte[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        byteVshortResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    public static void dispatchIntVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    public static void dispatchFloatVdoubleReducePointsMax(Point2DSeries series, float[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVdoubleReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to the long to short Min routine declared above.
     */
    public static void dispatchLongVshortReducePointsMin(Point2DSeries series, long[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVshortReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This block is the short input family. It has the same six operations for each output type:
     * ResampleWithoutReduction, Min, Max, Mid, MinMax and MinMaxUnevenlySpaced. They appear in
     * that order for double, float, int, short, long and byte output.
     */
    public static native void shortVdoubleResampleWithoutReduction(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVdoubleReducePointsMin(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMax(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMid(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVdoubleReducePointsMinMax(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    /**
     * Like the long variants, xStart and xEnd here are double even though inputValues is short[].
     */
    public static native void shortVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    public static native void shortVfloatResampleWithoutReduction(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVfloatReducePointsMin(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMax(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMid(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMinMax(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    public static native void shortVintResampleWithoutReduction(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVintReducePointsMin(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMax(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMid(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMinMax(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVintReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * Short input into short output keeps the same parameter lists as the other short blocks. Only
     * the element type of outputValues differs.
     */
    public static native void shortVshortResampleWithoutReduction(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVshortReducePointsMin(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMax(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMid(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMinMax(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, short[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    public static native void shortVlongResampleWithoutReduction(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVlongReducePointsMin(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMax(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMid(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMinMax(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * This block reads short input into byte output. Its parameter lists are unchanged from the
     * other short blocks.
     */
    public static native void shortVbyteResampleWithoutReduction(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted);

    public static native void shortVbyteReducePointsMin(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMax(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMid(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMinMax(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted);

    public static native void shortVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted);

    /**
     * This is the second run of dispatch forwarders. Each one follows the same rule as those
     * above: one call, arguments unchanged, same order, no added checks.
     */
    public static void dispatchDoubleVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        doubleVbyteReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    /**
     * This forwards int to short MinMax reduction, passing pixelCount before isSorted as in the
     * target signature.
     */
    public static void dispatchIntVshortReducePointsMinMax(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVshortReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchFloatVfloatReducePointsMax(Point2DSeries series, float[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVfloatReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to shortVbyteReducePointsMin declared in the short block above.
     */
    public static void dispatchShortVbyteReducePointsMin(Point2DSeries series, short[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVbyteReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchDoubleVbyteReducePointsMinMax(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVbyteReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchIntVshortResampleWithoutReduction(Point2DSeries series, int[] inputValues, short[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        intVshortResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    public static void dispatchFloatVintReducePointsMax(Point2DSeries series, float[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVintReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to shortVdoubleReducePointsMin declared in the short block above.
     */
    public static void dispatchShortVdoubleReducePointsMin(Point2DSeries series, short[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVdoubleReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * Input is double[] and output is byte[]. This is a Resample forwarder, so it takes no
     * pixelCount.
     */
    public static void dispatchDoubleVbyteResampleWithoutReduction(Point2DSeries series, double[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        doubleVbyteResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    /**
     * This is an uneven-spacing forwarder for long input and byte output, with xStart and xEnd
     * passed before pixelCount.
     */
    public static void dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    public static void dispatchFloatVlongReducePointsMin(Point2DSeries series, float[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to shortVfloatReducePointsMin declared in the short block above.
     */
    public static void dispatchShortVfloatReducePointsMin(Point2DSeries series, short[] inputValues, float[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVfloatReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This is an uneven-spacing forwarder for double input and double output, with the same
     * argument order as the other UnevenlySpaced wrappers.
     */
    public static void dispatchDoubleVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, double xStart, double xEnd, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMinMaxUnevenlySpaced(series, inputValues, outputValues, startIndex, endIndex, xStart, xEnd, pixelCount, isSorted);
    }

    public static void dispatchLongVbyteReducePointsMinMax(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        longVbyteReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchFloatVshortReducePointsMax(Point2DSeries series, float[] inputValues, short[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        floatVshortReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to shortVintReducePointsMin declared in the short block above.
     */
    public static void dispatchShortVintReducePointsMin(Point2DSeries series, short[] inputValues, int[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVintReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchDoubleVdoubleReducePointsMinMax(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        doubleVdoubleReducePointsMinMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    public static void dispatchLongVbyteResampleWithoutReduction(Point2DSeries series, long[] inputValues, byte[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        longVbyteResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }

    public static void dispatchIntVbyteReducePointsMax(Point2DSeries series, int[] inputValues, byte[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        intVbyteReducePointsMax(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This forwards to shortVlongReducePointsMin declared in the short block above.
     */
    public static void dispatchShortVlongReducePointsMin(Point2DSeries series, short[] inputValues, long[] outputValues, int startIndex, int endIndex, int pixelCount, boolean isSorted)
    {
        shortVlongReducePointsMin(series, inputValues, outputValues, startIndex, endIndex, pixelCount, isSorted);
    }

    /**
     * This is a plain Resample forwarder for double to double. isSorted is passed through as
     * given, and the wrapper does not verify ordering.
     */
    public static void dispatchDoubleVdoubleResampleWithoutReduction(Point2DSeries series, double[] inputValues, double[] outputValues, int startIndex, int endIndex, boolean isSorted)
    {
        doubleVdoubleResampleWithoutReduction(series, inputValues, outputValues, startIndex, endIndex, isSorted);
    }
}
