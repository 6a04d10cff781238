/*
 * Draws an X-shaped marker at the anchor point on the overlay that SurfaceOverlayRenderer
 * provides, using the renderable's fill paint. The arm half-length is set from 5 dp when services
 * are attached.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

public class CrossMarkerRenderer<T extends TouchPointModifier> extends SurfaceOverlayRenderer<T> {
    public final Path crossPath = new Path();
    public float markerSize;


    public CrossMarkerRenderer(Class<T> renderableSeriesClass) {
        super(renderableSeriesClass);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // Nothing is drawn until an anchor point exists.
        if (!hasAnchorPoint()) {
            return;
        }

        final float xCoord = anchorPoint.x;
        final float yCoord = anchorPoint.y;

        final Paint paint = renderable.getFillPaint();
        // Two diagonals of half-length markerSize cross at the anchor. For example, markerSize 10
        // at (50, 50) joins (40, 40) to (60, 60) and (40, 60) to (60, 40).
        crossPath.moveTo(xCoord - markerSize, yCoord - markerSize);
        crossPath.lineTo(xCoord + markerSize, yCoord + markerSize);

        crossPath.moveTo(xCoord - markerSize, yCoord + markerSize);
        crossPath.lineTo(xCoord + markerSize, yCoord - markerSize);

        canvas.drawPath(crossPath, paint);

        // The path object is reused on every draw, so it is emptied afterwards to keep segments
        // from building up.
        crossPath.rewind();
    }

    @Override
    public void setServiceLocator(@NonNull AttachContext services) {
        super.setServiceLocator(services);

        final ValueToIndexMapper mapper = services.getService(ValueToIndexMapper.class);

        // markerSize stays 0 until this runs.
        markerSize = mapper.dpToPx(5);
    }
}
