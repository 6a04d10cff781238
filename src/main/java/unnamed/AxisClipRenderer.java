/*
 * Applies zoom and pan gestures to an axis and then keeps the moved range inside a chosen limit.
 * applyScale picks the displacement that matches the axis orientation and has the axis's line
 * painter move one end. It then clips that end against the maximum, visible-limit or data range
 * named by rangeMode, unless the axis auto-ranges always. clipMode decides whether clipping
 * happens, which end may be clipped and whether the other end is stretched. Pans go straight to
 * the axis's scroll together with clipMode, and getAxes reports the X axes.
 */
package unnamed;

public class AxisClipRenderer extends ZoomablePanGestureHandler
{
    public ClipMode clipMode = ClipMode.ClipAtExtents;

    public RangeLimitMode rangeMode = RangeLimitMode.MaximumRange;

    @Override
    public void applyScale(MutableSeries range, float reference, float factor, boolean useVMax, Axis2 axis)
    {
        AxisLinePainter helper = axis.getAxisLinePainter();

        // reference and factor are passed as the X and Y displacements, so a horizontal axis
        // scales by reference and any other axis by factor.
        float offset = getClipOffset(reference, factor, axis);
        if (useVMax)
            helper.scaleMax(range, offset);
        else
            helper.scaleMin(range, offset);

        // With AutoRange set to Always the scaled range is kept as it is and nothing is clipped.
        if (axis.getAutoRange() != com.ixvevio.charting.visuals.axes.AutoRangeMode.Always)
        {
            MutableSeries limit;
            switch (rangeMode)
            {
                case MaximumRange:
                    limit = axis.getMaximumRange();
                    break;

                case VisibleRangeLimit:
                    limit = axis.getVisibleRangeLimit();
                    break;

                case DataRange:
                    limit = axis.getDataRange();
                    break;

                default:
                    limit = axis.getMaximumRange();
                    break;
            }
            clipAndStretch(range, offset, useVMax, helper, limit, axis.getVisibleRange());
        }
    }

    @Override
    public Iterable<Axis2> getAxes()
    {
        return getXAxes();
    }

    @Override
    public void applyPan(float displacementX, float displacementY, boolean useVMax, Axis2 axis)
    {
        axis.scroll(getClipOffset(displacementX, displacementY, axis), clipMode);
    }

    /**
     * Picks the X displacement for horizontal axes and the Y one otherwise; the axis's painter
     * moves its values with the finger for it as it is.
     */
    public final float getClipOffset(float displacementX, float displacementY, Axis2 axis)
    {
        boolean isHorizontal = axis.isHorizontal();
        return isHorizontal ? displacementX : displacementY;
    }

    public final <T extends Comparable<T>>void clipAndStretch(MutableSeries<T> sv, float offset, boolean useVMax, AxisLinePainter helper, MutableSeries<T> limit, MutableSeries<T> fullRange)
    {
        if (clipMode == ClipMode.None)
            return;

        // copy of the range, clipped to the limit
        MutableSeries<T> copy = TypeFactories.copyValue(sv);
        copy.clipTo(limit);

        // Changes are found by comparing a clipped copy with the original, and only the end being
        // moved is acted on. For example, dragging the max to 0..120 with a limit of 0..100 gives
        // a copy of 0..100, so maxChanged is true and the max becomes 100.
        boolean minChanged = copy.getMin().compareTo(sv.getMin()) != 0;
        boolean maxChanged = copy.getMax().compareTo(sv.getMax()) != 0;

        if (useVMax)
        {
            if (maxChanged)
            {
                // ClipAtMin leaves the max where it is even when it has passed the limit.
                if (clipMode != ClipMode.ClipAtMin)
                    sv.setMax(copy.getMax());

                // StretchAtExtents then merges the axis's visible range back in and moves the
                // opposite end by the same offset.
                if (clipMode == ClipMode.StretchAtExtents)
                {
                    sv.mergeFrom(fullRange);
                    helper.scaleMin(sv, offset);
                }
            }
        }
        else if (minChanged)
        {
            if (clipMode != ClipMode.ClipAtMax)
                sv.setMin(copy.getMin());

            // This mirrors the max branch: the visible range is merged in and the max end is
            // rescaled.
            if (clipMode == ClipMode.StretchAtExtents)
            {
                sv.mergeFrom(fullRange);
                helper.scaleMax(sv, offset);
            }
        }
    }

    public final void setClipMode(ClipMode clipMode) {
        this.clipMode = clipMode;
    }
}
