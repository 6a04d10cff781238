/*
 * Keeps per-series overlays on top of the modifier surface and moves each one next to its series'
 * hit point as the anchor or drag point changes. Each SeriesCollection in seriesGroups projects
 * the parent surface's renderable series into SeriesOverlay items. invalidateSeries rebuilds that
 * projection, refreshOverlays empties every overlay, and the per-group hitTestSeries fills the
 * shared DrawBatch and then either positions the overlay's views or empties it. During layout,
 * OverlayView records each child's padded bounds sorted along one axis, then spreads them so they
 * stay apart and inside the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.model.IntegerValues;

import java.util.ArrayList;
import java.util.List;

public class SeriesOverlayModifier<T extends ChartModifierBase> extends SeriesBehavior<T> {
    /**
     * One entry per overlay group; each group's seriesCollection is a projection whose source is
     * the parent surface's renderable series, and it may hold null where a series got no overlay.
     */
    public final List<SeriesCollection> seriesGroups;
    /**
     * One batch is reused for every series' hit test, so its contents hold only until the next
     * series is tested.
     */
    public final DrawBatch renderState;
    /**
     * Match-parent params (-1) used when the overlay view is added to the modifier surface.
     */
    public SurfaceLayout.LayoutParams overlayLayoutParams;
    /**
     * Created in setServiceLocator and nulled in reset, which is why resetState checks it for
     * null.
     */
    public OverlayView overlay;
    /**
     * Set on each updateFromPoint from whether the x axis exists and is horizontal; OverlayView
     * reads it to sort and stack children top to bottom when true, or left to right when false.
     */
    public boolean xAxisAvailable;

    /**
     * Callback given to SeriesOverlay.positionOverlay that places each overlay view at its anchor
     * point inside OverlayView.
     */
    public final class LayoutPositioner implements TwoArgCallback<View, PointF> {
        public LayoutPositioner() {
        }

        /**
         * Coordinates are truncated toward zero, e.g. (12.8, 40.3) gives left 12, top 40;
         * OverlayView.layoutChild adds its padding afterwards.
         */
        public final void applyPosition(PointF anchorPoint, SurfaceLayout.LayoutParams layoutParams) {
            layoutParams.setLeft((int) anchorPoint.x);
            layoutParams.setTop((int) anchorPoint.y);
        }

        @Override
        public void invoke(View view, PointF anchorPoint) {
            // Views without overlay params get wrap-content params and join the overlay, which
            // requests layout itself; existing params are edited in place and need an explicit
            // requestLayout.
            OverlayLayoutParams existingParams = view.getParent() == overlay ? Preconditions.castOrNull(view.getLayoutParams(), OverlayLayoutParams.class) : null;
            if (existingParams == null) {
                // -2 is wrap-content in both directions, so the child is sized by its own
                // measurement.
                OverlayLayoutParams newParams = new OverlayLayoutParams(-2, -2);
                applyPosition(anchorPoint, newParams);
                overlay.setViewLayout(view, newParams);
                return;
            }

            applyPosition(anchorPoint, existingParams);
            view.requestLayout();
            view.invalidate();
        }
    }

    /**
     * Created once and reused for every positioning pass.
     */
    public final LayoutPositioner positioner;

    public SeriesOverlayModifier(Class<T> hostType) {
        super(hostType);
        seriesGroups = new ArrayList<>();
        overlayLayoutParams = new SurfaceLayout.LayoutParams(-1, -1);
        positioner = new LayoutPositioner();
        renderState = new DrawBatch();
    }

    @Override
    public void reset() {
        // Detaching is only needed once setServiceLocator has run and attached the overlay.
        if (isInitialized()) {
            renderable.getModifierSurface().detachView(overlay);
            // Clearing the source stops each projection from following the surface's series after
            // the detach.
            for (SeriesCollection seriesGroup : seriesGroups) seriesGroup.seriesCollection.setSource(null);
        }
        super.reset();
        // Nulled so that resetState skips refreshOverlays until setServiceLocator creates a new
        // overlay.
        overlay = null;
    }

    @Override
    public void setServiceLocator(AttachContext serviceLocator) {
        super.setServiceLocator(serviceLocator);
        // A new overlay is created for each service locator, since reset throws the previous one
        // away.
        overlay = createOverlay(renderable.getContext());
        renderable.getModifierSurface().setViewLayout(overlay, overlayLayoutParams);
        // Projects the series right away; this returns early while no parent surface is set.
        invalidateSeries();
    }

    @Override
    public void resetState() {
        super.resetState();
        // overlay is null before setServiceLocator and after reset.
        if (overlay != null) refreshOverlays();
    }

    /**
     * Projects the surface's series again: each series gets a new overlay from its info provider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void invalidateSeries() {
        if (!isInitialized() || renderable.getParentSurface() == null) return;
        // Empties the current overlays first, so views of series that leave the projection do not
        // stay in the overlay view.
        refreshOverlays();
        for (SeriesCollection seriesGroup : seriesGroups) {
            // The source is cleared and then set again, so each projection is rebuilt from the
            // current series list.
            seriesGroup.seriesCollection.setSource(null);
            seriesGroup.seriesCollection.setSource((ObservableCollection) renderable.getParentSurface().getRenderableSeries());
        }
    }

    /**
     * Calls attachSeries for each group, which removes the views of every non-null overlay from
     * the overlay view and clears that overlay; nothing shows again until hitTestSeries runs.
     */
    public final void refreshOverlays() {
        for (SeriesCollection seriesGroup : seriesGroups) {
            attachSeries(seriesGroup, overlay);
        }
    }

    /**
     * Runs the hit test at a touch point for every group and then redraws the overlay; ignored
     * while uninitialized or disabled.
     */
    public final void updateFromPoint(PointF point) {
        if (!isInitialized() || !isEnabled()) {
            return;
        }

        Axis2 xAxis = renderable.getXAxis();
        // Recomputed on every point, before the hit tests that lead to the next layout.
        xAxisAvailable = xAxis != null && xAxis.isHorizontal();

        // invalidateSeries reprojects all groups, so it runs once for each group that has a late
        // overlay.
        for (SeriesCollection seriesGroup : seriesGroups) {
            // A series whose provider was attached after the projection got no overlay then:
            // project again.
            if (hasLateOverlay(seriesGroup)) invalidateSeries();
        }
        for (SeriesCollection seriesGroup : seriesGroups) {
            hitTestSeries(seriesGroup, point.x, point.y);
        }
        // Redraws so that onDraw paints drawInfo for the overlays that now hold a point.
        overlay.invalidate();
    }

    /**
     * True when the projection has no overlay at some index while getOverlayHost returns non-null
     * for the source node at that same index.
     */
    public static boolean hasLateOverlay(SeriesCollection seriesGroup) {
        final ReadOnlyProjectionList<SeriesOverlay, Node> overlays = seriesGroup.seriesCollection;
        for (int i = 0; i < overlays.size(); i++) {
            if (overlays.get(i) == null && getOverlayHost(overlays.source.get(i)) != null) return true;
        }
        return false;
    }

    /**
     * Factory for the overlay view, called on each setServiceLocator.
     */
    public OverlayView createOverlay(Context context) {
        return new OverlayView(context, this);
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);

        // Each group is restyled after the modifier's own style is applied.
        for (SeriesCollection seriesGroup : seriesGroups) {
            seriesGroup.applyStyle(styleContext);
        }
    }

    @Override
    public void setAnchorPoint(PointF anchorPoint, boolean allowCreateEditor) {
        super.setAnchorPoint(anchorPoint, allowCreateEditor);
        // Anchor and drag points both run a full hit test; hover points (setHoverPoint) only empty
        // the overlays.
        updateFromPoint(anchorPoint);
    }

    @Override
    public void setHoverPoint(PointF hoverPoint, boolean createTextMark) {
        super.setHoverPoint(hoverPoint, createTextMark);
        refreshOverlays();
    }

    @Override
    public void setDragPoint(PointF dragPoint, boolean fromTouchEnd) {
        super.setDragPoint(dragPoint, fromTouchEnd);
        updateFromPoint(dragPoint);
    }

    /**
     * Passes every non-null overlay in the group to detachOverlay, which removes its views from
     * the given overlay view and clears it.
     */
    public void attachSeries(SeriesCollection seriesCollection, OverlayView overlayView) {
        for (SeriesOverlay seriesOverlay : seriesCollection.seriesCollection) {
            if (seriesOverlay != null) detachOverlay(seriesOverlay, overlayView, seriesCollection.tempPoint);
        }
    }

    /**
     * Takes the overlay's views out of the overlay view and clears its values.
     */
    public static void detachOverlay(SeriesOverlay seriesOverlay, final OverlayView overlayView, PointF tempPoint) {
        // positionOverlay walks the overlay's views together with their points; this callback
        // ignores the point and removes each view.
        seriesOverlay.positionOverlay(new TwoArgCallback<View, PointF>() {
            @Override
            public void invoke(View view, PointF point) {
                overlayView.detachView(view);
            }
        }, tempPoint);
        seriesOverlay.clear();
    }

    public void hitTestSeries(SeriesCollection seriesCollection, float x, float y) {
        for (SeriesOverlay seriesOverlay : seriesCollection.seriesCollection) {
            if (seriesOverlay == null) continue;
            RenderableSeries seriesHandler = seriesOverlay.getRenderableSeries();
            // Invisible series and series without data skip the locks and fall through to
            // detachOverlay below.
            if (isSeriesVisible(seriesHandler) && seriesHandler.hasDataSeries()) {
                Lock2 mainLock = seriesHandler.createLock();
                Lock2 stateLock = seriesHandler.getLock();
                // Both read locks are taken in the same order every time and released in reverse
                // order in the finally block, so an exception from the hit test still unlocks
                // them.
                mainLock.lockRead();
                stateLock.lockRead();
                boolean drawable;
                try {
                    // Fills the shared renderState through the overridable hook below.
                    hitTestSeries(renderState, seriesHandler, x, y);
                    // If canDraw rejects the filled batch, the overlay is emptied below instead of
                    // positioned.
                    drawable = canDraw(renderState);
                    if (drawable) {
                        seriesOverlay.onSeriesUpdate(renderState);
                        // A group of series shows its hit item's views only (SeriesHitModifier).
                        seriesOverlay.attachTo(overlay);
                        seriesOverlay.positionOverlay(positioner, seriesCollection.tempPoint);
                    }
                } finally {
                    stateLock.unlockRead();
                    mainLock.unlockRead();
                }
                // drawable is read after the locks are released, so the detach below runs without
                // holding them.
                if (drawable) {
                    continue;
                }
            }
            // Hidden series and series without a usable hit are cleared
            detachOverlay(seriesOverlay, overlay, seriesCollection.tempPoint);
        }
    }

    /**
     * Hook that lets a subclass change how a series fills the batch (SeriesSelectionModifier3's).
     */
    public void hitTestSeries(DrawBatch batch, RenderableSeries series, float x, float y) {
        // Strict mode uses hitTest; otherwise hitTestPoint is used.
        if (isStrictMode()) series.hitTest(batch, x, y);
        else series.hitTestPoint(batch, x, y);
    }

    /**
     * Static accessor through which OverlayView reads xAxisAvailable.
     */
    public static boolean isXAxisAvailable(SeriesOverlayModifier<?> modifier) {
        return modifier.xAxisAvailable;
    }

    public static class OverlayLayoutParams extends SurfaceLayout.LayoutParams {
        /**
         * Filled in layoutChild with the child's padded and flipped rectangle, then adjusted in
         * place by onLayout before the child is laid out.
         */
        public final Rect bounds;

        public OverlayLayoutParams(int width, int height) {
            super(width, height);
            bounds = new Rect();
        }

        public OverlayLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            bounds = new Rect();
        }

        public OverlayLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            bounds = new Rect();
        }

        public static Rect getBounds(OverlayLayoutParams params) {
            return params.bounds;
        }
    }

    @SuppressLint("ViewConstructor")
    public static class OverlayView extends SurfaceLayout {
        public final SeriesOverlayModifier<?> modifier;
        /**
         * childOrder and childBounds are parallel lists built by layoutChild: childBounds is
         * sorted along the active axis, and childOrder holds the child index to lay out at the
         * same position. onLayout clears both at its end.
         */
        public final IntegerValues childOrder;
        public final List<Rect> childBounds;

        public OverlayView(Context context, SeriesOverlayModifier<?> modifier) {
            super(context);
            childOrder = new IntegerValues();
            childBounds = new ArrayList<>();
            this.modifier = modifier;
            // ViewGroups skip onDraw by default; this turns it on so the drawInfo markers get
            // painted.
            setWillNotDraw(false);
        }

        @Override
        public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            // Only OverlayLayoutParams are accepted, so other params go through
            // generateLayoutParams; layoutChild relies on this when it casts.
            return p instanceof OverlayLayoutParams;
        }

        @Override
        public OverlayLayoutParams generateDefaultLayoutParams() {
            return new OverlayLayoutParams(-2, -2);
        }

        @Override
        public OverlayLayoutParams generateLayoutParams(AttributeSet attrs) {
            return new OverlayLayoutParams(getContext(), attrs);
        }

        @Override
        public OverlayLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return new OverlayLayoutParams(p);
        }

        // Offsets the child from its anchor and flips it to the other side when it would overflow
        @Override
        public void layoutChild(View child, int l, int t, int r, int b) {
            // Flipping uses the measured sizes, while the edges start from the given rectangle
            // shifted by the padding.
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            float padding = 6.0f;
            int left = (int) (l + padding);
            int right = (int) (r + padding);
            int top = (int) (t + padding);
            int bottom = (int) (b + padding);

            // Example: overlay width 120 and a child measured 40 wide at 95..135 give padded edges
            // 101..141, which exceed 120, so both edges move left by 40 + 12 = 52 to 49..89,
            // putting the child 6px left of x 95 instead of 6px right of it.
            if (right > getWidth()) {
                float extra = width + 2.0f * padding;
                left = (int) (left - extra);
                right = (int) (right - extra);
            }
            // A child still past the left edge after flipping is pushed right to start at 0,
            // keeping its width.
            if (left < 0) {
                int shift = -left;
                left += shift;
                right += shift;
            }
            // The same flip applies vertically: a child running below the view moves above its
            // anchor.
            if (bottom > getHeight()) {
                float extra = height + 2.0f * padding;
                top = (int) (top - extra);
                bottom = (int) (bottom - extra);
            }
            if (top < 0) {
                int shift = -top;
                top += shift;
                bottom += shift;
            }

            // The rectangle is stored in the child's params rather than applied; onLayout lays the
            // child out once all children are sorted and spread.
            Rect bounds = OverlayLayoutParams.getBounds((OverlayLayoutParams) child.getLayoutParams());
            bounds.set(left, top, right, bottom);
            insertBounds(bounds);
        }

        public final void insertBounds(Rect bounds) {
            int size = childBounds.size();
            if (size > 0) {
                // With a horizontal x axis children are ordered by top, otherwise by left.
                if (isXAxisAvailable(modifier)) {
                    insertByTop(bounds, size);
                } else {
                    insertByLeft(bounds, size);
                }
            } else {
                addBounds(0, bounds);
            }
        }

        public final void addBounds(int index, Rect bounds) {
            childBounds.add(index, bounds);
            // The stored value is the number of children recorded before this one, i.e. its
            // arrival order; onLayout passes it to getChildAt, so it matches only when layoutChild
            // runs once per child in child order.
            childOrder.add(index, childOrder.size());
        }

        public final void insertByLeft(Rect bounds, int size) {
            int left = bounds.left;
            if (left < childBounds.get(0).left) {
                addBounds(0, bounds);
                return;
            }

            // Scans for the first stored rect with a larger left; equal lefts go after existing
            // ones, e.g. stored lefts 10 and 40 with a new 40 give index 2, and reaching size
            // appends.
            int index = 0;
            while (true) {
                if (index >= size) {
                    addBounds(size, bounds);
                    return;
                }
                if (left < childBounds.get(index).left) {
                    addBounds(index, bounds);
                    return;
                }
                index++;
            }
        }

        public final void insertByTop(Rect bounds, int size) {
            int top = bounds.top;
            if (top < childBounds.get(0).top) {
                addBounds(0, bounds);
                return;
            }

            int index = 0;
            while (true) {
                if (index >= size) {
                    addBounds(size, bounds);
                    return;
                }
                // Same ordering by top: stored tops 5 and 30 with a new 20 give index 1.
                if (top < childBounds.get(index).top) {
                    addBounds(index, bounds);
                    return;
                }
                index++;
            }
        }

        /**
         * The background setters are ignored, so the overlay view keeps no background of its own.
         */
        @Override
        public void setBackground(Drawable background) {
        }

        @Override
        public void setBackgroundColor(int color) {
        }

        @Override
        public void setBackgroundResource(int resid) {
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before the modifier is initialized.
            if (!modifier.isInitialized()) {
                return;
            }
            for (SeriesCollection seriesGroup : modifier.seriesGroups) {
                List<SeriesOverlay> seriesCollection = seriesGroup.seriesCollection;
                for (int n = 0; n < seriesCollection.size(); n++) {
                    SeriesOverlay seriesOverlay = seriesCollection.get(n);
                    // Only overlays placed in this view show their markers.
                    if (seriesOverlay != null && isShown(seriesOverlay)) {
                        seriesOverlay.drawInfo(canvas);
                    }
                }
            }
        }

        /**
         * An overlay shows while its series info holds a point; clearing it takes the point away.
         */
        public static boolean isShown(SeriesOverlay seriesOverlay) {
            final SeriesInfo<?> info = seriesOverlay.getSeriesInfo();
            return info != null && !Float.isNaN(info.point.x) && !Float.isNaN(info.point.y);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            // The lists are read only after the base layout has run.
            super.onLayout(changed, l, t, r, b);
            int size = childOrder.size();
            if (size <= 0) {
                return;
            }
            try {
                // Children are stacked vertically when the x axis is horizontal, since they were
                // then sorted by top.
                if (isXAxisAvailable(modifier)) {
                    layoutVertically(childOrder, childBounds, size);
                } else {
                    layoutHorizontally(childOrder, childBounds, size);
                }
            } finally {
                // Clearing in finally empties both lists even if laying out throws, so the next
                // pass starts from nothing.
                childOrder.clear();
                childBounds.clear();
            }
        }

        /**
         * Makes two passes over the left-sorted rects: the first pulls each rect left to fit
         * before the view's right edge and before the next rect, the second pushes each right past
         * the previous rect and lays the child out. Example: width 200 with A 150..230 and B
         * 180..260: the first pass moves B to 120..200 and A to 40..120, and the second keeps both
         * side by side.
         */
        public void layoutHorizontally(IntegerValues views, List<Rect> rects, int count) {
            int limit = getWidth();
            for (int n = count - 1; n >= 0; n--) {
                Rect bounds = rects.get(n);
                int right = bounds.right;
                if (right > limit) {
                    int shift = limit - right;
                    bounds.left += shift;
                    bounds.right += shift;
                }
                // The next rect to the left must end where this one starts.
                limit = bounds.left;
            }

            int offset = 0;
            for (int i = 0; i < count; i++) {
                int index = views.get(i);
                Rect bounds = rects.get(i);
                int left = bounds.left;
                // This pass runs last, so when the rects cannot all fit it decides: no child
                // starts left of 0 or over the previous one, even if the last child passes the
                // right edge.
                if (left < offset) {
                    int shift = offset - left;
                    bounds.left += shift;
                    bounds.right += shift;
                }
                // views.get(i) gives the child index recorded for the i-th sorted rect.
                getChildAt(index).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                offset = bounds.right;
            }
        }

        /**
         * Makes the same two passes as layoutHorizontally along y: rects move up to fit above the
         * bottom edge and the next rect, then down below the previous one. Example: height 100
         * with 30px rects at 60..90 and 70..100 ends as 40..70 and 70..100.
         */
        public void layoutVertically(IntegerValues views, List<Rect> rects, int count) {
            int limit = getHeight();
            for (int n = count - 1; n >= 0; n--) {
                Rect bounds = rects.get(n);
                int bottom = bounds.bottom;
                if (bottom > limit) {
                    int shift = limit - bottom;
                    bounds.top += shift;
                    bounds.bottom += shift;
                }
                limit = bounds.top;
            }

            int offset = 0;
            for (int i = 0; i < count; i++) {
                int index = views.get(i);
                Rect bounds = rects.get(i);
                int top = bounds.top;
                if (top < offset) {
                    int shift = offset - top;
                    bounds.top += shift;
                    bounds.bottom += shift;
                }
                getChildAt(index).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                offset = bounds.bottom;
            }
        }
    }
}
