package unnamed;

/**
 * An axis of a 3D surface: its range and how that range is set, the data scale that maps data
 * values into the world, its labels and style, and the lock held while a frame reads it.
 */
public interface Axis extends ChangeListener2 {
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

    AxisRangeMode getRangeMode();

    AxisRangeMode getAutoRangeMode();

    Lock2 getAxisLock();

    DataScale getDataScale();
}
