package unnamed;

import com.ixvevio.charting.visuals.axes.AutoRangeMode;

import java.util.HashSet;

/**
 * The viewport manager a 2D surface starts with. Before each layout of the axes it sets the
 * visible range of every axis whose auto range asks for it to the axis's data range: on every
 * render pass for AutoRangeMode.Always, on the first pass that shows the axis for Once. The
 * layout and frame calls redraw the surface unless its layout is suspended.
 */
public class DefaultViewportManager implements SurfaceModifier {
    public AnnotationSurface surface;
    public final HashSet<Axis2> knownAxes = new HashSet<Axis2>();
    public final HashSet<Axis2> newAxes = new HashSet<Axis2>();
    public int layoutSuspendCount;

    @Override
    public void setServiceLocator(AttachContext services) {
        surface = services.getService(AnnotationSurface.class);
    }

    @Override
    public void reset() {
        surface = null;
        knownAxes.clear();
        newAxes.clear();
    }

    @Override
    public boolean isInitialized() {
        return surface != null;
    }

    @Override
    public void suspendLayout() {
        layoutSuspendCount++;
    }

    @Override
    public void resumeLayout() {
        if (layoutSuspendCount > 0 && --layoutSuspendCount == 0) {
            invalidateSurface();
        }
    }

    @Override
    public void updateLayout(long timestamp) {
        invalidateSurface();
    }

    @Override
    public void updateViewport(long timestamp) {
        invalidateSurface();
    }

    @Override
    public void updateFrame(long timestamp) {
        invalidateSurface();
    }

    public final void invalidateSurface() {
        final AnnotationSurface surface = this.surface;
        if (surface != null && layoutSuspendCount == 0) {
            surface.invalidateSurface();
        }
    }

    /**
     * The render pass gives every axis here first; an axis seen for the first time is auto-ranged
     * once (AutoRangeMode.Once) when it is updated.
     */
    @Override
    public void addAxis(Axis2 axis) {
        if (knownAxes.add(axis)) {
            newAxes.add(axis);
        }
    }

    @Override
    public void updateXAxis(Axis2 xAxis) {
        updateAxis(xAxis);
    }

    @Override
    public void updateYAxis(Axis2 yAxis) {
        updateAxis(yAxis);
    }

    public final void updateAxis(Axis2 axis) {
        final AutoRangeMode autoRange = axis.getAutoRange();
        final boolean firstPass = newAxes.remove(axis);

        if (autoRange == AutoRangeMode.Always || autoRange == AutoRangeMode.Once && firstPass) {
            final MutableSeries dataRange = axis.calculateDataRange(false);
            if (dataRange != null && dataRange.isValid()) {
                axis.animateVisibleRange(dataRange, 0);
            }
        }
    }

    @Override
    public void notifyVisibleRangeChanged(Axis2 axis, MutableSeries oldRange, MutableSeries newRange, boolean isAnimating) {
        invalidateSurface();
    }
}
