/*
 * Works out an axis range from the renderable series on the attached surface. setServiceLocator
 * fetches the axis and the surface, and reset clears both. For a Y axis, getRange merges the value
 * range of each matching visible series, measured against that series' X scale, into
 * computedRange, then adjusts it, clamps it and falls back to a default. initRange instead builds
 * dataRange from raw X or Y values, and computeRange sends X axes to the base class and Y axes to
 * getRange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class AutoRangeRenderableSeries<T extends Comparable<T>> extends AxisRangeComputerBase<T, Axis2> implements AxisRangeComputer<T> {

    /**
     * Null until setServiceLocator runs and again after reset. While it is null, getRange goes
     * straight to the default range and initRange only clears its argument to NaN.
     */
    public AnnotationSurface surface;

    public AutoRangeRenderableSeries(MutableSeries<T> xRange, MutableSeries<T> yRange, CoordinateCalculator<T> calculator) {
        super(Axis2.class, xRange, yRange, calculator);
    }

    @Override
    public void reset() {
        this.axis = null;
        this.surface=null;
        super.reset();
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        super.setServiceLocator(services);
        this.axis = services.getService(Axis2.class);
        this.surface = services.getService(AnnotationSurface.class);
    }

    @Override
    public MutableSeries<T> getRange(Map<String, DataScale> scales) {
        // Clearing to NaN first makes the result depend only on the current series. The first
        // contribution goes through updateBounds while the range is not valid, and later ones
        // widen it with unionWith.
        this.computedRange.setMinMaxDouble(Double.NaN, Double.NaN);
        if (this.surface != null && !CollectionUtil.isEmpty(this.surface.getRenderableSeries())) {
            AnnotationSurface currentSurface = this.surface;
            ArrayList renderableSeries = currentSurface.getRenderableSeries();
            // Series are matched against the id of this computer's own axis, which is treated here
            // as the Y axis.
            String id = ((Axis2) this.axis).getAxisId();
            int size = renderableSeries.size();

            for (int i = 0; i < size; ++i) {
                RenderableSeries series = (RenderableSeries) renderableSeries.get(i);
                if (this.matchesYAxis(series, id)) {
                    String xAxisId = series.getXAxisId();
                    DataScale scale=null;
                    // A scale passed in for the series' X axis id takes precedence. Otherwise the
                    // scale comes from the series' own X axis, or from the surface's X axis with
                    // that id when the series holds none.
                    if (scales != null && scales.containsKey(xAxisId)) {
                        scale = scales.get(xAxisId);
                    } else {
                        Axis2 xAxis = series.getXAxis();
                        if (xAxis == null) {
                            xAxis = this.surface.getXAxes().getAxisById(series.getXAxisId(), true);
                        }
                        scale=xAxis.getCurrentScale();
                    }
                    if(scale != null) {
                        // The second argument is true when the axis does not implement
                        // DoubleValued.
                        MutableSeries seriesRange = series.getSeriesValues(scale, !(this.axis instanceof DoubleValued));
                        // A series whose range is missing, invalid or not ordered adds nothing.
                        // Example: series A spans 2..5 and series B spans 4..9, so computedRange
                        // ends as 2..9.
                        if (seriesRange != null && seriesRange.isValid() && seriesRange.isOrdered()) {
                            Comparable start = this.calculator.fromDouble(seriesRange.getMinAsDouble());
                            Comparable end = this.calculator.fromDouble(seriesRange.getMaxAsDouble());
                            if (this.computedRange.isValid()) {
                                ((MutableSeries) this.computedRange).unionWith(start, end);
                            } else {
                                ((MutableSeries) this.computedRange).updateBounds(start, end);
                            }
                        }
                    }
                }
            }

            // adjustRange is skipped for a zero-span result, such as 3..3 from a single flat
            // series.
            if (this.computedRange.isValid() && !this.computedRange.isZero()) {
                this.adjustRange(this.computedRange);
            }
            // The visible range limit is applied whenever the surface has series, even if no
            // series contributed.
            MutableSeries<Double> rangeLimit = ((Axis2) this.axis).getVisibleRangeLimit();
            if (rangeLimit != null) {
                this.applyRangeLimit(this.computedRange, rangeLimit);
            }
        }

        // Reached both when there is no surface or series and when no series matched, so the
        // caller always gets the default rather than NaN.
        if (!this.computedRange.isValid()) {
            this.setDefaultRange(this.computedRange);
        }

        // The same computedRange object is returned on every call and overwritten by the next one.
        return this.computedRange;
    }



    @Override
    public void initRange(MutableSeries<T> range) {
        // Only the passed range is cleared. The series bounds are gathered into dataRange by
        // updateXRange or updateYRange.
        range.setMinMaxDouble(Double.NaN, Double.NaN);
        if (this.surface != null && !CollectionUtil.isEmpty(surface.getRenderableSeries())) {
            RenderableSeriesCollection renderableSeries = surface.getRenderableSeries();
            // X axes gather raw X values from series bound by X axis id, while other axes gather
            // raw Y values from series bound by Y axis id.
            if (((Axis2) this.axis).isXAxis()) {
                this.updateXRange(renderableSeries);
            } else {
                this.updateYRange(renderableSeries);
            }
        }
    }



    @Override
    public void computeRange(MutableSeries<T> range, boolean flag) {
        if (((Axis2) this.axis).isXAxis()) {
            super.computeRange(range, flag);
        } else {
            // On the Y path the range and flag arguments are not used, and the result stays in
            // computedRange.
            this.getRange((Map)null);
        }
    }

    /**
     * Objects.equals lets a null axis id match a series whose X axis id is also null. Hidden
     * series and series without data never match.
     */
    public boolean matchesXAxis(Node series, String id) {
        return Objects.equals(series.getXAxisId(), id) && series.isVisible() && series.hasDataSeries();
    }

    /**
     * Same rule as matchesXAxis, applied to the series' Y axis id.
     */
    public boolean matchesYAxis(Node series, String id) {
        return Objects.equals(series.getYAxisId(), id) && series.isVisible() && series.hasDataSeries();
    }

    /**
     * dataRange is not cleared here, so each matching series widens whatever bounds it already
     * holds.
     */
    public void updateXRange(RenderableSeriesCollection renderableSeries) {

        String id = ((Axis2) this.axis).getAxisId();
        int size = renderableSeries.size();

        for (int i = 0; i < size; ++i) {
            RenderableSeries series = renderableSeries.get(i);
            if (this.matchesXAxis(series, id)) {
                MutableSeries seriesRange = series.getXValues();
                if (seriesRange != null && seriesRange.isValid() && seriesRange.isOrdered()) {
                    Comparable start = this.calculator.fromDouble(seriesRange.getMinAsDouble());
                    Comparable end = this.calculator.fromDouble(seriesRange.getMaxAsDouble());
                    if (this.dataRange.isValid()) {
                        ((MutableSeries) this.dataRange).unionWith(start, end);
                    } else {
                        ((MutableSeries) this.dataRange).updateBounds(start, end);
                    }
                }
            }
        }

    }

    /**
     * Mirrors updateXRange using Y axis ids and Y values, and likewise widens dataRange without
     * clearing it.
     */
    public void updateYRange(RenderableSeriesCollection renderableSeries) {

        String id = ((Axis2) this.axis).getAxisId();
        int size = renderableSeries.size();

        for (int i = 0; i < size; ++i) {
            RenderableSeries series = renderableSeries.get(i);
            if (this.matchesYAxis(series, id)) {
                MutableSeries seriesRange = series.getYValues();
                if (seriesRange != null && seriesRange.isValid() && seriesRange.isOrdered()) {
                    Comparable start = this.calculator.fromDouble(seriesRange.getMinAsDouble());
                    Comparable end = this.calculator.fromDouble(seriesRange.getMaxAsDouble());
                    if (this.dataRange.isValid()) {
                        ((MutableSeries) this.dataRange).unionWith(start, end);
                    } else {
                        ((MutableSeries) this.dataRange).updateBounds(start, end);
                    }
                }
            }
        }

    }
}
