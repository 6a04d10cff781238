package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

/**
 * Grows a line along cubic segments as progress rises. The source geometry is copied locally, and
 * the series buffers are rebuilt point by point.
 */
public class LineAnimationRenderer<T extends FloatValuesSeries3> extends SeriesAnimationRenderer<T> {

    public final FloatValues startXValues = new FloatValues();
    public final FloatValues startYValues = new FloatValues();

    public final FloatValues prevXValues = new FloatValues();
    public final FloatValues prevYValues = new FloatValues();
    public final FloatValues nextXValues = new FloatValues();
    public final FloatValues nextYValues = new FloatValues();
    public final FloatValues endYValues = new FloatValues();
    public final FloatValues controlX1Values = new FloatValues();
    public final FloatValues controlY1Values = new FloatValues();
    public final FloatValues controlX2Values = new FloatValues();
    public final FloatValues controlY2Values = new FloatValues();

    public final CubicSegment segment = new CubicSegment();

    public final PointF pointA = new PointF();
    public final PointF pointB = new PointF();
    public final PointF pointC = new PointF();
    public final PointF pointD = new PointF();

    public int lastIndex;
    public float totalLength;
    public float accumulatedLength;

    public LineAnimationRenderer(Class<T> seriesType) {
        super(seriesType);
    }

    @Override
    public void onAttached(AttachContext attachContext) {
        super.onAttached(attachContext);

        // Length cannot be measured until the series is ready.
        if (!series.isReady()) {
            return;
        }

        computeTotalLength();
    }

    @Override
    public void syncFromSource() {
        // Local copies are the full target. The series buffers hold only the part drawn so far.
        ValuesUtil.copyValues(startXValues, series.startXValues);
        ValuesUtil.copyValues(startYValues, series.startYValues);

        ValuesUtil.copyValues(prevXValues, series.firstFloatsA);
        ValuesUtil.copyValues(prevYValues, series.firstFloatsB);
        ValuesUtil.copyValues(nextXValues, series.firstFloatsC);
        ValuesUtil.copyValues(nextYValues, series.firstFloatsD);
        ValuesUtil.copyValues(endYValues, series.endYValues);
        ValuesUtil.copyValues(controlX1Values, series.secondFloatsA);
        ValuesUtil.copyValues(controlY1Values, series.secondFloatsB);
        ValuesUtil.copyValues(controlX2Values, series.secondFloatsC);
        ValuesUtil.copyValues(controlY2Values, series.secondFloatsD);
    }

    @Override
    public void restart() {
        // The order matters. The reset leaves only point 0, the length is measured from the local
        // copies, and then segments are rebuilt up to the current progress.
        resetSegments();
        computeTotalLength();
        updateSegments();
    }

    @Override
    public void syncToSource() {
        if (!series.isReady()) {
            return;
        }

        ValuesUtil.copyValues(series.startXValues, startXValues);
        ValuesUtil.copyValues(series.startYValues, startYValues);

        ValuesUtil.copyValues(series.firstFloatsA, prevXValues);
        ValuesUtil.copyValues(series.firstFloatsB, prevYValues);
        ValuesUtil.copyValues(series.firstFloatsC, nextXValues);
        ValuesUtil.copyValues(series.firstFloatsD, nextYValues);
        ValuesUtil.copyValues(series.endYValues, endYValues);
        ValuesUtil.copyValues(series.secondFloatsA, controlX1Values);
        ValuesUtil.copyValues(series.secondFloatsB, controlY1Values);
        ValuesUtil.copyValues(series.secondFloatsC, controlX2Values);
        ValuesUtil.copyValues(series.secondFloatsD, controlY2Values);
    }

    @Override
    public final void resetState() {
        super.resetState();

        if (!series.isReady()) {
            return;
        }

        resetSegments();
    }

    @Override
    public final void updateSegments() {
        if (!series.isReady()) {
            return;
        }

        // For example, totalLength 200 at progress 0.25 draws 50 units.
        final float currentLength = totalLength * getProgress();

        // Resumes after the last completed segment. accumulatedLength and lastIndex only grow
        // until resetSegments, so progress must not move backwards without a reset.
        final int nextIndex = lastIndex + 1;
        final int count = startXValues.size();

        for (int i = nextIndex; i < count; i++) {

            final int prevIndex = i - 1;

            segment.startPoint.set(startXValues.get(prevIndex), startYValues.get(prevIndex));
            segment.endPoint.set(startXValues.get(i), startYValues.get(i));
            segment.control1.set(prevXValues.get(prevIndex), prevYValues.get(prevIndex));
            segment.control2.set(nextXValues.get(prevIndex), nextYValues.get(prevIndex));

            final float segmentLength = segment.estimateLength();

            if (accumulatedLength + segmentLength > currentLength) {
                // The animated length ends inside this segment, so only its leading part is drawn.
                float t = (currentLength - accumulatedLength) / segmentLength;
                interpolateSegment(i, t);
                return;
            }
            // A completed segment is not recomputed on later frames. A partial one is redone each
            // frame because lastIndex is not advanced for it.
            addSegment(i);
            accumulatedLength += segmentLength;
            lastIndex = i;
        }
    }

    /**
     * Leaves only the first point in the series. At least one source point is required.
     */
    public void resetSegments() {
        accumulatedLength = 0;
        lastIndex = 0;

        series.startXValues.clear();
        series.startYValues.clear();
        series.endYValues.clear();

        series.firstFloatsA.clear();
        series.firstFloatsB.clear();
        series.firstFloatsC.clear();
        series.firstFloatsD.clear();
        series.secondFloatsA.clear();
        series.secondFloatsB.clear();
        series.secondFloatsC.clear();
        series.secondFloatsD.clear();

        series.startXValues.add(startXValues.get(0));
        series.startYValues.add(startYValues.get(0));
        series.endYValues.add(endYValues.get(0));
    }

    public void addSegment(int index) {
        final int prevIndex = index - 1;

        // A fully drawn point uses its start y as its end y as well.
        setPoint(index, startXValues.get(index), startYValues.get(index), startYValues.get(index));

        setSegmentValues(prevIndex,
                prevXValues.get(prevIndex), prevYValues.get(prevIndex),
                nextXValues.get(prevIndex), nextYValues.get(prevIndex),
                controlX1Values.get(prevIndex), controlY1Values.get(prevIndex),
                controlX2Values.get(prevIndex), controlY2Values.get(prevIndex));
    }

    /**
     * Splits two curves at the same t. The start-y curve gives x, y and the first control pairs.
     * The end-y curve gives the end y and the second control pair.
     */
    public void interpolateSegment(int index, float t) {
        final int prevIndex = index - 1;

        float xPt0 = startXValues.get(prevIndex);
        float yPt0 = startYValues.get(prevIndex);
        float xPt3 = startXValues.get(index);
        float yPt3 = startYValues.get(index);

        segment.startPoint.set(xPt0, yPt0);
        segment.endPoint.set(xPt3, yPt3);
        float xCtrl1 = prevXValues.get(prevIndex);
        float yCtrl1 = prevYValues.get(prevIndex);
        segment.control1.set(xCtrl1, yCtrl1);
        float xCtrl2 = nextXValues.get(prevIndex);
        float yCtrl2 = nextYValues.get(prevIndex);
        segment.control2.set(xCtrl2, yCtrl2);

        segment.splitAt(t, pointA, pointB, pointC, pointD);

        xPt0 = pointA.x;
        yPt0 = pointA.y;

        xPt3 = pointD.x;
        yPt3 = pointD.y;

        xCtrl1 = pointB.x;
        yCtrl1 = pointB.y;
        xCtrl2 = pointC.x;
        yCtrl2 = pointC.y;

        // Only y is replaced, so both curves share the same x positions.
        segment.startPoint.y = endYValues.get(prevIndex);
        segment.endPoint.y = endYValues.get(index);

        segment.control1.set(controlX1Values.get(prevIndex), controlY1Values.get(prevIndex));
        segment.control2.set(controlX2Values.get(prevIndex), controlY2Values.get(prevIndex));

        segment.splitAt(t, pointA, pointB, pointC, pointD);

        setPoint(prevIndex, xPt0, yPt0, pointA.y);
        setPoint(index, xPt3, yPt3, pointD.y);

        setSegmentValues(prevIndex, xCtrl1, yCtrl1, xCtrl2, yCtrl2, pointB.x, pointB.y, pointC.x, pointC.y);
    }

    /**
     * Sum of the estimated lengths of consecutive segments. Fewer than two points gives 0.
     */
    public final void computeTotalLength() {
        totalLength = 0;

        final int count = startXValues.size();

        for (int i = 1; i < count; i++) {
            int prevIndex = i - 1;

            segment.startPoint.set(startXValues.get(prevIndex), startYValues.get(prevIndex));
            segment.endPoint.set(startXValues.get(i), startYValues.get(i));
            segment.control1.set(prevXValues.get(prevIndex), prevYValues.get(prevIndex));
            segment.control2.set(nextXValues.get(prevIndex), nextYValues.get(prevIndex));

            float length = segment.estimateLength();
            totalLength += length;
        }
    }

    /**
     * Appends when index equals the current size and overwrites otherwise. This keeps the three
     * lists the same length, so index must not exceed the size.
     */
    public final void setPoint(int index, float x, float y, float endY) {
        if (series.startXValues.size() == index) {
            series.startXValues.add(x);
            series.startYValues.add(y);
            series.endYValues.add(endY);
        } else {
            series.startXValues.set(index, x);
            series.startYValues.set(index, y);
            series.endYValues.set(index, endY);
        }
    }

    /**
     * Same append-or-overwrite rule, keyed on the size of firstFloatsA. Segment i-1 ends at point
     * i.
     */
    public final void setSegmentValues(int index, float x1, float y1, float x2, float y2, float ctrlX1, float ctrlY1, float ctrlX2, float ctrlY2) {
        if (series.firstFloatsA.size() == index) {

            series.firstFloatsA.add(x1);
            series.firstFloatsB.add(y1);
            series.firstFloatsC.add(x2);
            series.firstFloatsD.add(y2);

            series.secondFloatsA.add(ctrlX1);
            series.secondFloatsB.add(ctrlY1);
            series.secondFloatsC.add(ctrlX2);
            series.secondFloatsD.add(ctrlY2);

        } else {

            series.firstFloatsA.set(index, x1);
            series.firstFloatsB.set(index, y1);
            series.firstFloatsC.set(index, x2);
            series.firstFloatsD.set(index, y2);

            series.secondFloatsA.set(index, ctrlX1);
            series.secondFloatsB.set(index, ctrlY1);
            series.secondFloatsC.set(index, ctrlX2);
            series.secondFloatsD.set(index, ctrlY2);

        }
    }
}
