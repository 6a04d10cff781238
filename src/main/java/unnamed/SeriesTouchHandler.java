/*
 * Base of pie and donut hit tests. attachTo binds the series' render pass data as model, which
 * stays null until then. Subclasses turn a touch point into a distance and an angle with the
 * static helpers.
 */
package unnamed;

/**
 * Hit test of a pie or donut series: bound to the render pass data of its series, it finds the
 * segment under a touch point from the distance to the centre and the angle around it.
 */
public abstract class SeriesTouchHandler<T extends PointSeriesBase> {
    public final Class<T> dataType;
    public T model;

    public SeriesTouchHandler(Class<T> dataType) {
        this.dataType = dataType;
    }

    public final void attachTo(PointSeriesBase renderPassData) {
        model = Preconditions.cast(renderPassData, dataType);
    }

    /**
     * Sets the index of the segment under (x, y) on info and marks it a hit, if there is one.
     */
    public abstract void hitTest(DrawBatch info, float x, float y);

    public static float getDistance(float x, float y) {
        return (float) Math.hypot(x, y);
    }

    /**
     * Angle in degrees of (x, y) with y growing upward, measured clockwise from the x axis as the
     * canvas draws arcs, in [0, 360).
     */
    public static float getAngle(float x, float y) {
        // atan2 gives counter-clockwise degrees in (-180, 180]; negating and then adding 360 to
        // negatives turns (1, 1) into -45 and then 315.
        final float angle = (float) -Math.toDegrees(Math.atan2(y, x));
        return angle < 0 ? angle + 360f : angle;
    }
}
