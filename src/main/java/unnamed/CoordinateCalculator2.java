/*
 * Abstract DataScale base that stores an axis's pixel count, data minimum and maximum, orientation
 * flags and group index, all fixed at construction. copyValues converts raw values to offsets
 * through getRelativeOffset. setRange shifts a MutableSeries by the value span that getValueAt
 * reports across a length.
 */
package unnamed;

public abstract class CoordinateCalculator2 implements DataScale {
    public final boolean isHorizontal;
    public final boolean isXAxis;
    public final boolean isCategoryAxis;

    public final int groupIndex;
    public final int pixelCount;
    public final double dataMin;
    public final double dataMax;

    static {
        // Runs once, when the class is initialised; a failed native load is only logged, so the
        // class still loads.
        try {
            NativeLoader.load();
        } catch (UnsatisfiedLinkError e) {
            Logger.getInstance().info("CoordinateCalculator", "Native library failed to load");
        }
    }

    /**
     * isCategoryAxis is what isAutoRange reports.
     */
    public CoordinateCalculator2(int count, double min, double max, boolean isHorizontal, boolean isXAxis, boolean isCategoryAxis, int index) {
        this.isHorizontal = isHorizontal;
        this.isXAxis = isXAxis;
        this.isCategoryAxis = isCategoryAxis;
        this.groupIndex = index;

        this.pixelCount = count;
        this.dataMin = min;
        this.dataMax = max;
    }

    @Override
    public final double getMin() {
        return dataMin;
    }

    @Override
    public final double getMax() {
        return dataMax;
    }

    @Override
    public final boolean isHorizontalAxis() {
        return this.isHorizontal;
    }

    @Override
    public void copyValues(double[] input, float[] output, int amount) {
        // Both arrays must hold at least amount entries; only the first amount values are
        // converted.
        for (int i = 0; i < amount; i++) {
            output[i] = getRelativeOffset(input[i]);
        }
    }

    @Override
    public final int getCount() {
        return this.pixelCount;
    }

    @Override
    public void setRange(MutableSeries range, float totalLength) {
        double rangeMin = getValueAt(0.0F);
        double rangeMax = getValueAt(totalLength);
        // The shift is the value span from 0 to totalLength. For example, values 10 and 30 give
        // 20, which is added to both range values, or subtracted when isXAxis.
        double delta = rangeMax - rangeMin;

        if (isXAxis) {
            delta = -delta;
        }

        // Both ends move by the same delta, so the range's width is unchanged.
        range.setMinMaxDouble(range.getMinAsDouble() + delta, range.getMaxAsDouble() + delta);
    }

    @Override
    public final int getIndex() {
        return this.groupIndex;
    }

    @Override
    public boolean isAutoRange() {
        return this.isCategoryAxis;
    }
}
