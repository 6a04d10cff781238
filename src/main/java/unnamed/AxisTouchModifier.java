/*
 * Places an axis tooltip label under a pointer as it goes down and moves. handleTouch translates
 * the screen point into the axis's own coordinates. If that coordinate lies within the axis
 * length, it sets the label value from the axis's data scale and lays out the tooltip views
 * through a shared LabelLayoutHandler; otherwise it removes the tooltip from the axis surface. The
 * static alignment helpers place the label along the axis at the pointer coordinate and pin it to
 * one edge across the axis, chosen by the alignment.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class AxisTouchModifier<T extends ChartModifierBase> extends AxisBinding<T> {
    public final LabelLayoutHandler labelHandler = new LabelLayoutHandler();
    /**
     * A reused scratch point; copying screenPoint into it keeps the caller's point untouched by
     * translation.
     */
    public final PointF tmpPoint = new PointF();

    public AxisTouchModifier(Class<T> klass) {
        super(klass);
    }

    @Override
    public void onPointerDown(AxisLabelTooltip e, PointF screenPoint) {
        handleTouch(e, screenPoint);
    }

    @Override
    public void onPointerMove(AxisLabelTooltip e, PointF screenPoint) {
        handleTouch(e, screenPoint);
    }

    public final void handleTouch(AxisLabelTooltip e, PointF screenPoint) {
        Axis2 axis = e.getAxis();
        tmpPoint.set(screenPoint);

        renderable.getModifierSurface().translatePoint(tmpPoint, axis);

        DataScale scale = axis.getDataScale();
        // The component used is x when axis.isHorizontal() is true, y otherwise.
        float value, coord = axis.isHorizontal() ? tmpPoint.x : tmpPoint.y;
        // The bounds check uses the axis-local coordinate. On a horizontal axis 300 wide, a
        // coordinate of 310 removes the tooltip.
        if (isInsideAxis(axis, coord)) {

            // The label value is read from the untranslated screen coordinate and mapped through
            // the scale.
            value = axis.isHorizontal() ? screenPoint.x : screenPoint.y;

            float v = value;
            e.setLabelValue(scale.getValueAt(v));
            prepareTooltip(e);
            try {

                labelHandler.setAxisPosition(axis, coord);
                e.updateViews(labelHandler);

            } finally {
                // Clears the handler's axis reference in finally, so the shared handler never
                // holds an axis between touches.
                labelHandler.release();
            }
        } else {
            e.removeFrom(axis.getModifierSurface());
        }
    }

    public static boolean isInsideAxis(Axis2 axis, float value) {
        if (axis.isHorizontal()) {
            // Both ends are inclusive, so 0 and the full width or height count as inside.
            return value <= axis.getLayoutWidth() && value >= 0;
        } else {
            return value <= axis.getLayoutHeight() && value >= 0;
        }
    }

    public static void applyLeftAlignment(Axis2 axis, AxisLabelLayout.LayoutParams lp, float value) {

        // On a vertical axis, Auto or Right pins the label's left edge and other alignments pin
        // its right edge. On a horizontal axis, the label is positioned at the coordinate instead.
        if (!axis.isHorizontal()) {
            com.ixvevio.charting.visuals.axes.AxisAlignment alignment = axis.getAxisAlignment();
            if (alignment == com.ixvevio.charting.visuals.axes.AxisAlignment.Auto || alignment == com.ixvevio.charting.visuals.axes.AxisAlignment.Right) {
                lp.alignLeft(0);
            } else {
                lp.alignRight(0);
            }
        } else {
            //align to axis coordinate
            lp.setHorizontalPosition((int) value, 1);
        }

    }

    public static void applyRightAlignment(Axis2 axis, AxisLabelLayout.LayoutParams lp, float value) {
        // On a horizontal axis, Auto or Bottom pins the label's top edge and other alignments pin
        // its bottom edge. On a vertical axis, the label is positioned at the coordinate instead.
        if (axis.isHorizontal()) {
            com.ixvevio.charting.visuals.axes.AxisAlignment alignment = axis.getAxisAlignment();
            if (alignment == com.ixvevio.charting.visuals.axes.AxisAlignment.Auto || alignment == com.ixvevio.charting.visuals.axes.AxisAlignment.Bottom) {
                lp.alignTop(0);
            } else {
                lp.alignBottom(0);
            }
        } else {
            //align to axis coordinate
            lp.setVerticalPosition((int) value, 4);
        }
    }

    public static void applyTopAlignment(Axis2 axis, AxisLabelLayout.LayoutParams lp, float value) {
        applyLeftAlignment(axis, lp, value);
    }

    public static void applyBottomAlignment(Axis2 axis, AxisLabelLayout.LayoutParams lp, float value) {
        applyRightAlignment(axis, lp, value);
    }

    public static final class LabelLayoutHandler extends RecyclableAction implements CanvasCallback<View> {

        public Axis2 axis;
        public float value;

        public void setAxisPosition(Axis2 axis, float value) {
            this.axis = axis;
            this.value = value;
        }

        @Override
        public void apply(View view) {

            // Existing params of the matching type are updated in place, followed by a layout
            // request and a redraw. Otherwise new WRAP_CONTENT params are built and set on the
            // view.
            AxisLabelLayout.LayoutParams lp = Preconditions.castOrNull(view.getLayoutParams(), AxisLabelLayout.LayoutParams.class);

            if (lp == null) {
                lp = new AxisLabelLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                applyLayoutParams(lp);
                view.setLayoutParams(lp);
            } else {
                applyLayoutParams(lp);
                view.requestLayout();
                view.invalidate();
            }
        }

        public final void applyLayoutParams(AxisLabelLayout.LayoutParams lp) {
            // Calling both helpers sets both dimensions for either orientation: one pins the edge
            // across the axis and the other sets the position along it.
            applyTopAlignment(axis, lp, value);
            applyBottomAlignment(axis, lp, value);
        }

        @Override
        public void release() {
            axis = null;
        }
    }
}
