package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * The handle a DragHandleAnnotation shows over the modifier surface while a finger drags: a round
 * grip at the dragged point, drawn with the paint the annotation styles.
 */
public class DragHandleModifier<T extends DragHandleAnnotation> extends SurfaceOverlayRenderer<T> {
    public final Paint handlePaint = new Paint();
    public float handleRadius;

    public DragHandleModifier(Class<T> renderableSeriesClass) {
        super(renderableSeriesClass);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (!hasAnchorPoint()) {
            return;
        }

        canvas.drawCircle(anchorPoint.x, anchorPoint.y, handleRadius, handlePaint);
    }

    @Override
    public void setServiceLocator(@NonNull AttachContext services) {
        super.setServiceLocator(services);

        // 5 dp, the size of the cursor's cross.
        handleRadius = services.getService(ValueToIndexMapper.class).dpToPx(5);
    }
}
