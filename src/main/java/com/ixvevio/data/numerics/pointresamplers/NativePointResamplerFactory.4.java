package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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
import unnamed.Resampler;
import unnamed.ShortValues;
import unnamed.SortedValueList;
import unnamed.TickSource;

/**
 * Holds the per-type resampler classes and the static registry that getResampler reads. The static
 * helpers forward to the typed reduction routines with their arguments unchanged.
 */
public final class NativePointResamplerFactory implements PointResampler {

    public static NativePointResamplerFactory instance;
    /**
     * Keyed by X value class, then by Y value class. It is static, so every factory instance and
     * every caller sees the same registrations.
     */
    public static final HashMap<Class<?>, Map<Class<?>, Resampler>> resamplerMap = new HashMap<>();

    /**
     * Forwards to the long X by double Y unevenly spaced min/max routine. DateToDoubleResampler
     * uses it for MinMaxWithUnevenSpacing.
     */
    public static void reduceLongDoubleMinMaxUnevenly(Point2DSeries series, long[] xValues, double[] yValues, int indexMin, int indexMax, double xRange, double dataPointsPerPixel, int pixelViewportCount,
            boolean hasDuplicateXValues) {
        longVdoubleReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, indexMin, indexMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the int X by double Y max reduction with the same arguments.
     */
    public static void reduceIntByDoubleMax(Point2DSeries series, int[] xValues, double[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        intVdoubleReducePointsMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the short X by short Y min reduction with the same arguments.
     */
    public static void reduceShortByShortMin(Point2DSeries series, short[] xValues, short[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        shortVshortReducePointsMin(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the double X by float Y unevenly spaced min/max routine. Like every uneven
     * variant it needs xRange and dataPointsPerPixel.
     */
    public static void reduceDoubleByFloatMinMaxUnevenlySpaced(Point2DSeries series, double[] xValues, float[] yValues, int indexMin, int indexMax, double xRange, double dataPointsPerPixel, int pixelViewportCount,
            boolean hasDuplicateXValues) {
        doubleVfloatReducePointsMinMaxUnevenlySpaced(series, xValues, yValues, indexMin, indexMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the long X by double Y min/max reduction. DateToDoubleResampler uses it for
     * MinMax.
     */
    public static void reduceLongDoubleMinMax(Point2DSeries series, long[] xValues, double[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        longVdoubleReducePointsMinMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the int X by float Y max reduction with the same arguments.
     */
    public static void reduceIntByFloatMax(Point2DSeries series, int[] xValues, float[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        intVfloatReducePointsMax(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    /**
     * Forwards to the byte X by byte Y mid reduction. ByteToByteResampler uses it for the Mid
     * mode.
     */
    public static void reduceByteByteMid(Point2DSeries series, byte[] xValues, byte[] yValues, int indexMin, int indexMax, int pixelViewportCount, boolean hasDuplicateXValues) {
        byteVbyteReducePointsMid(series, xValues, yValues, indexMin, indexMax, pixelViewportCount, hasDuplicateXValues);
    }

    // date source
    public static class DateToDateResampler extends AbstractXyDataSeriesBase<Date, Date> {
        public DateToDateResampler() {}

        /**
         * Picks the reduction for a Date X and Date Y series. Both axes go in as long tick arrays,
         * so the long by long routines serve it exactly as they serve DateToLongResampler.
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
            // Date values are read as their long ticks, so a Date axis goes through the same long
            // routines as a Long axis. The casts throw ClassCastException if the lists passed in
            // are not the expected concrete types.
            TickSource timeAxisValues = (TickSource)xValues;
            TickSource valueAxisValues = (TickSource) yValues;

            // Both bounds are narrowed with intValue() and passed on unchanged to every routine,
            // including the no-reduction path.
            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // When shouldShowLabels returns false the switch is skipped and the points are copied
            // without reduction, whatever valueMode asks for. The reducing routines below only run
            // when it returns true.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByLongWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    // When valueMode is Auto it is resolved before dispatch. Duplicate X values or
                    // a digital line select MinMax. Otherwise unevenly spaced X values select
                    // MinMaxWithUnevenSpacing. Otherwise the result is None. Duplicates and
                    // digital lines take precedence, so Auto with hasDuplicateXValues true and
                    // hasUnevenlySpacedXValues true ends in MinMax, not the uneven variant. Any
                    // mode other than Auto is used exactly as given.
                    case MinMax:
                        reduceLongByLongMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    // Only the unevenly spaced variant also receives xRange and
                    // dataPointsPerPixel; the other reductions take the pixel viewport count
                    // alone.
                    case MinMaxWithUnevenSpacing:
                        reduceLongByLongMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByLongMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVlongReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longLongReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    // This is the same routine as the no-labels branch above, so None and a false
                    // shouldShowLabels give the same output.
                    case None:
                        resampleLongByLongWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        // Only an explicitly requested mode outside the six cases can reach here,
                        // because Auto always resolves to MinMax, MinMaxWithUnevenSpacing or None.
                        // The message prints the requested mode, not the resolved one.
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Byte Y values. X goes in as long ticks and Y as the byte array from
     * ByteValues.
     */
    public static class DateToByteResampler extends AbstractXyDataSeriesBase<Date, Byte> {
        public DateToByteResampler() {}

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
            // The cast requires the Y list to be a ByteValues, or ClassCastException is thrown
            // before any output is written.
            ByteValues valueAxisValues = (ByteValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.dispatchLongVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        dispatchLongVbyteReducePointsMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        dispatchLongVbyteReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByByteMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVbyteReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longByteReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        dispatchLongVbyteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Short Y values. X goes in as long ticks and Y as the short array from
     * ShortValues.
     */
    public static class DateToShortResampler extends AbstractXyDataSeriesBase<Date, Short> {
        public DateToShortResampler() {}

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
            ShortValues valueAxisValues = (ShortValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByShortWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        reduceLongByShortMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        reduceLongByShortMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByShortMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVshortReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longShortReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        resampleLongByShortWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Integer Y values. X goes in as long ticks and Y as the int array from
     * IntValues.
     */
    public static class DateToIntegerResampler extends AbstractXyDataSeriesBase<Date, Integer> {
        public DateToIntegerResampler() {}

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
            IntValues valueAxisValues = (IntValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByIntWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        reduceLongByIntMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        reduceLongByIntMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByIntMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVintReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longIntReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        resampleLongByIntWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Long Y values. Both arrays are long, so it dispatches to the same routines as
     * DateToDateResampler.
     */
    public static class DateToLongResampler extends AbstractXyDataSeriesBase<Date, Long> {
        public DateToLongResampler() {}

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
            LongValues valueAxisValues = (LongValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByLongWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        reduceLongByLongMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        reduceLongByLongMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByLongMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVlongReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longLongReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        resampleLongByLongWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Float Y values. X goes in as long ticks and Y as the float array from
     * FloatValueList.
     */
    public static class DateToFloatResampler extends AbstractXyDataSeriesBase<Date, Float> {
        public DateToFloatResampler() {}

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
            FloatValueList valueAxisValues = (FloatValueList) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByFloatWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        reduceLongByFloatMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        reduceLongByFloatMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByFloatMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVfloatReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longFloatReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        resampleLongByFloatWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Date X against Double Y values. MinMax and the uneven variant go through the forwarding
     * helpers declared at the top of this class.
     */
    public static class DateToDoubleResampler extends AbstractXyDataSeriesBase<Date, Double> {
        public DateToDoubleResampler() {}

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
            // Y must be a DoubleValues2; its getValues() array is what the reduction routines
            // read.
            DoubleValues2 valueAxisValues = (DoubleValues2) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.resampleLongByDoubleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        reduceLongDoubleMinMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        reduceLongDoubleMinMaxUnevenly(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceLongByDoubleMax(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        dispatchLongVdoubleReducePointsMin(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        longDoubleReducePointsMid(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        resampleLongByDoubleWithoutReduction(outPenPointSeries, timeAxisValues.getTicks(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    // Byte source
    public static class ByteToDateResampler extends AbstractXyDataSeriesBase<Byte, Date> {
        public ByteToDateResampler() {}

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
            ByteValues timeAxisValues = (ByteValues)xValues;
            // Here the Date list is the Y axis, so its ticks are passed in the second array
            // position.
            TickSource valueAxisValues = (TickSource) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.dispatchByteVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        dispatchByteVlongReducePointsMinMax(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        // The uneven routine again takes xRange and dataPointsPerPixel, which here
                        // describe the byte X axis.
                        dispatchByteVlongReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceByteLongMax(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        reduceByteByLongMin(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        reduceByteByLongMid(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        dispatchByteVlongResampleWithoutReduction(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getTicks(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Byte X against Byte Y values. Mid goes through reduceByteByteMid declared at the top of this
     * class.
     */
    public static class ByteToByteResampler extends AbstractXyDataSeriesBase<Byte, Byte> {
        public ByteToByteResampler() {}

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
            ByteValues valueAxisValues = (ByteValues) yValues;

            int currentIndexRangeMin = indexRange.getMin().intValue();
            int currentIndexRangeMax = indexRange.getMax().intValue();

            // A false shouldShowLabels and the None mode both end in
            // byteByteResampleWithoutReduction, so those two paths cannot differ.
            if (!LabelUtil.shouldShowLabels(valueMode, indexRange, pixelViewportCount))
                NativePointResamplerFactory.byteByteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
            else
                switch (valueMode == AxisLabelMode.Auto ? (hasDuplicateXValues || isDigitalLine ? AxisLabelMode.MinMax : (hasUnevenlySpacedXValues ? AxisLabelMode.MinMaxWithUnevenSpacing : AxisLabelMode.None)) : valueMode) {
                    case MinMax:
                        byteByteReducePointsMinMax(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case MinMaxWithUnevenSpacing:
                        byteByteReducePointsMinMaxUnevenlySpaced(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, xRange, dataPointsPerPixel, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Max:
                        reduceByteByteMax(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Min:
                        reduceByteByByteMin(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case Mid:
                        reduceByteByteMid(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, pixelViewportCount, hasDuplicateXValues);
                        break;
                    case None:
                        byteByteResampleWithoutReduction(outPenPointSeries, timeAxisValues.getValues(), valueAxisValues.getValues(), currentIndexRangeMin, currentIndexRangeMax, hasDuplicateXValues);
                        break;
                    default:
                        throw new Exception(String.format("Resampling Mode %s has not been handled", valueMode));
                }
        }
    }

    /**
     * Two-level lookup, first by X value class and then by Y value class. It returns null instead
     * of throwing when no resampler is registered for the X class or for the X and Y pair, so
     * callers must handle null.
     */
    @Override
    public <TX extends Comparable<TX>, TY extends Comparable<TY>> Resampler<TX,TY> getResampler(Class<TX> indexValueType, Class<TY> yValueType) {
        // It stays null unless both map levels hold an entry.
        Resampler<TX,TY> resampler = null;
        // The Class object itself is the key, so a boxed class such as Byte.class and the
        // primitive byte.class are different keys and do not find each other's entries.
        Map<Class<?>, Resampler> yTypeMap = resamplerMap.get(indexValueType);

        // The cast is unchecked under erasure, so an entry stored under the wrong pair is not
        // detected here but only when its typed methods are used.
        if (yTypeMap != null)
            resampler = (Resampler<TX, TY>)yTypeMap.get(yValueType);

        // It is null when the X class is unregistered or has no entry for the Y class.
        return resampler;
    }
}
