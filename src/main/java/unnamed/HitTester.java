package unnamed;

/**
 * Decides whether a hit test result whose nearest data point is already found counts as a hit on
 * the series.
 */
public interface HitTester {
    /**
     * Hit test of a touch point against the series.
     */
    void hitTestFallback(DrawBatch hitTestInfo);

    /**
     * Hit test of a touch point within the result's hit radius.
     */
    void hitTestFallbackRadius(DrawBatch hitTestInfo);
}
