/*
 * A box annotation whose renderer spans x1 to x2 and fills its parent's height, ignoring the y
 * values.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewGroup;

/**
 * A band between x1 and x2 across the whole height of its surface.
 */
public class BandAnnotation extends BoxAnnotation {
    public BandAnnotation(Context context) {
        super(context);
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface surface) {
        return new BoxAnnotationRenderer<BandAnnotation>(this) {
            @Override
            public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams params) {
                final PointF p1 = coordinates.point1;
                final PointF p2 = coordinates.point2;
                // The smaller x is the left edge, so x1 and x2 may come in either order: 300.4 and
                // 120.6 give left 121 and width 180.
                params.setLeft(Math.round(Math.min(p1.x, p2.x)));
                params.setTop(0);
                params.setWidth(Math.round(Math.abs(p2.x - p1.x)));
                params.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
    }
}
