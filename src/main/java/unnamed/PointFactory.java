/*
 * Static helpers that decide whether a touch hits a series, working on the pixel coordinates of
 * its render pass. Bar, column and stacked-area tests set isHit and isWithinBounds on the
 * DrawBatch they are given. NearestSegment picks the segment beside one point that lies nearest a
 * touch, and HitTestResult scans left to right for the first segment whose x span holds the touch.
 * Both treat a point as missing when its x or y is NaN, and closedLines decides whether a run of
 * such points is bridged.
 */
package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;

/**
 * Helpers of the series hit tests.
 */
public final class PointFactory {
    /**
     * True when the touch lies within the x extent of the drawn points.
     */
    public static boolean isWithinBounds(PointF touchPoint, ItemState renderPassData) {
        final FloatValues x = renderPassData.xCoordinates;
        final int count = x.size();

        // An empty pass has no extent, so it is never in bounds.
        if (count == 0) {
            return false;
        }

        final float[] items = x.getItemsArray();

        // Both ends are inclusive and use the least and greatest x, so the order of the points
        // does not matter.
        return touchPoint.x >= SciListUtil.floatMin(items, 0, count) && touchPoint.x <= SciListUtil.floatMax(items, 0, count);
    }

    /**
     * True when the touch lies within size pixels of the hit point along x.
     */
    public static boolean isWithinPointSize(DrawBatch hitTestInfo, RangeHost renderPassData, float size) {
        // Only the x distance counts, and the test is strict: with size 5, a touch exactly 5
        // pixels off is outside.
        return Math.abs(hitTestInfo.touchPoint.x - hitTestInfo.point.x) < size;
    }

    /**
     * A touch hits the column of the hit point when it lies within half the width of its x and
     * between the baseline and its y.
     */
    public static void hitTestColumn(DrawBatch hitTestInfo, ItemState renderPassData, float width, float baseline) {
        final int index = hitTestInfo.pointIndex;
        // A negative or too-large index returns with hitTestInfo unchanged.
        if (index < 0 || index >= renderPassData.xCoordinates.size()) return;

        // The column runs from the point's y to the baseline, in either order.
        hitTestBar(hitTestInfo, renderPassData, width, renderPassData.yCoordinates.get(index), baseline);
    }

    /**
     * A touch hits the bar of the hit point (an index of the pass) when it lies within half the
     * width of its x and between the pixels y0 and y1.
     */
    public static void hitTestBar(DrawBatch hitTestInfo, ItemState renderPassData, float width, float y0, float y1) {
        // Reads pointIndex with no range check, so callers must pass a valid index, as
        // hitTestColumn does.
        final float x = renderPassData.xCoordinates.get(hitTestInfo.pointIndex);
        final PointF touch = hitTestInfo.touchPoint;
        // Both conditions are inclusive: width 10 at x 100 accepts touches from 95 to 105, between
        // y0 and y1 whichever is larger.
        hitTestInfo.isHit = Math.abs(touch.x - x) <= width / 2f && touch.y >= Math.min(y0, y1) && touch.y <= Math.max(y0, y1);
        // isWithinBounds is set from the x distance alone, strictly under half the width.
        hitTestInfo.isWithinBounds = isWithinPointSize(hitTestInfo, renderPassData, width / 2f);
    }

    /**
     * A touch hits a stacked area when, on the segment under its x (see HitTestResult), it lies
     * between the bottom line and the top line at that x.
     */
    public static void hitTestStacked(DrawBatch hitTestInfo, ItemState renderPassData, FloatValues tops, FloatValues bottoms, float hitRadius, HitTestResult segment) {
        final PointF touch = hitTestInfo.touchPoint;
        // The segment is found on the top line with NaN gaps not bridged; when none holds the
        // touch, hitTestInfo is left unchanged.
        if (!segment.hitTest(renderPassData.xCoordinates, tops, hitRadius, touch.x, touch.y, false)) return;

        final int i = segment.index;
        final float x0 = segment.startPoint.x, x1 = segment.endPoint.x;
        final float top = interpolateY(touch.x, x0, segment.startPoint.y, x1, segment.endPoint.y);
        // With gaps not bridged, the segment always ends at i + 1, so bottoms must have an entry
        // at i + 1 aligned with the tops.
        final float bottom = interpolateY(touch.x, x0, bottoms.get(i), x1, bottoms.get(i + 1));
        // Inclusive on both lines and in either order, so it works whichever line is higher on
        // screen.
        hitTestInfo.isHit = touch.y >= Math.min(top, bottom) && touch.y <= Math.max(top, bottom);
        hitTestInfo.isWithinBounds = isWithinBounds(touch, renderPassData);
    }

    /**
     * The colour of a 3D point at x, y, z: the colour map's colour for its Y value within the colour
     * range (values beyond the range take the colour at its end), or the default colour without a
     * map or range; its alpha scaled by the opacity.
     */
    public static int computeColor(int defaultColor, GradientPalette colorMap, DoubleRange colorRange, float opacity, float x, float y, float z) {
        int color = defaultColor;
        if (colorMap != null && colorRange != null) {
            final int[] colors = colorMap.lookupTable;
            final double length = colorRange.getDiff();
            // t is the Y value's place in the range, clamped to 0..1, and 0 for an empty range;
            // range 10 to 30 with y 25 gives t 0.75.
            final double t = length != 0 ? Math.min(1d, Math.max(0d, (y - colorRange.getMin()) / length)) : 0d;
            // Rounds to the nearest table entry: a 256-entry table and t 0.75 give 0.75 × 255 +
            // 0.5 = 191.75, so index 191.
            color = colors[(int) (t * (colors.length - 1) + 0.5)];
        }
        // Only alpha changes: it is scaled by opacity and rounded, so alpha 255 at opacity 0.5
        // gives 128, while the RGB bits are kept.
        return (Math.round((color >>> 24) * opacity) << 24) | (color & 0xffffff);
    }

    /**
     * The y of the line from (x0, y0) to (x1, y1) at x.
     */
    public static float interpolateY(float x, float x0, float y0, float x1, float y1) {
        // Points (0, 10) and (10, 30) give 20 at x 5; x0 must differ from x1, as equal ends divide
        // by zero and give an infinite or NaN result.
        return y0 + (x - x0) * (y1 - y0) / (x1 - x0);
    }

    /**
     * Finds the line segment at a point index that lies nearest to a touch: the one to the previous
     * point or the one to the next point.
     */
    public static final class NearestSegment {
        public final PointF start = new PointF();
        public final PointF end = new PointF();

        /**
         * With closedLines a NaN point is stepped over to the next real one; without, a NaN
         * neighbour leaves no segment on that side. False when the index has no segment.
         */
        public boolean find(FloatValues xCoords, FloatValues yCoords, int index, float x, float y, boolean closedLines) {
            final int count = xCoords.size();

            // An index outside the list, or one whose own point is NaN, has no segment.
            if (index < 0 || index >= count || isNaN(xCoords, yCoords, index)) {
                return false;
            }

            // Each neighbour is -1 when none is found on that side.
            final int previous = neighbour(xCoords, yCoords, index, -1, closedLines);
            final int next = neighbour(xCoords, yCoords, index, 1, closedLines);

            if (previous < 0 && next < 0) {
                return false;
            }

            final float px = xCoords.get(index);
            final float py = yCoords.get(index);

            // Starts above any real distance, so the first neighbour always sets start and end;
            // the previous neighbour is tried first and wins a tie.
            float best = Float.MAX_VALUE;

            for (int other : new int[]{previous, next}) {
                if (other < 0) {
                    continue;
                }

                final float ox = xCoords.get(other);
                final float oy = yCoords.get(other);
                final float distance = GeometryUtils.distanceToSegment(x, y, px, py, ox, oy);

                if (distance < best) {
                    best = distance;

                    // The segment runs left to right in data order.
                    if (other < index) {
                        start.set(ox, oy);
                        end.set(px, py);
                    } else {
                        start.set(px, py);
                        end.set(ox, oy);
                    }
                }
            }

            return true;
        }

        public static int neighbour(FloatValues xCoords, FloatValues yCoords, int index, int step, boolean closedLines) {
            // Without closedLines only the adjacent point is looked at; with it, NaN points are
            // skipped until a real one or the end, e.g. index 2 stepping +1 past a NaN at 3 gives
            // 4 with closedLines and -1 without.
            for (int i = index + step; i >= 0 && i < xCoords.size(); i += step) {
                if (!isNaN(xCoords, yCoords, i)) {
                    return i;
                }

                if (!closedLines) {
                    break;
                }
            }

            return -1;
        }

        public static boolean isNaN(FloatValues xCoords, FloatValues yCoords, int index) {
            return Float.isNaN(xCoords.get(index)) || Float.isNaN(yCoords.get(index));
        }
    }

    /**
     * Finds the segment under a touch: the one from point index to index + 1 whose x extent holds
     * the touch x, widened by the hit radius at the first and last points. NaN points end a
     * segment unless closedLines steps over them.
     */
    public static final class HitTestResult {
        public final PointF startPoint = new PointF();
        public final PointF endPoint = new PointF();
        public int index = -1;

        public boolean hitTest(FloatValues xCoords, FloatValues yCoords, float hitRadius, float x, float y, boolean closedLines) {
            // index is reset first, so after a miss it reads -1.
            index = -1;
            final int count = xCoords.size();
            // The segment ending at the last real point gets the hit radius added on its right.
            final int lastPoint = lastReal(xCoords, yCoords);
            int first = -1;
            for (int i = 0; i < count; i++) {
                if (NearestSegment.isNaN(xCoords, yCoords, i)) continue;
                // first is the first real point; only its segment is widened on the left.
                if (first < 0) first = i;
                final int next = NearestSegment.neighbour(xCoords, yCoords, i, 1, closedLines);
                // A real point with no real neighbour to its right, such as the last one or one
                // before an unbridged gap, starts no segment.
                if (next < 0) continue;
                // Spans use min and max, so a segment running right to left still matches; points
                // at x 10, 20 and 30 with radius 5 give spans 5 to 20 and 20 to 35, and a touch at
                // 20 takes the first, since the scan returns at the first match.
                final float x0 = Math.min(xCoords.get(i), xCoords.get(next)) - (i == first ? hitRadius : 0f);
                final float x1 = Math.max(xCoords.get(i), xCoords.get(next)) + (next == lastPoint ? hitRadius : 0f);
                if (x >= x0 && x <= x1) {
                    index = i;
                    startPoint.set(xCoords.get(i), yCoords.get(i));
                    endPoint.set(xCoords.get(next), yCoords.get(next));
                    return true;
                }
            }
            return false;
        }

        private static int lastReal(FloatValues xCoords, FloatValues yCoords) {
            // -1 when every point is NaN or the list is empty; then no segment is widened on the
            // right.
            for (int i = xCoords.size() - 1; i >= 0; i--) {
                if (!NearestSegment.isNaN(xCoords, yCoords, i)) return i;
            }
            return -1;
        }
    }
}
