package unnamed;

public abstract class CoordinateCalculator2 implements DataScale {
    public final boolean isFlipped;
    public final boolean isReversed;
    public final boolean isLooped;

    public final int groupIndex;
    public final int zoneIndex;
    public final double pixelScale;
    public final double pixelOffset;

    static {
        try {
            // A load failure is only logged. Class initialisation still completes.
            NativeLoader.load();
        } catch (UnsatisfiedLinkError e) {
            Logger.getInstance().info("CoordinateCalculator", "Native library failed to load");
        }
    }

    /**
     * Arguments are kept in fields with other names: count in zoneIndex (getCount), min in
     * pixelScale (getMin), max in pixelOffset (getMax), isLogarithmic in isReversed,
     * isCategoryAxis in isLooped (isAutoRange).
     */
    public CoordinateCalculator2(int count, double min, double max, boolean inverted, boolean isLogarithmic, boolean isCategoryAxis, int index) {
        this.isFlipped = inverted;
        this.isReversed = isLogarithmic;
        this.isLooped = isCategoryAxis;
        this.groupIndex = index;

        this.zoneIndex = count;
        this.pixelScale = min;
        this.pixelOffset = max;
    }

    @Override
    public final double getMin() {
        return pixelScale;
    }

    @Override
    public final double getMax() {
        return pixelOffset;
    }

    @Override
    public final boolean isHorizontalAxis() {
        return this.isFlipped;
    }

    @Override
    public void copyValues(double[] input, float[] output, int amount) {
        // Only the first amount entries are converted. Both arrays must hold at least amount
        // elements.
        for (int i = 0; i < amount; i++) {
            output[i] = getRelativeOffset(input[i]);
        }
    }

    @Override
    public final int getCount() {
        return this.zoneIndex;
    }

    @Override
    public void setRange(MutableSeries range, float totalLength) {
        double rangeMin = getValueAt(0.0F);
        double rangeMax = getValueAt(totalLength);
        // The shift is the value span from 0 to totalLength. For example, values 10 and 30 give
        // 20, which is added to both range values, or subtracted when isReversed.
        double delta = rangeMax - rangeMin;

        if (isReversed) {
            delta = -delta;
        }

        range.setMinMaxDouble(range.getMinAsDouble() + delta, range.getMaxAsDouble() + delta);
    }

    @Override
    public final int getIndex() {
        return this.groupIndex;
    }

    @Override
    public boolean isAutoRange() {
        return this.isLooped;
    }
}
