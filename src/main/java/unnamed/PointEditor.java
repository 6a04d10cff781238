/*
 * Series that stores and exposes a single point index.
 */
package unnamed;

public interface PointEditor extends ISeries
{
    int getPointIndex();

    void setPointIndex(final int pointIndex);
}
