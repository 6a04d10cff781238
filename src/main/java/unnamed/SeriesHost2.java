package unnamed;

/**
 * A series surface that touch dispatchers can be added to and removed from.
 */
public interface SeriesHost2 extends HitTestMode {
    void addMotionEventDispatcher(MotionEventDispatcher value);
    void removeMotionEventDispatcher(MotionEventDispatcher value);
}
