/*
 * Lets a drag on the chart choose a rectangle and zoom the axes to it. onDown, onMove and onUp
 * track the gesture, clip points to the host's layout and keep zoomRect current. attachModifier
 * places a ZoomOverlayView over the rectangle (or over a full-height or full-width band in y-axis
 * mode), and onUp removes it. When the drag is longer than the threshold, performZoom animates
 * each axis's visible range to the rectangle. Style changes reach the overlay through two
 * observable holders that write into the shared fill and stroke paints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class RectZoomModifier extends ModifierBase2 {
    /**
     * Overlay view that fills its whole area with fillPaint and then outlines it with strokePaint;
     * a null paint skips that layer. Each setter invalidates the view so the new paint is drawn.
     */
    public static final class ZoomOverlayView extends View {
         private Paint fillPaint;

         private Paint strokePaint;

        public ZoomOverlayView( final Context context) {
            super(context);
        }

        public Paint getFillPaint() {
            return fillPaint;
        }

        public void setFillPaint( final Paint fillPaint) {
            this.fillPaint = fillPaint;
            invalidate();
        }

        public Paint getStrokePaint() {
            return strokePaint;
        }

        public void setStrokePaint( final Paint strokePaint) {
            this.strokePaint = strokePaint;
            invalidate();
        }

        @Override
        public void onDraw( final Canvas canvas) {
            super.onDraw(canvas);
            final int canvasHeight = canvas.getHeight();
            final int canvasWidth = canvas.getWidth();

            final Paint fillPaint = getFillPaint();
            if (fillPaint != null) {
                canvas.drawRect(0, 0, canvasWidth, canvasHeight, fillPaint);
            }

            final Paint strokePaint = getStrokePaint();
            if (strokePaint != null) {
                // The stroke is drawn from (1,1), so the outline's left and top edges start one
                // pixel inside the view.
                canvas.drawRect(1, 1, canvasWidth, canvasHeight, strokePaint);
            }
        }
    }

    /**
     * When true, axis range changes animate over 500 ms; otherwise they apply with duration 0.
     */
    private boolean animated = true;

    /**
     * In y-axis zoom mode the overlay covers a full band across the chart instead of just the
     * dragged rectangle.
     */
    private boolean yAxisZoom = false;

    /**
     * Read only in y-axis zoom mode, where it decides whether the target axes get new ranges.
     */
    private boolean zoomAllowed = false;

    /**
     * Set by a successful onDown and cleared in onUp, so a second down during a gesture is refused
     * and move or up without a down is ignored.
     */
    private boolean gestureActive;

    private ZoomOverlayView modifierView;

    private final PointF startPoint = new PointF();

    private final PointF endPoint = new PointF();

    private final PointF currentPoint = new PointF();

    /**
     * Drag distance in pixels that must be exceeded before a zoom runs.
     */
    private double zoomThreshold = 10;

    /**
     * Shared by the gesture methods, the overlay layout and the fill-style listener, which reads
     * its bounds when a paint style is applied.
     */
    private final Rect zoomRect = new Rect();
    private final PointF tempPoint = new PointF();

    private final SurfaceLayout.LayoutParams layoutParams = new SurfaceLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    /**
     * Applies a new stroke style to the shared strokePaint, or makes it transparent when the style
     * is null, then redraws the overlay if it exists.
     */
    private final ObservableValue<StrokeStyle> modifierPaintHolder = new ObservableProperty<>(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(final Object notifier, final Object newValue) {
            final StrokeStyle paintStyle = (StrokeStyle)newValue;

            final Paint strokePaint = RectZoomModifier.this.strokePaint;
            if (paintStyle != null) {
                paintStyle.applyStroke(strokePaint);
            } else {
                strokePaint.setColor(Color.TRANSPARENT);
            }

            if(modifierView != null) modifierView.invalidate();
        }
    });

    /**
     * The fill style receives the current zoomRect bounds, so any geometry in the style is
     * computed from the rectangle as it is at the moment the style is set.
     */
    private final ObservableValue<PaintStyle> rectPaintHolder = new ObservableProperty<>(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(final Object notifier, final Object newValue) {
            final PaintStyle paintStyle = (PaintStyle)newValue;

            final Paint fillPaint = RectZoomModifier.this.fillPaint;

            if (paintStyle != null) {
                 paintStyle.applyPaint(fillPaint,
                        zoomRect.left, zoomRect.top, zoomRect.width(), zoomRect.height());
            } else {
                fillPaint.setColor(Color.TRANSPARENT);
            }
            if(modifierView != null) modifierView.invalidate();
        }
    });

    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();

    @Override
    public void applyStyle(final StyleContext styleContext) {
        super.applyStyle(styleContext);
        // setValueIfEnabled is used for both holders, so the style context only changes the paints
        // when each holder permits it.
        rectPaintHolder.setValueIfEnabled(styleContext.getPaintStyle());
        modifierPaintHolder.setValueIfEnabled(styleContext.getStrokeStyle());
    }

    @Override
    public void onAttached( final AttachContext host) {
        super.onAttached(host);
        // The overlay shares the modifier's Paint objects, so later style changes through the
        // holders show on it without any further setter call.
        modifierView = new ZoomOverlayView(getContext());
        modifierView.setFillPaint(fillPaint);
        modifierView.setStrokePaint(strokePaint);
    }

    @Override
    public void onDetached() {
        // Removes the overlay from the host, if there still is one, before the reference is
        // dropped.
        final ModifierSurface host = getModifierSurface();
        if(host != null) {
            detachModifier(host);
        }
        modifierView = null;

        super.onDetached();
    }

    public final boolean isAnimated() {
        return animated;
    }

    public final void setAnimated(final boolean animated) {
        this.animated = animated;
    }

    public final boolean isYAxisZoom() {
        return yAxisZoom;
    }

    public final void setYAxisZoom(final boolean yAxisZoom) {
        this.yAxisZoom = yAxisZoom;
    }

    public final boolean isZoomAllowed() {
        return zoomAllowed;
    }

    public final void setZoomAllowed(final boolean zoomAllowed) {
        this.zoomAllowed = zoomAllowed;
    }

    /**
     * Source axes are the X axes and target axes are the Y axes. performZoom zooms the source axes
     * first and then derives or zooms the target axes.
     */
    public Iterable<Axis2> getSourceAxes() {
        return getXAxes();
    }

    public Iterable<Axis2> getTargetAxes() {
        return getYAxes();
    }

    public final double zoomThreshold() {
        return zoomThreshold;
    }

    @Override
    public boolean onDown(final TouchPointHandler touchHandler) {
        if (gestureActive) {
            return false;
        }
        final ModifierSurface host = getModifierSurface();
        if (host == null) {
            return false;
        }
        touchHandler.fillLastTouchPoint(tempPoint, host);
        if (!host.hitTestXY(tempPoint.x, tempPoint.y)) {
            return false;
        } else {
            startPoint.set(tempPoint);
            PointUtils.clipToBounds(startPoint, host.getLayoutWidth(), host.getLayoutHeight());
            gestureActive = true;
            RectUtils.setRectFromCorners(zoomRect, startPoint.x, startPoint.y, startPoint.x, startPoint.y);
            attachModifier(host);
            return true;
        }
    }

    @Override
    public boolean onMove( final TouchPointHandler touchHandler) {
        if (!gestureActive) {
            return false;
        }
        final ModifierSurface host = getModifierSurface();
        if (host == null) {
            return false;
        }
        touchHandler.fillLastTouchPoint(tempPoint, host);
        currentPoint.set(tempPoint);
        PointUtils.clipToBounds(currentPoint, host.getLayoutWidth(), host.getLayoutHeight());
        // The rect is rebuilt from the fixed start point to the latest clipped point, and the
        // overlay is laid out again to match it.
        RectUtils.setRectFromCorners(zoomRect, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y);
        attachModifier(host);
        return true;
    }

    @Override
    public boolean onUp( final TouchPointHandler touchHandler) {
        if (!gestureActive) {
            return false;
        }
        final ModifierSurface host = getModifierSurface();
        if (host == null) {
            return false;
        }
        touchHandler.fillLastTouchPoint(tempPoint, host);
        endPoint.set(tempPoint);
        PointUtils.clipToBounds(endPoint, host.getLayoutWidth(), host.getLayoutHeight());
        // The final rect is fixed and the overlay removed before the distance test, so the overlay
        // goes away even when no zoom follows. Start (10,10) and end (16,18) give a distance of
        // 10, which is not above a threshold of 10, so the method returns false.
        RectUtils.setRectFromCorners(zoomRect, startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        detachModifier(host);
        gestureActive = false;
        double length = PointUtils.distance(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        if (length > zoomThreshold()) {
            performZoom(zoomRect);
            return true;
        } else {
            return false;
        }
    }

    /**
     * In y-axis mode with a horizontal X axis, the overlay takes the rect's left edge and width at
     * full height. With a vertical X axis it takes the rect's top edge and height at full width.
     * Outside y-axis mode it matches the rect exactly.
     */
    public final void attachModifier(final ModifierSurface host) {
        if (isYAxisZoom()) {
            if (getXAxis().isHorizontal()) {
                layoutParams.setLeft(zoomRect.left);
                layoutParams.setTop(0);
                layoutParams.setWidth(zoomRect.width());
                layoutParams.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams.setLeft(0);
                layoutParams.setTop(zoomRect.top);
                layoutParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setHeight(zoomRect.height());
            }
        } else {
            layoutParams.setLeft(zoomRect.left);
            layoutParams.setTop(zoomRect.top);
            layoutParams.setWidth(zoomRect.width());
            layoutParams.setHeight(zoomRect.height());
        }
        host.setViewLayout(modifierView, layoutParams);
    }

    public final void detachModifier(final ModifierSurface host) {
        host.detachView(modifierView);
    }

    /**
     * Returns null when the axis or its line painter is missing. Otherwise it zooms a copy of the
     * visible range between the pixel bounds min and max - 1, starts the range animation and
     * returns that copy.
     */
    public final MutableSeries createAxisAnimation(final Axis2 axis, final float min, final float max) {
        if (axis == null) {
            return null;
        }
        final AxisLinePainter axisLineRenderer = axis.getAxisLinePainter();
        if (axisLineRenderer == null) {
            return null;
        } else {
            final MutableSeries range = TypeFactories.copyValue(axis.getVisibleRange());
            axisLineRenderer.zoom(range, min, max - 1);
            axis.animateVisibleRange(range, isAnimated() ? 500 : 0);
            return range;
        }
    }

    public final MutableSeries createRectAnimation(final Axis2 axis, final Rect rect) {
        // Horizontal axes use left to right. Other axes use bottom to top, so the first bound is
        // the larger y.
        return createAxisAnimation(axis, axis.isHorizontal() ? rect.left : rect.bottom, axis.isHorizontal() ? rect.right : rect.top);
    }

    public final void performZoom(final Rect rect) {
        Logger.getInstance().info(logTag, "Perform Zoom on rect %s", rect);

        final Iterable<Axis2> source = getSourceAxes();
        final Iterable<Axis2> target = getTargetAxes();
        if (source == null || target == null) {
            return;
        }
        // Axis updates run inside the parent surface's suspender, which the try-with-resources
        // block closes even on failure. Any exception is logged rather than thrown.
        try (final AutoCloseable batchedUpdate = getParentSurface().getSuspender()) {
            final HashMap<String, DataScale> scales = new HashMap<>();
            for (final Axis2 axis : source) {
                // Only source axes with the same orientation as the primary X axis are zoomed.
                if (axis.isHorizontal() != this.getXAxis().isHorizontal())
                    continue;

                final MutableSeries data = createRectAnimation(axis, rect);
                // Ranges that are null or zero are left out of scales, so target axes are not
                // fitted to them.
                if (data != null && !data.isZero()) {
                    final DataScale scale = axis.createDataScaleFor(data);
                    scales.put(axis.getAxisId(), scale);
                }
            }
            if (isYAxisZoom()) {
                if (isZoomAllowed()) {
                    for (final Axis2 axis : target) {
                        // Each target axis computes its range from the source scales, keyed by
                        // source axis id, rather than from the rect.
                        final MutableSeries range = axis.calculateRangeForScales(scales);
                        final long duration = isAnimated() ? 500 : 0;
                        axis.animateVisibleRange(range, duration);
                    }
                }
            } else {
                for (final Axis2 axis : target) {
                    // createRectAnimation starts the animation itself, so each target axis is
                    // zoomed straight to the rect here.
                    MutableSeries data = createRectAnimation(axis, rect);
                }
            }
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }
}
