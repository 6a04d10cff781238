/*
 * Holds three parallel lists of x values, y values and integer indices. clear, disposeItems and
 * setSize are applied to all three together so their lengths stay in step, and size() reads only
 * the x list. getYRange scans the y values into a single DoubleRange owned by the series.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import unnamed.DoubleRange;
import unnamed.ISeries;

public class Point2DSeries implements ISeries {

    public final DoubleValues xValues;
    public final DoubleValues yValues;
    public final IntegerValues indices;
    /**
     * Reused by every getYRange call, so a range returned earlier is overwritten by the next call.
     */
    private final DoubleRange yRange = new DoubleRange();

    public Point2DSeries(int count) {
        xValues = new DoubleValues(count);
        yValues = new DoubleValues(count);
        indices = new IntegerValues(count);
    }

    public Point2DSeries() {
        xValues = new DoubleValues();
        yValues = new DoubleValues();
        indices = new IntegerValues();
    }

    public Point2DSeries(DoubleValues xValues, DoubleValues yValues, IntegerValues indices) {
        // Keeps the given lists as they are, so the caller and this series share them.
        this.xValues = xValues;
        this.yValues = yValues;
        this.indices = indices;
    }

    @Override
    public void clear() {
        xValues.clear();
        yValues.clear();
        indices.clear();
    }

    public void disposeItems() {
        xValues.disposeItems();
        yValues.disposeItems();
        indices.disposeItems();
    }

    public DoubleRange getYRange() {
        // The end argument passed below is size - 1, so five y values scan indices 0 through 4.
        final int size = yValues.size();
        final double[] yValuesArray = yValues.getItemsArray();

        // Fills the cached range from the first to the last y value
        SciListUtil.getImplementation().doubleRangeTo(yValuesArray, 0, size - 1, yRange);

        return yRange;
    }

    public void setSize(int size) {
        xValues.setSize(size);
        yValues.setSize(size);
        indices.setSize(size);
    }

    public int size() {
        // The x count stands for all three lists, which setSize and clear keep equal.
        return xValues.size();
    }

}
