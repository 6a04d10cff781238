/*
 * Animates a polyline as if it were being drawn. xValues and yValues hold the full path, and
 * target's coordinates grow to cover the fraction of its length given by progress.
 * computeTotalLength sums the segment lengths. Each onUpdate walks on from the last finished
 * vertex, copying whole points and interpolating the final partial one. index and length carry
 * that position between frames, and reset restarts from the first point alone.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class SeriesAnimation<T extends ItemState> extends SeriesAnimatorBase<T> {
    public final FloatValues xValues = new FloatValues();
    public final FloatValues yValues  = new FloatValues();
    public int index;
    public float length;
    public float totalLength;

    public SeriesAnimation(Class<T> aClass) {
        super(aClass);
    }

    /**
     * Linear interpolation from point i - 1 towards point i; fraction 0.5 places the point at the
     * segment's midpoint.
     */
    public void interpolateSegment(int i, float fraction) {
        float currentStartX = xValues.get(i - 1);
        float currentStartY = yValues.get(i - 1);
        setPoint(i,
                currentStartX + (xValues.get(i) - currentStartX) * fraction,
                currentStartY + (yValues.get(i) - currentStartY) * fraction
        );
    }

    public void copyPoint(int i) {
        setPoint(i, xValues.get(i), yValues.get(i));
    }

    /**
     * Reads xValues.get(0), so the saved path needs at least one point.
     */
    public void reset() {
        index = 0;
        length = 0;

        target.xCoordinates.clear();
        target.yCoordinates.clear();
        target.xCoordinates.add(xValues.get(0));
        target.yCoordinates.add(yValues.get(0));
    }

    @Override
    public void onPrepare() {
        super.onPrepare();

        if (!target.isValid())
            return;

        computeTotalLength();
    }

    @Override
    public final void onUpdate() {
        if (!target.isValid())
            return;

        float difference = totalLength * getProgress();
        // Starts after the last fully copied vertex. Because of that, a lower progress does not
        // remove points already copied; only reset does.
        int i = index + 1, size = xValues.size();

        for (; i < size; ++i) {
            float dx = GeometryUtils.distance(
                    xValues.get(i - 1),
                    yValues.get(i - 1),
                    xValues.get(i),
                    yValues.get(i));
            // For points (0,0), (3,4), (3,10), the total is 11 and progress 0.5 gives 5.5. Point 1
            // is copied and length becomes 5, then segment 2 gives fraction (5.5 - 5) / 6 and
            // point (3, 4.5). While progress does not fall, length stays at most difference, so a
            // zero-length segment is copied and never divided by.
            if (length + dx > difference) {
                interpolateSegment(i, (difference - length) / dx);
                break;
            }
            copyPoint(i);
            length += dx;
            index = i;
        }
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(xValues, target.xCoordinates);
        AnimationUtils2.copy(yValues, target.yCoordinates);
    }

    @Override
    public final void updateValues() {
        if (!target.isValid())
            return;

        // Order matters: onUpdate reads index, length and totalLength, so they must be set first.
        reset();

        computeTotalLength();

        onUpdate();
    }

    @Override
    public void restoreValues() {
        if (!target.isValid())
            return;

        AnimationUtils2.copy(target.xCoordinates, xValues);
        AnimationUtils2.copy(target.yCoordinates, yValues);
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!target.isValid())
            return;

        reset();
    }

    public final void computeTotalLength() {
        totalLength = 0;

        int size = xValues.size();

        for (int i = 1; i < size; ++i) {
            totalLength += GeometryUtils.distance(
                    xValues.get(i - 1),
                    yValues.get(i - 1),
                    xValues.get(i),
                    yValues.get(i));
        }

    }

    public final void setPoint(int i, float x, float y) {
        // Appends when i is the next free slot, otherwise overwrites; the next frame therefore
        // overwrites the interpolated last point instead of adding another.
        if (target.xCoordinates.size() == i) {
            target.xCoordinates.add(x);
            target.yCoordinates.add(y);
        } else {
            target.xCoordinates.set(i, x);
            target.yCoordinates.set(i, y);
        }
    }
}
