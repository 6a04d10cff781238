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
 * Provides point resamplers for each supported pair of x and y value types.
 */
public final class NativePointResamplerFactory implements PointResampler {
    public static NativePointResamplerFactory instance;

    /**
     * Resampler for float x values with long y values. Every nested class follows the same steps
     * in the same order: cast the lists, read the window, check labels, resolve Auto, then switch
     * on the mode.
     */
    public static class FloatToLongResampler extends AbstractXyDataSeriesBase<Float, Long> {

        public FloatToLongResampler() {}

        /**
         * Fills dest from the window of xValues and yValues selected by valueRange. The routine
         * depends on whether labels are shown and on the resolved mode. Throws Exception when the
         * resolved mode has no case below.
         */
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Long> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            // These casts throw ClassCastException unless the sorted lists are the concrete
            // FloatValueList and LongValues types. The routines read only the raw arrays returned
            // by getItemsArray().
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            final LongValues yLongValues = (LongValues)yValues;
            // start comes from getLast() and count from getMax(). Both are passed unchanged to
            // whichever routine runs, so every branch reads the same window of the two item
            // arrays.
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            // This check sees the mode as the caller gave it, before Auto is resolved, so an Auto
            // request can still end here. On this path pointsOnScreen, yDense, yEnsureMinAndMax
            // and both spacings have no effect on the routine chosen.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                floatLongResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
            } else {
                // Auto is replaced by a concrete mode here. The parameter is reassigned, so the
                // switch below and the exception message both see the resolved value.
                if (mode == AxisLabelMode.Auto) {
                    // The order of these tests decides precedence. xDense or yEnsureMinAndMax wins
                    // over yDense, so with xDense and yDense both true the result is MinMax, not
                    // the uneven-spacing variant.
                    if (xDense || yEnsureMinAndMax)
                    {
                        mode = AxisLabelMode.MinMax;
                    }
                    else if (yDense)
                    {
                        // This branch is reached only when x is not dense, min and max need not be
                        // kept, and y is dense.
                        mode = AxisLabelMode.MinMaxWithUnevenSpacing;
                    }
                    else
                    {
                        mode = AxisLabelMode.None; // no reduction
                    }
                }
    
                // Auto never reaches this switch because it was resolved above. The default case
                // fires only for a mode with no case here, and its message names that mode.
                switch (mode) {
                    case MinMax:
                    reduceFloatByLongMinMax(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // This is the only call that receives xSpacing and ySpacing; every other mode
                    // ignores them.
                    floatLongReducePointsMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    floatLongReducePointsMax(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    dispatchFloatVlongReducePointsMin(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceFloatLongMid(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    // The None case calls the same routine as the branch taken when labels are not
                    // shown. For the same window both paths therefore write the same points to
                    // dest.
                    floatLongResampleWithoutReduction(dest, xFloatValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for float x and y values. The Max branch uses a dispatch-prefixed routine, while
     * MinMax, the uneven-spacing mode and Mid use reduce-prefixed ones.
     */
    public static class FloatResampler extends AbstractXyDataSeriesBase<Float, Float> {

        public FloatResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Float> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            // Both lists must be FloatValueList instances; any other list type throws
            // ClassCastException here.
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            final FloatValueList yFloatValues = (FloatValueList)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            // Checked on the unresolved mode, as in FloatToLongResampler. When it fails, the
            // float-by-float routine runs with no reduction.
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleFloatByFloatWithoutReduction(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // As above, xDense or yEnsureMinAndMax takes precedence over yDense.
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
                    reduceFloatByFloatMinMax(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceFloatByFloatMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchFloatVfloatReducePointsMax(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    floatFloatReducePointsMin(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceFloatByFloatMid(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleFloatByFloatWithoutReduction(dest, xFloatValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for float x values with double y values. The Max branch uses a dispatch-prefixed
     * routine; the other reducing branches call float-by-double routines directly.
     */
    public static class FloatToDoubleResampler extends AbstractXyDataSeriesBase<Float, Double> {

        public FloatToDoubleResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Float> xValues, SortedValueList<Double> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final FloatValueList xFloatValues = (FloatValueList)xValues;
            // The y list must be a DoubleValues instance, or this cast throws ClassCastException.
            final DoubleValues yDoubleValues = (DoubleValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleFloatByDoubleWithoutReduction(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes: yDense is consulted only when neither
                    // xDense nor yEnsureMinAndMax is set.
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
                    reduceFloatByDoubleMinMax(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceFloatByDoubleMinMaxUnevenlySpaced(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchFloatVdoubleReducePointsMax(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    floatDoubleReducePointsMin(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceFloatByDoubleMid(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleFloatByDoubleWithoutReduction(dest, xFloatValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with Date y values. Unlike the other classes it has no
     * Date-specific routines: every branch, including the no-reduction path, calls a
     * double-by-long routine on the TickSource items array.
     */
    public static class DoubleToDateResampler extends AbstractXyDataSeriesBase<Double, Date> {

        public DoubleToDateResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Date> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The y list must be a TickSource. Its items array goes to the same double-by-long
            // routines that DoubleToLongResampler calls, so changing any of those routines changes
            // the output of both classes.
            final TickSource yDateValues = (TickSource)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleDoubleByLongWithoutReduction(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes. Because the routines are shared, a
                    // Date series ends up in exactly the reduction that a long series with the
                    // same flags would get.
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
                    reduceDoubleByLongMinMax(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceDoubleByLongMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVlongReducePointsMax(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleLongReducePointsMin(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByLongMid(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleDoubleByLongWithoutReduction(dest, xDoubleValues.getItemsArray(), yDateValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with byte y values. The no-reduction path, MinMax and the
     * uneven-spacing mode use dispatch-prefixed routines; Max and Mid use reduce-prefixed ones.
     */
    public static class DoubleToByteResampler extends AbstractXyDataSeriesBase<Double, Byte> {

        public DoubleToByteResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Byte> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The y list must be a ByteValues instance; its byte array is passed through with the
            // double x array.
            final ByteValues yByteValues = (ByteValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                // The same dispatch routine runs again for the None case below, so hiding labels
                // and choosing None give the same result.
                dispatchDoubleVbyteResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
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
                    dispatchDoubleVbyteReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    reduceDoubleByByteMax(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleByteReducePointsMin(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByByteMid(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    dispatchDoubleVbyteResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yByteValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with short y values. Max uses a dispatch-prefixed routine; the
     * other branches call double-by-short routines directly.
     */
    public static class DoubleToShortResampler extends AbstractXyDataSeriesBase<Double, Short> {

        public DoubleToShortResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Short> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The y list must be a ShortValues instance, or this cast throws ClassCastException.
            final ShortValues yShortValues = (ShortValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleDoubleByShortWithoutReduction(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes: MinMax wins whenever x is dense, even
                    // if y is also dense.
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
                    reduceDoubleByShortMinMax(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceDoubleByShortMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVshortReducePointsMax(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleShortReducePointsMin(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByShortMid(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleDoubleByShortWithoutReduction(dest, xDoubleValues.getItemsArray(), yShortValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with integer y values. The y list is cast to IntValues, and
     * Max is the only branch that uses a dispatch-prefixed routine.
     */
    public static class DoubleToIntegerResampler extends AbstractXyDataSeriesBase<Double, Integer> {

        public DoubleToIntegerResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Integer> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The cast throws ClassCastException unless the list is an IntValues instance.
            final IntValues yIntegerValues = (IntValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleDoubleByIntWithoutReduction(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes.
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
                    reduceDoubleByIntMinMax(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceDoubleByIntMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVintReducePointsMax(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleIntReducePointsMin(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByIntMid(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleDoubleByIntWithoutReduction(dest, xDoubleValues.getItemsArray(), yIntegerValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with long y values. Its routines are also used by
     * DoubleToDateResampler, so both classes depend on any change made to them.
     */
    public static class DoubleToLongResampler extends AbstractXyDataSeriesBase<Double, Long> {

        public DoubleToLongResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Long> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The y list must be a LongValues instance, or this cast throws ClassCastException.
            final LongValues yLongValues = (LongValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleDoubleByLongWithoutReduction(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes.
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
                    reduceDoubleByLongMinMax(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    reduceDoubleByLongMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVlongReducePointsMax(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleLongReducePointsMin(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByLongMid(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleDoubleByLongWithoutReduction(dest, xDoubleValues.getItemsArray(), yLongValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x values with float y values. The uneven-spacing branch calls
     * reduceDoubleFloatMinMaxUnevenly, whose name breaks the pattern the other classes use.
     */
    public static class DoubleToFloatResampler extends AbstractXyDataSeriesBase<Double, Float> {

        public DoubleToFloatResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Float> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // The y list must be a FloatValueList instance, or this cast throws
            // ClassCastException.
            final FloatValueList yFloatValues = (FloatValueList)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                resampleDoubleByFloatWithoutReduction(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes.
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
                    reduceDoubleByFloatMinMax(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case MinMaxWithUnevenSpacing: 
                    // As in every class, the two spacings reach only this routine.
                    reduceDoubleFloatMinMaxUnevenly(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVfloatReducePointsMax(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleFloatReducePointsMin(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByFloatMid(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    resampleDoubleByFloatWithoutReduction(dest, xDoubleValues.getItemsArray(), yFloatValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
    /**
     * Resampler for double x and y values. The no-reduction path, MinMax, the uneven-spacing mode
     * and Max all go through dispatch-prefixed routines; only Min and Mid call routines directly.
     */
    public static class DoubleResampler extends AbstractXyDataSeriesBase<Double, Double> {

        public DoubleResampler() {}
    
        @Override
        public void resample(Point2DSeries dest, SortedValueList<Double> xValues, SortedValueList<Double> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense, boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception {
            final DoubleValues xDoubleValues = (DoubleValues)xValues;
            // Both lists must be DoubleValues instances; any other list type throws
            // ClassCastException here.
            final DoubleValues yDoubleValues = (DoubleValues)yValues;
            final int start = valueRange.getLast();
            final int count = valueRange.getMax();
    
            if (!LabelUtil.shouldShowLabels(mode, valueRange, pointsOnScreen)) {
                // The same routine runs for the None case below, so turning labels off and
                // choosing None give the same points.
                dispatchDoubleVdoubleResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
            } else {
                if (mode == AxisLabelMode.Auto) {
                    // Same precedence as the other classes: with yEnsureMinAndMax set, MinMax is
                    // always chosen, whatever the density flags.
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
                    dispatchDoubleVdoubleReducePointsMinMaxUnevenlySpaced(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xSpacing, ySpacing, pointsOnScreen, xDense);
                    break;
                    case Max:
                    dispatchDoubleVdoubleReducePointsMax(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Min:
                    doubleDoubleReducePointsMin(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case Mid:
                    reduceDoubleByDoubleMid(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, pointsOnScreen, xDense);
                    break;
                    case None: 
                    dispatchDoubleVdoubleResampleWithoutReduction(dest, xDoubleValues.getItemsArray(), yDoubleValues.getItemsArray(), start, count, xDense);
                    break;
                    default:
                    throw new Exception(String.format("Resampling Mode %s has not been handled", mode));
                }
            }
        }
    }
        
}
