/*
 * A box annotation drawn as a view: the renderer places and sizes the view over the rectangle its
 * two points span, and theme styling gives the view a translucent default background when it has
 * none of its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * A rectangle between (x1, y1) and (x2, y2), filled by the view's background.
 */
public class BoxAnnotation extends AnnotationBase {
    public BoxAnnotation(Context context) {
        super(context);
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface surface) {
        return new BoxAnnotationRenderer<>(this);
    }

    /**
     * Without a background of its own the box takes the theme's annotation colour, at 0.3 opacity.
     */
    @Override
    public void applyStyle(StyleContext style) {
        super.applyStyle(style);
        if (getBackground() == null) {
            setBackgroundColor(ColorUtils.withAlpha(style.getColor(com.ixvevio.examples.R.attr.ixvevioAnnotationStrokeColor), 0.3f));
        }
    }

    public static class BoxAnnotationRenderer<T extends BoxAnnotation> extends AnnotationBase.AnnotationInteraction<T> {
        public BoxAnnotationRenderer(T annotation) {
            super(annotation, true);
        }

        /**
         * The view spans the box the two points make, in either order.
         */
        @Override
        public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams params) {
            final PointF p1 = coordinates.point1;
            final PointF p2 = coordinates.point2;
            // Taking the min and abs lets the points come in any order: points (50, 80) and (10,
            // 20) give left 10, top 20, width 40 and height 60, each rounded to whole pixels.
            params.setLeft(Math.round(Math.min(p1.x, p2.x)));
            params.setTop(Math.round(Math.min(p1.y, p2.y)));
            params.setWidth(Math.round(Math.abs(p2.x - p1.x)));
            params.setHeight(Math.round(Math.abs(p2.y - p1.y)));
        }
    }
}
