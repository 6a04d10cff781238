/*
 * A view group that is the shared base of the chart surfaces. Its constructors register the
 * surface and a set of services (event bus, motion event router, dimension converter) in a service
 * locator, which children and modifiers reach through getServices. Redraws go through
 * invalidateElement, which does nothing while an update suspender is open; the last suspender to
 * finish triggers the redraw through setSuspender. Touch and generic motion events go first to the
 * view's own handling and then to every registered dispatcher, under a lock on the dispatcher
 * list.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of the chart surfaces (the 2D, pie and 3D surfaces): a view group that places each child
 * at its layout rect (the series area, the modifier and annotation surfaces) or over the whole
 * surface (the render surface). It holds the surface's services, suspends and resumes its updates,
 * keeps its theme, and hands touch and generic motion events to the dispatchers attached to it
 * (the modifiers).
 */
public abstract class ChartSurfaceBase extends LayoutableViewGroup implements ThemedSurfaceHost {
    /**
     * Filled by registerServices from the constructor; getServices hands out this same instance.
     */
    public final AttachContext attachContext = new ServiceLocator();
    /**
     * Shared with UpdateSuspenderImpl through getUpdateSuspenderCount; being atomic, it can be
     * updated without locking the surface.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();
    /**
     * Guarded by synchronizing on the list itself in add, remove and both dispatch loops.
     */
    public final ArrayList<MotionEventDispatcher> eventDispatchers = new ArrayList<MotionEventDispatcher>();
    /**
     * Replaced by applyStyle with the theme of the style context.
     */
    public int theme = LicenseHelper.DEFAULT_THEME;

    public ChartSurfaceBase(Context context) {
        super(context);
        registerServices(attachContext, context);
    }

    public ChartSurfaceBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerServices(attachContext, context);
    }

    /**
     * Runs in the constructor, before the fields of a subclass are set. Subclasses add their own
     * services after calling this.
     */
    public void registerServices(AttachContext attachContext, Context context) {
        // The surface registers itself under three keys, so a service can look it up by whichever
        // interface it needs.
        attachContext.register(ChartSurfaceBase.class, this);
        attachContext.register(ThemedSurfaceHost.class, this);
        attachContext.register(SeriesHost2.class, this);
        attachContext.register(EventBus.class, new EventBus());
        attachContext.register(MotionEventRouterService.class, new MotionEventRouter());
        attachContext.register(ValueToIndexMapper.class, new DimensionConverter(context));
    }

    @Override
    public AttachContext getServices() {
        return attachContext;
    }

    /**
     * True once the surface is attached to a window.
     */
    public boolean isInitialized() {
        return isAttachedToWindow();
    }

    public final void addChildView(View view) {
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public UpdateSuspender getSuspender() {
        // Each call creates a new suspender; the surface keeps no reference to it.
        return new UpdateSuspenderImpl(this);
    }

    @Override
    public AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    /**
     * Called by the last suspender when it is disposed; the surface redraws unless the suspender
     * was told not to resume it.
     */
    @Override
    public void setSuspender(UpdateSuspender suspender) {
        // invalidateElement still checks for other open suspenders before it redraws.
        if (suspender.isFinished()) {
            invalidateElement();
        }
    }

    /**
     * Redraws the surface, unless its updates are suspended: the last suspender redraws it then.
     */
    @Override
    public void invalidateElement() {
        if (!UpdateSuspenderImpl.isSuspended(this)) {
            invalidateRenderSurface();
        }
    }

    public void invalidateRenderSurface() {
        // postInvalidate queues the redraw on the UI thread, so this may be called from other
        // threads.
        postInvalidate();
    }

    @Override
    public void invalidateSurface() {
        // invalidateSurface and forwardRender both go through invalidateElement's suspension
        // check.
        invalidateElement();
    }

    @Override
    public void forwardRender() {
        invalidateElement();
    }

    @Override
    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        // This method does not write the theme field itself; applyStyle does.
        LicenseHelper.applyTheme(this, theme, getContext());
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        theme = styleContext.getTheme();
        setBackgroundResource(styleContext.getBackgroundResource());
    }

    @Override
    public void addMotionEventDispatcher(MotionEventDispatcher dispatcher) {
        // A null dispatcher is rejected before the lock is taken.
        Preconditions.checkNotNull(dispatcher, "dispatcher");
        synchronized (eventDispatchers) {
            eventDispatchers.add(dispatcher);
        }
    }

    @Override
    public void removeMotionEventDispatcher(MotionEventDispatcher dispatcher) {
        synchronized (eventDispatchers) {
            // Removing a dispatcher that was never added leaves the list unchanged.
            eventDispatchers.remove(dispatcher);
        }
    }

    /**
     * Every dispatcher sees the event, also after one has handled it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view's own handling runs first. Its result is ORed with each dispatcher's, so a
        // single true marks the event handled.
        boolean handled = super.onTouchEvent(event);
        synchronized (eventDispatchers) {
            for (int i = 0, count = eventDispatchers.size(); i < count; i++) {
                handled |= eventDispatchers.get(i).dispatchTouch(event);
            }
        }
        return handled;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Same order and combining as onTouchEvent, applied to hover and scroll events.
        boolean handled = super.onGenericMotionEvent(event);
        synchronized (eventDispatchers) {
            for (int i = 0, count = eventDispatchers.size(); i < count; i++) {
                handled |= eventDispatchers.get(i).dispatchGenericMotion(event);
            }
        }
        return handled;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean hitTestXY(float x, float y) {
        // The four hit tests delegate to ViewHitTestUtil with this view as the target.
        return ViewHitTestUtil.hitTestXY(this, x, y);
    }

    @Override
    public final boolean hitTestCoordinates(float x, float y, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestCoordinates(this, x, y, relativeTo);
    }

    @Override
    public final boolean hitTestRect(RectF rect, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestRect(this, relativeTo, rect);
    }

    @Override
    public final boolean hitTestPoint(PointF point, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestPoint(this, point, relativeTo);
    }
}
