package unnamed;

/** Listener for press, release and move gesture events. */
public interface GestureListener
{
    /**
     * In onMove, dx and dy are offsets, not absolute positions.
     */
    void onPress(Annotation annotation);

    void onRelease(Annotation annotation);

    /**
     * @param annotation the annotation being moved
     * @param dx the offset by x
     * @param dy the offset by y
     */
    void onMove(Annotation annotation, float dx, float dy);
}
