package unnamed;

import com.ixvevio.core.model.DoubleValues;

import java.util.List;
import java.util.Objects;

/**
 * Label provider of an index (category) axis: holds the x values of the renderable series on the
 * axis (its x axis id is the axis's id), and labels an index with the x value there.
 */
public abstract class BaseIndexedSeries<T extends Axis2> extends RenderDataProviderBase<T> implements CollectionObserver<RenderableSeries> {
    public RenderableSeriesCollection listener;
    public AnnotationSurface seriesProvider;
    public double cachedValue;
    public SortedValueList<?> yValues;

    public BaseIndexedSeries(final Class<T> seriesModelType,
                             final ValueFormatter<T> dataFactory) {
        super(seriesModelType, dataFactory);
    }

    // Values are reloaded only when the change starts at index 0
    public final void onIndexChanged(int index) {
        if (index == 0) {
            updateYValues();
        }
    }

    @Override
    public void reset() {
        // The unregister must happen before the field is cleared.
        if (listener != null) listener.removeObserver(this);
        listener = null;
        seriesProvider = null;
        yValues = null;

        super.reset();
    }

    public final double getStoredValue() {
        return cachedValue;
    }

    @Override
    public void setServiceLocator(AttachContext context) {
        super.setServiceLocator(context);
        // The provider must be set before updateYValues, which does nothing without it.
        seriesProvider = context.getService(AnnotationSurface.class);

        listener = seriesProvider != null ? seriesProvider.getRenderableSeries() : null;
        if (listener != null) listener.addObserver(this);

        updateYValues();
    }

    public AxisDataProvider<?, ?> findSeries(T model, RenderableSeriesCollection renderableSeries) {
        final String xAxisId = model.getAxisId();
        final RenderableSeries axisCore = CollectionUtil.firstOrNull(renderableSeries, c -> hasXAxisId(xAxisId, c));
        // Null when no item has the model's x axis id, or when the item's data is not an
        // AxisDataProvider.
        return axisCore != null ? Preconditions.castOrNull(axisCore.getDataSeries(), AxisDataProvider.class) : null;
    }

    public static boolean hasXAxisId(String xAxisId, RenderableSeries axisCore) {
        // Objects.equals makes two null ids count as a match.
        return Objects.equals(axisCore.getXAxisId(), xAxisId);
    }

    public double interpolate(int index, SortedValueList<?> values) {
        // Out-of-range indices read the nearest end. With 5 values, index 7 reads index 4 and
        // index -2 reads index 0.
        final int valueIndex = MathUtils.clampInt(index, 0, values.size() - 1);
        return Checks.toDouble((Comparable) values.get(valueIndex));
    }

    public abstract double calculateValue(T model, SortedValueList<?> values);

    public void recalculate() {
        final T model = axis;
        cachedValue = calculateValue(model, yValues);
    }

    /**
     * The label of an index (the axis value rounded) is that of the x value there.
     */
    @Override
    public CharSequence getLabel(Comparable xValue) {
        recalculate();
        return super.getLabel(getXAt((int) Math.round(Checks.toDouble(xValue))));
    }

    @Override
    public CharSequence getFormattedLabel(Comparable yValue) {
        recalculate();
        // The cursor value is also rounded and used as an index into yValues.
        return super.getFormattedLabel(getXAt((int) Math.round(Checks.toDouble(yValue))));
    }

    /**
     * The labels of the axis's major ticks, each the x value at its index.
     */
    @Override
    public List<CharSequence> getLabels() {
        labels.clear();
        final DoubleValues ticks = ((AxisCore<?>) axis).getMajorTicks();
        for (int i = 0, count = ticks.size(); i < count; i++) {
            labels.add(getLabel(ticks.get(i)));
        }
        return labels;
    }

    /**
     * A change of the surface's series reloads the values.
     */
    @Override
    public void onCollectionChanged(ObservableCollection<RenderableSeries> sender, CollectionChangedEventArgs<RenderableSeries> changedArgs) {
        onIndexChanged(0);
    }

    public void onPointUpdated(int index) {
        onIndexChanged(index);
    }

    public final double getXValueAt(int index) {
        return getXAt(index);
    }

    public final double getXAt(int index) {
        return interpolate(index, yValues);
    }

    public final void updateYValues() {
        final AnnotationSurface provider = seriesProvider;
        if (provider == null) {
            return;
        }
        final RenderableSeriesCollection renderableSeries = provider.getRenderableSeries();
        // With no collection, yValues keeps its previous value.
        if (renderableSeries != null) {
            final AxisDataProvider<?, ?> axisImpl = findSeries(axis, renderableSeries);
            if (axisImpl != null) {
                // The list itself is kept, so points appended later are read through yValues.
                yValues = axisImpl.getAxisInfo();
            } else {
                yValues = null;
            }
        }
    }
}
