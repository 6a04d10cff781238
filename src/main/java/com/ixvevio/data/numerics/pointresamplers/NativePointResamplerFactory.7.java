package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;

import unnamed.AbstractXyDataSeriesBase;
import unnamed.AxisLabelMode;
import unnamed.ByteValues;
import unnamed.DoubleValues;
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
 * Holds one resampler for each pairing of X and Y element type, with X as Long or Float. Every
 * nested resampler follows the same steps. It unwraps the generic lists to their concrete types
 * and skips reduction when labels are not to be shown. It then resolves Auto to a concrete mode
 * and passes the raw arrays and index bounds to the routine for that mode.
 */
public final class NativePointResamplerFactory implements PointResampler
{
    public static NativePointResamplerFactory instance;

    //XByte ---------------------------------------------------------------------------------------------
    public static class LongByteResampler extends AbstractXyDataSeriesBase<Long, Byte>
    {
        public LongByteResampler() {}

        /**
         * Reduces the Long X and Byte Y points between the bounds of indices into dst. Only the
         * MinMaxWithUnevenSpacing branch reads cellWidth and maxDataRange; every other branch
         * ignores them.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Byte> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // These casts throw ClassCastException when a list is some other SortedValueList
            // implementation, so callers must pass LongValues for X and ByteValues for Y.
            final LongValues xValues = (LongValues)xValuesRaw;
            final ByteValues yValues = (ByteValues)yValuesRaw;
            // The bounds are passed on as indices gives them, with no check against the array
            // lengths here. Every branch below receives the same pair.
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // When labels are not to be shown, every point in the range goes to dst unreduced. The
            // method returns before Auto is resolved, so the dense, sorted and spacing flags play
            // no part on this path.
            if (!LabelUtil.shouldShowLabels(labelMode,  indices, pixelRegionWidth))
            {
                dispatchLongVbyteResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Auto picks MinMax whenever the data is dense or sorted, whatever its spacing. Only
            // data that is neither dense nor sorted falls through to the spacing flag: uneven
            // gives MinMaxWithUnevenSpacing and even gives None. For example, isDense=false,
            // isSorted=false, isUnevenlySpaced=true yields MinMaxWithUnevenSpacing, and setting
            // isSorted to true instead yields MinMax.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            // Auto has already been replaced, so it never reaches this switch. Reaching default
            // means a mode with no branch here, and the Exception names that mode before anything
            // is written to dst.
            switch (labelMode)
            {
                case MinMax:
                    dispatchLongVbyteReducePointsMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case MinMaxWithUnevenSpacing:
                    dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;

                case Max:
                    reduceLongByByteMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case Min:
                    dispatchLongVbyteReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                case Mid:
                    longByteReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;

                // None produces the same output as the no-labels path above and calls the same
                // routine.
                case None:
                    dispatchLongVbyteResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XShort ---------------------------------------------------------------------------------------------
    public static class LongShortResampler extends AbstractXyDataSeriesBase<Long, Short>
    {
        public LongShortResampler() {}

        /**
         * Same flow as the Byte version, for Long X and Short Y. Only the uneven-spacing branch
         * uses cellWidth and maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Short> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is LongValues and Y is ShortValues.
            final LongValues xValues = (LongValues)xValuesRaw;
            final ShortValues yValues = (ShortValues)yValuesRaw;

            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleLongByShortWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceLongByShortMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceLongByShortMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    reduceLongByShortMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVshortReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longShortReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleLongByShortWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                // Reached only for a mode with no branch above, since Auto was replaced earlier.
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XInteger --------------------------------------------------------------------------------------------
    public static class LongIntegerResampler extends AbstractXyDataSeriesBase<Long, Integer>
    {
        public LongIntegerResampler() {}

        /**
         * Same flow for Long X and Integer Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Integer> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is LongValues and Y is IntValues.
            final LongValues xValues = (LongValues)xValuesRaw;
            final IntValues yValues = (IntValues)yValuesRaw;

            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleLongByIntWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceLongByIntMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceLongByIntMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    reduceLongByIntMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVintReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longIntReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleLongByIntWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XLong -----------------------------------------------------------------------------------------------
    public static class LongLongResampler extends AbstractXyDataSeriesBase<Long, Long>
    {
        public LongLongResampler() {}

        /**
         * Same flow for Long X and Long Y. Both lists must be LongValues.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Long> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException if either list is not LongValues.
            final LongValues xValues = (LongValues)xValuesRaw;
            final LongValues yValues = (LongValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleLongByLongWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceLongByLongMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceLongByLongMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    reduceLongByLongMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVlongReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longLongReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleLongByLongWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XFloat -----------------------------------------------------------------------------------------------
    public static class LongFloatResampler extends AbstractXyDataSeriesBase<Long, Float>
    {
        public LongFloatResampler() {}

        /**
         * Same flow for Long X and Float Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Float> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is LongValues and Y is FloatValueList.
            final LongValues xValues = (LongValues)xValuesRaw;
            final FloatValueList yValues = (FloatValueList)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleLongByFloatWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceLongByFloatMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceLongByFloatMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    reduceLongByFloatMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVfloatReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longFloatReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleLongByFloatWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //XDouble ----------------------------------------------------------------------------------------------
    public static class LongDoubleResampler extends AbstractXyDataSeriesBase<Long, Double>
    {
        public LongDoubleResampler() {}

        /**
         * Same flow for Long X and Double Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Long> xValuesRaw, SortedValueList<Double> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is LongValues and Y is DoubleValues.
            final LongValues xValues = (LongValues)xValuesRaw;
            final DoubleValues yValues = (DoubleValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleLongByDoubleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceLongDoubleMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceLongDoubleMinMaxUnevenly(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    reduceLongByDoubleMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchLongVdoubleReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    longDoubleReducePointsMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleLongByDoubleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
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
        public FloatDateResampler() {}

        /**
         * The Y list is typed as Date in the signature, but it is read through TickSource. Its
         * values then go to the routines whose names pair float X with long Y.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Date> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            // A Date list that does not implement TickSource fails this cast with
            // ClassCastException, as does an X list that is not FloatValueList.
            final TickSource yValues = (TickSource) yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatLongResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceFloatByLongMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    floatLongReducePointsMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    floatLongReducePointsMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    dispatchFloatVlongReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    reduceFloatLongMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatLongResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX  -----------------------------------------------------------------------------------------------
    public static class FloatByteResampler extends AbstractXyDataSeriesBase<Float, Byte>
    {
        public FloatByteResampler() {}

        /**
         * Same flow for Float X and Byte Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Byte> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is FloatValueList and Y is ByteValues.
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            final ByteValues yValues = (ByteValues) yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                resampleFloatByByteWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    reduceFloatByByteMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    reduceFloatByByteMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    dispatchFloatVbyteReducePointsMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    floatByteReducePointsMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    reduceFloatByByteMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    resampleFloatByByteWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX -----------------------------------------------------------------------------------
    public static class FloatShortResampler extends AbstractXyDataSeriesBase<Float, Short>
    {
        public FloatShortResampler() {}

        /**
         * Same flow for Float X and Short Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Short> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is FloatValueList and Y is ShortValues.
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            final ShortValues yValues = (ShortValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatShortResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatShortReducePointsMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    floatShortReducePointsMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    dispatchFloatVshortReducePointsMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    reduceFloatShortMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    reduceFloatByShortMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatShortResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }

    //FloatAsX -------------------------------------------------------------------------------------------------
    public static class FloatIntegerResampler extends AbstractXyDataSeriesBase<Float, Integer>
    {
        public FloatIntegerResampler() {}

        /**
         * Same flow for Float X and Integer Y. Only the uneven-spacing branch uses cellWidth and
         * maxDataRange.
         */
        @Override
        public void resample(Point2DSeries dst, SortedValueList<Float> xValuesRaw, SortedValueList<Integer> yValuesRaw, AxisLabelMode labelMode, IntegerRange indices, boolean isSorted, boolean isUnevenlySpaced, boolean isDense, int pixelRegionWidth, double cellWidth, double maxDataRange) throws Exception
        {
            // Throws ClassCastException unless X is FloatValueList and Y is IntValues.
            final FloatValueList xValues = (FloatValueList)xValuesRaw;
            final IntValues yValues = (IntValues)yValuesRaw;
            final int startIndex = indices.getMin();
            final int endIndex = indices.getMax();

            // Returns early with unreduced points, before Auto is resolved.
            if (!LabelUtil.shouldShowLabels(labelMode, indices, pixelRegionWidth))
            {
                floatIntResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                return;
            }

            // Dense or sorted data gives MinMax. Otherwise uneven data gives
            // MinMaxWithUnevenSpacing and even data gives None.
            if (labelMode == AxisLabelMode.Auto)
            {
                labelMode = !isDense && !isSorted
                        ? isUnevenlySpaced ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None
                        : AxisLabelMode.MinMax;
            }

            switch (labelMode)
            {
                case MinMax:
                    floatIntReducePointsMinMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case MinMaxWithUnevenSpacing:
                    floatIntReducePointsMinMaxUnevenlySpaced(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, cellWidth, maxDataRange, pixelRegionWidth, isSorted);
                    break;
                case Max:
                    dispatchFloatVintReducePointsMax(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Min:
                    reduceFloatIntMin(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case Mid:
                    reduceFloatByIntMid(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, pixelRegionWidth, isSorted);
                    break;
                case None:
                    floatIntResampleWithoutReduction(dst, xValues.getValues(), yValues.getValues(), startIndex, endIndex, isSorted);
                    break;
                default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
            }
        }
    }


}
