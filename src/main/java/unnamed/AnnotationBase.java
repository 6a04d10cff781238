/*
 * An abstract Android view for a chart annotation with two corner points (x1, y1) and (x2, y2) in
 * data or relative units, drawn on one of four placements: the overlay, the underlay, or the host
 * view of an x or y axis. Changes to coordinates, mode, axis ids and placement call refresh2.
 * refresh2 goes through updateRange and applyRange to updateLayoutState, which fills the shared
 * layoutState with pixel points. The renderer then decides whether to show or hide the view and
 * prepares its drawing. Refreshing only does work after setServiceLocator has supplied the parent
 * surface and renderer and the view is attached to a window. While editing, drags go through
 * beginDrag, onTouchDrag and cancelDrag to DragCallbacks built by AnnotationInteraction, which
 * turns pixel moves back into coordinates through setCoordinates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses supply createRenderer. The renderer it returns draws, hit-tests grips and maps drags,
 * so every method here that dereferences renderer needs setRendererProvider to have run with a
 * non-null service first.
 */
public abstract class AnnotationBase extends FrameLayout implements Annotation, DrawableHitTarget, SceneController, ServiceProvider, TouchTarget, Styleable, ServiceConsumer
{
    /**
     * attached follows window attach and detach and gates refresh2. surfaceReady is set only by
     * LicenseChecker; while it is false, surfaceFor returns null, so the view is never attached to
     * a surface or laid out.
     */
    public boolean attached, surfaceReady;
    /**
     * Created in the constructor before registerServices applies it. The zIndex listener keeps its
     * zIndex in step, and updateRender hands it to renderer.prepare.
     */
    public final SurfaceLayout.LayoutParams layoutParams;
    public final ServiceLocator services = new ServiceLocator();
    /**
     * Exposed through getUpdateSuspenderCount for UpdateSuspenderImpl. refresh2 returns early
     * whenever UpdateSuspenderImpl.isSuspended reports true for this view.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();
    /**
     * Each change is copied into layoutParams.zIndex, and requestLayout is called so the parent
     * re-lays out with the new value.
     */
    public final IntProperty zIndex = new IntPropertyWithListener(new IntPropertyWithListener.ChangeListener() {
        @Override public void onChanged(int oldValue, int newValue) {
            layoutParams.zIndex = newValue;
            requestLayout();
        }
    }, 0);
    /**
     * Shared by the four coordinate values and coordinateMode, so a change to any of them ends in
     * refresh2.
     */
    public final Callback refreshCallback = new Callback() {
        @Override public void invoke() {
            refresh2();
        }
    };
    /**
     * Starts as null. toPixelLength returns NaN for a null value, so the matching layout point
     * stays NaN until the coordinate is set.
     */
    public final ObservableValue<Comparable> x1 = new ObjectValue(refreshCallback, null);
    public final ObservableValue<Comparable> y1 = new ObjectValue(refreshCallback, null);
    public final ObservableValue<Comparable> x2 = new ObjectValue(refreshCallback, null);
    public final ObservableValue<Comparable> y2 = new ObjectValue(refreshCallback, null);
    public final ObservableValue<AnnotationDirection> dragDirections = new ObservableValue(AnnotationDirection.XyDirection);
    public final ObservableValue<AnnotationDirection> resizeDirections = new ObservableValue(AnnotationDirection.XyDirection);
    /**
     * The one pixel-space layout record. It is written by updateLayoutState and read by the
     * renderer, the grip drawing, hitGrip, getCorner and clampMove.
     */
    public final AnnotationCoordinates layoutState = new AnnotationCoordinates();
    /**
     * Resolves the new axis first. When the view is initialized and placed on an x axis, it
     * detaches from the old axis' host view and attaches to the new one.
     */
    public final ObservableValue<String> xAxisId = new ObservableProperty(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            Axis2 newAxis = findXAxis((String) newValue);
            com.ixvevio.charting.visuals.annotations.AnnotationPlacement placement = getAnnotationSurface();
            if(isInitialized() && placement == com.ixvevio.charting.visuals.annotations.AnnotationPlacement.XAxis) {
                Axis2 oldAxis = findXAxis((String) oldValue);

                ViewAttacher c = oldAxis!=null ? oldAxis.getAttacher() : null;
                if (c != null) {
                    c.detachView(AnnotationBase.this);
                }

                c = newAxis!=null ? newAxis.getAttacher() : null;
                if (c != null) {
                    c.attachView(AnnotationBase.this);
                }
            }
            // The cache is replaced even when placement is not XAxis. Before initialization
            // findXAxis returns null here, so getXAxis falls back to looking the id up later.
            xAxisCache = newAxis;
            onLayoutChanged();
            refresh2();
        }
    }, "DefaultAxisId");
    /**
     * Mirrors the x-axis listener for the y axis, but calls onAxisChanged where the x version
     * calls onLayoutChanged.
     */
    public final ObservableValue<String> yAxisId = new ObservableProperty(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            Axis2 newAxis = findYAxis((String) newValue);
            com.ixvevio.charting.visuals.annotations.AnnotationPlacement placement = getAnnotationSurface();
            if(isInitialized() && placement == com.ixvevio.charting.visuals.annotations.AnnotationPlacement.YAxis) {
                Axis2 oldAxis = findYAxis((String) oldValue);

                ViewAttacher c = oldAxis!=null ? oldAxis.getAttacher() : null;
                if (c != null) {
                    c.detachView(AnnotationBase.this);
                }

                c = newAxis!=null ? newAxis.getAttacher() : null;
                if (c != null) {
                    c.attachView(AnnotationBase.this);
                }
            }
            yAxisCache = newAxis;
            onAxisChanged();
            refresh2();
        }
    }, "DefaultAxisId");
    /**
     * Before initialization only the value is stored. Afterwards the view moves from the old
     * placement's surface to the new one, and then refreshes.
     */
    public final ObservableValue<com.ixvevio.charting.visuals.annotations.AnnotationPlacement> annotationSurface = new ObservableProperty(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            if(isInitialized()) {
                ViewAttacher c = surfaceFor((com.ixvevio.charting.visuals.annotations.AnnotationPlacement) oldValue);
                if (c != null) {
                    c.detachView(AnnotationBase.this);
                }

                c = surfaceFor((com.ixvevio.charting.visuals.annotations.AnnotationPlacement) newValue);
                if (c != null) {
                    c.attachView(AnnotationBase.this);
                }

                refresh2();
            }
        }
    }, com.ixvevio.charting.visuals.annotations.AnnotationPlacement.AboveChart);
    /**
     * Default Absolute maps coordinates through the axis scale. Relative, RelativeX and RelativeY
     * treat the matching coordinates as fractions of the surface size; see toPixelLength.
     */
    public final ObservableValue<com.ixvevio.charting.visuals.annotations.CoordinateMode> coordinateMode = new ObjectValue(refreshCallback, com.ixvevio.charting.visuals.annotations.CoordinateMode.Absolute);
    /**
     * A new grip only needs a redraw when the view is selected, since grips are drawn on the
     * adorner layer only then.
     */
    public final ObservableValue<ResizingGrip> resizingGrip = new ObjectValue(new Callback() {
        @Override
        public void invoke() {
            if(AnnotationBase.this.isSelected()) {
                Attachable a = AnnotationBase.this.getAdornerLayer();
                if (a != null) {
                    a.postInvalidate();
                }
            }
        }
    });
    /**
     * The painter AnnotationInteraction.drawSelection uses to stroke the selection rectangle.
     */
    public final ObservableValue<PathRenderer2> selectionDrawable = new ObservableValue(new StrokePainter(Color.RED, 0.4F, 20.0F));
    /**
     * Set in setServiceLocator and cleared in reset. While it is null, surfaceFor, getAdornerLayer
     * and isEditing all yield null or false.
     */
    public AnnotationSurface parentSurface;
    /**
     * Cached axes used by getXAxis and getYAxis. A null cache falls back to a lookup by the
     * current id on each call.
     */
    public Axis2 xAxisCache, yAxisCache;
    public ChartRenderer2 renderer;
    /**
     * The callback chosen by beginDrag. onTouchDrag only acts while it is non-null, and cancelDrag
     * always clears it.
     */
    public DragCallback activeHit;
    public ValueCallback2 hiddenListener;
    public GestureListener3 selectionListener;
    public GestureListener dragListener;
    /**
     * Starts false, so dragAnnotation and resizeAnnotation return at once and isEditing stays
     * false until setIsEditable(true).
     */
    public final ObservableFlag isEditable = new ObservableFlag(false);
    /**
     * Selecting adds the view to the adorner layer before listeners hear of it. Deselecting
     * removes it first, then notifies.
     */
    public final ObservableFlag selectedState = new ChangeAwareFlag(new ChangeAwareFlag.ChangeListener() {
        @Override
        public void onChanged(boolean oldValue, boolean newValue) {
            if(newValue) {
                showAdorner();
                fireSelected();
            } else {
                removeSelection();
                fireDeselected();
            }
        }
    }, false);

    /**
     * Ignored entirely, including the listener, before the view is initialized. Hiding posts the
     * hide runnable; unhiding recomputes layout, shows the view and refreshes.
     */
    public final ObservableFlag hiddenState = new ChangeAwareFlag(new ChangeAwareFlag.ChangeListener() {
        @Override
        public void onChanged(boolean oldValue, boolean newValue) {
            if(!isInitialized()) {
                return;
            }

            if(newValue) {
                hideView();
            } else {
                Axis2 xAxis = getXAxis();
                DataScale dx = xAxis != null ? xAxis.getDataScale() : null;

                Axis2 yAxis = getYAxis();
                DataScale dy = yAxis != null ? yAxis.getDataScale() : null;

                ChartRenderable surface = getSurface();
                if(dx != null && dy != null && surface != null) {
                    // Unlike applyRange, layoutState is not cleared here; updateLayoutState
                    // overwrites the bounds, both points and the offset.
                    updateLayoutState(layoutState, surface, dx, dy);
                }

                showView();
                updateRender();
                refresh2();
            }

            // Reached on both hide and unhide, so hiddenListener sees every change made after
            // initialization.
            notifyHiddenChanged();
        }
    }, false);
    
    /**
     * Prebuilt runnables let hideView, showView and invalidateView post to the main thread without
     * allocating on each call.
     */
    public final Runnable hideRunnable = new UiThread.HideViewRunnable(this);
    public final Runnable showRunnable = new UiThread.ShowViewRunnable(this);
    public final Runnable invalidateRunnable = new UiThread.InvalidateViewRunnable(this);

    public AnnotationBase(Context context) {
        super(context);
        
        // Must come before registerServices, which passes these params to setLayoutParams. The
        // field is final and can only be assigned here.
        layoutParams = new SurfaceLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        registerServices();
    }

    /**
     * Registers this view in its own locator under Annotation and ServiceConsumer. The license
     * check sets surfaceReady, which every surface lookup needs.
     */
    public final void registerServices() {
        services.register(Annotation.class, this);
        services.register(ServiceConsumer.class, this);
        setLayoutParams(layoutParams);
        new LicenseChecker().check(this);
    }

    /**
     * Called from setRendererProvider with the service's surface. The result becomes renderer and
     * is replaced on every provider change.
     */
    public abstract ChartRenderer2 createRenderer(AnnotationSurface surface);

    /**
     * Selection is shown by asking the adorner layer to select this view. removeFromAdornerLayer
     * undoes it with onDeselect.
     */
    public void addToAdornerLayer(SeriesEventListener layer) {
        layer.onSelect(this);
    }

    public void removeFromAdornerLayer(SeriesEventListener layer) {
        layer.onDeselect(this);
    }

    /**
     * Hook called only from the x-axis id listener.
     */
    public void onLayoutChanged() {
    }

    /**
     * The order matters. Deselection and detaching both look the surface up through parentSurface,
     * so they must run before parentSurface is cleared. After reset, renderer is null until
     * setServiceLocator runs again.
     */
    @Override
    public void reset() {
        if(this.isSelected()) {
            this.removeSelection();
        }

        ViewAttacher surface = getSurface();
        if(surface != null) {
            surface.detachView(this);
        }

        this.setRendererProvider(null);

        parentSurface = null;
        services.reset();
    }

    /**
     * True only when the view is editable and its parent's annotation list contains it. A view
     * removed from the list stops consuming touches even if it is still editable.
     */
    @Override
    public final boolean isEditing() {
        return this.getIsEditable() && parentSurface != null && parentSurface.getAnnotations().contains(this);
    }

    @Override
    public final boolean getIsEditable() {
        return isEditable.getValue();
    }

    /**
     * Checked at the start of refresh2, so refreshes that happen while a suspender is open are
     * dropped.
     */
    public final boolean getIsSuspended() {
        return UpdateSuspenderImpl.isSuspended(this);
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    public final AnnotationSurface getParentSurface() {
        return parentSurface;
    }

    public final Comparable getX1() {
        return x1.getValue();
    }

    /**
     * The value lands in x1, whose ObjectValue was built with refreshCallback. The y1, x2 and y2
     * setters follow the same pattern.
     */
    @Override
    public final void setX1(Comparable call) {
        x1.setValueAndDisableNotifications(call);
    }

    public final Comparable getY1() {
        return y1.getValue();
    }

    @Override
    public final void setY1(Comparable call) {
        y1.setValueAndDisableNotifications(call);
    }

    public final Comparable getX2() {
        return x2.getValue();
    }

    @Override
    public final void setX2(Comparable call) {
        x2.setValueAndDisableNotifications(call);
    }

    public final Comparable getY2() {
        return y2.getValue();
    }

    @Override
    public final void setY2(Comparable call) {
        y2.setValueAndDisableNotifications(call);
    }

    @Override
    public final AttachContext getServices() {
        return services;
    }

    /**
     * Goes through selectedState, whose listener shows or removes the adorner and fires the
     * selection events.
     */
    @Override
    public final void setSelected(boolean flag) {
        selectedState.setValueAndDisableNotify(flag);
    }

    public final void setCoordinateMode(com.ixvevio.charting.visuals.annotations.CoordinateMode flag) {
        coordinateMode.setValueAndDisableNotifications(flag);
    }

    @Override
    public final boolean isSelected() {
        return selectedState.getValue();
    }

    @Override
    public final void setIsEditable(boolean flag) {
        isEditable.setValueAndDisableNotify(flag);
    }

    /**
     * Runs hideRunnable on the main thread, so the view can be hidden from any thread.
     */
    public void hideView() {
        UiThread.runOnMainThread(hideRunnable);
    }

    public final boolean isHiddenState(){return hiddenState.getValue();}

    /**
     * Goes through hiddenState, whose listener hides the view or recomputes its layout and shows
     * it.
     */
    public final void setIsHidden(boolean flag) {
        hiddenState.setValueAndDisableNotify(flag);
    }

    @Override
    public final String getXAxisId() {
        return xAxisId.getValue();
    }

    @Override
    public final String getYAxisId() {
        return yAxisId.getValue();
    }

    public final int getZIndex() {
        return zIndex.getValue();
    }

    /**
     * Routed through zIndex so its listener updates layoutParams and requests a new layout.
     */
    public final void setZIndex(int index) {
        zIndex.setValueAndDisableNotifications(index);
    }

    @Override
    public final void setYAxisId(String axisId) {
        yAxisId.setValueAndDisableNotifications(axisId);
    }

    @Override
    public final void setXAxisId(String axisId) {
        xAxisId.setValueAndDisableNotifications(axisId);
    }

    public final AnnotationDirection getDragDirections() {
        return dragDirections.getValue();
    }

    public final void setDragDirections(AnnotationDirection value) {
        dragDirections.setValueAndDisableNotifications(value);
    }

    public final AnnotationDirection getResizeDirections() {
        return resizeDirections.getValue();
    }

    public final void setResizeDirections(AnnotationDirection value) {
        resizeDirections.setValueAndDisableNotifications(value);
    }

    @Override
    public final com.ixvevio.charting.visuals.annotations.AnnotationPlacement getAnnotationSurface() {
        return annotationSurface.getValue();
    }

    public final ResizingGrip getResizingGrip() {
        return resizingGrip.getValue();
    }

    public final void setResizingGrip(ResizingGrip value) {
        resizingGrip.setValueAndDisableNotifications(value);
    }

    public final PathRenderer2 getAnnotationSelectionDrawable() {
        return selectionDrawable.getValue();
    }

    public final void setAnnotationSelectionDrawable(PathRenderer2 value) {
        selectionDrawable.setValueAndDisableNotifications(value);
    }

    /**
     * Routed through annotationSurface so an initialized view is moved between surfaces.
     */
    public final void setAnnotationSurface(com.ixvevio.charting.visuals.annotations.AnnotationPlacement value) {
        annotationSurface.setValueAndDisableNotifications(value);
    }

    public final com.ixvevio.charting.visuals.annotations.CoordinateMode getCoordinateMode() {
        return coordinateMode.getValue();
    }

    /**
     * Needs a non-null renderer. The renderer prepares from the current layoutState and params,
     * then the adorner layer is invalidated so grips and selection follow the new position.
     */
    public void updateRender() {
        renderer.prepare(layoutState, layoutParams);
        invalidateAdorner();
    }

    public void showView() {
        UiThread.runOnMainThread(showRunnable);
    }

    /**
     * A null adorner layer, which happens before a parent surface is set, is skipped.
     */
    public void invalidateAdorner() {
        Attachable adorner = getAdornerLayer();
        if(adorner != null) {
            adorner.postInvalidate();
        }
    }

    /**
     * Posted to the main thread like hideView, so callers on other threads can use it.
     */
    @Override
    public void invalidateView() {
        UiThread.runOnMainThread(invalidateRunnable);
    }

    /**
     * Returns quietly when the view is detached or its services are not initialized. When
     * suspended, it logs the skipped call before returning.
     */
    public final void refresh2(){
        if(getIsSuspended()){
            Logger.getInstance().info("Annotation", "IsSuspended=true. Ignoring refresh() call");
            return;
        }

        if(!attached || !services.isInitialized()){
            return;
        }

        Axis2 xAxis = getXAxis();
        Axis2 yAxis = getYAxis();

        updateRange(xAxis !=null ? xAxis.getDataScale() : null,
                yAxis != null ? yAxis.getDataScale() : null);
    }

    /**
     * Does nothing unless both scales exist, so a view whose axis id matches no axis is never laid
     * out.
     */
    public void updateRange(DataScale dx, DataScale dy) {
        if (dx != null && dy != null) {
            applyRange(dx, dy);
        }
    }

    /**
     * Recomputes layoutState from scratch and asks the renderer whether any of it lands on the
     * surface. A visible result is shown only if hiddenState is false, while an off-surface result
     * is always hidden.
     */
    public void applyRange(DataScale dx, DataScale dy) {
        ChartRenderable surface = getSurface();
        if(surface == null) {
            return;
        }

        AnnotationCoordinates c = this.layoutState;
        // Clearing first means no point left over from an earlier layout survives.
        c.clear();

        updateLayoutState(c, surface, dx, dy);
        if(hitLayout(c, surface)) {
            if(!isHiddenState()) {
                updateRender();
                showView();
            }
        } else {
            hideView();
        }
    }

    /**
     * Delegates to the renderer; for AnnotationInteraction, see isInSurface.
     */
    public final boolean hitLayout(AnnotationCoordinates coords, ChartRenderable surface) {
        return renderer.isInSurface(coords, surface);
    }

    /**
     * Takes the surface's layout rectangle as the bounds and converts both corner points to
     * pixels. It also records the two scales' indices as the offset.
     */
    public void updateLayoutState(AnnotationCoordinates coords, ChartRenderable surface, DataScale dx, DataScale dy) {
        coords.annotationsSurfaceBounds.set(surface.getLayoutRect());
        Comparable x1v = x1.getValue();
        Comparable y1v = y1.getValue();
        Comparable x2v = x2.getValue();
        Comparable y2v = y2.getValue();

        PointF p1 = coords.point1;
        PointF p2 = coords.point2;

        fillPoint(p1, x1v, y1v, surface, dx, dy);
        fillPoint(p2, x2v, y2v, surface, dx, dy);
        // The offset holds the index reported by each data scale.
        coords.offset.set(dx.getIndex(), dy.getIndex());
    }

    /**
     * When dx is present and not horizontal, the x value's pixel goes into p.y and the y value's
     * pixel into p.x. Otherwise x goes into p.x. A null dx makes toPixel return 0 for x.
     */
    public void fillPoint(PointF p, Comparable x, Comparable y, ChartRenderable surface, DataScale dx, DataScale dy) {
        float px = this.toPixel(x, surface, dx);
        float py = this.toPixel(y, surface, dy);
        if(dx != null && !dx.isHorizontalAxis()) {
            p.set(py, px);
        } else {
            p.set(px, py);
        }
    }

    /**
     * A null scale gives 0. A horizontal axis' scale is measured along the layout width as XDirection,
     * any other along the layout height as YDirection. That direction decides which relative modes
     * apply in toPixelLength.
     */
    public final float toPixel(Comparable value, ChartRenderable surface, DataScale ds) {
        if(ds == null) {
            return 0.0F;
        }

        AnnotationDirection dir;
        int maxRange;
        if(ds.isHorizontalAxis()) {
            dir = AnnotationDirection.XDirection;
            maxRange = surface.getLayoutWidth();
        } else {
            dir = AnnotationDirection.YDirection;
            maxRange = surface.getLayoutHeight();
        }

        return this.toPixelLength(value, maxRange, ds, dir);
    }

    /**
     * A coordinate is relative when the mode is Relative, or RelativeX on the x direction, or
     * RelativeY on the y direction. For example, Relative mode with a width of 400 and value 0.25
     * gives 400 × 0.25 = 100 px. Any other case goes through ds.getRelativeOffset. A null value
     * gives NaN.
     */
    public float toPixelLength(Comparable value, int maxRange, DataScale ds, AnnotationDirection dir) {
        if(value == null) {
            return Float.NaN;
        } else {
            com.ixvevio.charting.visuals.annotations.CoordinateMode mode = this.getCoordinateMode();
            return mode != com.ixvevio.charting.visuals.annotations.CoordinateMode.Relative && (mode != com.ixvevio.charting.visuals.annotations.CoordinateMode.RelativeX || dir != AnnotationDirection.XDirection) && (mode != com.ixvevio.charting.visuals.annotations.CoordinateMode.RelativeY || dir != AnnotationDirection.YDirection) ? ds.getRelativeOffset(Checks.toDouble(value)) : (float)((double)maxRange * Checks.toDouble(value));
        }
    }

    /**
     * The inverse of fillPoint. When the x axis is not horizontal, the screen y goes to the x axis
     * and the screen x to the y axis. The x axis must be non-null because isHorizontal is called
     * on it.
     */
    public void setCoordinates(float x, float y, int corner, Axis2 xAxis, Axis2 yAxis) {
        Comparable newX, newY;
        if (xAxis.isHorizontal()) {
            newX = toCoordinate(x, xAxis);
            newY = toCoordinate(y, yAxis);
        }
        else {
            newX = toCoordinate(y, xAxis);
            newY = toCoordinate(x, yAxis);
        }

        setCornerCoordinates(newX, newY, corner);
    }

    /**
     * Uses the same relative rule as toPixelLength. A relative coordinate is divided by the
     * surface size; an absolute one is read from the axis with getValueAt.
     */
    public Comparable toCoordinate(float pixelCoordinate, Axis2 axis) {
        AnnotationDirection dir = (axis.isHorizontal()) ? AnnotationDirection.XDirection : AnnotationDirection.YDirection;
        com.ixvevio.charting.visuals.annotations.CoordinateMode mode = getCoordinateMode();
        boolean containsCoordinate = mode == com.ixvevio.charting.visuals.annotations.CoordinateMode.Relative
                || (mode == com.ixvevio.charting.visuals.annotations.CoordinateMode.RelativeX && dir == AnnotationDirection.XDirection)
                || (mode == com.ixvevio.charting.visuals.annotations.CoordinateMode.RelativeY && dir == AnnotationDirection.YDirection);
        return !containsCoordinate ? axis.getValueAt(pixelCoordinate) : toCoordinateFromPixel(pixelCoordinate, axis);
    }

    /**
     * Divides by width for a horizontal axis and by height otherwise. For example, 100 px on a 400
     * px wide surface gives 0.25, returned as a Double. It needs a surface, so getSurface must not
     * be null here.
     */
    public Comparable toCoordinateFromPixel(float l, Axis2 axis) {
        ChartRenderable surface = getSurface();
        return (double) (l / (axis.isHorizontal() ? surface.getLayoutWidth() : surface.getLayoutHeight()));
    }

    /**
     * The corner numbers match getCorner and hitGrip: 0 is (x1, y1), 1 is (x1, y2), 2 is (x2, y1)
     * and 3 is (x2, y2). Any other number changes nothing.
     */
    public void setCornerCoordinates(Comparable x, Comparable y, int corner) {
        switch (corner) {
            case 0:
                this.setX1(x);
                this.setY1(y);
                break;
            case 1:
                this.setX1(x);
                this.setY2(y);
                break;
            case 2:
                this.setX2(x);
                this.setY1(y);
                break;
            case 3:
                this.setX2(x);
                this.setY2(y);
        }

    }

    /**
     * Setting the flag before refresh2 is required, since refresh2 returns early while attached is
     * false.
     */
    public final void markAttached() {
        attached = true;
        refresh2();
    }

    public final void markDetached(){
        attached = false;
    }

    /**
     * The subclass hook onSelect runs before the external listener.
     */
    public final void fireSelected() {
        onSelect();
        if(selectionListener != null) {
            selectionListener.onStart(this);
        }

    }

    public final void fireDeselected() {
        onDeselect();
        if(selectionListener != null) {
            selectionListener.onEnd(this);
        }

    }

    public void onSelect() {
    }

    public void onDeselect() {
    }

    /**
     * Both pointer dispatch methods gate on this, so only touches inside the annotation reach this
     * view.
     */
    public boolean hitTest(float x, float y) {
        return HitTestHelper.isTouchInside(this, x, y);
    }

    public boolean hitTestWithSelection(float x, float y, HitTestMode options) {
        return HitTestHelper.isTouchInsideWithSelection(this, x, y, options);
    }

    /**
     * Each call returns a new UpdateSuspenderImpl bound to this view. dragAnnotation and
     * resizeAnnotation hold one around their coordinate changes.
     */
    @Override
    public final UpdateSuspender getSuspender() {
        return new UpdateSuspenderImpl(this);
    }

    /**
     * Refreshes once a finished suspender is passed in, catching up on refreshes dropped while
     * suspended.
     */
    @Override
    public void setSuspender(UpdateSuspender suspender) {
        if(suspender.isFinished()) {
            this.refresh2();
        }

    }

    /**
     * A cached axis wins. Otherwise the id is looked up on every call, which returns null before
     * initialization.
     */
    @Override
    public Axis2 getXAxis() {
        return xAxisCache != null ? xAxisCache : findXAxis(xAxisId.getValue());
    }

    @Override
    public Axis2 getYAxis() {
        return yAxisCache != null ? yAxisCache : findYAxis(yAxisId.getValue());
    }

    public void setOnAnnotationSelectionChangeListener(GestureListener3 listener) {
        this.selectionListener = listener;
    }

    public void setOnAnnotationDragListener(GestureListener listener) {
        this.dragListener = listener;
    }

    public void setOnAnnotationIsHiddenChangeListener(ValueCallback2 listener) {
        this.hiddenListener = listener;
    }

    /**
     * Setup order matters here. The locator and parent come first, then the renderer for the
     * surface service, the theme style, attaching to the placement surface and, if already
     * selected, the adorner.
     */
    @Override
    public void setServiceLocator(AttachContext context) {
        new LicenseChecker().check(this);

        services.setServiceLocator(context);
        parentSurface = context.getService(AnnotationSurface.class);
        setRendererProvider(services.getService(SurfaceService.class));

        StyleContext style = LicenseHelper.getStyleContext(parentSurface.getTheme());
        if(style != null) {
            applyStyle(style);
        }

        ViewAttacher c = getSurface();
        if(c != null) {
            // The view is hidden before attaching. It then becomes visible only when applyRange
            // finds it on the surface or when it is unhidden.
            hideView();
            c.attachView(this);
        }

        if(isSelected()) {
            showAdorner();
        }
    }

    @Override
    public final boolean isInitialized(){
        return services.isInitialized();
    }

    /**
     * Attaching sets the flag and runs a first refresh; detaching only clears the flag, so later
     * refreshes are dropped.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        markAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        markDetached();
        super.onDetachedFromWindow();
    }

    /**
     * A null service leaves renderer null, so drawing, dragging and updateRender must not run
     * until a provider is set again.
     */
    @Override
    public void setRendererProvider(SurfaceService value) {
        this.renderer = value != null ? createRenderer(value.getSurface()) : null;
    }

    /**
     * Both axes must be non-null. The caches are replaced and the layout is recomputed at once,
     * without the attached and suspended checks in refresh2.
     */
    @Override
    public void assignAxes(Axis2 xAxis, Axis2 yAxis) {
        this.xAxisCache = xAxis;
        this.yAxisCache = yAxis;
        this.applyRange(xAxis.getDataScale(), yAxis.getDataScale());
    }

    public void onAxisChanged() {
    }

    @Override
    public void onAxisStateChanged(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment oldValue, com.ixvevio.charting.visuals.axes.AxisAlignment newValue) {
    }

    /**
     * Only the resizing grip is taken from the style.
     */
    @Override
    public void applyStyle(StyleContext style) {
        this.resizingGrip.setValueIfEnabled(style.getGripStyle());
    }

    /**
     * Recomputes layoutState from the current coordinates so the move starts from where the view
     * is now. The renderer then writes the moved coordinates back while a suspender is held. Both
     * axes must resolve, since their data scales are read directly.
     */
    public final void dragAnnotation(float deltaX, float deltaY) {
        if(!isEditable.getValue()) {
            return;
        }

        Closeable2 lock = getSuspender();
        try {
            DataScale xAxis = getXAxis().getDataScale();
            DataScale yAxis = getYAxis().getDataScale();

            ChartRenderable surface = getSurface();
            updateLayoutState(layoutState, surface, xAxis, yAxis);
            renderer.moveAnnotation(layoutState, deltaX, deltaY, surface);
        } finally {
            lock.close();
        }
    }

    /**
     * The renderer turns the pixel point into coordinates for the given corner. The suspender is
     * closed in finally, even if the move throws.
     */
    public final void resizeAnnotation(float fromX, float fromY, int anchorCorner) {
        if(!getIsEditable()) {
            return;
        }

        Closeable2 lock = getSuspender();
        try {
            renderer.moveHandle(fromX, fromY, anchorCorner);
        } finally {
            lock.close();
        }
    }

    public final void fireDrag(float fromX, float fromY){
        if(dragListener != null) {
            dragListener.onMove(this, fromX, fromY);
        }
    }

    public final void fireDragStart() {
        if(dragListener != null) {
            dragListener.onPress(this);
        }
    }

    public final void fireDragEnd() {
        if(dragListener != null) {
            dragListener.onRelease(this);
        }
    }

    /**
     * A half-open range: for complement 100, 0 and 99.5 are in range but 100 is not. NaN fails
     * both tests.
     */
    public boolean isInRange(float value, int complement) {
        return value >= 0.0F && value < (float) complement;
    }

    public final ChartRenderable getSurface(){
        return surfaceFor(getAnnotationSurface());
    }

    /**
     * The placement picks the host: the overlay or underlay from the parent, or the x or y axis'
     * attacher, cast to ChartRenderable. It returns null without a parent, before surfaceReady is
     * set, or when the axis cannot be found.
     */
    public final ChartRenderable surfaceFor(com.ixvevio.charting.visuals.annotations.AnnotationPlacement dest) {
        if(parentSurface == null || !surfaceReady) {
            return null;
        }

        switch (dest) {
            case AboveChart:
                return parentSurface.getAnnotationOverlaySurface();
            case BelowChart:
                return parentSurface.getAnnotationUnderlaySurface();
            case XAxis:
                Axis2 xAxis = getXAxis();
                return xAxis != null ? (ChartRenderable) xAxis.getAttacher() : null;
            case YAxis:
                Axis2 yAxis = getYAxis();
                return yAxis != null ? (ChartRenderable) yAxis.getAttacher() : null;
            default:
                throw new IllegalArgumentException(String.format("Cannot get an annotation surface for %s", new Object[]{dest.name()}));
        }
    }

    @Override
    public void drawAnnotations(Canvas canvas) {
        renderer.drawAnnotation(canvas);
    }

    /**
     * The renderer picks a resize callback for a grip hit, a move callback for a hit inside the
     * selection, or null. The drag-start events fire only for a non-null pick.
     */
    @Override
    public boolean beginDrag(float fromX, float fromY, SeriesEventListener layer) {
        activeHit = renderer.hitTestHandle(fromX, fromY, layer);
        boolean isValidDrag = activeHit != null;
        if(isValidDrag) {
            activeHit.onDragStart(fromX, fromY);
            fireDragStart();
        }

        return isValidDrag;
    }

    /**
     * Moves are forwarded only while beginDrag's callback is active, and the return value tells
     * the caller whether the move was used.
     */
    @Override
    public final boolean onTouchDrag(float fromX, float fromY) {
        final boolean callOk = activeHit != null;
        if(callOk) {
            activeHit.onDrag(fromX, fromY);
            fireDrag(fromX, fromY);
        }
        return callOk;
    }

    /**
     * activeHit is cleared in finally, so a failing reset still ends the drag. Drag-end fires only
     * when a drag was active.
     */
    @Override
    public final void cancelDrag() {
        try {
            if (activeHit != null) {
                activeHit.reset();
                fireDragEnd();
            }
        } finally {
            activeHit = null;
        }
    }

    @Override
    public boolean dispatchGenericPointerEvent(MotionEvent event) {
        return hitTest(event.getX(), event.getY()) && super.dispatchGenericPointerEvent(event);
    }

    /**
     * Returning false for touches outside hitTest leaves them unconsumed, so views beneath can
     * receive them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return hitTest(ev.getX(), ev.getY()) && super.dispatchTouchEvent(ev);
    }

    /**
     * Both adorner helpers skip quietly when there is no adorner layer.
     */
    public final void showAdorner() {
        SeriesEventListener a = getAdornerLayer();
        if(a != null) {
            addToAdornerLayer(a);
        }
    }

    public final void removeSelection() {
        SeriesEventListener layer = getAdornerLayer();
        if(layer != null) {
            removeFromAdornerLayer(layer);
        }
    }

    public final SeriesEventListener getAdornerLayer() {
        return parentSurface != null ? parentSurface.getAdornerLayer() : null;
    }

    /**
     * While editing, every touch reaching this view is consumed, and a tap that ends on it selects
     * it, which shows its grips.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEditing() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            setSelected(true);
        }
        return isEditing() || super.onTouchEvent(event);
    }

    /**
     * Collection changes re-resolve the cache by id, which may give null if the axis was removed.
     */
    @Override
    public void onXAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event) {
        this.xAxisCache = findXAxis(getXAxisId());
    }

    @Override
    public void onYAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event) {
        this.yAxisCache = findYAxis(getYAxisId());
    }

    @Override
    public void updateXAxis() {
        xAxisCache = findXAxis(getXAxisId());
    }

    @Override
    public void updateYAxis() {
        yAxisCache = findYAxis(getYAxisId());
    }
    
    // Bit 2 of the corner selects the x of point2, bit 1 selects the y of point2.
    public void getCorner(int corner, PointF result) {
        // For example, corner 2 clears bit 1 and sets bit 2, giving the point (point2.x,
        // point1.y).
        boolean isLeft = (corner & 2) == 0;
        boolean isTop = (corner & 1) == 0;
        AnnotationCoordinates c = layoutState;
        float x = isLeft ? c.point1.x : c.point2.x;
        float y = isTop ? c.point1.y : c.point2.y;
        result.set(x, y);
    }

    /**
     * Returns null until the services are initialized. After that it looks the id up in the
     * parent's x-axis collection.
     */
    public final Axis2 findXAxis(String id){
        if(!isInitialized()){return null;}

        AxisCollection xAxis = parentSurface.getXAxes();
        return xAxis != null ? xAxis.getAxisById(id) : null;
    }

    public final Axis2 findYAxis(String id){
        if(!isInitialized()){return null;}

        AxisCollection yAxis = parentSurface.getYAxes();
        return yAxis != null ? yAxis.getAxisById(id) : null;
    }

    /**
     * A missing listener is skipped.
     */
    public final void notifyHiddenChanged() {
        if(hiddenListener != null) {
            hiddenListener.accept(this);
        }

    }

    /**
     * check sets surfaceReady only for an AnnotationBase, from the manager's isValid and
     * isLicensedFor results. Both must be true.
     */
    public static final class LicenseChecker extends LicenseManager {
        public LicenseChecker() {
        }

        public void check(Object chart) {
            if (chart instanceof AnnotationBase) {
                ((AnnotationBase)chart).surfaceReady = isValid() && isLicensedFor(licenseId);
            }

        }
    }

    /**
     * The default renderer behaviour for rectangle-like annotations. It draws the selection
     * rectangle and four corner grips, maps grip and body hits to drag callbacks, and clamps moves
     * against the surface. clipToBounds decides whether drawing is clipped to the surface bounds.
     */
    public abstract static class AnnotationInteraction<T extends AnnotationBase> extends AnnotationInteractionBase<T> {

        public final Path selectionPath = new Path();
        public final boolean clipToBounds;

        public AnnotationInteraction(T annotation, boolean clipToBounds) {
            super(annotation);
            this.clipToBounds = clipToBounds;
        }

        /**
         * When clipping, the canvas is saved and restored around the draw, so the clip does not
         * leak into later drawing on the same canvas.
         */
        @Override
        public final void drawAnnotation(Canvas canvas) {
            Rect clipBounds;
            AnnotationCoordinates c = annotation.layoutState;
            if(clipToBounds) {
                canvas.save();
                clipBounds = c.annotationsSurfaceBounds;
                canvas.clipRect(clipBounds);
                drawAll(canvas, c);
                canvas.restore();
            } else {
                drawAll(canvas, c);
            }
        }

        @Override
        public void moveAnnotation(AnnotationCoordinates coords, float offsetX, float offsetY, ChartRenderable surface) {
            clampMove(coords, offsetX, offsetY, surface);
        }

        /**
         * Writes the pixel point into the chosen corner through setCoordinates, using the
         * annotation's current axes.
         */
        @Override
        public void moveHandle(float x, float y, int corner) {
            annotation.setCoordinates(x, y, corner, annotation.getXAxis(), annotation.getYAxis());
        }

        /**
         * layoutState points are relative to the surface, while the touch arrives in the space
         * where drawGrips adds the bounds' left and top. The offsets undo that. For example,
         * bounds.left 50 and touch x 70 test grips at x 20. Body hits use the raw touch.
         */
        @Override
        public DragCallback hitTestHandle(float x, float y, SeriesEventListener layer) {
            AnnotationCoordinates c = annotation.layoutState;
            Rect bounds = c.annotationsSurfaceBounds;
            int offsetX = -bounds.left;
            int offsetY = -bounds.top;
            int grip = hitGrip(offsetX + x, offsetY + y, c);
            if(grip != -1) {
                return createResizeHandler(grip, offsetX, offsetY);
            } else {
                return annotation.hitTestWithSelection(x, y, layer) ? createMoveHandler() : null;
            }
        }

        /**
         * The offsets are accepted but not passed on; the handler only gets the annotation and
         * corner.
         */
        public DragCallback createResizeHandler(int corner, int offsetX, int offsetY) {
            return new ViewDragHandler(annotation, corner);
        }

        public DragCallback createMoveHandler() {
            return new MoveDragCallback(annotation);
        }

        /**
         * The painter runs and the shared path is rewound in finally, so the next draw starts from
         * an empty path even if building fails.
         */
        public final void drawSelection(Canvas canvas, AnnotationCoordinates coords) {
            try {
                buildSelectionPath(selectionPath, coords);
            } finally {
                annotation.getAnnotationSelectionDrawable().render(canvas, selectionPath);
                selectionPath.rewind();
            }
        }

        /**
         * Grips are drawn at all four combinations of the two points' x and y, shifted by the
         * surface bounds into canvas space.
         */
        public void drawGrips(Canvas canvas, AnnotationCoordinates coords) {
            Rect bounds = coords.annotationsSurfaceBounds;
            int left = bounds.left;
            int top = bounds.top;
            PointF p1 = coords.point1;
            float x1 = p1.x + (float)left;
            PointF p2 = coords.point2;
            float x2 = p2.x + (float)left;
            float y1 = p1.y + (float)top;
            float y2 = p2.y + (float)top;
            ResizingGrip g = annotation.getResizingGrip();
            g.draw(canvas, x1, y1);
            g.draw(canvas, x2, y1);
            g.draw(canvas, x2, y2);
            g.draw(canvas, x1, y2);
        }

        /**
         * Tests the corners in the order 0, 2, 3, 1 and returns the first hit, so overlapping
         * grips resolve to the earlier corner. A miss on all four returns -1.
         */
        public int hitGrip(float x, float y, AnnotationCoordinates coords) {
            PointF p1 = coords.point1;
            float x1 = p1.x;
            PointF p2 = coords.point2;
            float x2 = p2.x;
            float y1 = p1.y;
            float y2 = p2.y;
            ResizingGrip g = annotation.getResizingGrip();
            if(g.isHit(x, y, x1, y1)) {
                return 0;
            } else if(g.isHit(x, y, x2, y1)) {
                return 2;
            } else if(g.isHit(x, y, x2, y2)) {
                return 3;
            } else {
                return g.isHit(x, y, x1, y2) ? 1 : -1;
            }
        }

        public void drawAll(Canvas canvas, AnnotationCoordinates coords) {
            drawSelection(canvas, coords);
            this.drawGrips(canvas, coords);
        }

        /**
         * Moves both points by the offset. If any shifted point leaves the surface, the offset is
         * reduced only as far as needed to keep some part of the annotation at the edge. The
         * result is written back as corners 0 and 3.
         */
        public void clampMove(AnnotationCoordinates coords, float offsetX, float offsetY, ChartRenderable surface) {
            PointF p1 = coords.point1;
            float x1 = p1.x;
            PointF p2 = coords.point2;
            float x2 = p2.x;
            float y1 = p1.y;
            float y2 = p2.y;
            float x1Offset = x1 + offsetX;
            float x2Offset = x2 + offsetX;
            float y1Offset = y1 + offsetY;
            float y2Offset = y2 + offsetY;

            int h = surface.getLayoutHeight();
            int w = surface.getLayoutWidth();
            if(!inLayoutRange(x1Offset, w) || !inLayoutRange(y1Offset, h) || !inLayoutRange(x2Offset, w) || !inLayoutRange(y2Offset, h)) {
                // NaN values, from unset coordinates, are replaced only for the clamp arithmetic.
                // A missing second point copies the first.
                if(Float.isNaN(x1Offset)) {
                    x1Offset = 0.0F;
                }

                if(Float.isNaN(x2Offset)) {
                    x2Offset = x1Offset;
                }

                if(Float.isNaN(y1Offset)) {
                    y1Offset = 0.0F;
                }

                if(Float.isNaN(y2Offset)) {
                    y2Offset = y1Offset;
                }

                float maxOffset1 = Math.max(x1Offset, x2Offset);
                float minOffset1 = Math.min(x1Offset, x2Offset);
                // If both x values are left of 0, the right one is pulled back to 0. For example,
                // x1 10, x2 30 and offsetX -50 give -40 and -20. offsetX becomes -30, landing the
                // points at -20 and 0.
                if(maxOffset1 < 0.0F) {
                    offsetX -= maxOffset1;
                }

                // If both x values are past the width, the nearer one is pulled to w - 1. For
                // example, w 100, x1 80, x2 90 and offsetX 30 give 110 and 120. offsetX becomes 30
                // - 11 = 19, landing the points at 99 and 109.
                if(minOffset1 > (float)w) {
                    offsetX -= minOffset1 - (float)(w - 1);
                }

                float maxOffset2 = Math.max(y1Offset, y2Offset);
                float minOffset2 = Math.min(y1Offset, y2Offset);
                if(maxOffset2 < 0.0F) {
                    offsetY -= maxOffset2;
                }

                if(minOffset2 > (float)h) {
                    offsetY -= minOffset2 - (float)(h - 1);
                }
            }

            float mm1 = x1+offsetX;
            float mm2 = x2+offsetX;
            float mm3 = y1+offsetY;
            float mm4 = y2+offsetY;
            Axis2 xAxis = annotation.getXAxis();
            Axis2 yAxis = annotation.getYAxis();
            // Point1 is written as corner 0 and point2 as corner 3, so both corners move together.
            annotation.setCoordinates(mm1, mm3, 0, xAxis, yAxis);
            annotation.setCoordinates(mm2, mm4, 3, xAxis, yAxis);
        }

        public final boolean inLayoutRange(float offset, int max) {
            return annotation.isInRange(offset, max);
        }

        // True unless both points lie beyond the same edge of the surface.
        @Override
        public boolean isInSurface(AnnotationCoordinates coords, ChartRenderable s) {
            // The bounds test is inclusive: a point exactly on the width or height counts as
            // inside. NaN points fail every comparison and so count as inside.
            boolean outside = true;
            PointF p1 = coords.point1;
            float p1_x = p1.x;
            float x1 = p1.y;
            PointF p2 = coords.point2;
            float p2_x = p2.x;
            float x2 = p2.y;
            int h = s.getLayoutWidth();
            int w = s.getLayoutHeight();
            if(p1_x < 0.0F && p2_x < 0.0F) {
                outside = true;
            } else if(p1_x > (float)h && p2_x > (float)h) {
                outside = true;
            } else if(x1 < 0.0F && x2 < 0.0F) {
                outside = true;
            } else if(x1 > (float)w && x2 > (float)w) {
                outside = true;
            } else {
                outside = false;
            }

            return !outside;
        }

        /**
         * The rectangle comes from HitTestHelper for this annotation and its adorner layer; coords
         * are not consulted.
         */
        public void buildSelectionPath(Path path, AnnotationCoordinates coords) {
            RectF bounds = new RectF();
            HitTestHelper.computeSelectionBounds(annotation, annotation.getAdornerLayer(), bounds);
            path.addRect(bounds, Path.Direction.CW);
        }
    }
}
