package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;

import unnamed.AbstractXyDataSeriesBase;
import unnamed.AxisLabelMode;
import unnamed.ByteValues;
import unnamed.DoubleValues2;
import unnamed.FloatValueList;
import unnamed.IntValues;
import unnamed.IntegerRange;
import unnamed.LabelUtil;
import unnamed.LongValues;
import unnamed.PointResampler;
import unnamed.ShortValues;
import unnamed.SortedValueList;
import unnamed.TickSource;

/**
 * Holds one resampler per pair of x and y value types. Each resampler picks a resampling mode
 * and passes the backing arrays of the x and y values to the matching static reduction method.
 */
public final class NativePointResamplerFactory implements PointResampler
{
    /**
     * This field is static and public, and nothing in this class assigns it.
     */
    public static NativePointResamplerFactory instance;

    /**
     * Resampler for short x values against byte y values. The other nested classes follow the same
     * pattern for their own type pairs, so a change to the mode logic here usually has to be
     * repeated in each of them.
     */
    public static class ShortToByteResampler extends AbstractXyDataSeriesBase<Short, Byte>
    {
        public ShortToByteResampler()
        {
        }

        /**
         * Writes the points of the given index range into IDestination. It either copies them
         * unreduced or reduces them per pixel column using the resolved mode. Only the Auto mode
         * is rewritten before dispatch, and every other mode is passed through as requested.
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
            // The parameter is final, so the resolved mode is kept in this local. An explicit mode
            // such as Min or Max reaches the switch unchanged.
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // These casts throw ClassCastException when the lists are other implementations of
            // SortedValueList. The generic types alone do not guarantee the concrete class, so
            // callers must pass the matching value-list types.
            ShortValues xValues = (ShortValues)IXValues;
            ByteValues yValues = (ByteValues)IYValues;

            // Both bounds are handed unchanged to every call below. Nothing in this method clamps
            // them to the lengths of the backing arrays or checks that indexMin does not exceed
            // indexMax.
            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // This check is given the requested mode, so Auto is judged before it is resolved.
            // When it returns false, the range is copied without reduction whatever mode was asked
            // for, and IPixelWidth is not used.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                resampleShortByByteWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Auto resolution: an ascending scale or ascending ordered x gives MinMax.
                    // Otherwise an evenly spaced series gives MinMaxWithUnevenSpacing, and
                    // anything else gives None. For example, with both ascending flags false and
                    // IIsEvenlySpaced true, the result is MinMaxWithUnevenSpacing.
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

                // Switching on a null enum throws NullPointerException, so a null mode fails here
                // rather than in the default branch.
                switch (axisLabelMode)
                {
                    case Min:
                        // Every reduction call gets the same index bounds, IPixelWidth and
                        // IIsOrderedXAscending. Only the static method chosen differs between the
                        // cases.
                        dispatchShortVbyteReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceShortByByteMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        shortByteReducePointsMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        reduceShortByByteMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // This is the only mode that receives IPointSizeWorldCoordinates and
                        // IExpectedGapLength. The other reductions work from IPixelWidth alone.
                        reduceShortByByteMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // This is the same call as the unlabeled branch above, so None and a false
                        // shouldShowLabels give identical output. Change them together.
                        resampleShortByByteWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        // Auto never gets here, because it is always replaced above. This branch
                        // catches any other mode that has no case of its own.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for byte x values against int y values. It uses the same mode resolution and
     * dispatch as ShortToByteResampler.
     */
    public static class ByteToIntegerResampler extends AbstractXyDataSeriesBase<Byte, Integer>
    {
        public ByteToIntegerResampler()
        {
        }

        /**
         * Writes the chosen index range into IDestination, either unreduced or reduced per pixel
         * column.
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
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // The casts fail with ClassCastException unless the lists are ByteValues and
            // IntValues.
            ByteValues xValues = (ByteValues)IXValues;
            IntValues yValues = (IntValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // Any mode judged unfit for labels falls back to the unreduced copy without consulting
            // Auto resolution.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Auto becomes MinMax for ascending data. It becomes MinMaxWithUnevenSpacing
                    // when evenly spaced, and None otherwise.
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
                        reduceByteByIntMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceByteIntMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceByteByIntMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        reduceByteIntMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        // Only this case passes the point size and the expected gap length.
                        reduceByteIntMinMaxUnevenly(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unlabeled branch, so the output is the same in both
                        // paths.
                        dispatchByteVintResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for short x values against int y values, with the same dispatch rules as the other
     * nested classes.
     */
    public static class ShortToIntegerResampler extends AbstractXyDataSeriesBase<Short, Integer>
    {
        public ShortToIntegerResampler()
        {
        }

        /**
         * Writes the index range into IDestination, unreduced or reduced according to the resolved
         * mode.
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
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // These casts require ShortValues and IntValues and throw ClassCastException
            // otherwise.
            ShortValues xValues = (ShortValues)IXValues;
            IntValues yValues = (IntValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The requested mode, possibly Auto, decides whether reduction happens at all.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortIntResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Auto resolution is identical in every nested class. Keep the three outcomes
                    // (MinMax, MinMaxWithUnevenSpacing, None) in step across them.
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
                        dispatchShortVintReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceShortByIntMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceShortIntMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortIntReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        shortIntReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same method as the unreduced branch above.
                        shortIntResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for byte x values against long y values.
     */
    public static class ByteToLongResampler extends AbstractXyDataSeriesBase<Byte, Long>
    {
        public ByteToLongResampler()
        {
        }

        /**
         * Writes the index range into IDestination, reduced per pixel column unless labels are not
         * shown or the mode resolves to None.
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
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // These casts require ByteValues and LongValues.
            ByteValues xValues = (ByteValues)IXValues;
            LongValues yValues = (LongValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // When this returns false, IPixelWidth and the spacing arguments are ignored.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Auto maps ascending data to MinMax, evenly spaced data to
                    // MinMaxWithUnevenSpacing, and the rest to None.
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
                        reduceByteByLongMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceByteLongMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceByteByLongMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        dispatchByteVlongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        dispatchByteVlongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unreduced branch.
                        dispatchByteVlongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for short x values against long y values. ShortToDateResampler calls the same
     * short-by-long methods, so changing these signatures affects both classes.
     */
    public static class ShortToLongResampler extends AbstractXyDataSeriesBase<Short, Long>
    {
        public ShortToLongResampler()
        {
        }

        /**
         * Writes the index range into IDestination using the resolved resampling mode.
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

            // These casts require ShortValues and LongValues.
            ShortValues xValues = (ShortValues)IXValues;
            LongValues yValues = (LongValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The unreduced copy is chosen from the requested mode before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortLongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Same Auto resolution as the other nested classes.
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
                        dispatchShortVlongReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceShortByLongMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceShortLongMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortLongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        shortLongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same method as the unreduced branch.
                        shortLongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for byte x values against float y values.
     */
    public static class ByteToFloatResampler extends AbstractXyDataSeriesBase<Byte, Float>
    {
        public ByteToFloatResampler()
        {
        }

        /**
         * Writes the index range into IDestination, reduced or unreduced according to the resolved
         * mode.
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

            // These casts require ByteValues and FloatValueList.
            ByteValues xValues = (ByteValues)IXValues;
            FloatValueList yValues = (FloatValueList)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // A false result skips reduction entirely and ignores the pixel width.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                resampleByteFloat(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Auto is resolved only when labels are shown. MinMax is used for ascending
                    // data, MinMaxWithUnevenSpacing for evenly spaced data, and None otherwise.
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
                        reduceByteByFloatMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceByteFloatMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceByteByFloatMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        reduceByteFloatMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        reduceByteFloatMinMaxUnevenly(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unreduced branch.
                        resampleByteFloat(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for byte x values against double y values.
     */
    public static class ByteToDoubleResampler extends AbstractXyDataSeriesBase<Byte, Double>
    {
        public ByteToDoubleResampler()
        {
        }

        /**
         * Writes the index range into IDestination, reduced or unreduced according to the resolved
         * mode.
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

            // These casts require ByteValues and DoubleValues2.
            ByteValues xValues = (ByteValues)IXValues;
            DoubleValues2 yValues = (DoubleValues2)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // A false result here gives the unreduced copy for every mode.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                resampleByteDouble(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Same Auto resolution as the other nested classes.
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
                        reduceByteByDoubleMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceByteDoubleMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceByteByDoubleMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        reduceByteDoubleMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        reduceByteDoubleMinMaxUnevenly(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unreduced branch.
                        resampleByteDouble(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for short x values against short y values.
     */
    public static class ShortToShortResampler extends AbstractXyDataSeriesBase<Short, Short>
    {
        public ShortToShortResampler()
        {
        }

        /**
         * Writes the index range into IDestination, reduced or unreduced according to the resolved
         * mode.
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
            AxisLabelMode axisLabelMode = IAxisLabelMode;

            // Both lists must be ShortValues, or the cast throws ClassCastException.
            ShortValues xValues = (ShortValues)IXValues;
            ShortValues yValues = (ShortValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // The requested mode, possibly Auto, decides whether to reduce at all.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                resampleShortShort(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode: ascending data gives MinMax, evenly spaced data gives
                // MinMaxWithUnevenSpacing, and anything else gives None.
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

                switch (axisLabelMode)
                {
                    case Min:
                        reduceShortShortMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceShortByShortMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceShortShortMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        shortShortReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        shortShortReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unreduced branch.
                        resampleShortShort(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for byte x values against short y values.
     */
    public static class ByteToShortResampler extends AbstractXyDataSeriesBase<Byte, Short>
    {
        public ByteToShortResampler()
        {
        }

        /**
         * Writes the index range into IDestination, reduced or unreduced according to the resolved
         * mode.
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

            // These casts require ByteValues and ShortValues.
            ByteValues xValues = (ByteValues)IXValues;
            ShortValues yValues = (ShortValues)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // When this returns false, the unreduced copy is used whatever the mode.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                dispatchByteVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Same Auto resolution as the other nested classes.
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
                    // The cases are listed in a different order than in the other classes. A
                    // switch matches by value, so the order does not change which method runs.
                    case MinMax:
                        dispatchByteVshortReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // Only this case receives the point size and the expected gap length.
                        dispatchByteVshortReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Min:
                        byteShortReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Max:
                        reduceByteShortMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case Mid:
                        reduceByteByShortMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;
                    case None:
                        // Same call as the unreduced branch.
                        dispatchByteVshortResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }

    /**
     * Resampler for short x values against Date y values. The y list is handled as a TickSource,
     * and its backing array is given to the same short-by-long methods used by
     * ShortToLongResampler.
     */
    public static class ShortToDateResampler extends AbstractXyDataSeriesBase<Short, Date>
    {
        public ShortToDateResampler()
        {
        }

        /**
         * Writes the index range into IDestination through the short-by-long reduction methods.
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
            // The Date list must be a TickSource, or the cast throws ClassCastException.
            TickSource yValues = (TickSource)IYValues;

            int indexMin = IRange.getMin().intValue();
            int indexMax = IRange.getMax().intValue();

            // A false result gives the unreduced short-by-long copy.
            if (!LabelUtil.shouldShowLabels(IAxisLabelMode, IRange, IPixelWidth))
            {
                shortLongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
            }
            else
            {
                // Auto mode
                if (IAxisLabelMode == AxisLabelMode.Auto)
                {
                    // Same Auto resolution as the other nested classes.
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
                        dispatchShortVlongReducePointsMin(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Max:
                        reduceShortByLongMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case Mid:
                        reduceShortLongMid(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMax:
                        // Each case here calls the same method as the matching case in
                        // ShortToLongResampler.
                        shortLongReducePointsMinMax(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case MinMaxWithUnevenSpacing:
                        shortLongReducePointsMinMaxUnevenlySpaced(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IPointSizeWorldCoordinates, IExpectedGapLength, IPixelWidth, IIsOrderedXAscending);
                        break;

                    case None:
                        // Same call as the unreduced branch.
                        shortLongResampleWithoutReduction(IDestination, xValues.getItemsArray(), yValues.getItemsArray(), indexMin, indexMax, IIsOrderedXAscending);
                        break;

                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", axisLabelMode));
                }
            }
        }
    }
}
