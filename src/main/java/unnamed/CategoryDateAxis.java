/*
 * Sets up a Double-valued axis whose data range is the span of point indices of the series bound
 * to it. It uses a numeric tick provider, the DateTimeAxisCalculator label provider and a category
 * coordinate calculator. The range helper, ticks and labels are installed in the second
 * constructor, so an axis built through either constructor uses them. The no-argument constructor
 * starts from a visible range of 0 to 10.
 */
package unnamed;

import android.content.Context;

/**
 * A category date axis: the points of its series sit at their indices, evenly spaced whatever
 * the time between them, and an index is labelled with the date its series has there
 * (DateTimeAxisCalculator). The bar time frequency is the time between two bars in seconds; a
 * negative one is taken from the average spacing of the dates.
 */
public class CategoryDateAxis extends AxisBase<Double> {
    /**
     * Starts at -1. The field is public, so writing it directly skips the redraw that
     * setBarTimeFrequency requests.
     */
    public double barTimeFrequency = -1;

    public CategoryDateAxis(Context context) {
        this(new DoubleRange(0.0d, 10.0d), context);
    }

    public CategoryDateAxis(MutableSeries<Double> visibleRange, Context context) {
        super(visibleRange, new DefaultModifierEventListener(context));
        // No pattern of its own: the dates are labelled as a date axis labels whole days.
        setTextFormatting(null);
        setCursorTextFormatting(null);
        setRangeCalculationHelper(new NumericRangeCalculator() {
            /**
             * The data range is that of the indices: 0 to the last point of the series on the axis.
             */
            @Override
            public void updateXRange(RenderableSeriesCollection renderableSeries) {
                for (int i = 0, size = renderableSeries.size(); i < size; i++) {
                    final RenderableSeries series = renderableSeries.get(i);
                    if (matchesXAxis(series, getAxisId())) {
                        // Every series on this axis must have a LinkedSeries data series, or the
                        // cast throws. Example: a series of 250 points gives last = 249; an empty
                        // series gives -1.
                        final double last = ((LinkedSeries) series.getDataSeries()).getCount() - 1;
                        // The first matching series sets the bounds while the range is still
                        // invalid, and later ones widen it. Example: series of 10 and 30 points
                        // give 0 to 29.
                        if (dataRange.isValid()) dataRange.unionWith(0d, last);
                        else dataRange.updateBounds(0d, last);
                    }
                }
            }
        });
        setTickProvider(new NumericTickProvider());
        setLabelProvider(new DateTimeAxisCalculator());
    }

    @Override
    public DataScale createCoordinateCalculator(CoordinateParams params, double min, double max) {
        // Maps indices rather than values to pixels, which is what spaces the points evenly.
        return CoordinateCalculatorFactory.createCategoryCalculator(params, min, max);
    }

    public final double getBarTimeFrequency() {
        return barTimeFrequency;
    }

    public final void setBarTimeFrequency(double barTimeFrequency) {
        this.barTimeFrequency = barTimeFrequency;
        // Invalidates the axis so the new frequency is used on the next draw.
        invalidateElement(true);
    }

    @Override
    public final Comparable toComparable(double value) {
        return Double.valueOf(value);
    }

    @Override
    public final double toDouble(Comparable value) {
        return ((Number) value).doubleValue();
    }

    @Override
    public final Class<Double> getValueType() {
        return Double.class;
    }

    @Override
    public final Class<? extends MutableSeries<Double>> getDefaultRangeType() {
        return DoubleRange.class;
    }
}
