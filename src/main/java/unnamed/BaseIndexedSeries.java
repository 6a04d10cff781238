package unnamed;

import java.util.Objects;

/**
 * Holds the y values of the renderable series that shares the model's x axis id, and reads them by
 * integer index.
 */
public abstract class BaseIndexedSeries<T extends SeriesModel> extends SeriesValueProviderBase<T> implements SeriesChangeListener, PointChangeListener {
    public ChangeNotifier listener;
    public RenderableSeriesProvider seriesProvider;
    public double cachedValue;
    public ValueList<?> yValues;

    public BaseIndexedSeries(final Class<T> seriesModelType,
                             final DataFactory<T> dataFactory) {
        super(seriesModelType, dataFactory);
    }

    // Values are reloaded only when the change starts at index 0
    public final void onIndexChanged(int index) {
        if (index == 0) {
            updateYValues();
        }
    }

    @Override
    public void onDetach() {
        // This assumes onAttach ran first; otherwise listener is null here. The unregister must
        // happen before the field is cleared.
        listener.removeListener(this);
        listener = null;
        seriesProvider = null;
        yValues = null;

        super.onDetach();
    }

    @Override
    public final double getStoredValue() {
        return cachedValue;
    }

    @Override
    public void onAttach(AttachContext context) {
        super.onAttach(context);
        // The provider must be set before updateYValues, which does nothing without it.
        seriesProvider = context.getService(RenderableSeriesProvider.class);

        listener = context.getService(ChangeNotifier.class);
        listener.addListener(this);

        updateYValues();
    }

    public SeriesData<?, ?> findSeries(T model, RenderableSeriesCollection renderableSeries) {
        final String xAxisId = model.getXAxisId();
        final RenderableSeriesItem axisCore = CollectionUtil.firstOrNull(renderableSeries, c -> hasXAxisId(xAxisId, c));
        // Null when no item has the model's x axis id, or when the item's data is not a
        // SeriesData.
        return axisCore != null ? TypeUtil.asOrNull(axisCore.getSeriesData(), SeriesData.class) : null;
    }

    public static boolean hasXAxisId(String xAxisId, RenderableSeriesItem axisCore) {
        // Objects.equals makes two null ids count as a match.
        return Objects.equals(axisCore.getXAxisId(), xAxisId);
    }

    public double interpolate(int index, ValueList<?> values) {
        // Out-of-range indices read the nearest end. With 5 values, index 7 reads index 4 and
        // index -2 reads index 0.
        final int valueIndex = MathUtils.clampInt(index, 0, values.size() - 1);
        return values.getDouble(valueIndex);
    }

    public abstract double calculateValue(T model, ValueList<?> values);

    @Override
    public void recalculate() {
        final T model = seriesModel;
        // The value is stored before the base recalculation runs.
        cachedValue = calculateValue(model, yValues);
        super.recalculate();
    }

    @Override
    public CharSequence formatXValue(double xValue) {
        return super.formatXValue(getXAt((int) Math.round(xValue)));
    }

    @Override
    public CharSequence formatYValue(double yValue) {
        // The y value is also rounded and used as an index into yValues.
        return super.formatYValue(getXAt((int) Math.round(yValue)));
    }

    @Override
    public void onSeriesChanged(int typeOfUpdate, SeriesUpdateArgs<?> changedArgs) {
        // The update type is passed as the index, so only type 0 reloads the values.
        onIndexChanged(typeOfUpdate);
    }

    @Override
    public void onPointUpdated(int index) {
        onIndexChanged(index);
    }

    @Override
    public final double getXValueAt(int index) {
        return getXAt(index);
    }

    public final double getXAt(int index) {
        return interpolate(index, yValues);
    }

    public final void updateYValues() {
        final RenderableSeriesProvider provider = seriesProvider;
        if (provider == null) {
            return;
        }
        final RenderableSeriesCollection renderableSeries = provider.getRenderableSeries();
        // With no collection, yValues keeps its previous value.
        if (renderableSeries != null) {
            final SeriesData<?, ?> axisImpl = findSeries(seriesModel, renderableSeries);
            if (axisImpl != null) {
                yValues = axisImpl.getAxisInfo();
                // The reference is taken before endRead, and values are read later through
                // yValues.
                axisImpl.endRead();
            } else {
                yValues = null;
            }
        }
    }
}
