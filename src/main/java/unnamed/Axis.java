/*
 * The contract of an axis of a 3D surface. Its read methods expose three ranges as MutableSeries:
 * the data's range, the visible range and the extents. They also give the range modes, the data
 * scale and a lock. Its write methods set the direction and style, animate the visible range,
 * build the scale through prepareRange and create an update suspender.
 */
package unnamed;

import com.ixvevio.charting.visuals.axes.AutoRangeMode;

/**
 * An axis of a 3D surface: its visible range and how that range is set (auto range from the data
 * of the surface's series, or animated to the data's extents), the data scale that maps data values
 * into the world along its direction, its style and the lock held while a frame reads it.
 */
public interface Axis extends ChangeListener2, SceneController {
    /**
     * Which axis of the world this is; it picks the world dimension the axis spans.
     */
    void setAxisDirection(AxisDirection direction);

    void applyAxisStyle(StyleContext style);

    void invalidateAxis();

    boolean hasValidRange();

    /**
     * Makes the data scale for the frame from the visible range and the world size.
     */
    void prepareRange();

    void updateState(SlotKey renderState);

    /**
     * How the lower and the upper clip planes of this axis follow its visible range.
     */
    AxisRangeMode getRangeMode();

    /**
     * Returns an AxisRangeMode, unlike getAutoRange, which gives the AutoRangeMode enum from the
     * charting visuals package.
     */
    AxisRangeMode getAutoRangeMode();

    Lock2 getAxisLock();

    DataScale getDataScale();

    AutoRangeMode getAutoRange();

    boolean isRangeSet();

    boolean hasPendingRange();

    /**
     * The range of the data of the surface's series along this axis.
     */
    MutableSeries getVisibleRange(boolean withPadding);

    /**
     * The visible range itself; changing it changes the axis.
     */
    MutableSeries getAxisRange();

    /**
     * The range zoom to extents shows: the range of the data.
     */
    MutableSeries getMainAxis();

    /**
     * Moves the visible range to the given one over the duration (at once for 0).
     */
    void animate(MutableSeries range, long durationMs);

    UpdateSuspender createUpdateSuspender();

    /**
     * The text of a label of this axis for a data value.
     */
    CharSequence formatLabel(Comparable value);
}
