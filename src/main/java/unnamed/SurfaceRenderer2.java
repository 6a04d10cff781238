/*
 * Draws a chart surface on each draw call: under the host's read lock it builds a per-pass
 * ViewportState and checks the host's render surface, axes and managers. Inside the host's
 * suspender it then locks series that have data and every non-null axis while it registers axes
 * with the viewport manager, checks visible ranges and viewport size, and attaches axes to series
 * and annotations. Only when those checks pass does it prepare axes and series and draw the
 * layers. Problems go to the ViewportState as errors or warnings, exceptions are logged rather
 * than rethrown, and surface attach and detach set the GL flag and create or dispose the cached
 * background drawer.
 */
package unnamed;

import android.graphics.Rect;

import com.ixvevio.charting.visuals.annotations.AnnotationPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

public final class SurfaceRenderer2 implements ScatterListener {

    /**
     * Used by validateRanges: if any X or Y axis fails isVisible, the pass reports a visible-range
     * error and renderChart returns false before layout.
     */
    public static final ValuePredicate<Axis2> visibleAxisPredicate = new ValuePredicate<Axis2>() {
        @Override
        public boolean test(Axis2 item) {
            return item.isVisible();
        }
    };

    /**
     * Tests hasDataSeries, not visibility; validateRanges uses it only to decide whether to warn
     * that some series lack data.
     */
    public static final ValuePredicate<Node> visibleSeriesPredicate = new ValuePredicate<Node>() {
        @Override
        public boolean test(Node item) {
            return item.hasDataSeries();
        }
    };

    /**
     * Set from the render surface in onSurfaceAttached. It is passed to each ViewportState that
     * draw creates.
     */
    public boolean useGlRenderer;
    /**
     * Created only for non-GL surfaces and released in onSurfaceDetached. When it is null,
     * drawBehaviors draws nothing.
     */
    public CachedBackgroundDrawer overlayBehavior;

    // Holds the locks of all renderable series with data until closed.
    public static class RenderableSeriesLockScope implements AutoCloseable {
        /**
         * Locks in the order they were taken; close releases them in that same order.
         */
        public final ArrayList<Lock2> entries;

        /**
         * Locks each non-null series that has a data series as soon as its lock is created; series
         * without data are neither locked nor recorded, and an empty collection gives an empty
         * scope.
         */
        public RenderableSeriesLockScope(RenderableSeriesCollection renderableSeries) {
            final int count = renderableSeries.size();
            this.entries = new ArrayList<Lock2>(count);

            for (int i = 0; i < count; i++) {
                final Node item = renderableSeries.get(i);

                if (item != null && item.hasDataSeries()) {
                    final Lock2 lock = item.createLock();
                    entries.add(lock);
                    lock.lock();
                }
            }
        }

        @Override
        public void close() {
            for (int i = 0, count = entries.size(); i < count; i++) {
                Lock2 lock2 = entries.get(i);
                lock2.unlock();
            }

            // Clearing makes a second close call release nothing.
            entries.clear();
        }
    }

    // Holds the locks of all X and Y axes until closed.
    public static class AxesLockScope implements AutoCloseable {
        public final ArrayList<Lock2> entries;

        /**
         * Locks every non-null X axis first, then every non-null Y axis: with two X axes and one Y
         * axis the list holds three locks in that order.
         */
        public AxesLockScope(AxisCollection xAxes, AxisCollection yAxes) {
            final int xCount = xAxes.size();
            final int yCount = yAxes.size();
            this.entries = new ArrayList<Lock2>(xCount + yCount);

            for (int i = 0; i < xCount; i++) {
                Axis2 item = xAxes.get(i);

                if (item != null) {
                    final Lock2 lock = item.createLock();
                    entries.add(lock);
                    lock.lock();
                }
            }

            for (int i = 0; i < yCount; i++) {
                final Axis2 item = yAxes.get(i);

                if (item != null) {
                    final Lock2 lock = item.createLock();
                    entries.add(lock);
                    lock.lock();
                }
            }
        }

        @Override
        public void close() {
            for (int i = 0, count = entries.size(); i < count; i++) {
                Lock2 lock2 = entries.get(i);
                lock2.unlock();
            }

            // As in the series scope, a repeated close finds an empty list.
            entries.clear();
        }
    }

    /**
     * Source of every collection, manager, style, lock and host layer this renderer reads.
     */
    public final AnnotationSurface host;
    /**
     * Scratch space for the series-area border: 16 floats, four segments of (x1, y1, x2, y2),
     * rewritten on each border draw.
     */
    public final float[] matrixBuffer = new float[16];

    /**
     * Clip context that drawRenderableSeriesArea opens over the series area's layout rectangle.
     */
    public final ClippedRenderContext seriesClip = new ClippedRenderContext();
    /**
     * Collects grid-line work from every axis in drawAxisLayers; it is drawn and disposed at the
     * end of each call.
     */
    public final RenderGroupCollection axisRenderer = new RenderGroupCollection();

    /**
     * Scratch list that holds deferred series during one drawRenderableSeries call and is empty
     * between calls.
     */
    public final ArrayList<RenderableSeries> deferredSeries = new ArrayList<RenderableSeries>();


    public SurfaceRenderer2(AnnotationSurface host) {
        this.host = host;
    }

    /**
     * Assigns each annotation the X and Y axes found by its axis ids. When either is missing it
     * warns once per missing axis and leaves that annotation unassigned, but still counts its
     * placement. It returns nothing, so renderChart goes on either way.
     */
    public static void prepareAnnotations(AnnotationCollection annotations, AxisCollection xAxes, AxisCollection yAxes, ViewportState renderContext) {
        boolean renderAnnotationsBelowChart = false;

        for (int i = 0, count = annotations.size(); i < count; i++) {
            final Annotation annotation = annotations.get(i);

            final String xAxisId = annotation.getXAxisId();
            final String yAxisId = annotation.getYAxisId();

            final Axis2 xAxis = xAxes.getAxisById(xAxisId);
            final Axis2 yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                annotation.assignAxes(xAxis, yAxis);
            } else {
                if (xAxis == null) {
                    // A null id is printed as the word null in the warning.
                    renderContext.warn(String.format("Could not draw an annotation of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", annotation.getClass().getSimpleName(), xAxisId == null ? "null" : xAxisId));
                }

                if (yAxis == null) {
                    renderContext.warn(String.format("Could not draw an annotation of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", annotation.getClass().getSimpleName(), yAxisId == null ? "null" : yAxisId));
                }
            }

            // The compound OR keeps the flag true once any annotation has BelowChart placement.
            renderAnnotationsBelowChart |= (annotation.getAnnotationSurface() == AnnotationPlacement.BelowChart);
        }

        // Checked after the loop, so the error is reported at most once per pass however many
        // annotations are below the chart.
        if (renderAnnotationsBelowChart && renderContext.useGlRenderer) {
            renderContext.error("One of the annotations uses AnnotationSurfaceEnum.BelowChart which is not supported by RenderSurfaceGL. To fix this please try to use AnnotationSurfaceEnum.AboveChart for all annotations or switch to RenderSurface or GLTextureView by calling setRenderSurface() on chart instance");
        }
    }

    /**
     * Passes every X axis, then every Y axis, to the viewport manager; renderChart calls this
     * before validateRanges.
     */
    public static void addAxes(AxisCollection xAxes, AxisCollection yAxes,
                                SurfaceModifier viewportManager) {
        for (int i = 0, count = xAxes.size(); i < count; i++) {
            final Axis2 axis = xAxes.get(i);
            viewportManager.addAxis(axis);
        }

        for (int i = 0, count = yAxes.size(); i < count; i++) {
            final Axis2 axis = yAxes.get(i);
            viewportManager.addAxis(axis);
        }
    }

    /**
     * Starts the render pass on each axis with the pass context; renderChart calls it after
     * setViewportSize, so the context already holds the viewport size.
     */
    public static void updateAxes(AxisCollection axes, ViewportState renderContext) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            final Axis2 axis = axes.get(i);
            axis.onRenderPassStart(renderContext);
        }
    }

    public static void drawAxisList(RenderContext drawingContext, BrushFactory brushes, AxisCollection list) {
        for (int i = 0, count = list.size(); i < count; i++) {
            final Axis2 axis = list.get(i);
            axis.onDraw(drawingContext, brushes);
        }
    }

    /**
     * Calls prepareRenderPass on each item in list order; prepareRenderables runs it for X axes, Y
     * axes, then series.
     */
    public static void prepareList(List<? extends DrawCommandListener> items, BrushFactory commands, ViewportState renderContext) {
        for (int i = 0, count = items.size(); i < count; i++) {
            items.get(i).prepareRenderPass(commands, renderContext);
        }
    }

    /**
     * Checks the host's pieces in a fixed order and reports only the first failure as an error: a
     * host with a null render surface and no X axes gets just the render-surface message. Returns
     * true only when every check passes.
     */
    public static boolean validateSurface(AnnotationSurface host, ViewportState renderContext) {
        final RenderSurface renderSurface = host.getRenderSurface();
        final AxisCollection xAxes = host.getXAxes();
        final AxisCollection yAxes = host.getYAxes();
        final SurfaceModifier viewportManager = host.getViewportManager();
        final ChartAxisHost layoutManager = host.getLayoutManager();

        String error = null;

        if (renderSurface == null) {
            error = "IxveVioSurface.RenderSurface is null. Please ensure either the default RenderSurface is set, or a custom one has been assigned to IxveVioSurface.RenderSurface";
        } else if (xAxes == null || yAxes == null) {
            error = "IxveVioSurface.XAxes or IxveVioSurface.YAxes property is null. Please ensure that the IxveVioSurface.XAxes and IxveVioSurface.YAxes properties have been set, e.g. check for binding errors if using MVVM";
        } else if (xAxes.isEmpty()) {
            error = "IxveVioSurface has no XAxes. Please ensure IxveVioSurface.XAxis is set, or IxveVioSurface.XAxes has at least one axis";
        } else if (yAxes.isEmpty()) {
            error = "IxveVioSurface has no YAxes. Please ensure IxveVioSurface.YAxis is set, or IxveVioSurface.YAxes has at least one axis";
        } else if (viewportManager == null) {
            error = "IxveVioSurface.ViewportManager is null. Please ensure either the default ViewportManager is set, or a custom one has been assigned to IxveVioSurface.ViewportManager";
        } else if (layoutManager == null) {
            error = "IxveVioSurface.LayoutManager is null. Please ensure either the default LayoutManager is set, or a custom one has been assigned to IxveVioSurface.LayoutManager";
        }

        if (error != null) {
            renderContext.error(error);
            return false;
        }

        return true;
    }

    /*
    Locks the renderable series first and then the axes while the chart is prepared.
     */
    public static boolean renderChart(AnnotationSurface host, ViewportState renderContext, int width, int height) throws Exception {
        // Collections and managers are read once into locals, so the whole pass works on the same
        // references.
        final RenderableSeriesCollection renderableSeries = host.getRenderableSeries();
        final AxisCollection xAxes = host.getXAxes();
        final AxisCollection yAxes = host.getYAxes();
        final SurfaceModifier viewportManager = host.getViewportManager();
        final ChartAxisHost layoutManager = host.getLayoutManager();
        final AnnotationCollection annotations = host.getAnnotations();

        // Series locks stay held for the rest of the pass; the axes scope opens inside it, so
        // locks are taken series first, then axes, and try-with-resources releases them in
        // reverse. Each early return of false still closes the series scope.
        try (AutoCloseable renderableSeriesLockScope = new RenderableSeriesLockScope(renderableSeries)) {
            addAxes(xAxes, yAxes, viewportManager);

            // Only an axis visible-range problem fails here; an empty collection or series without
            // data only warn and the pass continues.
            boolean result = validateRanges(renderableSeries, xAxes, yAxes, renderContext);

            if (!result) {
                return false;
            }

            // The viewport manager updates each axis only after ranges pass validation and before
            // the layout is computed.
            updateViewportAxes(xAxes, yAxes, viewportManager);

            // The layout manager turns the canvas size into the size used as the viewport, which
            // is checked next and then set on the context.
            IntSize IntSize = layoutManager.getAxisLayout(width, height);

            // A width or height under 2 ends the pass with false.
            result = validateViewport(IntSize, renderContext);

            if (!result) {
                return false;
            }


            // Axes stay locked while the context gets its size, the axes start the pass, and
            // series and annotations take their axes.
            try (AutoCloseable axesLockScope = new AxesLockScope(xAxes, yAxes)) {
                renderContext.setViewportSize(IntSize);
                updateAxes(xAxes, renderContext);
                updateAxes(yAxes, renderContext);
                updateRenderableSeries(renderableSeries, xAxes, yAxes, renderContext);
                // Annotations take their axes last, after the series have been attached.
                prepareAnnotations(annotations, xAxes, yAxes, renderContext);
            }
        }

        return true;
    }

    /**
     * Returns false only when an axis fails visibleAxisPredicate; series checks just warn. With an
     * empty series collection both warnings fire, since isSomeSeriesDataEmpty includes that case;
     * with two series of which one lacks data, only the second warning fires and the result
     * depends on the axes alone.
     */
    public static boolean validateRanges(RenderableSeriesCollection renderableSeries, AxisCollection xAxes, AxisCollection yAxes, ViewportState renderContext) {
        boolean isAxisRangeProblem = !(CollectionUtil.allMatch(xAxes, visibleAxisPredicate)
                && CollectionUtil.allMatch(yAxes, visibleAxisPredicate));
        boolean isSeriesCollectionEmpty = CollectionUtil.isEmpty(renderableSeries);
        boolean isSomeSeriesDataEmpty = isSeriesCollectionEmpty
                || !CollectionUtil.allMatch(renderableSeries, visibleSeriesPredicate);

        if (isAxisRangeProblem) {
            renderContext.error("VisibleRange on one or more X or Y Axes is null, zero or undefined.");
        }

        if (isSeriesCollectionEmpty) {
            renderContext.warn("IxveVioSurface.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }

        if (isSomeSeriesDataEmpty) {
            renderContext.warn("None of the IxveVioSurface.RenderableSeries has a DataSeries assigned");
        }

        return !isAxisRangeProblem;
    }


    public static boolean validateViewport(IntSize size, ViewportState renderContext) {
        // Both sides must be at least 2: 2 by 2 passes, 500 by 1 fails.
        final boolean isViewportValid = size.width >= 2 && size.height >= 2;

        if (!isViewportValid) {
            renderContext.error("IxveVioSurface Viewport Size is not valid (e.g. 0 sized)");
        }

        return isViewportValid;
    }

    /**
     * X axes go to updateXAxis and Y axes to updateYAxis, each in collection order.
     */
    public static void updateViewportAxes(AxisCollection xAxes, AxisCollection yAxes, SurfaceModifier viewportManager) {
        for (int i = 0, count = xAxes.size(); i < count; i++) {
            final Axis2 xAxis = xAxes.get(i);
            viewportManager.updateXAxis(xAxis);
        }

        for (int i = 0, count = yAxes.size(); i < count; i++) {
            final Axis2 yAxis = yAxes.get(i);
            viewportManager.updateYAxis(yAxis);
        }
    }

    /**
     * Attaches each series to the axes found by its ids, passing the pass context. A series with a
     * missing axis gets one warning per missing axis and stays unattached; the loop goes on with
     * the next series.
     */
    public static void updateRenderableSeries(RenderableSeriesCollection renderableSeriesCollection, AxisCollection xAxes, AxisCollection yAxes, ViewportState renderContext) {
        for (int i = 0, count = renderableSeriesCollection.size(); i < count; i++) {
            final RenderableSeries renderableSeries = renderableSeriesCollection.get(i);

            final String xAxisId = renderableSeries.getXAxisId();
            final String yAxisId = renderableSeries.getYAxisId();

            final Axis2 xAxis = xAxes.getAxisById(xAxisId);
            final Axis2 yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                renderableSeries.attachAxes(xAxis, yAxis, renderContext);
            } else {
                if (xAxis == null) {
                    renderContext.warn(String.format("Could not draw a renderable series of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", renderableSeries.getClass().getSimpleName(), xAxisId == null ? "null" : xAxisId));
                }

                if (yAxis == null) {
                    renderContext.warn(String.format("Could not draw a renderable series of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", renderableSeries.getClass().getSimpleName(), yAxisId == null ? "null" : yAxisId));
                }
            }
        }
    }

    public final void drawBehaviors(RenderContext renderCanvas, BrushFactory brushes) {
        // Read once so the null check and the call use the same reference.
        final CachedBackgroundDrawer behavior = overlayBehavior;
        if (behavior != null) {
            behavior.drawCached(renderCanvas, brushes);
        }
    }

    public final void drawRenderableSeriesArea(RenderContext drawingContext, BrushFactory brushes) {
        final Rect seriesAreaLayoutRect = host.getRenderableSeriesArea().getLayoutRect();

        seriesClip.begin(drawingContext, seriesAreaLayoutRect, true);
        {
            // Drawing inside goes through seriesClip, so drawBackgroundAndBorder measures the clip
            // context, not the outer canvas.
            drawBackgroundAndBorder(seriesClip, brushes);
        }
        // Closes the clip opened by begin; the two calls must stay paired.
        seriesClip.end();
    }

    /**
     * Paints, in order, the background fill, axis grid lines, the series and the border, so grid
     * lines lie under the series and the border on top. The fill and border are each skipped when
     * their style is null or not visible.
     */
    public final void drawBackgroundAndBorder(RenderContext canvas, BrushFactory brushes) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        final PaintStyle backgroundStyle = host.getRenderableSeriesAreaFillStyle();

        if (backgroundStyle != null && backgroundStyle.isVisible()) {
            canvas.fillRect(0, 0, width, height, brushes.createFill(backgroundStyle));
        }

        drawAxisLayers(canvas, brushes);
        drawRenderableSeries(canvas, brushes);

        final StrokeStyle borderStyle = host.getRenderableSeriesAreaBorderStyle();

        if (borderStyle != null && borderStyle.isVisible()) {
            final Brush brush = brushes.createSolidBrush(borderStyle);
            // Half the stroke width pulls each line in from the edge: with stroke width 4, expand
            // is 2, so the top line sits at y 2 and the right line at width minus 2.
            final float expand = brush.getStrokeWidth() / 2;

            // Four border lines as (x1, y1, x2, y2) pairs: top, bottom, left, right
            matrixBuffer[0] = 0;
            matrixBuffer[1] = 0 + expand;
            matrixBuffer[2] = width;
            matrixBuffer[3] = 0 + expand;

            matrixBuffer[4] = 0;
            matrixBuffer[5] = height - expand;
            matrixBuffer[6] = width;
            matrixBuffer[7] = height - expand;

            matrixBuffer[8] = 0 + expand;
            matrixBuffer[9] = 0 + expand;
            matrixBuffer[10] = 0 + expand;
            matrixBuffer[11] = height - expand;

            matrixBuffer[12] = width - expand;
            matrixBuffer[13] = 0 + expand;
            matrixBuffer[14] = width - expand;
            matrixBuffer[15] = height - expand;

            // 16 floats from offset 0 make the four segments.
            canvas.drawLines(matrixBuffer, 0, 16, brush);
        }
    }

    /**
     * Draws non-null series in two passes: those not deferred in collection order, then the
     * deferred ones in the order they were met. An empty collection draws nothing.
     */
    public final void drawRenderableSeries(RenderContext drawingContext, BrushFactory commands) {
        final ArrayList<RenderableSeries> seriesList = host.getRenderableSeries();

        if (CollectionUtil.isEmpty(seriesList)) {
            return;
        }

        try {
            for (int i = 0, count = seriesList.size(); i < count; i++) {
                final RenderableSeries args = seriesList.get(i);

                if (args != null) {
                    if (args.isDeferred()) {
                        deferredSeries.add(args);
                    } else {
                        args.draw(drawingContext, commands);
                    }
                }
            }

            // Deferred series are drawn after all the others
            for (int i = 0, count = deferredSeries.size(); i < count; i++) {
                final RenderableSeries args = deferredSeries.get(i);
                args.draw(drawingContext, commands);
            }
        } finally {
            // Clearing in finally empties the scratch list even when a series draw throws, so the
            // next call does not redraw stale series.
            deferredSeries.clear();
        }
    }

    /**
     * Holds the host's read lock for the whole pass and builds a fresh ViewportState per pass,
     * closed by try-with-resources; the lock is released in finally whatever happens.
     */
    @Override
    public void draw(RenderContext canvas, BrushFactory brushes) {
        final Lock lock = host.getLock().readLock();
        lock.lock();
        // The GL texture view draws annotations below the chart, so only GL surface views count as GL here.
        try (ViewportState context = new ViewportState(useGlRenderer && !(host.getRenderSurface() instanceof ChartTextureView))) {
            renderSafely(canvas, brushes, context);
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so a failed frame does not reach the caller.
            Logger.getInstance().logException(e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        // A layout change only invalidates the host; the next draw reads the new size from its
        // canvas.
        host.invalidate();
    }

    /**
     * Prepares X axes, then Y axes, then series with the pass's brush factory and context;
     * renderSafely calls it only after renderChart succeeds.
     */
    public final void prepareRenderables(BrushFactory commands, ViewportState renderContext) {
        prepareList(host.getXAxes(), commands, renderContext);
        prepareList(host.getYAxes(), commands, renderContext);
        prepareList(host.getRenderableSeries(), commands, renderContext);
    }


    // The host draws its own layers 0 to 3 between the renderer's passes
    public final void drawLayers(RenderContext canvas, BrushFactory commands) {
        // Later steps paint over earlier ones: behaviors and the series area lie under the axes,
        // and host layer 3 is painted last.
        host.drawSeries(canvas, commands, 0);
        drawBehaviors(canvas, commands);
        host.drawSeries(canvas, commands, 1);
        drawRenderableSeriesArea(canvas, commands);
        host.drawSeries(canvas, commands, 2);
        drawAxes(canvas, commands);
        host.drawSeries(canvas, commands, 3);
    }

    /**
     * validateSurface runs before the suspender is taken, and a failed check draws nothing. Inside
     * the suspender a false from renderChart skips preparation and drawing; exceptions from these
     * steps are logged here rather than passed up to draw.
     */
    public void renderSafely(RenderContext canvas, BrushFactory brushes, ViewportState context) {
        boolean isSurfaceValid = validateSurface(host, context);

        if (isSurfaceValid) {
            // The suspender closes after drawing ends or fails.
            try (AutoCloseable suspender = host.getSuspender()) {
                boolean isChartValid = renderChart(host, context, canvas.getWidth(), canvas.getHeight());

                if (isChartValid) {
                    prepareRenderables(brushes, context);
                    drawLayers(canvas, brushes);
                }
            } catch (Exception e) {
                Logger.getInstance().logException(e);
            }
        }
    }



    /**
     * Disposes the cached drawer, if any, and clears the field so drawBehaviors draws nothing
     * until the next attach.
     */
    @Override
    public void onSurfaceDetached(RenderSurface renderSurface) {
        final CachedBackgroundDrawer behavior = overlayBehavior;
        if (behavior != null) {
            behavior.dispose();
            overlayBehavior = null;
        }
    }

    @Override
    public void onSurfaceAttached(RenderSurface renderSurface) {
        // GL surfaces get no cached drawer; any other surface gets a new one bound to the host.
        useGlRenderer = renderSurface.isGlSurface();
        overlayBehavior = useGlRenderer ? null : new CachedBackgroundDrawer(host);
    }

    /**
     * X axes are drawn before Y axes, so Y axes paint over them where they overlap.
     */
    public final void drawAxes(RenderContext canvas, BrushFactory brushes) {
        final AxisCollection xAxes = host.getXAxes();
        final AxisCollection yAxes = host.getYAxes();

        drawAxisList(canvas, brushes, xAxes);
        drawAxisList(canvas, brushes, yAxes);
    }

    /**
     * Each X then Y axis adds its grid lines to axisRenderer. The finally block draws and disposes
     * the collected work even when an axis throws, so nothing carries over to the next call.
     */
    public final void drawAxisLayers(RenderContext drawingContext, BrushFactory brushes) {
        try {
            final AxisCollection xAxes = host.getXAxes();
            for (int i = 0, count = xAxes.size(); i < count; i++) {
                final Axis2 axis = xAxes.get(i);
                axis.drawGridLines(drawingContext, brushes, axisRenderer);
            }

            final AxisCollection yAxes = host.getYAxes();
            for (int i = 0, count = yAxes.size(); i < count; i++) {
                final Axis2 axis = yAxes.get(i);
                axis.drawGridLines(drawingContext, brushes, axisRenderer);
            }
        } finally {
            // Draws what the axes collected, then clears it
            axisRenderer.draw(drawingContext, brushes);
            axisRenderer.dispose();
        }
    }

}
