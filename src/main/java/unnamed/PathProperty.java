package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A Float {@link Property} that maps a fraction of the path length to a point on the path and
 * passes that point to the wrapped point property.
 */
public class PathProperty<T> extends Property<T, Float> {

    public final Property<T, PointF> pointProperty;
    public final PathMeasure pathMeasure;
    /**
     * Measured once here, so later changes to the path are not seen.
     */
    public final float pathLength;

    /**
     * Used as a temporary buffer for on-the-fly calculations.
     */
    public final float[] position = new float[2];

    /**
     * The same PointF is reused and passed on every set() call.
     */
    public final PointF tempPoint = new PointF();

    public float fraction;

    public PathProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.pointProperty = pointProperty;
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T t) {
        return fraction;
    }

    @Override
    public void set(T target, Float value) {
        fraction = value;
        // Fraction 0 maps to the start, 1 to the end; length 200 at 0.25 gives the point 50 along.
        // Distances are clamped to 0..length.
        pathMeasure.getPosTan(pathLength * fraction, position, null);
        tempPoint.x = position[0];
        tempPoint.y = position[1];
        pointProperty.set(target, tempPoint);
    }
}
