/*
 * Animates a curved line being drawn from its first point to its last. saveValues copies the
 * target's final points and per-segment control values into private buffers. resetSegments then
 * empties the target down to its first point, and onUpdate rebuilds it as progress grows: it
 * appends whole cubic segments until the animated length falls inside one, which it splits at the
 * matching fraction. Each segment is split on two curves, the x/y curve with the firstFloats
 * controls and the x/y1 curve with the secondFloats controls. Progress is measured along the x/y
 * curve only, using CubicSegment.estimateLength; restoreValues copies the saved buffers back.
 */
package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

public class LineAnimationRenderer<T extends FloatValuesSeries3> extends SeriesAnimatorBase<T> {

    /**
     * Snapshot of the target's final vertices: index i is the end of segment i-1 and the start of
     * segment i.
     */
    public final FloatValues startXValues = new FloatValues();
    public final FloatValues startYValues = new FloatValues();

    /**
     * Control points of the x/y curve, one entry per segment: entry i holds both controls of the
     * segment from point i to point i+1.
     */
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

    /**
     * Index of the end point of the last whole segment already appended; 0 means only the first
     * point is present.
     */
    public int lastIndex;
    public float totalLength;
    /**
     * Length of the whole segments appended so far. It persists between updates, so each frame
     * resumes after lastIndex instead of starting over.
     */
    public float accumulatedLength;

    public LineAnimationRenderer(Class<T> seriesType) {
        super(seriesType);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();

        if (!target.isValid()) {
            return;
        }

        computeTotalLength();
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(startXValues, target.xCoordinates);
        AnimationUtils2.copy(startYValues, target.yCoordinates);

        AnimationUtils2.copy(prevXValues, target.firstFloatsA);
        AnimationUtils2.copy(prevYValues, target.firstFloatsB);
        AnimationUtils2.copy(nextXValues, target.firstFloatsC);
        AnimationUtils2.copy(nextYValues, target.firstFloatsD);
        AnimationUtils2.copy(endYValues, target.y1Coordinates);
        AnimationUtils2.copy(controlX1Values, target.secondFloatsA);
        AnimationUtils2.copy(controlY1Values, target.secondFloatsB);
        AnimationUtils2.copy(controlX2Values, target.secondFloatsC);
        AnimationUtils2.copy(controlY2Values, target.secondFloatsD);
    }

    @Override
    public void updateValues() {
        // Rebuilds the target from the first point and recomputes the total length, then redraws
        // at the current progress.
        resetSegments();
        computeTotalLength();
        onUpdate();
    }

    @Override
    public void restoreValues() {
        if (!target.isValid()) {
            return;
        }

        AnimationUtils2.copy(target.xCoordinates, startXValues);
        AnimationUtils2.copy(target.yCoordinates, startYValues);

        AnimationUtils2.copy(target.firstFloatsA, prevXValues);
        AnimationUtils2.copy(target.firstFloatsB, prevYValues);
        AnimationUtils2.copy(target.firstFloatsC, nextXValues);
        AnimationUtils2.copy(target.firstFloatsD, nextYValues);
        AnimationUtils2.copy(target.y1Coordinates, endYValues);
        AnimationUtils2.copy(target.secondFloatsA, controlX1Values);
        AnimationUtils2.copy(target.secondFloatsB, controlY1Values);
        AnimationUtils2.copy(target.secondFloatsC, controlX2Values);
        AnimationUtils2.copy(target.secondFloatsD, controlY2Values);
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!target.isValid()) {
            return;
        }

        resetSegments();
    }

    @Override
    public final void onUpdate() {
        if (!target.isValid()) {
            return;
        }

        // Example: a total length of 200 at progress 0.25 gives 50. With segments of 30 and 40,
        // the first is appended whole (accumulated 30) and the second is split at t = (50 - 30) /
        // 40 = 0.5.
        final float currentLength = totalLength * getProgress();

        final int nextIndex = lastIndex + 1;
        final int count = startXValues.size();

        // Segments up to lastIndex are never revisited until the next reset, so the drawn line
        // only grows between resets.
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
                // The split segment is not added to accumulatedLength or lastIndex, so the next
                // frame splits it again with a larger t, or appends it whole.
                interpolateSegment(i, t);
                return;
            }
            addSegment(i);
            accumulatedLength += segmentLength;
            lastIndex = i;
        }
    }

    /**
     * Leaves only the first point in the target. At least one source point is required.
     */
    public void resetSegments() {
        accumulatedLength = 0;
        lastIndex = 0;

        target.xCoordinates.clear();
        target.yCoordinates.clear();
        target.y1Coordinates.clear();

        target.firstFloatsA.clear();
        target.firstFloatsB.clear();
        target.firstFloatsC.clear();
        target.firstFloatsD.clear();
        target.secondFloatsA.clear();
        target.secondFloatsB.clear();
        target.secondFloatsC.clear();
        target.secondFloatsD.clear();

        // The first point is added here so that index 1 can be appended next, because setPoint
        // appends only when the index equals the current size.
        target.xCoordinates.add(startXValues.get(0));
        target.yCoordinates.add(startYValues.get(0));
        target.y1Coordinates.add(endYValues.get(0));
    }

    public void addSegment(int index) {
        final int prevIndex = index - 1;

        setPoint(index, startXValues.get(index), startYValues.get(index), startYValues.get(index));

        // Entry prevIndex describes the segment that ends at index, so segment entries run one
        // behind the point index.
        setSegmentValues(prevIndex,
                prevXValues.get(prevIndex), prevYValues.get(prevIndex),
                nextXValues.get(prevIndex), nextYValues.get(prevIndex),
                controlX1Values.get(prevIndex), controlY1Values.get(prevIndex),
                controlX2Values.get(prevIndex), controlY2Values.get(prevIndex));
    }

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

        // splitAt fills A to D with the start, the two controls and the end of the leading part,
        // which are then used as the new segment.
        segment.splitAt(t, pointA, pointB, pointC, pointD);

        xPt0 = pointA.x;
        yPt0 = pointA.y;

        xPt3 = pointD.x;
        yPt3 = pointD.y;

        xCtrl1 = pointB.x;
        yCtrl1 = pointB.y;
        xCtrl2 = pointC.x;
        yCtrl2 = pointC.y;

        // The second curve keeps the first curve's x values at both ends and swaps in only its own
        // y values and controls, then splits at the same t.
        segment.startPoint.y = endYValues.get(prevIndex);
        segment.endPoint.y = endYValues.get(index);

        segment.control1.set(controlX1Values.get(prevIndex), controlY1Values.get(prevIndex));
        segment.control2.set(controlX2Values.get(prevIndex), controlY2Values.get(prevIndex));

        segment.splitAt(t, pointA, pointB, pointC, pointD);

        // The start point is overwritten and the end point is appended or replaced, so splitting
        // the same segment again on later frames replaces the target's entries instead of adding
        // to them.
        setPoint(prevIndex, xPt0, yPt0, pointA.y);
        setPoint(index, xPt3, yPt3, pointD.y);

        setSegmentValues(prevIndex, xCtrl1, yCtrl1, xCtrl2, yCtrl2, pointB.x, pointB.y, pointC.x, pointC.y);
    }

    public final void computeTotalLength() {
        totalLength = 0;

        final int count = startXValues.size();

        // Sums count-1 segments, so fewer than two points give a total of 0.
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

    public final void setPoint(int index, float x, float y, float endY) {
        // Appends when index equals the current size and replaces otherwise, so index must be at
        // most the current size.
        if (target.xCoordinates.size() == index) {
            target.xCoordinates.add(x);
            target.yCoordinates.add(y);
            target.y1Coordinates.add(endY);
        } else {
            target.xCoordinates.set(index, x);
            target.yCoordinates.set(index, y);
            target.y1Coordinates.set(index, endY);
        }
    }

    public final void setSegmentValues(int index, float x1, float y1, float x2, float y2, float ctrlX1, float ctrlY1, float ctrlX2, float ctrlY2) {
        if (target.firstFloatsA.size() == index) {

            target.firstFloatsA.add(x1);
            target.firstFloatsB.add(y1);
            target.firstFloatsC.add(x2);
            target.firstFloatsD.add(y2);

            target.secondFloatsA.add(ctrlX1);
            target.secondFloatsB.add(ctrlY1);
            target.secondFloatsC.add(ctrlX2);
            target.secondFloatsD.add(ctrlY2);

        } else {

            target.firstFloatsA.set(index, x1);
            target.firstFloatsB.set(index, y1);
            target.firstFloatsC.set(index, x2);
            target.firstFloatsD.set(index, y2);

            target.secondFloatsA.set(index, ctrlX1);
            target.secondFloatsB.set(index, ctrlY1);
            target.secondFloatsC.set(index, ctrlX2);
            target.secondFloatsD.set(index, ctrlY2);

        }
    }
}
