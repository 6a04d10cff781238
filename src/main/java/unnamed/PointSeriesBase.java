/*
 * Holds a list of series states with x and y bounds and the last point. clear empties the list and
 * sets the bounds and last point to NaN. disposeInternal also trims the list's spare capacity.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PointSeriesBase extends LockableFlag {

    public final ArrayList<RenderableSeriesState> points = new ArrayList<>();

    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    public final PointF lastPoint = new PointF();

    @Override
    public int getSize() {
        return points.size();
    }

    @Override
    public void disposeInternal() {
        super.disposeInternal();
        points.clear();
        points.trimToSize();
    }

    @Override
    public void clear() {
        super.clear();
        points.clear();

        lastPoint.set(Float.NaN, Float.NaN);

        xMin = Float.NaN;
        xMax = Float.NaN;
        yMin = Float.NaN;
        yMax = Float.NaN;
    }
}
