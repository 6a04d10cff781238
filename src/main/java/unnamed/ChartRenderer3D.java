/*
 * Renders a 3D chart once per frame. draw holds the surface's read lock and opens a per-frame
 * SlotKey sized from the viewport. render then checks the viewport and axes, runs the content pass
 * inside the surface's beginRender scope and, once that pass returns, updates camera and axis
 * state, renders every series and applies frustum planes to the viewport. During the content pass,
 * series resource locks are taken first and the three axis locks inside them, through the two
 * AutoCloseable scope classes. Validation problems are recorded on the SlotKey as errors or
 * warnings rather than thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Renderer of the scene that is responsible for all the rendering
 */
public final class ChartRenderer3D implements FrameCallback {

    /**
     * The chart this renderer draws; every step reads its axes, series, camera and viewport
     * manager, and draw takes its read lock.
     */
    public final SceneChart surface;

    public ChartRenderer3D(SceneChart surface) {
        this.surface = surface;
    }

    //region methods for internal use

    public static boolean renderContent(SceneChart chart, SlotKey renderState) throws Exception {
        // Runs one content pass: lets the viewport manager auto-range the axes, checks the ranges, applies
        // axis settings and updates every series while the series and axis locks are held. Always
        // returns true; failures arrive as exceptions or as errors and warnings recorded on
        // renderState.
        final Axis xAxis = chart.getXAxis();
        final Axis yAxis = chart.getYAxis();
        final Axis zAxis = chart.getZAxis();
        final DataSeriesHolder series = chart.getRenderableSeries();
        final ViewportManager viewportManager = chart.getViewportManager();

        // The series locks cover validation and series updates; the axis locks nest inside and are
        // taken only when validation passes.
        try (final AutoCloseable renderCheck = new SeriesScope(series)) {
            addAxesToViewport(xAxis, yAxis, zAxis, viewportManager);
            // With any invalid axis range the axes are still auto-ranged by the viewport manager, but
            // no settings are applied and no series is updated.
            if (validateRenderState(xAxis, yAxis, zAxis, series, renderState)) {
                applyAxisSettings(xAxis, yAxis, zAxis, viewportManager);
                try (final AutoCloseable axisScope = new AxisScope(xAxis, yAxis, zAxis)) {
                    xAxis.prepareRange();
                    yAxis.prepareRange();
                    zAxis.prepareRange();

                    renderSeries(series, xAxis, yAxis, zAxis, renderState);
                }
            }
        }

        return true;
    }

    /**
     * Records an error when any axis range is invalid, and warnings for an empty series list or a
     * series without a data series. Only the range check decides the result, so missing series
     * alone do not stop the content pass.
     */
    public static boolean validateRenderState(Axis xAxis, Axis yAxis, Axis zAxis,
                                              DataSeriesHolder series, SlotKey renderState) {
        final boolean rangesValid = xAxis.hasValidRange() &&
                yAxis.hasValidRange() &&
                zAxis.hasValidRange();
        final boolean hasSeries = CollectionUtil.isNotEmpty(series);
        // The && skips the per-series check for an empty list, and the result is then false, so an
        // empty list records both warnings.
        final boolean hasSeriesWithData = hasSeries && allSeriesHaveDataSeries(series);

        if (!rangesValid) {
            renderState.addError("VisibleRange on X or Y or Z Axis is null, zero or undefined.");
        }
        if (!hasSeries) {
            renderState.addWarning("IxveVioSurface3D.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }
        if (!hasSeriesWithData) {
            renderState.addWarning("None of the IxveVioSurface3D.RenderableSeries has a DataSeries assigned");
        }
        return rangesValid;
    }

    public static void renderSeries(DataSeriesHolder series, Axis xAxis, Axis yAxis, Axis zAxis,
                                    SlotKey renderState) {
        // Unlike SeriesScope, this loop has no null check, so every entry must be non-null.
        for (int i = 0, size = series.size(); i < size; i++) {
            series.get(i).updateAxes(xAxis, yAxis, zAxis, renderState);
        }
    }

    /**
     * Runs before validateRenderState, so the ranges it updates are the ones that get checked.
     */
    public static void addAxesToViewport(Axis xAxis, Axis yAxis, Axis zAxis,
                                         ViewportManager viewportManager) {
        viewportManager.updateSafely(xAxis);
        viewportManager.updateSafely(yAxis);
        viewportManager.updateSafely(zAxis);
    }

    public static void applyAxisSettings(Axis xAxis, Axis yAxis, Axis zAxis,
                                         ViewportManager viewportManager) {
        viewportManager.renderTo(xAxis);
        viewportManager.renderTo(yAxis);
        viewportManager.renderTo(zAxis);
    }

    /**
     * Updates each axis's state, then writes six camera flags. Indexes 0 to 3 are true for X and Y
     * when the range or auto-range mode is anything but None; indexes 4 and 5 are true for Z only
     * when the mode equals VisibleRange.
     */
    public static void computeAxisState(Axis xAxis, Axis yAxis, Axis zAxis, SlotKey renderState) {
        xAxis.updateState(renderState);
        yAxis.updateState(renderState);
        zAxis.updateState(renderState);

        // renderState.flags must hold at least six entries, or writing index 5 throws
        // ArrayIndexOutOfBoundsException.
        final boolean[] cameraModeSettings = renderState.flags;
        cameraModeSettings[0] = xAxis.getRangeMode() != AxisRangeMode.None;
        cameraModeSettings[1] = xAxis.getAutoRangeMode() != AxisRangeMode.None;
        cameraModeSettings[2] = yAxis.getRangeMode() != AxisRangeMode.None;
        cameraModeSettings[3] = yAxis.getAutoRangeMode() != AxisRangeMode.None;
        cameraModeSettings[4] = zAxis.getRangeMode() == AxisRangeMode.VisibleRange;
        cameraModeSettings[5] = zAxis.getAutoRangeMode() == AxisRangeMode.VisibleRange;
    }

    public static void renderRenderableSeries(List<? extends RenderableElement> series,
                                              SlotKey renderState) {
        for (int i = 0, size = series.size(); i < size; i++) {
            series.get(i).render(renderState);
        }
    }

    /**
     * An empty list returns true, which is why validateRenderState checks hasSeries first; the
     * loop stops at the first series whose data series is null.
     */
    public static boolean allSeriesHaveDataSeries(DataSeriesHolder series) {
        for (int i = 0, size = series.size(); i < size; i++) {
            if (series.get(i).getDataSeries() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Series render only after camera state, axis state and camera flags have been written into
     * renderState.
     */
    public static void renderScene(SceneChart chart, SlotKey renderState) {
        chart.getCamera().updateState(renderState);
        computeAxisState(chart.getXAxis(), chart.getYAxis(), chart.getZAxis(), renderState);
        renderRenderableSeries(chart.getRenderableSeries(), renderState);
    }

    /**
     * Checks in order and stops at the first failure, recording exactly one error. Example: a
     * viewport of width 1 and height 300 fails the size check before any axis is looked at.
     */
    public static boolean validateSurface(SceneChart chart, Viewport3D viewport, SlotKey renderState) {
        final boolean sizeValid = viewport.getViewportWidth() >= 2
                && viewport.getViewportHeight() >= 2;
        if (!sizeValid) {
            renderState.addError("Viewport3D Size is not valid (e.g. 0 sized)");
            return false;
        }

        if (chart.getXAxis() == null) {
            renderState.addError("IxveVio3DSurface.XAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return false;
        }

        if (chart.getYAxis() == null) {
            renderState.addError("IxveVio3DSurface.YAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return false;
        }

        if (chart.getZAxis() == null) {
            renderState.addError("IxveVio3DSurface.ZAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return false;
        }

        return true;
    }

    //endregion

    //region methods for FrameCallback interface

    @Override
    public void draw(Viewport3D viewport) {
        // The lock is taken before the try and released in finally, so it is freed even when
        // creating renderState or rendering throws.
        final Lock lock = surface.getLock().readLock();
        lock.lock();
        // A new renderState is built each frame from the viewport size and vertex-texture support,
        // and it is closed when the frame ends.
        try (SlotKey renderState = new SlotKey(viewport.getViewportWidth(), viewport.getViewportHeight(), viewport.isVertexTexturesSupported())) {
            render(renderState, viewport);
        } catch (Exception exception) {
            Logger.getInstance().logException(exception);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The early return leaves the error on renderState, and it keeps renderContent from ever
     * seeing a null axis.
     */
    public final void render(SlotKey renderState, Viewport3D viewport) {
        if (!validateSurface(surface, viewport, renderState)) {
            return;
        }

        // This scope closes after onChartUpdated, whether the content pass succeeds or throws.
        try (AutoCloseable ignored = surface.beginRender()) {
            if (renderContent(surface, renderState)) {
                // onChartUpdated runs only when content rendering finishes normally, and before the
                // beginRender scope closes. Exceptions are logged here, so the catch in draw
                // sees only failures from creating or closing renderState.
                renderScene(surface, renderState);
                viewport.applyFrustumPlanes(renderState);
                surface.onChartUpdated();
            }
        } catch (Exception exception) {
            Logger.getInstance().logException(exception);
        }
    }

    //endregion

    //region classes implementation

    /**
     * Locks the resources of every attached RenderableSeries for the duration of rendering
     */
    public static class SeriesScope implements AutoCloseable {

        /**
         * Locks taken by the constructor, one for each series that has a data series, kept in
         * series order.
         */
        public final ArrayList<Lock2> resources;

        public SeriesScope(DataSeriesHolder renderableSeries) {
            int size = renderableSeries.size();
            resources = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                ChartSurface2 series = renderableSeries.get(i);

                // Null series and series without a data series are skipped and take no lock.
                if (series != null && series.hasDataSeries()) {
                    Lock2 resource = series.getYAxes();
                    resources.add(resource);
                    resource.lock();
                }
            }
        }

        @Override
        public void close() {
            // Unlocks in the order the locks were taken; clearing the list makes a second close do
            // nothing.
            int size = resources.size();
            for (int i = 0; i < size; i++) {
                Lock2 resource = resources.get(i);
                resource.unlock();
            }
            resources.clear();
        }
    }

    /**
     * Locks the X, Y and Z axes for the duration of series rendering
     */
    public static class AxisScope implements AutoCloseable {

        /**
         * Taken from each axis in the constructor and released by close.
         */
        public Lock2 xHandle;
        public Lock2 yHandle;
        public Lock2 zHandle;

        public AxisScope(Axis xAxis, Axis yAxis, Axis zAxis) {
            xHandle = xAxis.getAxisLock();
            yHandle = yAxis.getAxisLock();
            zHandle = zAxis.getAxisLock();

            // Locks are taken X, Y, Z and released in the same order; all three axes must be
            // non-null, which validateSurface checks before renderContent runs.
            xHandle.lock();
            yHandle.lock();
            zHandle.lock();
        }

        @Override
        public void close() {
            xHandle.unlock();
            yHandle.unlock();
            zHandle.unlock();
        }
    }

    //endregion
}
