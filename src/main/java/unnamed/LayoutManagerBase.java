/*
 * A base layout manager that gets the annotation surface and the chart surface from the attach
 * services and places the viewport layers. setServiceLocator must run before layoutViewport, which
 * reads surface without a null check. reset clears both references, and isInitialized and
 * isAttached test only the chart surface. layoutViewport stores the rect, then lays out the series
 * area, the modifier surface and both annotation layers into it, skipping any that are null.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Base of the surface's layout managers: it knows the surface it lays out and places the
 * viewport (the series area, the modifier surface and the annotation layers) at the rect left
 * between the axes.
 */
public abstract class LayoutManagerBase implements ChartAxisHost {
    public final Rect viewport = new Rect();
    /**
     * Non-null means attached: isInitialized checks only this field, not surface.
     */
    public ChartSurfaceBase layoutHost;
    public AnnotationSurface surface;
    public AxisLayoutListener axisLayoutListener;

    @Override
    public void setServiceLocator(AttachContext services) {
        surface = services.getService(AnnotationSurface.class);
        layoutHost = services.getService(ChartSurfaceBase.class);
    }

    @Override
    public void reset() {
        surface = null;
        layoutHost = null;
    }

    @Override
    public boolean isInitialized() {
        return layoutHost != null;
    }

    /**
     * Final alias of isInitialized, so subclasses can change what counts as initialized only by
     * overriding that method.
     */
    public final boolean isAttached() {
        return isInitialized();
    }

    public final void layoutViewport(int left, int top, int right, int bottom) {
        viewport.set(left, top, right, bottom);
        // The series area gets the four edges directly; the other layers get them through
        // layoutArea from the stored viewport, which is the same rect.
        LayoutRectHolder seriesArea = surface.getRenderableSeriesArea();
        if (seriesArea != null) {
            seriesArea.layoutArea(left, top, right, bottom);
        }
        layoutArea(surface.getModifierSurface(), viewport);
        layoutArea(surface.getAnnotationUnderlaySurface(), viewport);
        layoutArea(surface.getAnnotationOverlaySurface(), viewport);
    }

    /**
     * Tolerates null, so a layer the surface does not have is skipped.
     */
    public static void layoutArea(LayoutRectHolder holder, Rect rect) {
        if (holder != null) {
            holder.layoutArea(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Tells the listener, when there is one, that an axis moved between alignments.
     */
    public final void onAxisAlignmentChanged(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment oldAlignment, com.ixvevio.charting.visuals.axes.AxisAlignment newAlignment) {
        // The listener is read once into a local, so the null check and the call use the same
        // listener.
        AxisLayoutListener listener = axisLayoutListener;
        if (listener != null) {
            listener.layoutAxes(axis, oldAlignment, newAlignment);
        }
    }
}
