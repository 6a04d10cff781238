package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;
import unnamed.PointResampler;

// Static wrappers that forward resampling calls straight to the native routines.
public final class NativePointResamplerFactory implements PointResampler {

    /**
     * The MinMaxUnevenlySpaced variant is the only kind that also takes x-axis values. Here
     * outputXStart becomes the native viewportXMin and xDelta becomes pointDeltaX. Both are
     * doubles sitting next to each other, so swapping them still compiles and only shows up in the
     * native result.
     */
    public static void invokeFloatVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, float[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        // The arguments are positional and the native side gets no names. inputStartIndex,
        // indexRange and outputSize are all plain ints, so any reordering here type-checks and
        // goes through silently.
        NativePointResamplerFactory.floatVintReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    /**
     * This is a MinMax reduction with a short[] input and a float[] output. indexRange is passed
     * on as the native inputIndexRange and outputSize as size. No value is checked or adjusted
     * first.
     */
    public static void invokeShortVfloatReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        // Nothing is validated before this call. A null array, a negative index or a range past
        // the end of inputArray reaches the native routine exactly as given.
        NativePointResamplerFactory.shortVfloatReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * This is a Min reduction with a byte[] input and a short[] output. Its argument layout is the
     * same as every other reducing variant except the unevenly spaced ones.
     */
    public static void invokeByteVshortReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.byteVshortReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * This is a Mid reduction with an int[] input and an int[] output. The input and output
     * element types are the same here, but they are still two separate array parameters.
     */
    public static void invokeIntVintReducePointsMid(Point2DSeries outputSeries, int[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVintReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeFloatVintReducePointsMinMax(Point2DSeries outputSeries, float[] inputArray, int[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVintReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * The ResampleWithoutReduction variants take no output size. Their argument list ends with the
     * index range and containsNaN, so they are one int shorter than the reducing variants.
     */
    public static void invokeShortVfloatResampleWithoutReduction(Point2DSeries outputSeries, short[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        // containsNaN is forwarded as is. The wrapper does not scan inputArray to check the flag
        // against the data.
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
     * This is an unevenly spaced MinMax reduction with a short[] input and an int[] output. As in
     * every variant of this kind, the two doubles come between indexRange and outputSize.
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
     * This is a Max reduction with a float[] input and a long[] output. Its layout matches the
     * other fixed-size reductions: series, input, output, start, range, size, flag.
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

    public static void invokeFloatVlongResampleWithoutReduction(Point2DSeries outputSeries, float[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.floatVlongResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    /**
     * This is an unevenly spaced MinMax reduction with a short[] input and a long[] output. The x
     * start and x delta are forwarded without any check for NaN, zero or a negative step.
     */
    public static void invokeShortVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, short[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVlongReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeDoubleVlongReducePointsMin(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.doubleVlongReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    public static void invokeLongVfloatReducePointsMid(Point2DSeries outputSeries, long[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVfloatReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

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
     * This is an unevenly spaced MinMax reduction with a byte[] input and a byte[] output. Its
     * argument order matches the native declaration for the byte-to-byte pair.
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

    public static void invokeLongVlongReducePointsMid(Point2DSeries outputSeries, long[] inputArray, long[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.longVlongReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * These are the native entry points for byte[] input, one block per output element type. With
     * the default JNI lookup, each one links to a symbol built from the package, class and method
     * name. Renaming or moving any of them breaks that link, and the failure only appears as
     * UnsatisfiedLinkError on the first call. None of the names is overloaded, which keeps the
     * default short symbol names valid. Adding an overload with an existing name would change
     * that.
     */
    public static native void byteVbyteReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    /**
     * Every native method here is public, so callers can reach it directly without going through
     * an invoke wrapper. Both paths reach the same native routine with the same arguments.
     */
    public static native void byteVbyteReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVbyteReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVbyteReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    /**
     * In the unevenly spaced signature, viewportXMin and pointDeltaX come after inputIndexRange
     * and before size. The invoke wrappers follow this order exactly.
     */
    public static native void byteVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    /**
     * This signature has no size parameter, and that matches the ResampleWithoutReduction
     * wrappers.
     */
    public static native void byteVbyteResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    /**
     * A double[] output paired with a byte[] input keeps the same parameter layout. Only the array
     * element types vary across this block.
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
    public static native void byteVintReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVintResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void byteVlongReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVlongResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void byteVshortReducePointsMax(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMid(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMin(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void byteVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void byteVshortResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);

    /**
     * This is a MinMax reduction with a byte[] input and a byte[] output. It is the fixed-size
     * counterpart of the unevenly spaced byte-to-byte wrapper above, without the two x-axis
     * doubles.
     */
    public static void invokeByteVbyteReducePointsMinMax(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        // As with every wrapper, outputSeries is handed over without a null check. Whatever the
        // native routine writes into it is the only observable result, since the method returns
        // void.
        NativePointResamplerFactory.byteVbyteReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * This is a ResampleWithoutReduction variant with a float[] input and a short[] output. There
     * is no outputSize, so the only extent given is indexRange.
     */
    public static void invokeFloatVshortResampleWithoutReduction(Point2DSeries outputSeries, float[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.floatVshortResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    /**
     * This is an unevenly spaced MinMax reduction with a short[] input and a short[] output. The
     * order of the double arguments is the same as in every other unevenly spaced wrapper.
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
     * This is a ResampleWithoutReduction variant with a byte[] input and a byte[] output. It
     * forwards to the native declaration in the byte block above.
     */
    public static void invokeByteVbyteResampleWithoutReduction(Point2DSeries outputSeries, byte[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, boolean containsNaN) {
        NativePointResamplerFactory.byteVbyteResampleWithoutReduction(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, containsNaN);
    }

    /**
     * This is an unevenly spaced MinMax reduction with an int[] input and a byte[] output. The
     * outputArray element type is narrower than the input type, and the wrapper does not touch
     * either array.
     */
    public static void invokeIntVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, int[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, double outputXStart, double xDelta, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.intVbyteReducePointsMinMaxUnevenlySpaced(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputXStart, xDelta, outputSize, containsNaN);
    }

    public static void invokeShortVshortReducePointsMinMax(Point2DSeries outputSeries, short[] inputArray, short[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVshortReducePointsMinMax(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * This is a Min reduction with a float[] input and a float[] output. The wrapper adds no NaN
     * handling of its own, and containsNaN is the only NaN-related input passed on.
     */
    public static void invokeFloatVfloatReducePointsMin(Point2DSeries outputSeries, float[] inputArray, float[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.floatVfloatReducePointsMin(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * This is a Mid reduction with a short[] input and a byte[] output. Its argument layout
     * matches the other fixed-size reductions.
     */
    public static void invokeShortVbyteReducePointsMid(Point2DSeries outputSeries, short[] inputArray, byte[] outputArray, int inputStartIndex, int indexRange, int outputSize, boolean containsNaN) {
        NativePointResamplerFactory.shortVbyteReducePointsMid(outputSeries, inputArray, outputArray, inputStartIndex, indexRange, outputSize, containsNaN);
    }

    /**
     * These are the native entry points for double[] input. They follow the same naming scheme and
     * parameter order as the byte block, so the JNI symbol rules above apply here too.
     */
    public static native void doubleVbyteReducePointsMax(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMid(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMin(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVbyteReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    /**
     * The double-input unevenly spaced signature puts viewportXMin and pointDeltaX in the same
     * place as the byte-input one. The double-typed inputArray is a separate parameter and does
     * not change that layout.
     */
    public static native void doubleVbyteReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVbyteResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, byte[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMax(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMid(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMin(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVdoubleReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    /**
     * This is the double-to-double unevenly spaced entry point. Both arrays and both x-axis values
     * are double here, so only position tells inputArray apart from outputArray and viewportXMin
     * apart from pointDeltaX.
     */
    public static native void doubleVdoubleReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVdoubleResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, double[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void doubleVfloatReducePointsMax(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMid(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMin(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVfloatReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVfloatResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, float[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void doubleVintReducePointsMax(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMid(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMin(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVintReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVintResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, int[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void doubleVlongReducePointsMax(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMid(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMin(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVlongReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
    public static native void doubleVlongResampleWithoutReduction(Point2DSeries outputSeries, double[] inputArray, long[] outputArray, int inputStartIndex, int inputIndexRange, boolean containsNaN);
    public static native void doubleVshortReducePointsMax(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMid(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMin(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMinMax(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, int size, boolean containsNaN);
    public static native void doubleVshortReducePointsMinMaxUnevenlySpaced(Point2DSeries outputSeries, double[] inputArray, short[] outputArray, int inputStartIndex, int inputIndexRange, double viewportXMin, double pointDeltaX, int size, boolean containsNaN);
}
