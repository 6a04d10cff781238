/*
 * A text annotation on the Y axis whose text follows y1 as the Y axis formats it. updateRender
 * refreshes the text, then the renderer places the label at the axis's left edge, centred on y1's
 * pixel.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixvevio.charting.visuals.annotations.AnnotationPlacement;

/**
 * Marks a value on the Y axis: a label centred on y1 that shows the value as the axis formats it,
 * on the annotation's background colour.
 */
public class AxisMarkerAnnotation extends TextAnnotation {
    public AxisMarkerAnnotation(Context context) {
        super(context);
        // The placement is fixed at construction.
        setAnnotationSurface(AnnotationPlacement.YAxis);
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface surface) {
        return new AxisMarkerRenderer(this);
    }

    /**
     * The text follows y1 before the label is placed.
     */
    @Override
    public void updateRender() {
        final Axis2 yAxis = getYAxis();
        // Without a Y axis or a y1 value, the old text stays.
        if (yAxis != null && getY1() != null) {
            final CharSequence formatted = yAxis.format(getY1());
            // Compares content, so equal text in a new CharSequence object is not set again.
            if (!TextUtils.equals(formatted, getText())) {
                setText(formatted);
            }
        }
        // Runs after the text change, so the render uses the current text.
        super.updateRender();
    }

    public static class AxisMarkerRenderer extends CustomAnnotation.PointAnnotationRenderer<AxisMarkerAnnotation> {
        public AxisMarkerRenderer(AxisMarkerAnnotation annotation) {
            super(annotation);
        }

        /**
         * At the axis's left edge, its middle on y1.
         */
        @Override
        public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams params) {
            super.prepare(coordinates, params);
            params.setLeft(0);
            // Half the measured height above y1's pixel: y 120 with height 30 gives top 105.
            params.setTop(Math.round(coordinates.point1.y - annotation.getMeasuredHeight() / 2f));
        }
    }
}
