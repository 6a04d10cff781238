/*
 * Holds a pair of points, a pixel offset and a surface rectangle in final fields whose contents
 * are changed in place rather than replaced. Equality and hashing compare all four by value, so
 * two instances match only when every field matches. clear resets the points to NaN, the offset to
 * zero and the bounds to empty.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

public final class AnnotationCoordinates implements ISeries {
    public final PointF point1 = new PointF();
    public final PointF point2 = new PointF();
    public final Point offset = new Point();
    public final Rect annotationsSurfaceBounds = new Rect();

    public AnnotationCoordinates() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && AnnotationCoordinates.class == o.getClass()) {
            AnnotationCoordinates that = (AnnotationCoordinates) o;
            return this.point1.equals(that.point1) && this.point2.equals(that.point2) && this.offset.equals(that.offset) && this.annotationsSurfaceBounds.equals(that.annotationsSurfaceBounds);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Chains the four field hashes with the usual multiply-by-31 step, over the same fields
        // equals compares, so equal instances hash alike.
        int result = this.point1.hashCode();
        result = 31 * result + this.point2.hashCode();
        result = 31 * result + this.offset.hashCode();
        result = 31 * result + this.annotationsSurfaceBounds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AnnotationCoordinates{pt1=" + this.point1 + ", pt2=" + this.point2 + ", offset=" + this.offset + ", annotationsSurfaceBounds=" + this.annotationsSurfaceBounds + "}";
    }

    @Override
    public void clear() {
        this.point1.set(Float.NaN, Float.NaN);
        this.point2.set(Float.NaN, Float.NaN);
        this.offset.set(0, 0);
        this.annotationsSurfaceBounds.setEmpty();
    }
}
