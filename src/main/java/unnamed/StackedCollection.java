/*
 * Stacks a list of child series. On an axis change it checks that every child has the same number
 * of x values and zeroes the shared buffers. It then rewrites each child's y values as base/top
 * pairs, stacking positive and negative points separately, and rescales them to percent when the
 * stacking flag is set. Last, it refreshes every child and passes the per-point index buffer to
 * the subclass. Range queries sum the children's raw y values in chunks of at most 128 points to
 * find the stacked minimum and maximum.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.SciListUtil;

import java.util.Arrays;
import java.util.List;

public abstract class StackedCollection<T extends BaseRenderableSeries> extends StackedSeriesCollectionBase<T> implements RenderableNode {
    /**
     * Holds the flag that isPercentStacking reads and setStackingEnabled writes.
     */
    public final ObservableFlag stackingOption = new ListenerAdapter(eventDispatcher, false);
    public final DoubleValues positiveValues = new DoubleValues();
    public final DoubleValues negativeValues = new DoubleValues();
    public final IntegerValues stackIndices = new IntegerValues();
    public final IntegerRange dataRange = new IntegerRange();
    public final DoubleValues buffer = new DoubleValues(128);
    /**
     * The length 128 matches the largest chunk that computeStackedRange processes, so one chunk of
     * sums always fits.
     */
    public final double[] positiveSums = new double[128];
    public final double[] negativeSums = new double[128];

    public StackedCollection() {
        super(new SeriesOptions());
    }

    /**
     * Each child writes its range into dataRange, and the result takes a copy only when that range
     * is valid. The range of the last valid child is kept, and earlier ones are overwritten.
     */
    private void updateRange(IntegerRange result, DataScale dataScale) {
        List<T> list = getSeriesList();
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            T node = list.get(i);
            TypedLinkedMap map = node.getDataSeries();
            map.linkForward(dataRange, dataScale);
            if (dataRange.isValid()) {
                result.copyFrom(dataRange);
            }
        }
    }

    /**
     * Example: start 250, end 300, max 128 give 50. Equal start and end give 0, which ends the
     * chunk loop.
     */
    public static int clampChunkSize(int start, int end, int maxLength) {
        int total = end - start;
        return Math.min(total, maxLength);
    }

    /**
     * The whole backing arrays are zero-filled, not just the used size. computeStackOffsets then
     * starts every running sum at zero, whatever an earlier pass left behind.
     */
    private void resizeBuffers(int size) {
        Arrays.fill(this.positiveValues.getItemsArray(), 0.0D);
        this.positiveValues.clear();
        this.positiveValues.setSize(size);
        Arrays.fill(this.negativeValues.getItemsArray(), 0.0D);
        this.negativeValues.clear();
        this.negativeValues.setSize(size);
        Arrays.fill(this.stackIndices.getItemsArray(), 0);
        this.stackIndices.clear();
        this.stackIndices.setSize(size);
    }

    /**
     * Range runs from index 0 to the last index of the longest child. An empty list gives 0..-1.
     */
    private void fillRange(IntegerRange result) {
        List<T> list = getSeriesList();
        int count = list.size();
        int maximum = 0;
        for (int i = 0; i < count; ++i) {
            T node = list.get(i);
            TypedLinkedMap map = node.getDataSeries();
            int total = map.getCount();
            maximum = Math.max(maximum, total);
        }
        result.setMinMaxDouble(0.0D, maximum - 1);
    }

    /**
     * A value of exactly zero is added to the positive sums. Only the first count entries are
     * read.
     */
    public static void accumulateStack(double[] positiveSums, double[] negativeSums, DoubleValues values, int count) {
        double[] buffer = values.getItemsArray();
        for (int i = 0; i < count; ++i) {
            double y = buffer[i];
            if (y >= 0.0D) {
                positiveSums[i] += y;
            } else {
                negativeSums[i] += y;
            }
        }
    }

    public void setStackingEnabled(boolean enabled) {
        stackingOption.setValueAndDisableNotify(enabled);
    }

    public RangeHost getSeriesData() {
        List<T> list = getSeriesList();
        // Returns the first child's render data, or null when there are no children.
        return list.size() > 0 ? list.get(0).getRenderPassData() : null;
    }

    public abstract void applyIndices(int[] indices);

    @Override
    public final boolean isAnimated() {
        List<T> list = getSeriesList();
        int count = list.size();
        boolean changed = false;
        for (int i = 0; i < count; ++i) {
            T node = list.get(i);
            changed |= node.isAnimated();
        }
        return changed;
    }

    public TypedLinkedMap getPalette() {
        List<T> list = getSeriesList();
        return list.size() > 0 ? list.get(0).getDataSeries() : null;
    }

    @Override
    public void onAxesChanged(Axis2 xAxis, Axis2 yAxis) {
        List<T> list = getSeriesList();
        // The first child sets the required x count. Any child with a different count stops the
        // update with an IllegalArgumentException before any buffer is touched.
        int size = ((OffsetFloatSeries) get(0).getRenderPassData()).xValues.size();
        int n = list.size();
        for (int i = 1; i < n; ++i) {
            OffsetFloatSeries series = (OffsetFloatSeries) list.get(i).getRenderPassData();
            if (series.xValues.size() != size) {
                throw new IllegalArgumentException("All stacked series in on collection should have the same amount of X Values");
            }
        }
        resizeBuffers(size);
        double[] positiveBuffer = positiveValues.getItemsArray();
        double[] negativeBuffer = negativeValues.getItemsArray();
        int[] indexBuffer = stackIndices.getItemsArray();
        computeStackOffsets(positiveBuffer, negativeBuffer, indexBuffer);
        if (isPercentStacking()) {
            convertToPercent(positiveBuffer, negativeBuffer);
        }
        for (int i = 0; i < n; ++i) {
            T node = list.get(i);
            OffsetFloatSeries series = (OffsetFloatSeries) node.getRenderPassData();
            series.applyOffset();
            // A running animation takes the stacked values, as it takes fresh values of any series.
            if (node.animation != null) {
                node.animation.onDataUpdated(series);
            }
            ChartUtil.refreshSeries(node);
        }
        // After the offsets are computed, indexBuffer holds -1 at points where a series had a NaN
        // y value.
        applyIndices(indexBuffer);
    }

    @Override
    public void applyYRange(MutableSeries<Double> result) {
        List<T> list = getSeriesList();
        if (list.size() > 0) {
            // With children, the y range comes from the first child alone. An empty list gives a
            // NaN..NaN range.
            list.get(0).applyYRange(result);
        } else {
            result.setMinMaxDouble(Double.NaN, Double.NaN);
        }
    }

    @Override
    public boolean isInside(DataScale xScale, DataScale yScale, IntSize size) {
        List<T> list = getSeriesList();
        int count = list.size();
        boolean changed = false;
        for (int i = 0; i < count; ++i) {
            changed |= list.get(i).isInside(xScale, yScale, size);
        }
        return changed;
    }

    @Override
    public MutableSeries getXValues() {
        List<T> list = getSeriesList();
        return list.size() > 0 ? list.get(0).getXValues() : null;
    }

    @Override
    public MutableSeries getYValues() {
        IntegerRange range = new IntegerRange();
        fillRange(range);
        return computeStackedRange(range);
    }

    @Override
    public void addChildren(List<Node> result) {
        result.addAll(this);
    }

    /**
     * This must run after computeStackOffsets, because it reads the filled sums. negativeBuffer
     * holds sums that are zero or below, so subtracting it adds the magnitudes. Example: positive
     * 8 and negative -2 give a sum of 10, so a base of 5 becomes 50 and a top of 8 becomes 80.
     */
    public final void convertToPercent(double[] positiveBuffer, double[] negativeBuffer) {
        List<T> list = getSeriesList();
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            OffsetFloatSeries series = (OffsetFloatSeries) list.get(i).getRenderPassData();
            int size = series.xValues.size();
            for (int idx = 0; idx < size; ++idx) {
                double sum = positiveBuffer[idx] - negativeBuffer[idx];
                double value = series.yValues.get(idx);
                double deltaX = series.baseValues.get(idx);
                double percentX = deltaX * 100.0D / sum;
                series.baseValues.set(idx, percentX);
                series.yValues.set(idx, value * 100.0D / sum);
            }
            series.applyOffset();
        }
    }

    /**
     * Series are stacked in list order. baseValues gets the base before adding and yValues the top
     * after. Example: A=5, B=3 give A (0,5) and B (5,8). NaN and zero points get (0,0), and
     * yValues is overwritten with the tops.
     */
    public final void computeStackOffsets(double[] positiveBuffer, double[] negativeBuffer, int[] indexBuffer) {
        List<T> list = getSeriesList();
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            T node = list.get(i);
            OffsetFloatSeries series = (OffsetFloatSeries) node.getRenderPassData();
            int size = series.xValues.size();
            series.baseValues.setSize(size);
            for (int idx = 0; idx < size; ++idx) {
                double y = series.yValues.get(idx);
                double deltaX = 0.0D;
                double deltaY = 0.0D;
                if (Double.isNaN(y)) {
                    indexBuffer[idx] = -1;
                } else if (y > 0.0D) {
                    deltaX = positiveBuffer[idx];
                    positiveBuffer[idx] += y;
                    deltaY = positiveBuffer[idx];
                } else if (y < 0.0D) {
                    deltaX = negativeBuffer[idx];
                    negativeBuffer[idx] += y;
                    deltaY = negativeBuffer[idx];
                }
                series.baseValues.set(idx, deltaX);
                series.yValues.set(idx, deltaY);
            }
        }
    }

    @Override
    public MutableSeries getSeriesValues(DataScale dataScale, boolean mapToPixels) {
        IntegerRange range = new IntegerRange();
        updateRange(range, dataScale);
        return computeStackedRange(range);
    }

    public final MutableSeries computeStackedRange(IntegerRange visible) {
        List<T> list = getSeriesList();
        int count = list.size();
        // These start at minus and plus Double.MAX_VALUE, so any chunk's sums replace them. With
        // no children the method returns (MAX_VALUE, -MAX_VALUE).
        double maximum = -1.7976931348623157E308D;
        double minimum = 1.7976931348623157E308D;
        if (count != 0) {
            // The visible maximum is inclusive, so one is added to get an exclusive end. Example:
            // 0..299 is processed as chunks of 128, 128 and 44.
            int loopEnd = visible.getMax() + 1;
            int chunkStart = visible.getMin().intValue();
            // Sum the stacked values chunk by chunk, at most 128 points at a time
            while (true) {
                int chunkLen = clampChunkSize(chunkStart, loopEnd, 128);
                if (chunkLen <= 0) {
                    break;
                }
                Arrays.fill(positiveSums, 0, chunkLen, 0.0D);
                Arrays.fill(negativeSums, 0, chunkLen, 0.0D);
                for (int x = 0; x < count; ++x) {
                    XyValues map = (XyValues) list.get(x).getDataSeries();
                    // The sums are built from each child's data-series y values, not from the
                    // stacked render data.
                    map.getYValues().copyValues(buffer, chunkStart, chunkLen);
                    accumulateStack(positiveSums, negativeSums, buffer, chunkLen);
                }
                double rangeMax = SciListUtil.doubleMax(positiveSums, 0, chunkLen);
                double rangeMin = SciListUtil.doubleMin(negativeSums, 0, chunkLen);
                if (rangeMax > maximum) {
                    maximum = rangeMax;
                }
                if (rangeMin < minimum) {
                    minimum = rangeMin;
                }
                chunkStart += chunkLen;
            }
            if (isPercentStacking()) {
                // The percent limits divide by the full span. Example: maximum 8 and minimum -2
                // give a total of 10, so the range becomes -20..80.
                double total = maximum - minimum;
                maximum = maximum * 100.0D / total;
                minimum = minimum * 100.0D / total;
            }
        }
        return new DoubleRange(minimum, maximum);
    }

    public boolean isPercentStacking() {
        return stackingOption.getValue();
    }
}
