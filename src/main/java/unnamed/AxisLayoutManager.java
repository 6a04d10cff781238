/*
 * Chooses where an axis sits relative to its plot and uses that choice in two passes. The choice
 * comes from the axis's tick label position, or from its alignment when the position is Auto.
 * measure turns the axis thickness and the opposite layout's size into margins. layout grows the
 * axis layout rect by those margins and splits it into a rect for the axis and a rect for the
 * opposite layout. setServiceLocator must run first, because it fetches the axis, sets attached
 * and picks the strategy; reset undoes all three. The strategies are shared instances that write
 * only into the AxisSpace and Rect objects they are given.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class AxisLayoutManager implements ChartLayoutManager {
    /**
     * Axis on the left: size keeps the axis thickness, and the left margin reserves the opposite
     * layout's width.
     */
    public static final LayoutStrategy LEFT_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = axisSize;
            margins.left = layout.getWidth();
            margins.right = 0;
            margins.bottom = 0;
            margins.top = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            // Both rects span the parent's full height, with the axis at the right edge and the
            // opposite layout at the left. Example: a parent from 0 to 100 with width 30 and
            // originWidth 20 gives axisRect 70..100 and layoutRect 0..20.
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.RIGHT, width, height, parent, axisRect);
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.LEFT, originWidth, originHeight, parent, layoutRect);
        }
    };

    /**
     * Mirror of LEFT_STRATEGY: the right margin reserves the opposite layout's width, the axis
     * goes to the left edge and the opposite layout to the right.
     */
    public static final LayoutStrategy RIGHT_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = axisSize;
            margins.right = layout.getWidth();
            margins.left = 0;
            margins.bottom = 0;
            margins.top = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.LEFT, width, height, parent, axisRect);
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.RIGHT, originWidth, originHeight, parent, layoutRect);
        }
    };

    /**
     * Axis on top: the top margin reserves the opposite layout's height, and arrange puts the axis
     * at the parent's bottom edge and the opposite layout at its top, both full width.
     */
    public static final LayoutStrategy TOP_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = axisSize;
            margins.top = layout.getHeight();
            margins.bottom = 0;
            margins.right = 0;
            margins.left = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            Gravity.apply(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, width, height, parent, axisRect);
            Gravity.apply(Gravity.TOP | Gravity.FILL_HORIZONTAL, originWidth, originHeight, parent, layoutRect);
        }
    };

    /**
     * Mirror of TOP_STRATEGY: the bottom margin reserves the opposite height, the axis sits at the
     * top and the opposite layout at the bottom.
     */
    public static final LayoutStrategy BOTTOM_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = axisSize;
            margins.bottom = layout.getHeight();
            margins.top = 0;
            margins.right = 0;
            margins.left = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            Gravity.apply(Gravity.TOP | Gravity.FILL_HORIZONTAL, width, height, parent, axisRect);
            Gravity.apply(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, originWidth, originHeight, parent, layoutRect);
        }
    };

    /**
     * Picked for horizontal axes: no margin is reserved, and size is the larger of the axis size
     * and the opposite layout's height; for example 24 and 30 give 30.
     */
    public static final LayoutStrategy INSIDE_START_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = Math.max(axisSize, layout.getHeight());
            margins.right = 0;
            margins.left = 0;
            margins.bottom = 0;
            margins.top = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            // Both rects cover the whole parent, so neither is moved aside for the other.
            axisRect.set(parent);
            layoutRect.set(parent);
        }
    };

    /**
     * Picked for vertical axes: like INSIDE_START_STRATEGY, but size compares against the opposite
     * layout's width.
     */
    public static final LayoutStrategy INSIDE_END_STRATEGY = new LayoutStrategy() {
        @Override
        public void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins) {
            margins.size = Math.max(axisSize, layout.getWidth());
            margins.right = 0;
            margins.left = 0;
            margins.bottom = 0;
            margins.top = 0;
        }

        @Override
        public void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent) {
            axisRect.set(parent);
            layoutRect.set(parent);
        }
    };

    /**
     * Scratch rect rebuilt on each layout call: the axis layout rect grown by its margins, passed
     * to arrange as parent.
     */
    public final Rect clipRect = new Rect();
    /**
     * Outputs of arrange, reused on every layout call: axisRect goes to xLayout and outRect to the
     * opposite layout.
     */
    public final Rect axisRect = new Rect();
    public final Rect outRect = new Rect();

    public LayoutStrategy layoutStrategy;
    public Axis2 axis;

    /**
     * Set only by setServiceLocator and cleared by reset; refresh checks it because axis is null
     * until then.
     */
    public boolean attached;

    @Override
    public void reset() {
        attached = false;
        axis = null;
        layoutStrategy = null;
    }

    @Override
    public void setServiceLocator(AttachContext attachContext) {
        axis = attachContext.getService(Axis2.class);
        attached = true;
        updateLayoutStrategy(axis);
    }

    public final void applyAlignment(Axis2 axis) {
        // Auto puts an X axis at the bottom and any other axis at the right; an alignment not
        // listed here leaves layoutStrategy unchanged.
        switch (axis.getAxisAlignment()) {
            case Right:
                layoutStrategy = RIGHT_STRATEGY;
                break;
            case Left:
                layoutStrategy = LEFT_STRATEGY;
                break;
            case Top:
                layoutStrategy = TOP_STRATEGY;
                break;
            case Bottom:
                layoutStrategy = BOTTOM_STRATEGY;
                break;
            case Auto:
                if (axis.isXAxis()) {
                    layoutStrategy = BOTTOM_STRATEGY;
                } else {
                    layoutStrategy = RIGHT_STRATEGY;
                }
        }
    }

    public final void updateLayoutStrategy(Axis2 axis) {
        // Explicit positions map straight to a strategy; Auto defers to the axis alignment, and
        // Inside picks by orientation.
        switch (axis.getTickLabelPosition()) {
            case Auto:
                applyAlignment(axis);
                return;
            case Left:
                layoutStrategy = LEFT_STRATEGY;
                return;
            case Right:
                layoutStrategy = RIGHT_STRATEGY;
                return;
            case Top:
                layoutStrategy = TOP_STRATEGY;
                return;
            case Bottom:
                layoutStrategy = BOTTOM_STRATEGY;
                return;
            case Inside:
                setInsideStrategy(axis);
                return;
        }
    }

    @Override
    public final boolean isInitialized() {
        return attached;
    }

    public final void setInsideStrategy(Axis2 axis) {
        // Horizontal axes get the strategy that sizes from the opposite layout's height, vertical
        // axes the one that sizes from its width.
        layoutStrategy = axis.isHorizontal() ? INSIDE_START_STRATEGY : INSIDE_END_STRATEGY;
    }

    @Override
    public void layout(BrushFactory canvas, ChartLayout xLayout, OrthogonalLayout oppositeLayout) {
        int width, height;
        final Rect layoutRect = axis.getLayoutRect();
        final AxisSpace margins = axis.getMargins();
        // Grows the rect outward by each margin; for example, left 50 with margins.left 30 gives
        // clipRect.left 20.
        clipRect.set(layoutRect);

        clipRect.left -= margins.left;
        clipRect.top -= margins.top;
        clipRect.right += margins.right;
        clipRect.bottom += margins.bottom;

        // The axis runs along the layout rect and is as thick as xLayout: a horizontal axis takes
        // the rect's width and xLayout's height, and a vertical one takes the reverse.
        if (axis.isHorizontal()) {
            width = layoutRect.width();
            height = xLayout.getHeight();
        } else {
            width = xLayout.getWidth();
            height = layoutRect.height();
        }

        final int originWidth = oppositeLayout.getWidth();
        final int originHeight = oppositeLayout.getHeight();

        // arrange must fill axisRect and outRect before the two measureItem calls below read them.
        layoutStrategy.arrange(width, height, originWidth, originHeight, axisRect, outRect, clipRect);

        xLayout.measureItem(canvas, axisRect);
        oppositeLayout.measureItem(canvas, outRect);
    }

    @Override
    public void measure(ChartLayout xLayout, OrthogonalLayout oppositeLayout, AxisSpace margins) {
        // Both layouts are invalidated before their sizes are read below.
        xLayout.invalidateLayout();
        oppositeLayout.invalidateLayout();

        int axisLayoutSize;
        // Takes the thickness across the axis: height for a horizontal axis, width for a vertical
        // one.
        if (axis.isHorizontal()) {
            axisLayoutSize = xLayout.getHeight();
        } else {
            axisLayoutSize = xLayout.getWidth();
        }

        layoutStrategy.computeSize(axisLayoutSize, oppositeLayout, margins);
    }

    @Override
    public void refresh() {
        // Skipped until attached, because axis is null before setServiceLocator().
        if (attached) {
            updateLayoutStrategy(axis);
        }
    }

    /**
     * computeSize writes size and margins into the AxisSpace it is given; arrange writes the axis
     * rect and the opposite-layout rect inside parent.
     */
    public interface LayoutStrategy {
        void computeSize(int axisSize, OrthogonalLayout layout, AxisSpace margins);

        void arrange(int width, int height, int originWidth, int originHeight, Rect axisRect, Rect layoutRect, Rect parent);
    }
}
