/*
 * Android view that hosts a 3D chart. The constructor builds the renderer, the series observer,
 * the per-axis helpers and the lock. initialize then inflates a layout, looks up the modifier
 * overlay and the rendering view, adds a root scene entity to the viewport's world, installs a
 * default series holder, modifier collection, viewport manager and camera, and applies theme and
 * visibility defaults. Many property setters forward to the root entity's axis cube or to the
 * viewport, then call invalidateElement. Swappable parts are detached before their replacement is
 * attached to attachContext. Viewport frame callbacks go to the viewport manager, while style and
 * world-dimension changes fan out to the three axes.
 */
package com.ixvevio.charting3d.visuals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AttachContext;
import unnamed.AttachUtils;
import unnamed.AxisDirection;
import unnamed.AxisPlaneHelper;
import unnamed.AxisPlaneVisibilityMode;
import unnamed.Axis;
import unnamed.Camera3D;
import unnamed.ChangeListener2;
import unnamed.ChartCamera;
import unnamed.ChartModifier;
import unnamed.ChartModifierCollection;
import unnamed.ChartRenderer3D;
import unnamed.ChartSurface2;
import unnamed.DataSeriesHolder;
import unnamed.LayoutDefaults;
import unnamed.LayoutRectHolder;
import unnamed.LayoutResources;
import unnamed.LicenseHelper;
import unnamed.LicenseManager;
import unnamed.ModifierSurface;
import unnamed.NativeLoader;
import unnamed.NodeParent;
import unnamed.NoOpSeriesListener;
import unnamed.Preconditions;
import unnamed.RootSceneEntity;
import unnamed.SceneChart;
import unnamed.SceneEntity;
import unnamed.SceneModifier;
import unnamed.ChartSurfaceBase;
import unnamed.SelectionPassController;
import unnamed.SeriesCollection2;
import unnamed.SeriesCollectionObserver;
import unnamed.StyleContext;
import unnamed.Styleable;
import unnamed.SurfaceView;
import unnamed.TrialWatermark;
import unnamed.UpdateSuspender;
import unnamed.Vector32;
import unnamed.ValueObserver;
import unnamed.ViewMode;
import unnamed.ViewIds;
import unnamed.Viewport3D;
import unnamed.ViewportManager;

/**
 * It implements ChangeListener2 so the viewport can report world-dimension changes to
 * onWorldDimensionsChanged, and SceneChart so registerServices can expose it.
 */
public class IxveVioSurface3D extends ChartSurfaceBase implements SceneChart, ChangeListener2 {

    // Native libraries must be loaded before any surface is created
    static {
        NativeLoader.loadLibraries();
    }
    
    /**
     * Hands the key to LicenseManager; any exception from registration propagates to the caller.
     */
    public static void setRuntimeLicenseKey(String runtimeLicenseKey) throws Exception {
        LicenseManager.registerLicense(runtimeLicenseKey);
    }

    /**
     * Holder of the selected series; it is given to seriesCollectionObserver in the constructor,
     * and being final keeps that observer bound to the same instance.
     */
    public final DataSeriesHolder selectedRenderableSeries;
    public DataSeriesHolder getSelectedRenderableSeries() { return selectedRenderableSeries; }

    /**
     * Reads from the root entity's axis cube, so it is usable only after initialize has created
     * the entity.
     */
    public final AxisPlaneVisibilityMode getAxisPlaneVisibilityMode() { return entity.axisCube.getAxisPlaneVisibilityMode(); }

    public final void setAxisPlaneVisibilityMode(AxisPlaneVisibilityMode axisPlaneVisibilityMode) { entity.axisCube.setAxisPlaneVisibilityMode(axisPlaneVisibilityMode); invalidateElement(); }

    @Override
    public final ReadWriteLock getLock() { return lock; }

    @Override
    public final ChartCamera getCamera() { return camera; }

    /**
     * Returns early for the same instance, so a camera is not detached and reattached needlessly.
     * Otherwise the old camera is detached before the new one is attached, and a null on either
     * side skips that step. The suspender is disposed in finally, so a throwing attach still
     * releases it.
     */
    public final void setCamera(ChartCamera value) {
        if (camera == value) {
            return;
        }

        final UpdateSuspender writeLock = getSuspender();
        try {
            if (camera != null) { camera.detach(); }
            camera = value;
            if (camera != null) { camera.attachTo(attachContext); }
        } finally {
            writeLock.dispose();
        }
    }

    public final ChartModifierCollection getChartModifiers() { return modifiers; }
    public final void setChartModifiers(ChartModifierCollection value) { attachModifiers(value); }

    @Override
    public final ModifierSurface getModifierSurface() { return modifierSurface; }

    @Override
    public final DataSeriesHolder getRenderableSeries() { return renderableSeries; }
    /**
     * No-op for the same holder; otherwise the observer receives both the old and the new holder.
     * The first call, from initialize, passes null as the old one.
     */
    public final void setRenderableSeries(DataSeriesHolder value) {
        final DataSeriesHolder oldSeries = renderableSeries;
        if (oldSeries == value) { return; }

        renderableSeries = value;
        seriesCollectionObserver.replace(oldSeries, value);
    }

    @Override
    public final SceneEntity getRootSceneEntity() { return entity; }

    /**
     * Handedness lives on the viewport reached through viewHost, which initialize assigns.
     */
    public final boolean getIsLeftHandedCoordinateSystem() { return getViewport3D().isLeftHanded(); }
    public final void setIsLeftHandedCoordinateSystem(boolean value) {
        getViewport3D().setLeftHanded(value);
        invalidateElement();
    }

    public final boolean getIsAxisCubeVisible() { return entity.axisCube.isAxisCubeVisible(); }

    public final void setIsAxisCubeVisible(boolean value) { entity.axisCube.setAxisCubeVisible(value); invalidateElement(); }

    public final boolean getIsXyzGizmoVisible() { return viewHost.getViewport().isDrawXyzGizmo(); }

    public final void setIsXyzGizmoVisible(boolean value) { viewHost.getViewport().setDrawXyzGizmo(value); invalidateElement(); }

    public final boolean getIsFpsCounterVisible() { return viewHost.getViewport().isDrawFps(); }

    public final void setIsFpsCounterVisible(boolean value) { viewHost.getViewport().setDrawFps(value); invalidateElement(); }

    public final ViewMode getXyAxisPlaneDrawLabelsMode() { return entity.axisCube.getXyAxisPlaneDrawLabelsMode(); }
    public final ViewMode getZxAxisPlaneDrawLabelsMode() { return entity.axisCube.getZxAxisPlaneDrawLabelsMode(); }
    public final ViewMode getZyAxisPlaneDrawLabelsMode() { return entity.axisCube.getZyAxisPlaneDrawLabelsMode(); }
    public final void setXyAxisPlaneDrawLabelsMode(ViewMode value) { entity.axisCube.setXyAxisPlaneDrawLabelsMode(value); }
    public final void setZxAxisPlaneDrawLabelsMode(ViewMode value) { entity.axisCube.setZxAxisPlaneDrawLabelsMode(value); invalidateElement(); }
    public final void setZyAxisPlaneDrawLabelsMode(ViewMode value) { entity.axisCube.setZyAxisPlaneDrawLabelsMode(value); }
    
    @Override
    public final Vector32 getWorldDimensions() { return getViewport3D().getWorldDimensions(); }

    @Override
    public final Viewport3D getViewport3D() { return viewHost.getViewport(); }
    
    @Override
    public final ViewportManager getViewportManager() { return viewportManager; }

    /**
     * Same pattern as setCamera (same-instance guard, detach the old manager, attach the new one,
     * all under the suspender), plus a redraw request.
     */
    public final void setViewportManager(ViewportManager value) {
        if (viewportManager == value) {
            return;
        }

        final UpdateSuspender writeLock = getSuspender();
        try {
            AttachUtils.detach(viewportManager);
            viewportManager = value;
            AttachUtils.attach(attachContext, viewportManager);
            invalidateElement();
        } finally {
            writeLock.dispose();
        }
    }

    @Override
    public final Axis getXAxis() { return xAxis; }
    /**
     * The axis helper is told about both the old and the new axis, so it can react to the swap;
     * the same instance returns early.
     */
    public final void setXAxis(Axis value) {
        final Axis oldAxis = xAxis;
        if (oldAxis == value) { return; }

        xAxis = value;
        xAxisHelper.onAxisReplaced(oldAxis, value);
    }

    @Override
    public final Axis getYAxis() { return yAxis; }

    public void setYAxis(Axis value) {
        final Axis oldAxis = yAxis;
        if (oldAxis == value) { return; }

        yAxis = value;
        yAxisHelper.onAxisReplaced(oldAxis, value);
    }

    @Override
    public Axis getZAxis() { return zAxis; }
    public final void setZAxis(Axis value) {
        final Axis oldAxis = zAxis;
        if (oldAxis == value) { return; }

        zAxis = value;
        zAxisHelper.onAxisReplaced(oldAxis, value);
    }

    /**
     * The renderer, seriesCollectionObserver, axis helpers and lock are created before initialize
     * runs, because initialize calls setRenderableSeries, which uses the observer, and passes the
     * renderer to viewHost.
     */
    public IxveVioSurface3D(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        selectedRenderableSeries = new DataSeriesHolder();
        renderer = new ChartRenderer3D(this);
        seriesCollectionObserver = new SeriesCollectionObserver<ChartSurface2>(this, 0, selectedRenderableSeries, 1);
        xAxisHelper = new AxisPlaneHelper(this, 1, AxisDirection.XAxis);
        yAxisHelper = new AxisPlaneHelper(this, 2, AxisDirection.YAxis);
        zAxisHelper = new AxisPlaneHelper(this, 3, AxisDirection.ZAxis);
        lock = new ReentrantReadWriteLock();
        initialize(context);
    }

    public ModifierSurface modifierSurface;

    public ChartCamera camera;
    public RootSceneEntity entity;

    /**
     * The viewport's lifecycle callbacks are relayed to viewportManager; initialize installs a
     * NoOpSeriesListener so they have a target from the start.
     */
    @Override
    public void onViewportUpdateStarted(){ viewportManager.handleViewportUpdateStarted(); }
    @Override
    public void onViewportFrameRendered(long arg)
    {
        viewportManager.handleViewportFrameRendered(arg);
    }
    @Override
    public void onViewportUpdateFinished(){ viewportManager.handleViewportUpdateFinished(); }
    @Override
    public void onViewportFrameFinished(long arg){ viewportManager.handleViewportFrameFinished(arg); }
    @Override
    public void onViewportFrameStarted(long arg){ viewportManager.handleViewportFrameStarted(arg); }

    public final ChartRenderer3D renderer;
    public final SeriesCollection2<ChartSurface2> seriesCollectionObserver;
    public DataSeriesHolder renderableSeries;
    
    public ViewportManager viewportManager;

    public SurfaceView viewHost;
    public ChartModifierCollection modifiers;

    public Axis xAxis;
    public Axis yAxis;
    public Axis zAxis;

    public final AxisPlaneHelper xAxisHelper;
    public final AxisPlaneHelper yAxisHelper;
    public final AxisPlaneHelper zAxisHelper;
    
    public final ReadWriteLock lock;

    /**
     * The order matters: the layout must be inflated before the findViewById lookups, and viewHost
     * must be found before its viewport is used.
     */
    public final void initialize(final Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        layoutInflater.inflate(LayoutResources.MULTIPANE_LAYOUT_ID, this, true);

        modifierSurface = (ModifierSurface) findViewById(ViewIds.firstViewId);
        viewHost = (SurfaceView) findViewById(ViewIds.secondViewId);

        final RootSceneEntity entity = new RootSceneEntity(this);
        this.entity = entity;

        final Viewport3D viewport3D = viewHost.getViewport();
        viewport3D.getWorld().addEntity(entity);
        // Registers this surface so changes of the world dimensions reach onWorldDimensionsChanged.
        viewport3D.updateWorldDimensions(this);

        final Camera3D camera3D = new Camera3D();

        // On this first pass the fields are still null, so none of these setters takes its
        // same-instance early return, and setCamera has no old camera to detach.
        setRenderableSeries(new DataSeriesHolder());
        setChartModifiers(new ChartModifierCollection());
        setViewportManager(new NoOpSeriesListener());
        setCamera(camera3D);
        
        viewHost.setRenderer(renderer);

        LicenseHelper.applyDefaultTheme(this,context);

        // Visibility defaults: axis cube, FPS counter and XYZ gizmo are all shown; each of these
        // setters requests a redraw.
        setIsAxisCubeVisible(true);
        setIsFpsCounterVisible(true);
        setIsXyzGizmoVisible(true);

        setAxisPlaneVisibilityMode(AxisPlaneVisibilityMode.AxisPlaneVisibilityOneSide);

        new TrialWatermark().drawWatermark(this);
    }

    @Override
    public void registerServices(final AttachContext ac, final Context context) {

        // The base registrations come first; then this surface is registered as the SceneChart,
        // with layout defaults and a selection pass controller added under their interface keys.
        super.registerServices(ac, context);

        ac.register(SceneChart.class,this);
        ac.register(NodeParent.class, new LayoutDefaults());
        ac.register(ValueObserver.class,new SelectionPassController(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachModifiers skips work only while the collection is still attached, so after
        // onDetachedFromWindow has detached it, this call reattaches it.
        attachModifiers(modifiers);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AttachUtils.detach(modifiers);
    }

    @Override
    public void applyStyle(final StyleContext sc) {
        // Base styling first, then the three axes, the series and the modifiers, each step
        // skipping null parts.
        super.applyStyle(sc);
        
        applyToAxis(xAxis,sc);
        applyToAxis(yAxis,sc);
        applyToAxis(zAxis,sc);

        applyToEach(renderableSeries, sc);
        applyToEach(modifiers, sc);
    }

    /**
     * Style is applied before invalidateAxis so that the axis redraws with the new style; a null
     * axis is ignored.
     */
    public static void applyToAxis(final Axis axis, final StyleContext sc) {
        if (axis != null) {
            axis.applyAxisStyle(sc);
            axis.invalidateAxis();
        }
    }

    /**
     * The size is read once and the list is walked by index; with three modifiers, applyStyle runs
     * for indexes 0, 1 and 2. A null or empty list returns immediately.
     */
    public static void applyToEach(final List<? extends Styleable> items, final StyleContext sc) {
        if (items == null || items.isEmpty()) { return; }
        for (int i = 0, count = items.size(); i < count; i++) {
            items.get(i).applyStyle(sc);
        }
    }

    public final void attachModifiers(final ChartModifierCollection value) {
        // The early return needs the same collection, non-null and still attached; passing the
        // current but detached collection falls through and reattaches it.
        if (modifiers == value && modifiers != null && modifiers.isAttached()) {
            return;
        }

        AttachUtils.detach(modifiers);
        // The incoming collection is detached too, so it holds no earlier attachment when it is
        // attached here.
        AttachUtils.detach(value);

        modifiers = value;
        AttachUtils.attach(attachContext, modifiers);
        invalidateElement();
    }

    @Override
    public AutoCloseable beginRender() {
        // Updates are suspended while a frame is drawn; closing the scope resumes them without
        // asking for another frame.
        final UpdateSuspender suspender = getSuspender();
        suspender.setSuspended(false);
        return suspender;
    }

    @Override
    public void invalidateRenderSurface() {
        viewHost.requestRedraw();
    }
    
    /**
     * Only modifiers that are SceneModifier instances receive onUpdate; others and a null
     * collection are skipped.
     */
    @Override
    public void onChartUpdated() {
        if (modifiers != null) {
            for (ChartModifier modifier : modifiers) {
                if (modifier instanceof SceneModifier) ((SceneModifier) modifier).onUpdate();
            }
        }
    }

    @Override
    public void layoutChild(final View view, final int width, final int height) {
        // Every child fills the surface from the origin; for a 1080x720 surface, a
        // LayoutRectHolder's rect is also set to (0, 0, 1080, 720).
        view.layout(0, 0, width, height);
        final LayoutRectHolder holder = Preconditions.castOrNull(view, LayoutRectHolder.class);
        if (holder != null) {
            holder.getLayoutRect().set(0, 0, width, height);
        }
    }

    @Override
    public void onWorldDimensionsChanged(final Vector32 value) {
        // The axes act as ChangeListener2, so new world dimensions reach each axis that is set.
        propagateWorldDimensions(xAxis, value);
        propagateWorldDimensions(yAxis, value);
        propagateWorldDimensions(zAxis, value);
    }
    
    /**
     * Shared null guard used for the three axis slots.
     */
    public static void propagateWorldDimensions(final ChangeListener2 listener, final Vector32 value) {
        if (listener != null) {
            listener.onWorldDimensionsChanged(value);
        }
    }
}
