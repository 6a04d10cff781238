package unnamed;

/**
 * A series surface that can also attach and detach single series.
 */
public interface SeriesHost2 extends HitTestMode {
    void attachSeries(MotionEventDispatcher value);
    void detachSeries(MotionEventDispatcher value);
}
