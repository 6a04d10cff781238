/*
 * Lays out eight axis panels around a central chart viewport: four inner axis panels in strips
 * outside the viewport edges, and four outer band panels inset inside it. getAxisLayout first
 * measures every panel into the shared axisMargins. It then derives the viewport rectangle from
 * the host padding and those margins, positions the viewport and all panels, and clears the
 * margins in a finally block. Axes move between panels by alignment and an outer flag, with Auto
 * resolving by whether the axis is an X axis. AxisLayoutBuilder supplies default panel instances.
 */
package unnamed;

import com.ixvevio.charting.visuals.axes.AxisAlignment;

public class AxisLayout extends LayoutManagerBase {
    public final AxisLayoutPanel leftAxis;
    public final AxisLayoutPanel rightAxis;
    public final AxisLayoutPanel topAxis;
    public final AxisLayoutPanel bottomAxis;
    public final AxisLayoutPanel outerLeftAxis;
    public final AxisLayoutPanel outerRightAxis;
    public final AxisLayoutPanel outerTopAxis;
    public final AxisLayoutPanel outerBottomAxis;
    /**
     * Collects the sizes every panel reports during measure. It is cleared at the end of each
     * layout pass so sizes do not carry into the next pass.
     */
    public final LayoutMargins axisMargins = new LayoutMargins();

    public AxisLayout(AxisLayoutPanel leftAxisLayout, AxisLayoutPanel rightAxisLayout, AxisLayoutPanel topAxisLayout, AxisLayoutPanel bottomAxisLayout, AxisLayoutPanel outerLeftAxisLayout, AxisLayoutPanel outerRightAxisLayout, AxisLayoutPanel outerTopAxisLayout, AxisLayoutPanel outerBottomAxisLayout) {
        this.leftAxis = leftAxisLayout;
        this.rightAxis = rightAxisLayout;
        this.topAxis = topAxisLayout;
        this.bottomAxis = bottomAxisLayout;
        this.outerLeftAxis = outerLeftAxisLayout;
        this.outerRightAxis = outerRightAxisLayout;
        this.outerTopAxis = outerTopAxisLayout;
        this.outerBottomAxis = outerBottomAxisLayout;
    }

    @Override
    public IntSize getAxisLayout(int parentWidth, int parentHeight) {
        // Without an attached host, nothing is measured and the result is IntSize.ZERO.
        if (isAttached()) {
            int paddingRight = layoutHost.getPaddingRight();
            int paddingLeft = layoutHost.getPaddingLeft();
            int paddingTop = layoutHost.getPaddingTop();
            int paddingBottom = layoutHost.getPaddingBottom();

            int paddingsH = paddingLeft + paddingRight;
            int paddingsV = paddingTop + paddingBottom;
            // This is the space inside the host padding; for example, width 500 with left and
            // right paddings of 10 leaves 480.
            int spaceForExpandingH = parentWidth - paddingsH;
            int spaceForExpandingV = parentHeight - paddingsV;

            try {
                // All eight panels must be measured before any margin is read below.
                topAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                bottomAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                leftAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                rightAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                outerLeftAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                outerRightAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                outerTopAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);
                outerBottomAxis.measure(spaceForExpandingH, spaceForExpandingV, axisMargins);

                // The viewport must be at least as large as the outer bands it contains, with a
                // floor of 10 pixels in each direction.
                int desiredChartWidth = Math.max(axisMargins.outerLeftSize + axisMargins.outerRightSize, 10);
                int desiredChartHeight = Math.max(axisMargins.outerTopSize + axisMargins.outerBottomSize, 10);

                // This is the width left for the viewport after the inner left and right axes.
                int freeWidth = spaceForExpandingH - axisMargins.leftSize - axisMargins.rightSize;
                int freeHeight = spaceForExpandingV - axisMargins.topSize - axisMargins.bottomSize;

                int l = axisMargins.leftSize + paddingLeft;
                // For example, paddingLeft 10, leftSize 40, rightSize 30 and 480 available gives
                // freeWidth 410, l 50, r 460 and r3 490. If freeWidth falls below
                // desiredChartWidth, r extends past the available space instead of shrinking the
                // viewport below its minimum.
                int r = (freeWidth < desiredChartWidth ? desiredChartWidth : freeWidth) + l;
                int r3 = r + axisMargins.rightSize;

                // Vertical bounds follow the same rule using the top and bottom margins.
                int t = axisMargins.topSize + paddingTop;
                int b = (freeHeight < desiredChartHeight ? desiredChartHeight : freeHeight) + t;
                int b3 = b + axisMargins.bottomSize;

                // Set ViewPort
                layoutViewport(l, t, r, b);

                // Layout central inner axis and bands
                leftAxis.layout(paddingLeft, t, l, b);
                // Each inner axis occupies the strip between the viewport and the padding or outer
                // edge: right from r to r3, top from paddingTop to t, and bottom from b to b3.
                rightAxis.layout(r, t, r3, b);
                topAxis.layout(l, paddingTop, r, t);
                bottomAxis.layout(l, b, r, b3);

                // Outer bands are inset inside the viewport rectangle, each as wide or tall as its
                // measured outer size.
                int l2 = l + axisMargins.outerLeftSize;
                int r2 = r - axisMargins.outerRightSize;
                int t2 = t + axisMargins.outerTopSize;
                int b2 = b - axisMargins.outerBottomSize;

                // Layout central inner bands
                outerLeftAxis.layout(l, t, l2, b);
                outerRightAxis.layout(r2, t, r, b);
                outerTopAxis.layout(l, t, r, t2);
                outerBottomAxis.layout(l, b2, r, b);

                // The returned size is the viewport alone, not including the axis strips or
                // padding.
                return new IntSize(r - l, b - t);
            } finally {
                // Resetting here happens even when a measure or layout call throws.
                axisMargins.clear();
            }
        }

        return IntSize.ZERO;
    }

    @Override
    public void layoutAxes(Axis2 xAxisCore, AxisAlignment alignment1, boolean isOuter1, AxisAlignment alignment2, boolean isOuter2) {
        // Updates on the axis are suspended during the move and the scope is closed afterwards.
        // Any exception, including one from closing, is logged rather than thrown.
        try (AutoCloseable suspendScope = xAxisCore.suspendUpdates()) {
            // It decides where Auto goes.
            boolean isXAxis = xAxisCore.isXAxis();
            // The axis leaves the panel for its old alignment before joining the panel for the new
            // one, and only then is the alignment change reported.
            detachFromPanel(xAxisCore, alignment1, isOuter1, isXAxis);
            attachToPanel(xAxisCore, alignment2, isOuter2, isXAxis);
            onAxisAlignmentChanged(xAxisCore, alignment1, alignment2);
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    /**
     * Null when no host is attached or the alignment has no panel. Auto resolves to bottom when
     * isXAxis is true, right otherwise.
     */
    public final AxisLayoutPanel getAxis(AxisAlignment alignment, boolean isOuter, boolean isXAxis) {
        if (layoutHost == null) {
            return null;
        } else if (isOuter) {
            switch (alignment) {
                case Left:
                    return outerLeftAxis;
                case Top:
                    return outerTopAxis;
                case Right:
                    return outerRightAxis;
                case Bottom:
                    return outerBottomAxis;
                case Auto:
                    return isXAxis ? outerBottomAxis : outerRightAxis;
                default:
                    return null;
            }
        } else {
            switch (alignment) {
                case Left:
                    return leftAxis;
                case Top:
                    return topAxis;
                case Right:
                    return rightAxis;
                case Bottom:
                    return bottomAxis;
                case Auto:
                    return isXAxis ? bottomAxis : rightAxis;
                default:
                    return null;
            }
        }
    }

    @Override
    public void detachAxis(Axis2 axis) {
        // isAxisEnabled is passed as the outer flag, matching attachAxis, and the axis is
        // invalidated after removal.
        detachFromPanel(axis, axis.getAxisAlignment(), axis.isAxisEnabled(), axis.isXAxis());
        axis.invalidateElement(true);
    }

    public final void attachToPanel(Axis2 axis, AxisAlignment alignment, boolean isOuter, boolean isXAxis) {
        AxisLayoutPanel panel = getAxis(alignment, isOuter, isXAxis);
        // When no panel is found, whether because there is no host or no panel for the alignment,
        // the axis is left unattached without error.
        if (panel != null) {
            panel.attachAxis(axis);
        }
    }

    public final void detachFromPanel(Axis2 axis, AxisAlignment alignment, boolean isOuter, boolean isXAxis) {
        AxisLayoutPanel panel = getAxis(alignment, isOuter, isXAxis);
        if (panel != null) {
            panel.detachAxis(axis);
        }
    }

    @Override
    public void attachAxis(Axis2 axis, boolean isXAxis) {
        // Auto attaches an X axis to the bottom panel and a Y axis to the right one.
        attachToPanel(axis, axis.getAxisAlignment(), axis.isAxisEnabled(), isXAxis);
        // The X-axis flag is recorded on the axis after it is attached.
        axis.setIsXAxis(isXAxis);
    }

    /**
     * The fields hold default panels created per builder. Only the left, right, outer-top and
     * outer-left panels have setters; the others are public fields. Calling build twice on one
     * builder passes the same panel objects to both layouts.
     */
    public static final class AxisLayoutBuilder {
        public AxisLayoutPanel leftAxis = new HorizontalAxisLayout();
        public AxisLayoutPanel rightAxis = new ChartSizer();
        public AxisLayoutPanel topAxis = new VerticalAxisLayout();
        public AxisLayoutPanel bottomAxis = new StackedPanelLayout();
        public AxisLayoutPanel outerLeftAxis = new LeftBandLayout();
        public AxisLayoutPanel outerRightAxis = new StackLayout();
        public AxisLayoutPanel outerTopAxis = new TopBandLayout();
        public AxisLayoutPanel outerBottomAxis = new BottomBandLayout();

        public AxisLayoutBuilder withLeftAxis(AxisLayoutPanel leftAxis) {
            this.leftAxis = leftAxis;
            return this;
        }

        public AxisLayoutBuilder withRightAxis(AxisLayoutPanel rightAxis) {
            this.rightAxis = rightAxis;
            return this;
        }

        public AxisLayoutBuilder withOuterTopAxis(AxisLayoutPanel outerTopAxis) {
            this.outerTopAxis = outerTopAxis;
            return this;
        }

        public AxisLayoutBuilder withOuterLeftAxis(AxisLayoutPanel outerLeftAxis) {
            this.outerLeftAxis = outerLeftAxis;
            return this;
        }

        public AxisLayout build() {
            return new AxisLayout(leftAxis, rightAxis, topAxis, bottomAxis, outerLeftAxis, outerRightAxis, outerTopAxis, outerBottomAxis);
        }
    }
}
