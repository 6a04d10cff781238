/*
 * Hosts a chart inside an Android view group. Construction inflates a layout, finds the child
 * layers, and installs a default viewport manager and layout manager. It then sets empty axis,
 * annotation, series and modifier collections, and finally adds a render surface whose kind comes
 * from a style attribute. Collection setters compare by identity and pass the old and new
 * collections to a holder, while the layout manager and modifier collection are detached from
 * their old values before the new ones are attached. Layout, viewport and frame updates are
 * delegated to the viewport manager. An event bus carries layout-suspension flags and invalidation
 * requests back into the surface, and several multi-step changes run between getSuspender and
 * disposing the returned Closeable2.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.charting.visuals.renderableSeries.SeriesDrawingManager;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.Annotation;
import unnamed.AnnotationCollection;
import unnamed.AnnotationSurface;
import unnamed.AttachContext;
import unnamed.AttachUtils;
import unnamed.Axis2;
import unnamed.AxisCollection;
import unnamed.AxisHolder;
import unnamed.AxisLayout;
import unnamed.BrushFactory;
import unnamed.CanvasCallback;
import unnamed.ChartAxisHost;
import unnamed.ChartGLSurfaceView;
import unnamed.ChartRenderable;
import unnamed.ChartSurfaceBase;
import unnamed.ChartSurfaceView;
import unnamed.ChartTextureView;
import unnamed.Closeable2;
import unnamed.CollectionChangedEventArgs;
import unnamed.CollectionUtil;
import unnamed.LayoutDefaults;
import unnamed.DefaultViewportManager;
import unnamed.DesignTimeHelper;
import unnamed.EventBus;
import unnamed.FlagValue;
import unnamed.SurfaceElement;
import unnamed.LayoutUpdater;
import unnamed.Layouts;
import unnamed.LicenseHelper;
import unnamed.LicenseManager;
import unnamed.Logger;
import unnamed.ModifierEventListener;
import unnamed.ModifierSurface;
import unnamed.Node;
import unnamed.NodeParent;
import unnamed.DiffObserver;
import unnamed.ChildNode;
import unnamed.ObjectValue;
import unnamed.ObservableValue;
import unnamed.PaintStyle;
import unnamed.ProtectedBase;
import unnamed.Refreshable;
import unnamed.RenderContext;
import unnamed.RenderSurface;
import unnamed.SurfaceAttacher;
import unnamed.ChartModifierCollection;
import unnamed.RenderableSeriesCollection;
import unnamed.RenderedListener;
import unnamed.ScatterListener;
import unnamed.RenderableSeries;
import unnamed.SeriesCollection2;
import unnamed.SeriesCollectionObserver;
import unnamed.ISeriesRenderer;
import unnamed.SeriesEventListener;
import unnamed.StrokeStyle;
import unnamed.ChartModifier;
import unnamed.StyleContext;
import unnamed.SurfaceAttributes;
import unnamed.SurfaceModifier;
import unnamed.SurfaceNotifier;
import unnamed.SurfaceRenderer2;
import unnamed.SurfaceService;
import unnamed.SurfaceServiceImpl;
import unnamed.TrialWatermark;
import unnamed.ValueWrapper;
import unnamed.ViewIds;

/**
 * Implements AnnotationSurface and registers itself under that interface in registerServices, so
 * anything resolved through the attach context can reach this surface.
 */
public class IxveVioSurface extends ChartSurfaceBase implements AnnotationSurface {

    /**
     * Initializes a new instance of the IxveVioSurface class.
     *
     * @param context The associated resources.
     */
    public IxveVioSurface(Context context) {
        super(context);
        // Without attributes no style is read, so surfaceType keeps its field default and
        // createRenderSurface builds a ChartTextureView.
        initialize(context);
    }

    /**
     * Initializes a new instance of the IxveVioSurface class.
     *
     * @param context The associated resources.
     * @param attrs   A reference to an AttributeSet that provides automatic initialization.
     */
    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Style attributes must be read before initialize, because initialize calls
        // createRenderSurface, which switches on surfaceType.
        readStyleAttributes(context, attrs, 0);
        initialize(context);
    }

    public final void setViewportManager(SurfaceModifier value) {
        // The identity check returns early, so passing the current manager again does not reset it
        // or invalidate the surface.
        if (viewportManager == value) {
            return;
        }

        final Closeable2 suspender = getSuspender();

        try {
            if (viewportManager != null) {
                // The outgoing manager is reset before the field is replaced; the new one then
                // receives the same attach context the rest of the surface uses.
                viewportManager.reset();
            }

            viewportManager = value;

            if (viewportManager != null) {
                viewportManager.setServiceLocator(attachContext);
            }

            invalidateSurface();

        } finally {
            // Disposed in finally, so the suspender is released even if reset or setServiceLocator
            // throws.
            suspender.dispose();
        }
    }


    /**
     * Shared by both area style values below, so changes to either fill or border style report
     * through the same notifier bound to this surface.
     */
    private final SurfaceNotifier surfaceNotifier = new SurfaceNotifier(this);

    public final ObservableValue<PaintStyle> renderableSeriesAreaFillStyles = new ObjectValue<PaintStyle>(surfaceNotifier);

    public final ObservableValue<StrokeStyle> renderableSeriesAreaBorderStyles = new ObjectValue<StrokeStyle>(surfaceNotifier);

    /**
     * Handed to renderableSeriesHolder at construction, so the series holder works with this same
     * selection collection for the surface's lifetime.
     */
    public final RenderableSeriesCollection selectedRenderableSeries = new RenderableSeriesCollection();

    public LayoutableViewGroup layoutableViewGroup;

    public SeriesEventListener adornerLayer;

    /**
     * Render surface types selectable through the style attributes.
     */
    private final static int TEXTURE_VIEW = 0;
    private final static int GL_SURFACE_VIEW = 1;
    private final static int SURFACE_VIEW = 2;

    /**
     * Static, so shared by all surfaces. It does not affect which view createRenderSurface builds;
     * the render surface is attached the same way whatever its type.
     */
    public static int defaultRenderSurfaceType = GL_SURFACE_VIEW;

    public ModifierSurface modifierSurface;

    public ChartRenderable annotationUnderlaySurface;

    public ChartRenderable annotationOverlaySurface;

    /**
     * Holds one of the three constants above; readStyleAttributes overwrites it only in the
     * two-argument constructor.
     */
    public int surfaceType = TEXTURE_VIEW;

    public RenderableSeriesArea renderableSeriesArea;

    public AnnotationCollection annotations;

    public RenderedListener renderedListener;

    public ChartAxisHost layoutManager;

    public SurfaceModifier viewportManager;

    public ChartModifierCollection chartModifiers;

    public RenderSurface renderSurface;

    public EventBus eventBus;

    public ScatterListener renderer;

    public final LayoutUpdater layoutUpdater = new LayoutUpdater(this);

    public final ValueWrapper renderPhaseValue = new ValueWrapper(this);
    /**
     * Each holder gets a distinct integer: 0 for series, 1 for X axes, 2 for Y axes, 3 for
     * annotations. The setters below route every collection swap through the matching holder's
     * replace.
     */
    public final SeriesCollection2<RenderableSeries> renderableSeriesHolder = new SeriesCollectionObserver<RenderableSeries>(this, 0, this.selectedRenderableSeries, 4);

    /**
     * The boolean is true for the X holder and false for the Y holder, the same convention
     * setLayoutManager uses with attachAxis.
     */
    public final SeriesCollection2<Axis2> xAxesHolder = new AxisHolder(this, 1, true);
    public final SeriesCollection2<Axis2> yAxesHolder = new AxisHolder(this, 2, false);
    public final SeriesCollection2<Annotation> annotationsHolder = new SeriesCollection2<Annotation>(this, 3);

    public AxisCollection xAxes;

    public AxisCollection yAxes;

    public RenderableSeriesCollection renderableSeries;

    /**
     * The shown code never acquires this lock itself; getLock hands the same instance to any
     * caller that needs to coordinate access.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Any ProtectedBase event published on the bus invalidates the whole surface, whatever its
     * content.
     */
    public final CanvasCallback<ProtectedBase> renderedSeriesAnnotationListener = new CanvasCallback<ProtectedBase>() {
        @Override
        public void apply(ProtectedBase e) {
            invalidateSurface();
        }
    };

    public final CanvasCallback<FlagValue> layoutListener = new CanvasCallback<FlagValue>() {

        @Override
        public void apply(FlagValue e) {
            // A set flag suspends layout and a cleared flag resumes it, both through the viewport
            // manager, so publishers can bracket batches of changes.
            if (e.isFlagSet()) {
                suspendLayout();
            } else {
                resumeLayout();
            }
        }
    };

    public final void initialize(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come first, because the findViewById lookups below only succeed once the
        // layout's children are attached to this group.
        layoutInflater.inflate(Layouts.SURFACE, this, true);

        // The bus is stored in a field because onSizeChanged and drawSeries publish on it later.
        EventBus eventBus = (this.eventBus = attachContext.getService(EventBus.class));

        eventBus.subscribe(ProtectedBase.class, renderedSeriesAnnotationListener, true);
        eventBus.subscribe(FlagValue.class, layoutListener, true);

        renderableSeriesArea = (RenderableSeriesArea) findViewById(ViewIds.RENDERABLE_SERIES_AREA);
        modifierSurface = (ModifierSurface) findViewById(ViewIds.MODIFIER_SURFACE);
        annotationUnderlaySurface = (ChartRenderable) findViewById(ViewIds.ANNOTATION_UNDERLAY);
        annotationOverlaySurface = (ChartRenderable) findViewById(ViewIds.ANNOTATION_OVERLAY);
        adornerLayer = (SeriesEventListener) findViewById(ViewIds.ADORNER_LAYER);
        layoutableViewGroup = (LayoutableViewGroup) findViewById(ViewIds.LAYOUTABLE_VIEW_GROUP);

        setViewportManager(new DefaultViewportManager());
        // xAxes and yAxes are still null at this point, so setLayoutManager attaches no axes; its
        // null checks exist for this case.
        setLayoutManager(new AxisLayout.AxisLayoutBuilder().build());

        // The renderer must exist before setRenderSurface, which passes it to the new surface
        // through setRenderer.
        renderer = new SurfaceRenderer2(this);

        setXAxes(new AxisCollection());
        setYAxes(new AxisCollection());
        setAnnotations(new AnnotationCollection());
        // All four collections are set before the render surface, because setRenderSurface ends
        // with refreshAllCollections, which iterates X axes, Y axes and series without null
        // checks.
        setRenderableSeries(new RenderableSeriesCollection());
        setChartModifiers(new ChartModifierCollection());

        LicenseHelper.applyDefaultTheme(this, context);

        // In the layout editor no render surface is created, so renderSurface stays null and
        // invalidateRenderSurface skips it.
        if (!isInEditMode()) {
            setRenderSurface(createRenderSurface(context));
        } else {
            DesignTimeHelper.initialize(this, context);
        }

        TrialWatermark trialWatermark = new TrialWatermark();
        trialWatermark.drawWatermark(this);
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is 0 from the constructor, and the last argument 0 means no default style
        // resource is applied.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, SurfaceAttributes.ATTRIBUTES, defStyle, 0);

        try {
            // A missing attribute falls back to TEXTURE_VIEW; the typed array is recycled in
            // finally whether or not reading succeeds.
            surfaceType = arr.getInteger(SurfaceAttributes.SURFACE_TYPE, TEXTURE_VIEW);
        } finally {
            arr.recycle();
        }
    }

    public static void setRuntimeLicenseKey(String key) throws Exception {
        // Exceptions from registration are not caught here and reach the caller.
        LicenseManager.registerLicense(key);
    }

    public Bitmap toBitmap() {
        int width = getWidth();
        int height = getHeight();

        // Sized from the current view bounds; before layout the width or height is 0, and
        // Bitmap.createBitmap throws IllegalArgumentException for zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Order matters. The background is drawn first, only for an opaque render surface, then
        // saveBitmap writes the render, then children are drawn over it. A surface without a
        // background draws none.
        if (renderSurface.hasOpaqueBackground() && this.getBackground() != null) {
            Drawable background = this.getBackground();

            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }

        // first save the main render to the bitmap
        renderSurface.renderToBitmap(bitmap);

        // now draw all the child views except the first over the top
        for (int i = 1; i < getChildCount(); i++) {
            // The loop starts at index 1, so the first child is not drawn onto the canvas here.
            View view = getChildAt(i);
            int offsetX = view.getLeft();
            int offsetY = view.getTop();

            canvas.save();
            try {
                // Translating to the child's left and top maps its own coordinates to its place
                // within the surface; restore in finally undoes the translation before the next
                // child.
                canvas.translate(offsetX, offsetY);
                view.draw(canvas);
            } finally {
                canvas.restore();
            }
        }

        return bitmap;
    }

    public RenderSurface createRenderSurface(Context context) {
        RenderSurface surface;
        // Any value outside the three constants falls back to the texture view; for example,
        // surfaceType 5 takes the default branch and builds a ChartTextureView.
        switch (surfaceType) {
            case TEXTURE_VIEW:
                surface = new ChartTextureView(context);
                break;
            case SURFACE_VIEW:
                surface = new ChartSurfaceView(context);
                break;
            case GL_SURFACE_VIEW:
                surface = new ChartGLSurfaceView(context);
                break;
            default:
                surface = new ChartTextureView(context);
                break;
        }
        return surface;
    }

    @Override
    public void suspendLayout() {
        // Layout suspension, resumption and updates are not handled here; each call goes straight
        // to the current viewport manager.
        viewportManager.suspendLayout();
    }

    @Override
    public void resumeLayout() {
        viewportManager.resumeLayout();
    }

    @Override
    public void updateLayout(long timestamp) {
        viewportManager.updateLayout(timestamp);
    }

    @Override
    public void addRenderListener(ModifierEventListener renderListener) {
        // A null listener is ignored; otherwise its view becomes a child of the layoutable view
        // group, and removeRenderListener takes the same view out again.
        if (renderListener != null) {
            layoutableViewGroup.addView(renderListener.getView());
        }
    }

    @Override
    public void removeRenderListener(ModifierEventListener renderListener) {
        if (renderListener != null) {
            layoutableViewGroup.removeView(renderListener.getView());
        }
    }

    /**
     * Sets the visible range of every X and Y axis to the axis's data range, grown by its grow-by.
     */
    public void zoomExtents() {
        // Both axis collections are processed inside one try-with-resources block, so the
        // suspender is closed once, after X and Y have both been updated.
        try (Closeable2 suspender = getSuspender()) {
            zoomExtents(xAxes);
            zoomExtents(yAxes);
        }
    }

    public static void zoomExtents(final List<? extends Axis2> axes) {
        // The size is read once before the loop, so the list must not be resized while the ranges
        // are being animated.
        for (int i = 0, size = axes.size(); i < size; i++) {
            final Axis2 axis = axes.get(i);
            // Passing false to calculateDataRange and a duration of 0 applies the computed range
            // to each axis in turn.
            axis.animateVisibleRange(axis.calculateDataRange(false), 0);
        }
    }

    public void refreshAllCollections() {
        // Refreshes X axes, then Y axes, then series; setRenderSurface calls this after each
        // successful surface change.
        refreshAll(xAxes);
        refreshAll(yAxes);
        refreshAll(renderableSeries);
    }

    public static void refreshAll(final List<? extends Refreshable> collection) {
        for (int i = 0, size = collection.size(); i < size; i++) {
            collection.get(i).refresh();
        }
    }

    public void invalidateAnnotations() {
        // Read through the getter and null-checked, so a surface with no annotation collection
        // ignores the call.
        AnnotationCollection annotations = getAnnotations();
        if (annotations != null) {
            annotations.invalidate();
        }
    }

    @Override
    public void updateViewport(long timestamp) {
        viewportManager.updateViewport(timestamp);
    }

    @Override
    public final SeriesEventListener getAdornerLayer() {
        return adornerLayer;
    }

    @Override
    public final ChartRenderable getAnnotationOverlaySurface() {
        return annotationOverlaySurface;
    }

    @Override
    public final ChartRenderable getAnnotationUnderlaySurface() {
        return annotationUnderlaySurface;
    }

    @Override
    public final AnnotationCollection getAnnotations() {
        return annotations;
    }

    public final void setAnnotations(AnnotationCollection annotations) {
        AnnotationCollection oldValue = this.annotations;
        if (oldValue == annotations) {
            return;
        }

        // The field is assigned before replace runs, so getAnnotations already returns the new
        // collection while the holder processes the swap.
        this.annotations = annotations;

        annotationsHolder.replace(oldValue, annotations);
    }

    public final ChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }

    public final void setChartModifiers(ChartModifierCollection chartModifiers) {
        // Routed through replaceChartModifiers, which re-attaches the collection if it is the
        // current one but not yet initialized.
        replaceChartModifiers(chartModifiers);
    }

    @Override
    public final ChartAxisHost getLayoutManager() {
        return layoutManager;
    }

    public final void setLayoutManager(ChartAxisHost layoutManager) {
        if (this.layoutManager == layoutManager) {
            return;
        }

        try (final Closeable2 suspender = getSuspender()) {

            // The old manager is given every axis through detachAxis before it is reset. The new
            // one then receives X axes with true and Y axes with false.
            if (this.layoutManager != null) {
                final ChartAxisHost oldLayoutManager = this.layoutManager;

                if (xAxes != null) {
                    for (Axis2 axis : xAxes) {
                        oldLayoutManager.detachAxis(axis);
                    }
                }

                if (yAxes != null) {
                    for (Axis2 axis : yAxes) {
                        oldLayoutManager.detachAxis(axis);
                    }
                }

                oldLayoutManager.reset();
            }

            this.layoutManager = layoutManager;

            if (layoutManager != null) {

                layoutManager.setServiceLocator(attachContext);

                if (xAxes != null) {
                    for (Axis2 axis : xAxes) {
                        layoutManager.attachAxis(axis, true);
                    }
                }

                if (yAxes != null) {
                    for (Axis2 axis : yAxes) {
                        layoutManager.attachAxis(axis, false);
                    }
                }
            }

            // The whole swap runs in a try-with-resources block and any exception is only logged.
            // If a failure happens after the field is assigned, layoutManager keeps the new value
            // even though its axes may be only partly attached.
            invalidateSurface();

        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    @Override
    public final ReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final ModifierSurface getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public final RenderSurface getRenderSurface() {
        return renderSurface;
    }

    public final void setRenderSurface(RenderSurface renderSurface) {

        if (this.renderSurface == renderSurface) {
            return;
        }

        Closeable2 suspender = getSuspender();
        try {
            if (this.renderSurface != null) {
                // Clearing the renderer first stops the outgoing surface from drawing through this
                // surface's renderer once it is detached.
                this.renderSurface.setRenderer(null);
            }

            // Detach and attach are called even when the old or new surface is null, as on the
            // first call from initialize, where the old value is null.
            SurfaceAttacher.detach(this, this.renderSurface);
            this.renderSurface = renderSurface;
            SurfaceAttacher.attach(this, renderSurface);

            if (this.renderSurface != null) {
                this.renderSurface.setRenderer(renderer);
            }

            invalidateSurface();

        } finally {
            suspender.dispose();
        }

        // Runs after the suspender is disposed and outside the try, so collections are refreshed
        // only when the surface swap did not throw.
        refreshAllCollections();
    }

    @Override
    public final RenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    public final void setRenderableSeries(RenderableSeriesCollection renderableSeries) {
        final RenderableSeriesCollection oldValue = this.renderableSeries;
        if (oldValue == renderableSeries) {
            return;
        }

        this.renderableSeries = renderableSeries;
        renderableSeriesHolder.replace(oldValue, renderableSeries);
    }

    @Override
    public final RenderableSeriesArea getRenderableSeriesArea() {
        return renderableSeriesArea;
    }

    @Override
    public final StrokeStyle getRenderableSeriesAreaBorderStyle() {
        return renderableSeriesAreaBorderStyles.getValue();
    }

    public final void setRenderableSeriesAreaBorderStyle(StrokeStyle renderableSeriesAreaBorderStyle) {
        // The explicit setters store through setValueAndDisableNotifications, while applyStyle
        // writes the same values through setValueIfEnabled.
        renderableSeriesAreaBorderStyles.setValueAndDisableNotifications(renderableSeriesAreaBorderStyle);
    }

    @Override
    public final PaintStyle getRenderableSeriesAreaFillStyle() {
        return renderableSeriesAreaFillStyles.getValue();
    }

    public final void setRenderableSeriesAreaFillStyle(PaintStyle renderableSeriesAreaFillStyle) {
        renderableSeriesAreaFillStyles.setValueAndDisableNotifications(renderableSeriesAreaFillStyle);
    }

    public void setRenderedListener(RenderedListener renderedListener) {
        // Stored without checks; null removes the listener, and drawSeries then skips the
        // callback.
        this.renderedListener = renderedListener;
    }

    @Override
    public final RenderableSeriesCollection getSelectedRenderableSeries() {
        return selectedRenderableSeries;
    }

    @Override
    public final SurfaceModifier getViewportManager() {
        return viewportManager;
    }

    @Override
    public final AxisCollection getXAxes() {
        return xAxes;
    }

    public final void setXAxes(AxisCollection xAxes) {
        final AxisCollection oldCollection = this.xAxes;
        if (oldCollection == xAxes) {
            return;
        }

        this.xAxes = xAxes;
        xAxesHolder.replace(oldCollection, xAxes);
    }

    @Override
    public final AxisCollection getYAxes() {
        return yAxes;
    }

    public final void setYAxes(AxisCollection yAxis) {
        final AxisCollection oldCollection = this.yAxes;
        if (oldCollection == yAxis) {
            return;
        }

        this.yAxes = yAxis;
        // Mirrors setXAxes: the field changes first, then the Y holder receives the old and new
        // collections.
        yAxesHolder.replace(oldCollection, yAxis);
    }

    @Override
    public void invalidateRenderSurface() {
        // Copied into a local variable so the null check and the call use the same reference even
        // if the field changes in between.
        SurfaceElement renderSurface = this.renderSurface;

        if (renderSurface != null) {
            renderSurface.invalidateSurface();
        }
    }

    @Override
    public void registerServices(final AttachContext attachContext, final Context referenceContext) {

        // The base services are registered first; the services below are added to the same attach
        // context afterwards.
        super.registerServices(attachContext, referenceContext);

        attachContext.register(AnnotationSurface.class, this);
        attachContext.register(ISeriesRenderer.class, new SeriesDrawingManager());
        attachContext.register(SurfaceService.class, new SurfaceServiceImpl(this));
        attachContext.register(NodeParent.class, new LayoutDefaults());
        // The surface's collection changes (by source: 0 the series) reach the attached modifiers alone: the node
        // parent's other children read their action codes as events of their own.
        attachContext.register(DiffObserver.class, new DiffObserver() {
            @Override
            public void onApplied(int sourceId, CollectionChangedEventArgs<?> args) {
                // Events are forwarded only while a modifier collection is set and attached;
                // otherwise they are dropped rather than queued.
                if (chartModifiers != null && chartModifiers.isAttached()) {
                    chartModifiers.onCollectionChanged(sourceId, args);
                }
            }

            @Override
            public void onSourceDisposed(int sourceId) {
                if (chartModifiers != null && chartModifiers.isAttached()) {
                    // A disposed source is reported to the modifiers as a lifecycle event carrying
                    // that source's id.
                    chartModifiers.onLifecycleEvent(sourceId);
                }
            }
        });

        // action 1 attaches the annotations, action 2 detaches them
        attachContext.getService(NodeParent.class).addNode(new ChildNode() {
            @Override
            public void onLifecycleEvent(final int action) {
                switch (action) {
                    case 1:

                        // annotationsOf reads the field each time an event arrives, so the node
                        // acts on whatever collection is current, not the one present at
                        // registration.
                        if (annotationsOf(IxveVioSurface.this) != null) {
                            CollectionUtil.attachAll(annotationsOf(IxveVioSurface.this));
                        }

                        break;
                    case 2:

                        if (annotationsOf(IxveVioSurface.this) != null) {
                            CollectionUtil.detachAll(annotationsOf(IxveVioSurface.this));
                        }

                        // Action codes other than 1 and 2 fall through the switch and are ignored,
                        // here and in onCollectionChanged.
                        break;
                }

            }

            @Override
            public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
                switch (action) {
                    case 1:
                        if (annotationsOf(IxveVioSurface.this) != null) {
                            // The arguments are cast to the raw type so they can be passed to the
                            // per-item attach and detach helpers.
                            CollectionUtil.attachItem(annotationsOf(IxveVioSurface.this), (CollectionChangedEventArgs) args);
                        }

                        break;
                    case 2:

                        if (annotationsOf(IxveVioSurface.this) != null) {
                            CollectionUtil.detachItem(annotationsOf(IxveVioSurface.this), (CollectionChangedEventArgs) args);
                        }

                        break;
                }
            }


        });
    }

    public static AnnotationCollection annotationsOf(IxveVioSurface surface) {
        // A static accessor to the annotations field, used by the anonymous node above.
        return surface.annotations;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Passing the current collection re-attaches it on window attach unless it is non-null and
        // already initialized, in which case replaceChartModifiers returns early.
        replaceChartModifiers(chartModifiers);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pairs with onAttachedToWindow, so modifiers are attached only while the view is in a
        // window.
        AttachUtils.detach(chartModifiers);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Closeable2 suspender = getSuspender();

        try {

            // X axes are updated before Y axes, and layoutUpdater is then published on the bus
            // once both have been processed, all inside the suspender.
            CollectionUtil.updateLayout(this.xAxes, layoutUpdater);
            CollectionUtil.updateLayout(this.yAxes, layoutUpdater);

            eventBus.publish(layoutUpdater);
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event invalidates the annotations before the default handling, whose result
        // is returned unchanged.
        invalidateAnnotations();
        return super.onTouchEvent(event);
    }

    @Override
    public void drawSeries(RenderContext canvas, BrushFactory drawingProvider, int paintSurface) {

        if (paintSurface == 3) {
            // Only paint surface 3 publishes renderPhaseValue; every value still reaches the
            // rendered listener below.
            eventBus.publish(renderPhaseValue);
        }

        // The listener is copied to a local so that a concurrent setRenderedListener(null) between
        // the check and the call cannot cause a null dereference.
        final RenderedListener renderedListener = this.renderedListener;
        if (renderedListener != null) {
            renderedListener.onRendered(this, canvas, drawingProvider, paintSurface);
        }

    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);

        renderableSeriesAreaFillStyles.setValueIfEnabled(styleContext.getRenderableSeriesAreaFillStyle());
        renderableSeriesAreaBorderStyles.setValueIfEnabled(styleContext.getRenderableSeriesAreaBorderStyle());

        // Each axis is re-themed and then invalidated with true, X axes before Y axes. These loops
        // and the series loop expect non-null collections, unlike the modifier check below.
        for (Axis2 axis : xAxes) {
            axis.applyTheme(styleContext);
            axis.invalidateElement(true);
        }

        for (Axis2 axis : yAxes) {
            axis.applyTheme(styleContext);
            axis.invalidateElement(true);
        }

        for (Node node : renderableSeries) {
            node.onApplyTheme(styleContext);
        }

        // A null or empty modifier collection skips styling entirely.
        if (chartModifiers != null && !chartModifiers.isEmpty()) {
            for (ChartModifier modifier : chartModifiers) {
                modifier.applyStyle(styleContext);
            }
        }
    }

    public final void replaceChartModifiers(ChartModifierCollection value) {
        // The early return needs all three conditions: the same reference, a non-null collection
        // and an initialized one. A new collection, or the current one not yet initialized, goes
        // through detach and attach.
        if (chartModifiers == value && chartModifiers != null && chartModifiers.isInitialized()) {
            return;
        }

        AttachUtils.detach(chartModifiers);

        // The incoming collection is detached before being attached with this surface's context;
        // when it is the current collection, it is detached and then attached again.
        AttachUtils.detach(value);

        chartModifiers = value;

        AttachUtils.attach(attachContext, chartModifiers);

        invalidateSurface();
    }

    @Override
    public void updateFrame(long timestamp) {
        // Frame updates go straight to the current viewport manager, like the layout and viewport
        // calls above.
        viewportManager.updateFrame(timestamp);
    }
}
