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
 * Holds one nested resampler per pair of x and y element types. Each one passes b() of both lists
 * to a typed routine chosen from labelMode, so only the casts and routine names differ between
 * them.
 */
public final class NativePointResamplerFactory implements PointResampler {
  public static NativePointResamplerFactory instance;

  /**
   * Resamples Short x values against Float y values. The x list must be ShortValues and the y list
   * FloatValueList.
   */
  public static class ShortToFloatResampler
      extends AbstractXyDataSeriesBase<Short, Float> {
    public ShortToFloatResampler() {}

    /**
     * Fills outputSeries from the index window taken from viewportRange. isSorted is passed to
     * every routine. maxPointCount is passed to the reducing modes but not to None.
     */
    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Short> xValues, SortedValueList<Float> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      // The lists must be these concrete types. Any other SortedValueList implementation fails
      // here with ClassCastException before anything is written to outputSeries.
      final ShortValues xNumeric = (ShortValues) xValues;
      final FloatValueList yNumeric = (FloatValueList) yValues;
      // Both bounds are read from viewportRange once and passed unchanged to whichever routine
      // runs. This keeps the unreduced path and every reducing path working over the same index
      // window.
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      // When this check fails, the series is copied without reduction whatever labelMode was asked
      // for, Auto included. On that path maxPointCount, minimumSpacing and maximumSpacing are not
      // used.
      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        shortFloatResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else if (labelMode == AxisLabelMode.Auto) {
        if (hasManyPoints || isSorted) {
          labelMode = AxisLabelMode.MinMax;
        } else if (fifoCapacityChanged) {
          labelMode = AxisLabelMode.MinMaxWithUnevenSpacing;
        } else {
          labelMode = AxisLabelMode.None;
        }
      }

      // Auto has been rewritten by this point, so it never reaches the switch. The default branch
      // is hit only by an enum constant that has no case here. A null labelMode that gets this far
      // makes the switch throw NullPointerException instead of the Exception below.
      switch (labelMode) {
        case MinMax:
          shortFloatReducePointsMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceShortByFloatMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          dispatchShortVfloatReducePointsMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          reduceShortFloatMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        // None calls the same routine with the same arguments as the early return above. An
        // explicit None and a failed label check therefore fill outputSeries identically.
        case None:
          shortFloatResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // Only this mode uses minimumSpacing and maximumSpacing; every other routine is called
          // without them.
          reduceShortByFloatMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        // The message names the mode that had no case. Callers of resample must deal with the
        // checked Exception it declares.
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Short x against Double y. The label gate and the Auto rules are the same as in
   * ShortToFloatResampler, with the Double routines in their place.
   */
  public static class ShortToDoubleResampler
      extends AbstractXyDataSeriesBase<Short, Double> {
    public ShortToDoubleResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Short> xValues, SortedValueList<Double> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final ShortValues xNumeric = (ShortValues) xValues;
      final DoubleValues yNumeric = (DoubleValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        resampleShortByDoubleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        // Same precedence as in the other resamplers: hasManyPoints or isSorted first, then
        // fifoCapacityChanged, otherwise None.
        if (labelMode == AxisLabelMode.Auto) {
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
          reduceShortByDoubleMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceShortByDoubleMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          dispatchShortVdoubleReducePointsMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          reduceShortDoubleMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          resampleShortByDoubleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          reduceShortByDoubleMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Date y values arrive as a TickSource. Every routine called here is also called by
   * IntegerToLongResampler, so both classes reduce their data through identical code.
   */
  public static class IntegerToDateResampler
      extends AbstractXyDataSeriesBase<Integer, Date> {
    public IntegerToDateResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Date> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      // The y list must be a TickSource; a SortedValueList<Date> of any other type fails this
      // cast.
      final TickSource yNumeric = (TickSource) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        // This is the same unreduced routine IntegerToLongResampler uses for its early return.
        dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          dispatchIntVlongReducePointsMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntByLongMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntLongMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intLongReducePointsMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          dispatchIntVlongReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Byte y. The x list must be IntValues and the y list ByteValues.
   */
  public static class IntegerToByteResampler
      extends AbstractXyDataSeriesBase<Integer, Byte> {
    public IntegerToByteResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Byte> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final ByteValues yNumeric = (ByteValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        resampleIntByte(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else if (labelMode == AxisLabelMode.Auto) {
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
          reduceIntByteMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          dispatchIntVbyteReducePointsMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntByteMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          reduceIntByByteMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          resampleIntByte(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          intByteReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Short y. The x list must be IntValues and the y list ShortValues.
   */
  public static class IntegerToShortResampler
      extends AbstractXyDataSeriesBase<Integer, Short> {
    public IntegerToShortResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Short> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final ShortValues yNumeric = (ShortValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVshortResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          dispatchIntVshortReducePointsMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntByShortMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          dispatchIntVshortReducePointsMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intShortReducePointsMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVshortResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          dispatchIntVshortReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Integer y; both lists are cast to IntValues.
   */
  public static class IntegerToIntegerResampler
      extends AbstractXyDataSeriesBase<Integer, Integer> {
    public IntegerToIntegerResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Integer> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final IntValues yNumeric = (IntValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        dispatchIntVintResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          dispatchIntVintReducePointsMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntByIntMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntIntMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intIntReducePointsMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVintResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          dispatchIntVintReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Long y. The routines here are the same ones IntegerToDateResampler calls, so
   * a change to one mapping affects both classes.
   */
  public static class IntegerToLongResampler
      extends AbstractXyDataSeriesBase<Integer, Long> {
    public IntegerToLongResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Long> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final LongValues yNumeric = (LongValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        // The argument list is split over two lines here and below, but it is the same call as in
        // the None case.
        dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          dispatchIntVlongReducePointsMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntByLongMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntLongMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          intLongReducePointsMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          dispatchIntVlongResampleWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to,
              isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          dispatchIntVlongReducePointsMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Float y. The x list must be IntValues and the y list FloatValueList.
   */
  public static class IntegerToFloatResampler
      extends AbstractXyDataSeriesBase<Integer, Float> {
    public IntegerToFloatResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Float> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final FloatValueList yNumeric = (FloatValueList) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        resampleIntFloat(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          reduceIntFloatMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntFloatMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntFloatMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          reduceIntFloatMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          resampleIntFloat(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          // The uneven-spacing routine also takes maxPointCount after the two spacings, in the
          // same order as in the other resamplers.
          reduceIntFloatMinMaxUnevenly(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Integer x against Double y. The x list must be IntValues and the y list DoubleValues.
   */
  public static class IntegerToDoubleResampler
      extends AbstractXyDataSeriesBase<Integer, Double> {
    public IntegerToDoubleResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Integer> xValues, SortedValueList<Double> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final IntValues xNumeric = (IntValues) xValues;
      final DoubleValues yNumeric = (DoubleValues) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        resampleIntDouble(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          reduceIntDoubleMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceIntDoubleMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          reduceIntDoubleMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          reduceIntDoubleMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          resampleIntDouble(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          reduceIntDoubleMinMaxUnevenly(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }

  /**
   * Long x against Date y. The y list must be a TickSource, and every mode goes through the
   * long/long routines.
   */
  public static class LongToDateResampler
      extends AbstractXyDataSeriesBase<Long, Date> {
    public LongToDateResampler() {}

    @Override
    public void resample(Point2DSeries outputSeries,
                         SortedValueList<Long> xValues, SortedValueList<Date> yValues,
                         AxisLabelMode labelMode,
                         final IntegerRange viewportRange,
                         boolean isSorted, boolean fifoCapacityChanged, boolean hasManyPoints, int maxPointCount,
                         double minimumSpacing, double maximumSpacing) throws Exception {
      final LongValues xNumeric = (LongValues) xValues;
      final TickSource yNumeric = (TickSource) yValues;
      final int from = viewportRange.getLast();
      final int to = viewportRange.getMax();

      if (!LabelUtil.shouldShowLabels(labelMode, viewportRange, maxPointCount)) {
        // Same unreduced routine as the None case below, so the early return and an explicit None
        // give the same output.
        resampleLongByLongWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to,
            isSorted);
        return;
      } else {
        if (labelMode == AxisLabelMode.Auto) {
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
          reduceLongByLongMinMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Max:
          reduceLongByLongMax(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Min:
          dispatchLongVlongReducePointsMin(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case Mid:
          longLongReducePointsMid(outputSeries, xNumeric.b(), yNumeric.b(), from, to, maxPointCount, isSorted);
          break;
        case None:
          resampleLongByLongWithoutReduction(outputSeries, xNumeric.b(), yNumeric.b(), from, to, isSorted);
          break;
        case MinMaxWithUnevenSpacing:
          reduceLongByLongMinMaxUnevenlySpaced(outputSeries, xNumeric.b(), yNumeric.b(), from, to, minimumSpacing, maximumSpacing, maxPointCount, isSorted);
          break;
        default:
          throw new Exception(String.format("Resampling Mode %s has not been handled", labelMode));
      }
    }
  }
}
