/*
 * Draws one straight line through the anchor point across the whole canvas, using the renderable's
 * paint. The line is vertical when the X axis is horizontal and horizontal otherwise. Nothing is
 * drawn without an anchor point or when the renderable is disabled.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public class AxisLineOverlay<T extends PaintedRenderableSeries> extends SurfaceOverlayRenderer<T> {
    public final Path path = new Path();

    public AxisLineOverlay(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (!hasAnchorPoint()) {
            return;
        }
        Axis2 xAxis = renderable.getXAxis();
        boolean isCenter = xAxis != null && xAxis.isHorizontal();
        if (renderable.isEnabled()) {
            if (isCenter) {
                path.moveTo(anchorPoint.x, 0);
                path.lineTo(anchorPoint.x, canvas.getHeight());
            } else {
                path.moveTo(0, anchorPoint.y);
                path.lineTo(canvas.getWidth(), anchorPoint.y);
            }
            canvas.drawPath(path, renderable.getPaint());
            // Rewinding empties the reused path, so the next call starts fresh instead of adding
            // segments to the old line.
            path.rewind();
        }
    }

}
