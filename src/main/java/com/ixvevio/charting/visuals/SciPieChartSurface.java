/*
 * Hosts a pie or donut chart view. It stacks a canvas view under a modifier layer, fills a service
 * locator with the helpers that the chart and its modifiers look up, and places each renderable
 * series as a concentric ring. Series changes reach the surface through SurfaceDelegate, which
 * posts a layout runnable. onMeasure and onLayout then size the view and write ring positions into
 * one shared PieGeometry, handed to each series in list order. Bus messages drive redraws,
 * size-change notices and render callbacks, while touch and generic motion events fan out to a
 * locked list of dispatchers. initialize must run before the invalidation, layout, event and
 * modifier methods, because they read the views, bus and collections it creates.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ChartSurfaceBase;
import unnamed.CanvasCallback;
import unnamed.CanvasRenderer;
import unnamed.ChartModifier;
import unnamed.ChartModifierCollection;
import unnamed.ChartSurface;
import unnamed.ChartSurfaceComponent;
import unnamed.ChartCanvasView;
import unnamed.CoordinateMode;
import unnamed.DimensionConverter;
import unnamed.EventBus;
import unnamed.FloatProperty;
import unnamed.FloatPropertyImpl;
import unnamed.LayoutDefaults;
import unnamed.LayoutUpdater;
import unnamed.LicenseHelper;
import unnamed.Logger;
import unnamed.MessageBus;
import unnamed.ModifierSurface;
import unnamed.MotionEventDispatcher;
import unnamed.MotionEventRouter;
import unnamed.MotionEventRouterService;
import unnamed.NodeParent;
import unnamed.DiffObserver;
import unnamed.ObjectValue;
import unnamed.ObservableValue;
import unnamed.PieGeometry;
import unnamed.PieSliceRenderer;
import unnamed.Preconditions;
import unnamed.ProtectedBase;
import unnamed.RelayCallback;
import unnamed.PieDonutRenderableSeriesBase;
import unnamed.PieChartRenderedListener;
import unnamed.SeriesCollection2;
import unnamed.SeriesCollectionBase2;
import unnamed.SeriesCollectionObserver;
import unnamed.SeriesHost2;
import unnamed.AttachContext;
import unnamed.ServiceLocator;
import unnamed.StyleContext;
import unnamed.ThemedSurfaceHost;
import unnamed.TrialWatermark;
import unnamed.UiThread;
import unnamed.UpdateSuspender;
import unnamed.UpdateSuspenderImpl;
import unnamed.ValueToIndexMapper;
import unnamed.ArcRenderer;
import unnamed.ArcLayout;
import unnamed.ItemDrawer;

public class SciPieChartSurface extends ChartSurfaceBase implements ChartSurface
{
    /**
     * One PieGeometry is reused for every layout pass and every series. Anything applyGeometry
     * changes in it carries over to the next series in the same pass.
     */
    public final PieGeometry m_geometry = new PieGeometry();
    public final FloatProperty m_holeRadiusAnimatable;
    public final ObservableValue<CoordinateMode> m_holeRadiusSizingModeAnimatable;
    public final FloatProperty m_seriesSpacingAnimatable;
    public final ObservableValue<CoordinateMode> m_seriesSpacingModeAnimatable;
    public final SeriesCollectionBase2 m_selectedRenderableSeries = new SeriesCollectionBase2();
    public final AttachContext m_services = new ServiceLocator();
    /**
     * SurfaceDelegate returns this same counter, so suspensions counted through the delegate and
     * through the surface share one count.
     */
    public final AtomicInteger m_updateSuspenderCount = new AtomicInteger();
    public int m_theme = LicenseHelper.DEFAULT_THEME;
    /**
     * Every method that reads or changes this list first locks the list object itself.
     */
    public final ArrayList<MotionEventDispatcher> m_eventDispatchers = new ArrayList<MotionEventDispatcher>();
    public final LayoutUpdater m_layoutUpdater = new LayoutUpdater(this);
    /**
     * This is built in a field initializer, so m_selectedRenderableSeries must stay declared above
     * it. Java runs initializers in textual order, and a later declaration would hand the observer
     * null. Its SurfaceDelegate routes series invalidation to invalidateSeries rather than to a
     * plain redraw.
     */
    public final SeriesCollection2<PieDonutRenderableSeriesBase> renderableSeriesChangeHandler =
            new SeriesCollectionObserver<PieDonutRenderableSeriesBase>(new SurfaceDelegate(this), 0, m_selectedRenderableSeries, 1);

    public ChartModifierSurface modifierSurface;
    public ChartCanvasView renderSurface;
    public MessageBus chartModifierSubscriber;
    public ChartModifierCollection chartModifiers;
    public SeriesCollectionBase2 renderableSeries;
    public UiThread.LayoutViewRunnable updateSuspender;
    public PieChartRenderedListener renderedListener;

    /**
     * initialize subscribes this to ProtectedBase messages on the bus. Such a message only
     * schedules a redraw of the canvas view, not a new layout.
     */
    public final CanvasCallback<ProtectedBase> invalidateListener = new CanvasCallback<ProtectedBase>()
    {
        @Override
        public void apply(final ProtectedBase q)
        {
            SciPieChartSurface.this.invalidateElement();
        }
    };

    public SciPieChartSurface(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        final RelayCallback modeCallback = new RelayCallback(this);
        final RelayCallback relayCallback = new RelayCallback(this);
        // Defaults are a relative hole radius of 1.0, counted in the same per-unit scale as
        // relative series heights, and an absolute spacing of 15. The hole radius mode gets its
        // own RelayCallback, while the other three properties share one.
        this.m_holeRadiusAnimatable = new FloatPropertyImpl(relayCallback, 1.0f);
        this.m_holeRadiusSizingModeAnimatable = new ObjectValue<CoordinateMode>(modeCallback, CoordinateMode.Relative);
        this.m_seriesSpacingAnimatable = new FloatPropertyImpl(relayCallback, 15.0f);
        this.m_seriesSpacingModeAnimatable = new ObjectValue<CoordinateMode>(relayCallback, CoordinateMode.Absolute);
        initialize(context);
    }

    @Override
    public void setSuspender(final UpdateSuspender suspender)
    {
        // Whatever suspender is passed, this call only schedules a fresh layout pass through
        // invalidateSeries.
        invalidateSeries();
    }

    @Override
    public final UpdateSuspender getSuspender()
    {
        // A new suspender object is built on each call; none is cached.
        return new UpdateSuspenderImpl(this);
    }

    @Override
    public void invalidateElement()
    {
        // postInvalidate may be called off the UI thread. It redraws only the canvas view and does
        // not re-run layout.
        this.renderSurface.postInvalidate();
    }

    @Override
    public void invalidateSeries()
    {
        // Posts the runnable built around the canvas view in initialize, so the layout work runs
        // later on the UI thread rather than inside the caller.
        UiThread.post(this.updateSuspender);
    }

    public final ChartModifierCollection getChartModifiers()
    {
        return this.chartModifiers;
    }

    public final float getHoleRadius()
    {
        return this.m_holeRadiusAnimatable.getValue();
    }

    public final CoordinateMode getHoleRadiusSizingMode()
    {
        return this.m_holeRadiusSizingModeAnimatable.getValue();
    }

    public final boolean getIsSuspended()
    {
        return UpdateSuspenderImpl.isSuspended(this);
    }

    @Override
    public final ModifierSurface getModifierSurface()
    {
        return this.modifierSurface;
    }

    @Override
    public final SeriesCollectionBase2 getRenderableSeries()
    {
        return this.renderableSeries;
    }

    @Override
    public final SeriesCollectionBase2 getSelectedRenderableSeries()
    {
        return this.m_selectedRenderableSeries;
    }

    public final float getSeriesSpacing()
    {
        return this.m_seriesSpacingAnimatable.getValue();
    }

    public final CoordinateMode getSeriesSpacingMode()
    {
        return this.m_seriesSpacingModeAnimatable.getValue();
    }

    @Override
    public final AttachContext getServices()
    {
        return this.m_services;
    }

    @Override
    public final int getTheme()
    {
        return this.m_theme;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount()
    {
        return this.m_updateSuspenderCount;
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event)
    {
        boolean v = super.onGenericMotionEvent(event);
        // This is the same lock that addMotionEventDispatcher and removeMotionEventDispatcher take
        // on the list.
        synchronized ((ArrayList) this.m_eventDispatchers)
        {
            int i = 0;
            // The |= keeps the loop from short-circuiting, so every dispatcher sees the event even
            // after one has handled it. The result is true if super or any dispatcher returned
            // true.
            for (int count = this.m_eventDispatchers.size(); i < count; v |= this.m_eventDispatchers.get(i).dispatchGenericMotion(event), ++i) {}
        }
        return v;
    }

    @Override
    public void addMotionEventDispatcher(final MotionEventDispatcher dispatcher)
    {
        // Null is rejected, but duplicates are not. A dispatcher added twice receives each event
        // twice, and removeMotionEventDispatcher removes only one occurrence.
        Preconditions.checkNotNull(dispatcher, "dispatcher");
        synchronized ((ArrayList) this.m_eventDispatchers)
        {
            this.m_eventDispatchers.add(dispatcher);
        }
    }

    public final void applyChartModifiers(final ChartModifierCollection chartModifierCollection)
    {
        final ChartModifierCollection chartModifierCollection2 = this.chartModifiers;
        // Work is skipped only when the same collection is passed again while it is still
        // attached. For example, onAttachedToWindow passes the current collection after
        // onDetachedFromWindow detached it, so the check passes and the collection is set up
        // again.
        if (chartModifierCollection2 != chartModifierCollection || chartModifierCollection2 == null || !chartModifierCollection2.isAttached())
        {
            // Old and new are both detached before the new one is given the locator;
            // detachChartModifiers ignores null and collections that are not attached.
            this.detachChartModifiers(this.chartModifiers);
            this.detachChartModifiers(chartModifierCollection);
            if ((this.chartModifiers = chartModifierCollection) != null)
            {
                chartModifierCollection.setServiceLocator(this.m_services);
            }
            this.invalidateElement();
        }
    }

    public final void initialize(final Context context)
    {
        // The canvas view must exist before the runnable that wraps it and before it is added as a
        // child under the modifier layer.
        this.renderSurface = new ChartCanvasView(context, this);
        this.updateSuspender = new UiThread.LayoutViewRunnable(this.renderSurface);
        this.modifierSurface = new ChartModifierSurface(context);
        addChildView(this.renderSurface);
        addChildView(this.modifierSurface);
        // The surface is registered under three interfaces, so a lookup by any of them returns
        // this view.
        this.m_services.register(ChartSurface.class, this);
        this.m_services.register(ThemedSurfaceHost.class, this);
        this.m_services.register(SeriesHost2.class, this);
        this.m_services.register(MotionEventRouterService.class, new MotionEventRouter());
        this.m_services.register(ArcLayout.class, new PieSliceRenderer());
        this.m_services.register(ItemDrawer.class, new ArcRenderer());
        this.m_services.register(MessageBus.class, new EventBus());
        this.m_services.register(NodeParent.class, new LayoutDefaults());
        // The node parent hears of the series collection's changes and tells the modifiers.
        this.m_services.register(DiffObserver.class, (DiffObserver) this.m_services.getService(NodeParent.class));
        this.m_services.register(ValueToIndexMapper.class, new DimensionConverter(context));
        (this.chartModifierSubscriber = this.m_services.getService(MessageBus.class)).subscribe(ProtectedBase.class, this.invalidateListener, true);
        // Series and modifier collections are set only after every service is registered, so
        // applyChartModifiers gives the new modifier collection a fully populated locator.
        this.setRenderableSeries(new SeriesCollectionBase2());
        this.setChartModifiers(new ChartModifierCollection());
        new TrialWatermark().drawWatermark(this);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.applyChartModifiers(this.chartModifiers);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        this.detachChartModifiers(this.chartModifiers);
    }

    @Override
    public void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4)
    {
        super.onLayout(b, n, n2, n3, n4);
        // The cast through Object relies on the series collection being an ArrayList at runtime.
        final ArrayList<PieDonutRenderableSeriesBase> list = (ArrayList<PieDonutRenderableSeriesBase>)(Object)this.getRenderableSeries();
        final int count = list.size();
        if (count > 0)
        {
            final int n5 = n3 - n;
            final int n6 = n4 - n2;
            // Centre of the laid-out box in the surface's own coordinates, where the canvas view
            // draws and touches arrive.
            final float n7 = n5 / 2.0f;
            final float n8 = n6 / 2.0f;
            // relative sizes are scaled to the space left after the absolute sizes
            float max = 0.0f;
            // max sums relative heights and later takes the relative hole radius and spacing too.
            // n9 sums absolute heights, and max2 holds the largest extent of any series.
            float n9 = 0.0f;
            float max2 = 0.0f;
            for (int i = 0; i < count; ++i)
            {
                final PieDonutRenderableSeriesBase renderableSeries = list.get(i);
                final float height = renderableSeries.getHeight();
                if (renderableSeries.getSizingMode() == CoordinateMode.Relative)
                {
                    max += height;
                }
                else
                {
                    n9 += height;
                }
                max2 = Math.max(max2, renderableSeries.getExtent());
            }
            final float holeRadius = this.getHoleRadius();
            // An absolute hole radius joins the fixed pixel budget n10; a relative one is added to
            // max so it scales with the rings.
            final boolean b2 = this.getHoleRadiusSizingMode() == CoordinateMode.Absolute;
            float n10;
            if (b2)
            {
                n10 = n9 + holeRadius;
            }
            else
            {
                max += holeRadius;
                n10 = n9;
            }
            final float seriesSpacing = this.getSeriesSpacing();
            final float n11 = (count - 1) * seriesSpacing;
            // Spacing is handled the same way: count minus one gaps go either into the fixed
            // budget n12 or into the relative sum.
            final boolean b3 = this.getSeriesSpacingMode() == CoordinateMode.Absolute;
            float n12;
            if (b3)
            {
                n12 = n11 + n10;
            }
            else
            {
                max += n11;
                n12 = n10;
            }
            float n13;
            if (max > 0.0f)
            {
                // The scale is the per-unit size left after fixed pixels and twice the largest
                // extent are taken from half the shorter side. Example: a 400 by 300 box, two
                // relative series of height 1 and extent 0, a relative hole radius of 1 and an
                // absolute spacing of 15 give max 3 and n12 15. The scale is then (150 - 15 - 0) /
                // 3 = 45.
                n13 = (Math.min(n5, n6) / 2.0f - n12 - max2 * 2.0f) / max;
            }
            else
            {
                // With no relative parts there is nothing to scale, so the scale falls back to 50,
                // the same per-unit size onMeasure assumes.
                n13 = 50.0f;
            }
            final PieGeometry geometry = this.m_geometry;
            geometry.scale = n13;
            float seriesSpacingPixels;
            if (b3)
            {
                seriesSpacingPixels = seriesSpacing;
            }
            else
            {
                // Relative spacing is turned into pixels with the computed scale; absolute spacing
                // is used as given.
                seriesSpacingPixels = seriesSpacing * n13;
            }
            geometry.seriesSpacingPixels = seriesSpacingPixels;
            geometry.center.set(n7, n8);
            final PieGeometry geometry2 = this.m_geometry;
            float offset;
            if (b2)
            {
                offset = holeRadius;
            }
            else
            {
                offset = holeRadius * n13;
            }
            geometry2.offset = offset;
            // The first series starts at the hole radius in pixels, and each later one starts one
            // spacing further out. In the example above the offsets are 45 and then 60.
            list.get(0).applyGeometry(this.m_geometry);
            for (int j = 1; j < count; ++j)
            {
                final PieGeometry geometry3 = this.m_geometry;
                geometry3.offset += geometry3.seriesSpacingPixels;
                list.get(j).applyGeometry(this.m_geometry);
            }
        }
    }

    @Override
    public void onMeasure(int measureSpec, int n)
    {
        final ArrayList<PieDonutRenderableSeriesBase> list = (ArrayList<PieDonutRenderableSeriesBase>)(Object)this.getRenderableSeries();
        final int count = list.size();
        if (count > 0)
        {
            // relative sizes are measured with a default of 50 per unit
            float offset = 0.0f;
            float max = 0.0f;
            for (int i = 0; i < count; ++i)
            {
                final PieDonutRenderableSeriesBase renderableSeries = list.get(i);
                float height;
                if (renderableSeries.getSizingMode() == CoordinateMode.Relative)
                {
                    // No box size is known while measuring, so each relative height counts as 50
                    // pixels.
                    height = 50.0f;
                }
                else
                {
                    height = renderableSeries.getHeight();
                }
                offset += height;
                max = Math.max(max, renderableSeries.getExtent());
            }
            float length;
            if (this.getHoleRadiusSizingMode() == CoordinateMode.Absolute)
            {
                length = offset + this.getHoleRadius();
            }
            else
            {
                // A relative hole radius counts as 50 here whatever its value, unlike onLayout,
                // which multiplies it by the scale.
                length = offset + 50.0f;
            }
            final float n2 = (count - 1) * this.getSeriesSpacing();
            float n3;
            if (this.getSeriesSpacingMode() == CoordinateMode.Absolute)
            {
                n3 = n2;
            }
            else
            {
                n3 = n2 * 50.0f;
            }
            // Example: two relative series with extent 0, a relative hole and an absolute spacing
            // of 15 give 100 + 50 + 15 + 0 = 165 as the natural size.
            int n4 = (int)(length + n3 + max);
            Label_0317:
            {
                // Mode 0 is MeasureSpec.UNSPECIFIED. If both sides are unspecified, the natural
                // size stands. If only one is, the other spec decides through getDefaultSize,
                // which returns the spec size for AT_MOST and EXACTLY. Otherwise the smaller
                // result wins, so AT_MOST 300 wide and 200 tall gives 200.
                if (View.MeasureSpec.getMode(measureSpec) != 0 || View.MeasureSpec.getMode(n) != 0)
                {
                    if (View.MeasureSpec.getMode(measureSpec) == 0)
                    {
                        n4 = FrameLayout.getDefaultSize(n4, n);
                        break Label_0317;
                    }
                    if (View.MeasureSpec.getMode(n) == 0)
                    {
                        n4 = FrameLayout.getDefaultSize(n4, measureSpec);
                        break Label_0317;
                    }
                    n4 = Math.min(FrameLayout.getDefaultSize(n4, measureSpec), FrameLayout.getDefaultSize(n4, n));
                }
            }
            // 1073741824 is MeasureSpec.EXACTLY, and the same spec goes to both sides, making the
            // view square. With no series, the specs reach super unchanged.
            measureSpec = View.MeasureSpec.makeMeasureSpec(n4, 1073741824);
            n = measureSpec;
        }
        super.onMeasure(measureSpec, n);
    }

    @Override
    public void onSizeChanged(final int n, final int n2, final int n3, final int n4)
    {
        super.onSizeChanged(n, n2, n3, n4);
        // Publishes the layout updater on the bus registered in initialize, so subscribers learn
        // of each size change after the view has taken it.
        this.chartModifierSubscriber.publish(this.m_layoutUpdater);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        boolean v = super.onTouchEvent(event);
        synchronized ((ArrayList) this.m_eventDispatchers)
        {
            int i = 0;
            // The same fan-out as generic motion applies: every dispatcher receives the event, and
            // the results are ORed with the result of super.
            for (int count = this.m_eventDispatchers.size(); i < count; v |= this.m_eventDispatchers.get(i).dispatchTouch(event), ++i) {}
        }
        return v;
    }

    @Override
    public void removeMotionEventDispatcher(final MotionEventDispatcher o)
    {
        synchronized (this.m_eventDispatchers)
        {
            this.m_eventDispatchers.remove(o);
        }
    }

    @Override
    public void applyStyle(final StyleContext styleContext)
    {
        // The theme is recorded straight from the style before the background and children are
        // styled. In this class m_theme is assigned only here.
        this.m_theme = styleContext.getTheme();
        this.setBackgroundResource(styleContext.getBackgroundResource());
        final Iterator<PieDonutRenderableSeriesBase> iterator = this.renderableSeries.iterator();
        while (iterator.hasNext())
        {
            iterator.next().applyStyle(styleContext);
        }
        final ArrayList<ChartModifier> chartModifiers = (ArrayList<ChartModifier>)(Object)this.chartModifiers;
        // This is null-checked because setChartModifiers accepts null.
        if (chartModifiers != null && !chartModifiers.isEmpty())
        {
            final Iterator<ChartModifier> iterator2 = this.chartModifiers.iterator();
            while (iterator2.hasNext())
            {
                iterator2.next().applyStyle(styleContext);
            }
        }
    }

    public final void setChartModifiers(final ChartModifierCollection chartModifierCollection)
    {
        this.applyChartModifiers(chartModifierCollection);
    }

    public final void setHoleRadius(final float n)
    {
        // Writes through setValueAndDisableNotifications and makes no invalidate call itself. The
        // hole radius and spacing setters below work the same way.
        this.m_holeRadiusAnimatable.setValueAndDisableNotifications(n);
    }

    public final void setHoleRadiusSizingMode(final CoordinateMode coordinateMode)
    {
        this.m_holeRadiusSizingModeAnimatable.setValueAndDisableNotifications(coordinateMode);
    }

    public final void setRenderableSeries(final SeriesCollectionBase2 renderableSeries)
    {
        final SeriesCollectionBase2 renderableSeries2 = this.renderableSeries;
        // Passing the current collection returns early, so the observer is never asked to swap a
        // collection for itself. On the first call, from initialize, the old value is null.
        if (renderableSeries2 == renderableSeries)
        {
            return;
        }
        this.renderableSeries = renderableSeries;
        this.renderableSeriesChangeHandler.replace(renderableSeries2, renderableSeries);
    }

    public void setRenderedListener(final PieChartRenderedListener renderedListener)
    {
        this.renderedListener = renderedListener;
    }

    public final void setSeriesSpacing(final float n)
    {
        this.m_seriesSpacingAnimatable.setValueAndDisableNotifications(n);
    }

    public final void setSeriesSpacingMode(final CoordinateMode coordinateMode)
    {
        this.m_seriesSpacingModeAnimatable.setValueAndDisableNotifications(coordinateMode);
    }

    public final void setTheme(final int n)
    {
        // The current theme returns early. Otherwise LicenseHelper.applyTheme does the work, and
        // any exception it throws is logged rather than passed to the caller.
        if (this.m_theme == n)
        {
            return;
        }
        try
        {
            LicenseHelper.applyTheme(this, n, this.getContext());
        }
        catch (Exception ex)
        {
            Logger.getInstance().logException(ex);
        }
    }

    public final void detachChartModifiers(final ChartModifierCollection chartModifierCollection)
    {
        // Null and already detached collections are ignored, so callers may pass either without
        // checking.
        if (chartModifierCollection != null && chartModifierCollection.isAttached())
        {
            chartModifierCollection.onDetach();
        }
    }

    @Override
    public void setAnnotationLayer(final CanvasRenderer callback)
    {
        // The renderer is published on the bus first, and only then is the optional rendered
        // listener told, with the surface as argument.
        this.chartModifierSubscriber.publish(callback);
        final PieChartRenderedListener renderedListener = this.renderedListener;
        if (renderedListener != null)
        {
            renderedListener.onRendered(this);
        }
    }

    /**
     * Views attached to the surface go on its modifier layer, above the chart.
     */
    @Override
    public void attachView(final View view)
    {
        this.modifierSurface.attachView(view);
    }

    @Override
    public void detachView(final View view)
    {
        // Like attachView, this is delegated to the modifier layer; the canvas view never holds
        // extra views.
        this.modifierSurface.detachView(view);
    }

    @Override
    public void setViewLayout(final View view, final ViewGroup.LayoutParams layoutParams)
    {
        this.modifierSurface.setViewLayout(view, layoutParams);
    }

    @Override
    public void clear()
    {
        // Only the modifier layer is cleared; series and modifiers stay in place.
        this.modifierSurface.clear();
    }

    /**
     * This adapter is given to the series observer. It forwards suspender and service calls to the
     * surface but maps invalidateElement to invalidateSeries, so a series change triggers a layout
     * pass and not only a redraw.
     */
    public static final class SurfaceDelegate implements ChartSurfaceComponent
    {
        public final SciPieChartSurface surface;

        public SurfaceDelegate(final SciPieChartSurface surface)
        {
            this.surface = surface;
        }

        @Override
        public void setSuspender(final UpdateSuspender suspender)
        {
            this.surface.setSuspender(suspender);
        }

        @Override
        public void invalidateElement()
        {
            this.surface.invalidateSeries();
        }

        @Override
        public UpdateSuspender getSuspender()
        {
            return this.surface.getSuspender();
        }

        @Override
        public AttachContext getServices()
        {
            return this.surface.getServices();
        }

        @Override
        public final AtomicInteger getUpdateSuspenderCount()
        {
            return this.surface.getUpdateSuspenderCount();
        }
    }
}
