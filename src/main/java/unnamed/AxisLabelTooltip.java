/*
 * One label for one axis. setLabelValue keeps the value and shows the axis's cursor text for it,
 * and attachTo places the layer over the axis view. updateViews and applyStyle let the owning
 * modifier position and colour the text view, and AxisLabelLayout.onLayout does the placing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The label of one axis: a layer over the axis's view holding one text view with the axis's
 * cursor text of a value, placed by the modifier that shows it.
 */
public class AxisLabelTooltip extends AxisLabelLayout {
    public final Axis2 axis;
    public final TextView label;
    /**
     * NaN until the first setLabelValue.
     */
    public double labelValue = Double.NaN;

    public AxisLabelTooltip(Axis2 axis) {
        super(axis.getContext());
        this.axis = axis;
        this.label = new TextView(axis.getContext());
        // Three density-independent pixels, truncated to whole pixels: density 2.75 gives 8.
        final int padding = (int) (3 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        // Starts with its top-left at the layer's top-left until the callback changes its
        // LayoutParams.
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final Axis2 getAxis() {
        return axis;
    }

    public final void setLabelValue(double value) {
        labelValue = value;
        label.setText(axis.formatCursorLabel(value));
    }

    /**
     * Hands each label view to the callback, which places or styles it.
     */
    public final void updateViews(CanvasCallback<View> callback) {
        callback.apply(label);
    }

    /**
     * Puts the layer over the whole of the axis's view, once; neither they nor the surface clip a
     * label wider than the axis.
     */
    public final void attachTo(ViewAttacher axisView) {
        // The parent check makes repeated calls no-ops, and clipping is turned off only on the
        // first attach.
        if (getParent() == null) {
            axisView.setViewLayout(this, new SurfaceLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Clipping is lifted on the layer, the axis view and the view above it, because
            // AxisLabelLayout.clamp lets a wide label reach past the axis up to the surface's
            // edges.
            setClipChildren(false);
            ((ViewGroup) getParent()).setClipChildren(false);
            ((ViewGroup) getParent().getParent()).setClipChildren(false);
        }
    }

    public final void removeFrom(ViewAttacher axisView) {
        // Detaches only while attached, so it can be called whether or not attachTo ran.
        if (getParent() != null) axisView.detachView(this);
    }

    /**
     * The label takes the modifier's stroke colour as its background, with a text colour that
     * reads on it.
     */
    public final void applyStyle(StyleContext style) {
        final int background = style.getColor(com.ixvevio.examples.R.attr.ixvevioStrokeColor);
        label.setBackgroundColor(background);
        label.setTextColor(ColorUtils.textColorFor(background));
    }
}
