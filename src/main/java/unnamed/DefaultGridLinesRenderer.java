/*
 * Takes its axis from the service locator and keeps the viewport size. On each grid pass it does
 * not draw at once: it queues callbacks on three render groups. Each callback reads the axis's
 * ticks and styles when it runs and maps every tick to a pixel offset through the axis's data
 * scale. A horizontal axis gives vertical lines and bands that span the viewport height; any other
 * axis gives horizontal ones that span its width.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Draws an axis's grid across the viewport: bands between every other pair of major ticks (layer
 * 0), minor lines (layer 1) and major lines (layer 2), at the axis's current ticks.
 */
public class DefaultGridLinesRenderer implements RangeListener {
    public AxisCore<?> axis;
    public int viewportWidth;
    public int viewportHeight;

    @Override
    public void setServiceLocator(AttachContext services) {
        // The axis is looked up as Axis2 and narrowed to AxisCore, which carries the grid flags,
        // styles and ticks.
        axis = Preconditions.cast(services.getService(Axis2.class), AxisCore.class);
    }

    @Override
    public void reset() {
        axis = null;
    }

    @Override
    public boolean isInitialized() {
        return axis != null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setViewportSize(BrushFactory brushFactory, int width, int height) {
        // These are the lengths of lines and bands across the viewport; before the first call both
        // are 0, so everything drawn has no length.
        viewportWidth = width;
        viewportHeight = height;
    }

    @Override
    public void drawGridLines(RenderContext renderContext, BrushFactory brushFactory, RenderGroupCollection layers) {
        // Copied to a local so the queued lambdas keep this axis even if reset clears the field
        // before they run.
        final AxisCore<?> axis = this.axis;
        // Without a data scale no tick can be placed, so nothing is queued.
        if (axis == null || axis.getDataScale() == null) {
            return;
        }
        if (axis.drawMajorBands.getValue()) {
            layers.getGroup(0).addCallback((rc, bf) -> drawBands(rc, bf, axis));
        }
        if (axis.drawMinorGridLines.getValue()) {
            layers.getGroup(1).addCallback((rc, bf) -> drawLines(rc, bf, axis, axis.getMinorTicks(), axis.minorGridLineStyle.getValue()));
        }
        if (axis.drawMajorGridLines.getValue()) {
            layers.getGroup(2).addCallback((rc, bf) -> drawLines(rc, bf, axis, axis.getMajorTicks(), axis.majorGridLineStyle.getValue()));
        }
    }

    public final void drawLines(RenderContext renderContext, BrushFactory brushFactory, AxisCore<?> axis, DoubleValues ticks, StrokeStyle style) {
        if (style == null || ticks.size() == 0) {
            return;
        }
        Brush pen = brushFactory.createStroke(style, 1f);
        DataScale scale = axis.getDataScale();
        boolean horizontal = axis.isHorizontal();
        for (int i = 0, count = ticks.size(); i < count; i++) {
            // The tick's pixel offset along the axis is used as x for a horizontal axis and as y
            // otherwise.
            float position = scale.getRelativeOffset(ticks.get(i));
            if (horizontal) {
                renderContext.drawLine(position, 0, position, viewportHeight, pen);
            } else {
                renderContext.drawLine(0, position, viewportWidth, position, pen);
            }
        }
    }

    public final void drawBands(RenderContext renderContext, BrushFactory brushFactory, AxisCore<?> axis) {
        DoubleValues ticks = axis.getMajorTicks();
        PaintStyle style = axis.axisBandsStyle.getValue();
        if (style == null || ticks.size() < 2) {
            return;
        }
        ColorSource brush = brushFactory.createFill(style);
        DataScale scale = axis.getDataScale();
        boolean horizontal = axis.isHorizontal();
        // Bands fill every other gap. With major ticks 0, 10, 20, 30 and 40 they cover 0–10 and
        // 20–30; tick 40 gets no band because i + 1 must stay in range.
        for (int i = 0; i + 1 < ticks.size(); i += 2) {
            float from = scale.getRelativeOffset(ticks.get(i));
            float to = scale.getRelativeOffset(ticks.get(i + 1));
            if (horizontal) {
                // Min and max order the edges, since the scale may map the higher tick to the
                // smaller offset.
                renderContext.fillRect(Math.min(from, to), 0, Math.max(from, to), viewportHeight, brush);
            } else {
                renderContext.fillRect(0, Math.min(from, to), viewportWidth, Math.max(from, to), brush);
            }
        }
    }
}
