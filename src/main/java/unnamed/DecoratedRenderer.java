/*
 * Wraps a series tooltip in a FrameLayout whose GradientDrawable background draws the tooltip's
 * colour and border. Lifecycle and series calls pass straight through to the wrapped tooltip, and
 * the colour setters split their work between frame and tooltip. Overlay calls are forwarded only
 * when the tooltip is a SeriesOverlay. Positioning swaps the frame's child for the view the
 * tooltip reports, then places the frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A series tooltip inside a frame: the frame takes the tooltip's background and stroke, the
 * tooltip inside keeps its text; everything else is the tooltip's. As an overlay, the frame is
 * placed where the tooltip would be, and the tooltip's marker is drawn.
 */
public class DecoratedRenderer extends FrameLayout implements SeriesOverlay {
    public final ChartSeriesHost tooltip;
    public final GradientDrawable frame = new GradientDrawable();

    public DecoratedRenderer(ChartSeriesHost tooltip) {
        // A tooltip that is not a View borrows its series' context and is not added as a child.
        super(tooltip instanceof View ? ((View) tooltip).getContext() : tooltip.getRenderableSeries().getContext());
        this.tooltip = tooltip;
        if (tooltip instanceof View) addView((View) tooltip);
        setBackground(frame);
    }

    @Override
    public boolean isAttached() {
        return tooltip.isAttached();
    }

    @Override
    public void attachTo(AttachContext services) {
        tooltip.attachTo(services);
    }

    @Override
    public void detach() {
        tooltip.detach();
    }

    @Override
    public void clear() {
        tooltip.clear();
    }

    @Override
    public RenderableSeries getRenderableSeries() {
        return tooltip.getRenderableSeries();
    }

    @Override
    public void onSeriesUpdate(DrawBatch hitTestInfo) {
        tooltip.onSeriesUpdate(hitTestInfo);
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        frame.setColor(color);
        // Colour 0 is fully transparent, so only the frame's background shows.
        tooltip.setTooltipBackgroundColor(0);
    }

    @Override
    public void setTooltipStroke(int color) {
        // The stroke is one density-independent pixel, rounded and at least 1 px: density 2.625
        // gives 3 px, and 0.75 gives 1 px.
        frame.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        tooltip.setTooltipStroke(0);
    }

    @Override
    public void setTooltipTextColor(int color) {
        tooltip.setTooltipTextColor(color);
    }

    @Override
    public void drawInfo(Canvas canvas) {
        if (tooltip instanceof SeriesOverlay) ((SeriesOverlay) tooltip).drawInfo(canvas);
    }

    @Override
    public boolean canHandle(Node item) {
        return getRenderableSeries() == item;
    }

    @Override
    public SeriesInfo getSeriesInfo() {
        return tooltip instanceof SeriesOverlay ? ((SeriesOverlay) tooltip).getSeriesInfo() : null;
    }

    @Override
    public void positionOverlay(final TwoArgCallback<View, PointF> callback, PointF point) {
        // A tooltip that is not an overlay has no overlay position, so the callback is never
        // called.
        if (!(tooltip instanceof SeriesOverlay)) return;
        ((SeriesOverlay) tooltip).positionOverlay(new TwoArgCallback<View, PointF>() {
            @Override
            public void invoke(View view, PointF at) {
                // A series group's tooltip places the tooltip of its hit item: the frame holds it.
                if (view != tooltip && view.getParent() != DecoratedRenderer.this) {
                    // A view can have only one parent, so it is taken from its old parent before
                    // it is added here.
                    if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    removeAllViews();
                    addView(view);
                }
                // The callback always gets the frame, so the frame, not the inner view, is what
                // gets placed.
                callback.invoke(DecoratedRenderer.this, at);
            }
        }, point);
    }
}
