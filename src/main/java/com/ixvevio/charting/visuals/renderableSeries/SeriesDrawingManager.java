/*
 * Turns chart series data into batches of line segments and draws them. Each draw method hands the
 * raw arrays of a series to a native routine, which fills the shared coordinates and indices
 * buffers. A static helper then walks the index entries and passes each run of coordinates, with a
 * Paint2, to a PointsDrawer. Finally clearBuffers empties both buffers for the next call. The
 * entry layout depends on the helper: (start, count) pairs for one pen, two pairs for up and down
 * pens, (start, count, colour) triples resolved through an ItemCache, or triples whose first two
 * are cap entries. The ShapeDrawer field, primed by beginDraw, is the RenderContext for every
 * draw.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import unnamed.Brush;
import unnamed.ItemCache;
import unnamed.PointIndexSource;
import unnamed.RenderContext;
import unnamed.ISeriesRenderer;
import unnamed.Logger;
import unnamed.NativeLoader;
import unnamed.Paint2;
import unnamed.PointsDrawer;
import unnamed.RangeHost;
import unnamed.BitmapBase;
import unnamed.ShapeDrawer;
import unnamed.Sized;
import unnamed.Styled;

/**
 * Instances carry mutable buffers that every draw method fills and empties in turn, so calls on
 * one instance must run one after another and never interleave.
 */
public class SeriesDrawingManager extends BitmapBase implements ISeriesRenderer {
    /**
     * Vertex buffer written by the native routines and read by the segment helpers; the point
     * routines write it as flat (x, y) pairs, which is what widenPoints relies on. It is
     * constructed with 64 * 1024 = 65536.
     */
    public final FloatValues coordinates = new FloatValues(64 * 1024);
    /**
     * Segment entry buffer written alongside coordinates; each entry's start and count address a
     * run in coordinates, and the grouping (pairs or triples) is fixed by which helper reads it.
     */
    public final IntegerValues indices = new IntegerValues(1024);

    /**
     * Every draw method passes this drawer, never a caller's dc, as the RenderContext for
     * drawPoints. beginDraw is what hands it the frame's dc and range.
     */
    public final ShapeDrawer drawer = new ShapeDrawer();

    /**
     * One-time native setup, run from the static initializer right after the library is loaded.
     */
    public static native void initialize();

    static {
        try {
            // The library must be loaded before initialize runs, because initialize is itself a
            // native method and needs the library linked.
            NativeLoader.load();
            initialize();
        } catch (final UnsatisfiedLinkError ex) {
            // A failed load is only logged, so the class still initializes; per the JVM rules for
            // unlinked natives, each later native call then throws UnsatisfiedLinkError at that
            // call.
            Logger.getInstance().info("SeriesDrawingManager", "Native library failed to load");
        }
    }

    /**
     * Draws a buffer whose entries are triples, where the first triple is the up cap and the
     * second the down cap, each drawn with its own paint. Every later triple takes its paint from
     * mainCalculator by colour index. For example, indices [0,8,0, 8,4,0, 12,6,3] draw coords from
     * 0 with count 8 in upCapPaint and from 8 with count 4 in downCapPaint. They then draw from 12
     * with count 6 in the paint getItem(3) returns.
     */
    public static void drawSegmentsWithCaps(final PointsDrawer pointsDrawer,
                                            final ItemCache mainCalculator,
                                            final Paint2 upCapPaint,
                                            final Paint2 downCapPaint,
                                            final RenderContext dc,
                                            final FloatValues points,
                                            final IntegerValues indices
    ) {
        final int indicesCount = indices.size();

        // Nothing is drawn when either buffer is empty; this also keeps the fixed reads of
        // indexes[1] and indexes[4] below off an empty entry list.
        if (points.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coords = points.getItemsArray();
        final int[] indexes = indices.getItemsArray();

        // Indices are (start, count, colour) triples; the first two triples hold the up and down cap segments
        if (indexes[1] != 0) {
            // The colour values of the two cap triples (indexes[2] and indexes[5]) are never read;
            // the cap paints come from the parameters instead.
            pointsDrawer.drawPoints(dc, upCapPaint, coords, indexes[0], indexes[1]);
        }

        // A zero count means the native produced no down-cap geometry, so the draw call is skipped
        // rather than issued empty.
        if (indexes[4] != 0) {
            pointsDrawer.drawPoints(dc, downCapPaint, coords, indexes[3], indexes[4]);
        }

        final int geometryStride = 3;
        // Integer division drops a trailing partial triple; 10 entries give 3 triples and the
        // tenth value is ignored.
        final int geometryLength = indicesCount / geometryStride;

        // Starting at 2 skips the two cap triples already drawn above, so with 3 triples only the
        // one at offset 6 is drawn here.
        for (int i = 2; i < geometryLength; i++) {
            final int index = i * geometryStride;
            final int colorIndex = indexes[index + 2];
            // Each triple's third value is a key into mainCalculator, so adjacent segments can
            // carry different colours without the native knowing about paints.
            final Paint2 paint = mainCalculator.getItem(colorIndex);

            pointsDrawer.drawPoints(dc, paint, coords, indexes[index], indexes[index + 1]);
        }
    }

    /**
     * Draws every (start, count, colour) triple in order, with the paint for each triple taken
     * from mainCalculator by its colour value. For indices [0,6,1, 6,4,0], it draws six values
     * from 0 in getItem(1), then four values from 6 in getItem(0).
     */
    public static void drawSegments(
            final PointsDrawer pointsDrawer,
            final ItemCache mainCalculator,
            final RenderContext dc,
            final FloatValues points,
            final IntegerValues indices
    ) {
        final int indicesCount = indices.size();

        if (points.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coords = points.getItemsArray();
        final int[] indexes = indices.getItemsArray();
        final int geometryStride = 3;
        // Same integer division as above: a partial trailing triple is never drawn.
        final int geometryLength = indicesCount / geometryStride;

        for (int i = 0; i < geometryLength; i++) {
            final int index = i * geometryStride;
            final int colorIndex = indexes[index + 2];
            final Paint2 paint = mainCalculator.getItem(colorIndex);

            pointsDrawer.drawPoints(dc, paint, coords, indexes[index], indexes[index + 1]);
        }
    }

    /**
     * Draws exactly two (start, count) pairs: the first with upPen and the second with downPen.
     * Any further entries are ignored, so natives feeding this helper write only those two pairs.
     */
    public static void drawTwoPenSegments(final PointsDrawer pointsDrawer, final Paint2 upPen, final Paint2 downPen,
                                          final RenderContext dc, final FloatValues points,
                                          final IntegerValues indices) {
        final int indicesCount = indices.size();

        if (points.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coords = points.getItemsArray();
        final int[] indexes = indices.getItemsArray();

        // Indices hold (start, count) pairs for the up pen and then the down pen
        if (indexes[1] != 0) {
            // A zero count skips the pen entirely, for example when every bar in the range went
            // the other way.
            pointsDrawer.drawPoints(dc, upPen, coords, indexes[0], indexes[1]);
        }

        if (indexes[3] != 0) {
            pointsDrawer.drawPoints(dc, downPen, coords, indexes[2], indexes[3]);
        }
    }

    /**
     * Draws every (start, count) pair with the one pen; for indices [0,6, 6,4] that is two
     * drawPoints calls, six values from 0 and then four from 6.
     */
    public static void drawLineSegments(final PointsDrawer pointsDrawer, final Paint2 pen,
                                        final RenderContext dc, final FloatValues points,
                                        final IntegerValues indices) {
        final int indicesCount = indices.size();

        if (points.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coords = points.getItemsArray();
        final int[] indexes = indices.getItemsArray();
        final int geometryStride = 2;
        // Pairs, so 5 entries give 2 draws and the fifth value is ignored.
        final int geometryLength = indicesCount / geometryStride;

        for (int i = 0; i < geometryLength; i++) {
            final int index = i * geometryStride;

            pointsDrawer.drawPoints(dc, pen, coords, indexes[index], indexes[index + 1]);
        }
    }

    @Override
    public void release() {
        drawer.clear();
    }

    /**
     * Empties both buffers so the next native call fills them from nothing. Every draw method ends
     * with this, and the two-pass methods also call it between passes.
     */
    public final void clearBuffers() {
        coordinates.clear();
        indices.clear();
    }

    @Override
    public final void disposeInternal() {
        coordinates.disposeItems();
        indices.disposeItems();
    }

    @Override
    public void fillRect(float x, float y, float width, float height, Brush fill) {
        // The brush's stroke width is read as its opacity for this check.
        float opacity = fill.getStrokeWidth();

        // Written as !(opacity > 0) so that NaN is rejected as well as zero and negatives, since
        // NaN > 0 is false; hidden brushes are also skipped.
        if (!(opacity > 0) || fill.isHidden()) {
            return;
        }

        drawer.fillRect(x, y, width, height, fill);
    }

    @Override
    public void drawRect(Sized size, float x, float y, float width, float height, float cornerRadius) {
        // Passed straight to the drawer, so rectangles go through the same context as the segment
        // draws.
        drawer.drawRect(size, x, y, width, height, cornerRadius);
    }

    @Override
    public void beginDraw(RenderContext dc, RangeHost range) {
        // Only the drawer keeps dc and range; every later draw method on this class reaches the
        // frame through the drawer.
        drawer.beginDraw(dc, range);
    }

    /**
     * The per-point index array from indexSource goes to the native with the coordinates. The
     * native's triples are then coloured through mainCalculator by drawSegments.
     */
    @Override
    public void drawColumnsAsLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawY, FloatValues y, PointIndexSource indexSource, float barWidth) {
        final float[] xCoordinates = rawY.getItemsArray();
        final float[] yCoordinates = y.getItemsArray();
        final int[] indexes = indexSource.getIndices().getItemsArray();
        // The count passed to the native comes from rawY's size, the same list that supplies
        // xCoordinates.
        final int length = rawY.size();

        nativeIterateColumnsAsLinesDynamic(coordinates, indices, xCoordinates, yCoordinates, indexes, length, barWidth);
        // The drawer field, not a caller's context, is the RenderContext here, so beginDraw must
        // already have supplied the frame.
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Fills the buffers with (start, count) pairs, which drawLines reads with drawLineSegments in
     * a single pen.
     */
    public static native void nativeIterateLinesStatic(FloatValues resultPoints, IntegerValues indexes, float[] src, float[] step, int length, boolean hasZeroBaseline, boolean hasNaNs);

    @Override
    public void drawLines(final PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, final boolean hasZeroBaseline, final boolean hasNaNs) {
        final float[] xCoordinates = rawListX.getItemsArray();
        final float[] yCoordinates = rawListY.getItemsArray();
        final int length = rawListX.size();

        // The two flags go to the native unchanged; this side neither checks them nor filters NaN
        // values.
        nativeIterateLinesStatic(coordinates, indices, xCoordinates, yCoordinates, length, hasZeroBaseline, hasNaNs);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Produces the two-pair layout read by drawTwoPenSegments: one run for rising bars and one for
     * falling bars.
     */
    public static native void nativeIterateOhlcStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] open, float[] high, float[] low, float[] close, double[] vs, double[] xs, int length, float areaWidth);

    @Override
    public void drawOhlcStatic(final PointsDrawer pointsDrawer, Paint2 positivePen, Paint2 negativePen, FloatValues xPos, FloatValues open, FloatValues high, FloatValues low, FloatValues close, DoubleValues vs, DoubleValues xs, float areaWidth) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] highArray = high.getItemsArray();
        final float[] lowArray = low.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        nativeIterateOhlcStatic(coordinates, indices, xPosArray, openArray, highArray, lowArray, closeArray, vsArray, xsArray, length, areaWidth);
        // positivePen draws the first pair and negativePen the second, following
        // drawTwoPenSegments' fixed order.
        drawTwoPenSegments(pointsDrawer, positivePen, negativePen, drawer, coordinates, indices);

        clearBuffers();
    }

    public static native void nativeIterateCubicBandAreaStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xs,
                                                               float[] topY1,
                                                               float[] topY2,
                                                               float[] topY3,
                                                               float[] topY4,
                                                               float[] topY5,
                                                               float[] bottomY1,
                                                               float[] bottomY2,
                                                               float[] bottomY3,
                                                               float[] bottomY4,
                                                               float[] bottomY5,
                                                               int length, boolean hasNaNs);

    /**
     * Draws a band from five top and five bottom y lists over one x list. It uses triples whose
     * third value picks between the two pens instead of an ItemCache lookup.
     */
    @Override
    public void drawCubicBandArea(final PointsDrawer pointsDrawer, Paint2 pen, Paint2 negativePen,
                                  FloatValues rawListX,
                                  FloatValues topY1,
                                  FloatValues topY2,
                                  FloatValues topY3,
                                  FloatValues topY4,
                                  FloatValues topY5,
                                  FloatValues bottomY1,
                                  FloatValues bottomY2,
                                  FloatValues bottomY3,
                                  FloatValues bottomY4,
                                  FloatValues bottomY5, boolean hasNaNs) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] tYList1 = topY1.getItemsArray();
        final float[] tYList2 = topY2.getItemsArray();
        final float[] tYList3 = topY3.getItemsArray();
        final float[] tYList4 = topY4.getItemsArray();
        final float[] tYList5 = topY5.getItemsArray();
        final float[] bYList1 = bottomY1.getItemsArray();
        final float[] bYList2 = bottomY2.getItemsArray();
        final float[] bYList3 = bottomY3.getItemsArray();
        final float[] bYList4 = bottomY4.getItemsArray();
        final float[] bYList5 = bottomY5.getItemsArray();
        // rawListX's size is the length for all eleven arrays sent to the native.
        final int length = rawListX.size();

        nativeIterateCubicBandAreaStatic(
                coordinates,
                indices,
                xCoords,
                tYList1,
                tYList2,
                tYList3,
                tYList4,
                tYList5,
                bYList1,
                bYList2,
                bYList3,
                bYList4,
                bYList5,
                length,
                hasNaNs
        );

        final int indicesCount = indices.size();
        // Both sizes are read after the native call, so the check reflects what the native
        // produced. When either is empty, nothing is drawn and the method returns here.
        if (coordinates.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coordinatesArray = coordinates.getItemsArray();
        final int[] indexes = indices.getItemsArray();
        final int geometryStride = 3;
        // Partial trailing triples are dropped by the integer division, as in drawSegments.
        final int geometryLength = indicesCount / geometryStride;

        for (int i = 0; i < geometryLength; i++) {
            final int index = i * geometryStride;
            // Colour value 0 selects negativePen and any other value selects pen; for [0,6,1,
            // 6,4,0], the first run uses pen and the second negativePen.
            final Paint2 paint = indexes[index + 2] == 0 ? negativePen : pen;

            // The drawer field is the context, as in the shared helpers.
            pointsDrawer.drawPoints(drawer, paint, coordinatesArray, indexes[index], indexes[index + 1]);
        }

        clearBuffers();
    }

    public static native void nativeIterateBandAreaStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos,
                                                          float[] top,
                                                          float[] bottom,
                                                          int length,
                                                          boolean xSmallerY, boolean hasZeroBaseline, boolean hasNaNs);

    /**
     * Same layout and pen choice as drawCubicBandArea, but with a single top and bottom list, and
     * xSmallerY and hasZeroBaseline are passed through to the native.
     */
    @Override
    public void drawBandArea(final PointsDrawer pointsDrawer, final Paint2 pen, final Paint2 negativePen,
                             final FloatValues rawListX,
                             final FloatValues rawTopYList,
                             final FloatValues rawBottomYList,
                             final boolean xSmallerY,
                             final boolean hasZeroBaseline, final boolean hasNaNs) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yHighCoords = rawTopYList.getItemsArray();
        final float[] yLowCoords = rawBottomYList.getItemsArray();
        final int length = rawListX.size();

        nativeIterateBandAreaStatic(coordinates, indices, xCoords, yHighCoords, yLowCoords, length, xSmallerY, hasZeroBaseline, hasNaNs);

        final int indicesCount = indices.size();
        // An empty result returns before any draw.
        if (coordinates.size() == 0 || indicesCount == 0) {
            return;
        }

        final float[] coordinatesArray = coordinates.getItemsArray();
        final int[] indexes = indices.getItemsArray();
        final int geometryStride = 3;
        final int geometryLength = indicesCount / geometryStride;

        for (int i = 0; i < geometryLength; i++) {
            final int index = i * geometryStride;
            // 0 means negativePen, any other value means pen.
            final Paint2 paint = indexes[index + 2] == 0 ? negativePen : pen;

            pointsDrawer.drawPoints(drawer, paint, coordinatesArray, indexes[index], indexes[index + 1]);
        }

        clearBuffers();
    }

    public static native void nativeIterateCubicMountainAreaStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos,
                                                                   float[] y1,
                                                                   float[] y2,
                                                                   float[] y3,
                                                                   float[] y4,
                                                                   float[] y5,
                                                                   int length,
                                                                   float areaHeight);

    /**
     * rawY feeds the native's first y list and rawY1 to rawY4 feed the second to fifth. The result
     * is single-pen pairs drawn with pen.
     */
    @Override
    public void drawCubicMountainArea(final PointsDrawer pointsDrawer, final Paint2 pen,
                               final FloatValues rawListX,
                               final FloatValues rawY,
                               final FloatValues rawY1,
                               final FloatValues rawY2,
                               final FloatValues rawY3,
                               final FloatValues rawY4,
                               final float areaHeight) {

        final float[] xCoords = rawListX.getItemsArray();
        final float[] y1List = rawY.getItemsArray();
        final float[] y2List = rawY1.getItemsArray();
        final float[] y3List = rawY2.getItemsArray();
        final float[] y4List = rawY3.getItemsArray();
        final float[] y5List = rawY4.getItemsArray();
        final int length = rawListX.size();

        nativeIterateCubicMountainAreaStatic(coordinates, indices, xCoords, y1List, y2List, y3List, y4List, y5List, length, areaHeight);
        // The mountain native writes pairs, so the single-pen helper reads its output.
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    public static native void nativeIterateMountainAreaStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int length, boolean xSmallerY, boolean hasZeroBaseline, float areaHeight);

    @Override
    public void drawMountainAreaStatic(final PointsDrawer pointsDrawer, final Paint2 pen,
                                       final FloatValues rawListX,
                                       final FloatValues rawListY,
                                       final boolean xSmallerY,
                                       final boolean hasZeroBaseline, final float areaHeight) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yCoords = rawListY.getItemsArray();
        final int length = rawListX.size();

        // areaHeight and both flags go to the native; this side does no clipping.
        nativeIterateMountainAreaStatic(coordinates, indices, xCoords, yCoords, length, xSmallerY, hasZeroBaseline, areaHeight);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    public static native void nativeIterateCubicLinesStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos,
                                                        float[] y1,
                                                        float[] y2,
                                                        float[] y3,
                                                        float[] y4,
                                                        float[] y5,
                                                        int length);

    /**
     * Five y lists over one x list, handed in the same order as drawCubicMountainArea but with no
     * area height, then drawn as single-pen pairs.
     */
    @Override
    public void drawCubicLines(final PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX,
                               FloatValues rawListY,
                               FloatValues rawY1,
                               FloatValues rawY2,
                               FloatValues rawY3,
                               FloatValues rawY4) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] y1List = rawListY.getItemsArray();
        final float[] y2List = rawY1.getItemsArray();
        final float[] y3List = rawY2.getItemsArray();
        final float[] y4List = rawY3.getItemsArray();
        final float[] y5List = rawY4.getItemsArray();
        final int length = rawListX.size();

        // rawListY becomes the first y list and rawY1 to rawY4 the rest.
        nativeIterateCubicLinesStatic(coordinates, indices, xCoords, y1List, y2List, y3List, y4List, y5List, length);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);
        clearBuffers();
    }

    public static native void nativeIterateCandlestickAsLinesStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] open, float[] close, double[] vs, double[] xs, int length);

    /**
     * Open/close bodies drawn as two runs: positivePen for the first pair and negativePen for the
     * second.
     */
    @Override
    public void drawCandlestickAsLinesStatic(final PointsDrawer pointsDrawer, Paint2 positivePen, Paint2 negativePen, FloatValues xPos, FloatValues open, FloatValues close, DoubleValues vs, DoubleValues xs) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        // vs and xs go to the native as double arrays, while the other series use float arrays.
        nativeIterateCandlestickAsLinesStatic(coordinates, indices, xPosArray, openArray, closeArray, vsArray, xsArray, length);
        drawTwoPenSegments(pointsDrawer, positivePen, negativePen, drawer, coordinates, indices);

        clearBuffers();
    }

    public static native void nativeIterateColumnsStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int length, float areaHeight, float areaWidth);

    @Override
    public void drawColumnsStatic(final PointsDrawer pointsDrawer, Paint2 positivePen, final PointsDrawer pointsDrawerNegativePen, Paint2 negatopePen, FloatValues xPos, FloatValues yPos, float areaHeight, float areaWidth) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] yPosArray = yPos.getItemsArray();
        final int length = xPos.size();

        nativeIterateColumnsStatic(coordinates, indices, xPosArray, yPosArray, length, areaHeight, areaWidth);

        drawLineSegments(pointsDrawer, positivePen, drawer, coordinates, indices);
        drawLineSegments(pointsDrawerNegativePen, negatopePen, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Writes triples read by drawSegments; pointSeriesIndices is the caller's per-point index
     * array.
     */
    public static native void nativeIterateColumnsAsLinesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] src, float[] ys, int[] pointSeriesIndices, int length, float barWidth);

    /**
     * Single-pen variant of the columns-as-lines draw: pairs produced by
     * nativeIterateColumnsAsLinesStatic and drawn with pen.
     */
    @Override
    public void drawColumnsAsLinesStatic(final PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawX, FloatValues rawY, float barWidth) {
        final float[] xCoordinates = rawX.getItemsArray();
        final float[] yCoordinates = rawY.getItemsArray();
        final int length = rawX.size();

        nativeIterateColumnsAsLinesStatic(coordinates, indices, xCoordinates, yCoordinates, length, barWidth);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }


    public static native void nativeIterateColumsDynamic(FloatValues pointsResult, IntegerValues indicesResult, float[] xValues, float[] yValues, int[] indices, int length, float strokeOffset, float strokeOffset1);

    /**
     * Runs up to two independent passes, negatives first and then positives, each with its own
     * PointsDrawer and ItemCache. A null index source skips its pass, so passing only one source
     * draws one group.
     */
    @Override
    public void drawColumns(PointsDrawer negativePen, ItemCache mainCalculator, PointsDrawer positivePen, ItemCache mainCalculator1, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, PointIndexSource negativeIndicesArray, float strokeOffsetCenter, float strokeOffset) {
        final float[] xCoordinates = rawListX.getItemsArray();
        final float[] yCoordinates = rawListY.getItemsArray();
        final int length = rawListX.size();

        if (negativeIndicesArray != null) {
            // This local array shadows the field of the same name, which is why the buffer is
            // written as this.indices in the calls below.
            final int[] indices = negativeIndicesArray.getIndices().getItemsArray();

            nativeIterateColumsDynamic(coordinates, this.indices, xCoordinates, yCoordinates, indices, length, strokeOffsetCenter, strokeOffset);
            drawSegments(negativePen, mainCalculator, drawer, coordinates, this.indices);

            // Clearing between passes makes the positive pass start from empty buffers instead of
            // adding to the negative output.
            clearBuffers();
        }

        if (positiveIndicesArray != null) {
            final int[] indices = positiveIndicesArray.getIndices().getItemsArray();

            // Same native and same x/y arrays as the negative pass; only the index array differs,
            // so the two passes can select different points.
            nativeIterateColumsDynamic(coordinates, this.indices, xCoordinates, yCoordinates, indices, length, strokeOffsetCenter, strokeOffset);
            drawSegments(positivePen, mainCalculator1, drawer, coordinates, this.indices);

            clearBuffers();
        }
    }


    public static native void nativeIterateStackedColumsDynamic(FloatValues pointsResult, IntegerValues indicesResult, float[] xValues, float[] yValues, float[] y1Values, int[] indices, int length, float barWidth);

    /**
     * Same two-pass shape as drawColumns, with an extra y list for the stacked base and barWidth
     * in place of the two stroke offsets.
     */
    @Override
    public void drawStackedColumns(PointsDrawer negativePen, ItemCache mainCalculator, PointsDrawer positivePen, ItemCache mainCalculator1, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY1, PointIndexSource positiveIndicesArray, PointIndexSource negativeIndicesArray, float barWidth) {
        final float[] xCoordinates = rawListX.getItemsArray();
        final float[] yCoordinates = rawListY.getItemsArray();
        final float[] y1Coordinates = rawListY1.getItemsArray();
        final int length = rawListX.size();

        if (negativeIndicesArray != null) {
            final int[] indices = negativeIndicesArray.getIndices().getItemsArray();

            // The local indices array shadows the field here too, so the buffer is this.indices.
            nativeIterateStackedColumsDynamic(coordinates, this.indices, xCoordinates, yCoordinates, y1Coordinates, indices, length, barWidth);
            drawSegments(negativePen, mainCalculator, drawer, coordinates, this.indices);

            // Cleared so the positive pass below does not draw the negative output again.
            clearBuffers();
        }

        if (positiveIndicesArray != null) {
            final int[] indices = positiveIndicesArray.getIndices().getItemsArray();

            nativeIterateStackedColumsDynamic(coordinates, this.indices, xCoordinates, yCoordinates, y1Coordinates, indices, length, barWidth);
            drawSegments(positivePen, mainCalculator1, drawer, coordinates, this.indices);

            clearBuffers();
        }
    }

    /**
     * Static counterpart of nativeIterateColumnsAsLinesDynamic; it takes no index array and writes
     * pairs.
     */
    public static native void nativeIterateColumnsAsLinesStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] src, float[] ys, int length, float barWidth);

    public static native void nativeIterateMountainAreaDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int[] pointSeriesIndices, int length, boolean xSmallerY, boolean hasZeroBaseline, float areaHeight);

    /**
     * Single pass with no null check: positiveIndicesArray must be non-null here, unlike in
     * drawColumns, where a null source skips its pass.
     */
    @Override
    public void drawMountainArea(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, boolean xSmallerY, boolean hasZeroBaseline, float areaHeight) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yCoords = rawListY.getItemsArray();
        final int[] indices = positiveIndicesArray.getIndices().getItemsArray();
        final int length = rawListX.size();


        // The local indices array is the input to the native; this.indices is the output buffer.
        nativeIterateMountainAreaDynamic(coordinates, this.indices, xCoords, yCoords, indices, length, xSmallerY, hasZeroBaseline, areaHeight);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);

        clearBuffers();
    }

    public static native void nativeIterateLinesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int[] pointSeriesIndices, int length, boolean xSmallerY, boolean hasZeroBaseline);

    @Override
    public void drawLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, boolean xSmallerY, boolean hasZeroBaseline) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yCoords = rawListY.getItemsArray();
        final int[] indices = positiveIndicesArray.getIndices().getItemsArray();
        final int length = rawListX.size();


        nativeIterateLinesDynamic(coordinates, this.indices, xCoords, yCoords, indices, length, xSmallerY, hasZeroBaseline);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);

        clearBuffers();
    }

    public static native void nativeIterateOhlcDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] open, float[] high, float[] low, float[] close, double[] vs, double[] xs, int[] pi, int length, float areaWidth);

    /**
     * series serves both as the ItemCache that drawSegmentsWithCaps uses for per-segment paints
     * and as the source of the two cap paints. A null indices argument draws nothing and leaves
     * the buffers untouched.
     */
    @Override
    public void drawOhlc(PointsDrawer pointsDrawer, Styled series, FloatValues xPos, FloatValues open, FloatValues high, FloatValues low, FloatValues close, DoubleValues vs, DoubleValues xs, PointIndexSource indices, float barWidth) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] highArray = high.getItemsArray();
        final float[] lowArray = low.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        if (indices != null) {
            final int[] indexes = indices.getIndices().getItemsArray();

            nativeIterateOhlcDynamic(coordinates, this.indices, xPosArray, openArray, highArray, lowArray, closeArray, vsArray, xsArray, indexes, length, barWidth);
            // The native's first two triples become the up and down caps drawn with series' up and
            // down paints.
            drawSegmentsWithCaps(pointsDrawer, series, series.getUpPaint(), series.getDownPaint(), drawer, coordinates, this.indices);

            clearBuffers();
        }
    }

    /**
     * Writes one (x, y) pair per point plus (start, count) pairs, which either go straight to
     * drawLineSegments or are widened first.
     */
    public static native void nativeIteratePointsStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int length);

    @Override
    public void drawPointsStatic(final PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY) {
        final float[] xCoordinates = rawListX.getItemsArray();
        final float[] yCoordinates = rawListY.getItemsArray();
        final int length = rawListX.size();

        nativeIteratePointsStatic(coordinates, indices, xCoordinates, yCoordinates, length);
        // Without a point size, the native's pairs are drawn as they are with the single pen.
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    public static native void nativeIteratePointsDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, int[] indices, int length);

    @Override
    public void drawPointsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawX, FloatValues rawY, PointIndexSource positiveIndicesArray) {
        final float[] xCoordinates = rawX.getItemsArray();
        final float[] yCoordinates = rawY.getItemsArray();
        final int[] indices = positiveIndicesArray.getIndices().getItemsArray();
        final int length = rawX.size();

        nativeIteratePointsDynamic(coordinates, this.indices, xCoordinates, yCoordinates, indices, length);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);

        clearBuffers();
    }

    /**
     * Points drawn with a pen: each point becomes a segment pointSize long across it, which the
     * line drawer draws as a dot of that size in the pen's colour.
     */
    @Override
    public void drawPointsStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, float pointSize) {
        // The native writes point pairs, which widenPoints then turns into short segments before
        // any drawing.
        nativeIteratePointsStatic(coordinates, indices, rawListX.getItemsArray(), rawListY.getItemsArray(), rawListX.size());
        // Stride 2 matches the (start, count) pairs that drawLineSegments reads next.
        widenPoints(pointSize, 2);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * As drawPointsStatic with a point size, each dot in the pen mainCalculator gives its colour.
     */
    @Override
    public void drawPointsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawX, FloatValues rawY, PointIndexSource colors, float pointSize) {
        nativeIteratePointsDynamic(coordinates, indices, rawX.getItemsArray(), rawY.getItemsArray(), colors.getIndices().getItemsArray(), rawX.size());
        // Stride 3 matches drawSegments' triples; only start and count are doubled and the colour
        // value stays as written.
        widenPoints(pointSize, 3);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Turns each (x, y) pair the point natives wrote into the segment (x - pointSize / 2, y,
     * x + pointSize / 2, y), from the end so no pair is overwritten before it is read; the start
     * and count of each index entry of indexStride values double with it.
     */
    public final void widenPoints(float pointSize, int indexStride) {
        // size counts floats, so two points (10,5),(20,7) give size 4 and the buffer grows to 8.
        final int size = coordinates.size();
        coordinates.setSize(2 * size);
        // The array is fetched only after setSize, so the loop writes to the array backing the
        // grown size.
        final float[] coords = coordinates.getItemsArray();
        final float half = pointSize / 2;
        // With pointSize 4 (half 2), i = 2 writes 18,7,22,7 into slots 4 to 7, then i = 0 writes
        // 8,5,12,5 into slots 0 to 3. Going downward matters because slot 2i is at or past slot i,
        // so ascending order would overwrite the second pair before reading it.
        for (int i = size - 2; i >= 0; i -= 2) {
            final float x = coords[i], y = coords[i + 1];
            coords[2 * i] = x - half;
            coords[2 * i + 1] = y;
            coords[2 * i + 2] = x + half;
            coords[2 * i + 3] = y;
        }

        final int[] indexes = indices.getItemsArray();
        // Doubling keeps each entry aligned with its grown run: pairs [0,4] become [0,8], and the
        // triple [0,4,2] becomes [0,8,2]. The check i + 1 < size means a lone trailing value is
        // never touched.
        for (int i = 0; i + 1 < indices.size(); i += indexStride) {
            indexes[i] *= 2;
            indexes[i + 1] *= 2;
        }
    }

    /**
     * Takes a third per-point data list alongside x and y and writes pairs drawn with one pen.
     */
    public static native void nativeIterateBubblesStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, float[] datas, int length);

    @Override
    public void drawBubblesStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, FloatValues rawInputListData) {
        final float[] xValues = rawListX.getItemsArray();
        final float[] yValues = rawListY.getItemsArray();
        final float[] dataValues = rawInputListData.getItemsArray();
        final int length = rawListX.size();

        nativeIterateBubblesStatic(coordinates, indices, xValues, yValues, dataValues, length);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);

        clearBuffers();
    }

    @Override
    public void drawBubbles(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawInputListData, PointIndexSource indices) {
        final float[] xValues = rawListX.getItemsArray();
        final float[] yValues = rawListY.getItemsArray();
        final float[] dataValues = rawInputListData.getItemsArray();
        final int[] pointIndices = indices.getIndices().getItemsArray();

        final int length = rawListX.size();

        // The dynamic bubble native is declared after this method; it writes triples for
        // drawSegments.
        nativeIterateBubblesDynamic(coordinates, this.indices, xValues, yValues, dataValues, pointIndices, length);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);

        clearBuffers();
    }

    public static native void nativeIterateBubblesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, float[] data, int[] indices, int length);

    /**
     * Stacked columns as a single pen: the native receives the top and second y lists and writes
     * pairs.
     */
    @Override
    public void drawStackedColumnsAsLines(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yCoords = rawListY.getItemsArray();
        final float[] y2Coords = rawListY2.getItemsArray();
        final int length = rawListX.size();

        nativeIterateStackedColumnsAsLinesStatic(coordinates, indices, xCoords, yCoords, y2Coords, length);
        drawLineSegments(pointsDrawer, pen, drawer, coordinates, indices);
        clearBuffers();
    }

    /**
     * Static counterpart of nativeIterateStackedColumnsAsLinesDynamic, taking no index array.
     */
    public static native void nativeIterateStackedColumnsAsLinesStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] src, float[] y, float[] y2, int length);

    public static native void nativeIterateStackedColumnsStatic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, float[] y2, int length, float barWidth);

    @Override
    public void drawStackedColumnsStatic(final PointsDrawer pointsDrawer, Paint2 positivePen, final PointsDrawer pointsDrawerNegativePen, Paint2 negativePen, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2, float barWidth) {
        final float[] xCoords = rawListX.getItemsArray();
        final float[] yCoords = rawListY.getItemsArray();
        final float[] y2Coords = rawListY2.getItemsArray();
        final int length = rawListX.size();

        nativeIterateStackedColumnsStatic(coordinates, indices, xCoords, yCoords, y2Coords, length, barWidth);

        drawLineSegments(pointsDrawer, positivePen, drawer, coordinates, indices);
        drawLineSegments(pointsDrawerNegativePen, negativePen, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Same flow as drawOhlc for open/close bodies only: a null index source skips drawing, and
     * series supplies both the ItemCache and the cap paints.
     */
    @Override
    public void drawCandlestickAsLines(PointsDrawer pointsDrawer, Styled series, FloatValues xPos, FloatValues open, FloatValues close, DoubleValues vs, DoubleValues xs, PointIndexSource indices) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        if (indices != null) {
            final int[] indexes = indices.getIndices().getItemsArray();

            // Output is the caps-first triple layout that drawSegmentsWithCaps expects.
            nativeIterateCandlestickAsLinesDynamic(coordinates, this.indices, xPosArray, openArray, closeArray, vsArray, xsArray, indexes, length);
            drawSegmentsWithCaps(pointsDrawer, series, series.getUpPaint(), series.getDownPaint(), drawer, coordinates, this.indices);

            clearBuffers();
        }
    }

    public static native void nativeIterateCandlestickAsLinesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] open, float[] close, double[] vs, double[] xs, int[] pi, int length);

    public static native void nativeIterateCubicLinesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] top, float[] ys1, float[] ys2, float[] ys3, float[] ys4, float[] bottom, int[] pointSeriesIndices, int length);

    /**
     * top supplies both the first coordinate array and the length; ys1 to ys4 and bottom follow in
     * parameter order.
     */
    @Override
    public void drawCubicLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues top, FloatValues ys1, FloatValues ys2, FloatValues ys3, FloatValues ys4, FloatValues bottom, PointIndexSource indexSource) {
        final float[] xPosArray = top.getItemsArray();
        final float[] yArray = ys1.getItemsArray();
        final float[] y2Array = ys2.getItemsArray();
        final float[] y3Array = ys3.getItemsArray();
        final float[] y4Array = ys4.getItemsArray();
        final float[] y5Array = bottom.getItemsArray();
        final int[] indexes = indexSource.getIndices().getItemsArray();
        final int length = top.size();

        nativeIterateCubicLinesDynamic(coordinates, this.indices, xPosArray, yArray, y2Array, y3Array, y4Array, y5Array, indexes, length);

        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);
        clearBuffers();
    }

    public static native void nativeIterateCubicMountainAreaDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y1, float[] y2, float[] y3, float[] y4, float[] y5, int[] pi, int length, float areaHeight);

    /**
     * rawListX gives the length; rawListY and rawY1 to rawY4 become the five y lists, and the
     * indices argument supplies the point index array.
     */
    @Override
    public void drawCubicMountainAreaDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawY1, FloatValues rawY2, FloatValues rawY3, FloatValues rawY4, PointIndexSource indices, float areaHeight) {
        final float[] xPosArray = rawListX.getItemsArray();
        final float[] yList1 = rawListY.getItemsArray();
        final float[] yList2 = rawY1.getItemsArray();
        final float[] yList3 = rawY2.getItemsArray();
        final float[] yList4 = rawY3.getItemsArray();
        final float[] yList5 = rawY4.getItemsArray();
        final int[] indexes = indices.getIndices().getItemsArray();
        final int length = rawListX.size();

        nativeIterateCubicMountainAreaDynamic(coordinates, this.indices, xPosArray, yList1, yList2, yList3, yList4, yList5, indexes, length, areaHeight);

        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);
        clearBuffers();
    }

    public static native void nativeIterateStackedColumnsAsLinesDynamic(FloatValues destResultPoints, IntegerValues destResultIndices, float[] xPos, float[] y, float[] y2, int[] pi, int length);

    /**
     * Uses the stacked-columns-as-lines native, so the dynamic stacked draw produces the same kind
     * of geometry as drawStackedColumnsAsLines, but coloured per segment.
     */
    @Override
    public void drawStackedColumnsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2, PointIndexSource indices) {
        final float[] xPosArray = rawListX.getItemsArray();
        final float[] yArray = rawListY.getItemsArray();
        final float[] y2Array = rawListY2.getItemsArray();
        final int[] indexes = indices.getIndices().getItemsArray();
        final int length = rawListX.size();

        nativeIterateStackedColumnsAsLinesDynamic(coordinates, this.indices, xPosArray, yArray, y2Array, indexes, length);
        drawSegments(pointsDrawer, mainCalculator, drawer, coordinates, this.indices);

        clearBuffers();
    }


    /**
     * Two passes over the same data: bodies with the first drawer and pen pair, then wicks with
     * the second. Each pass uses drawTwoPenSegments' up/down pair layout.
     */
    @Override
    public void drawCandlestickBoxAndLinesStatic(final PointsDrawer pointsDrawer,
                                                    Paint2 positivePen,
                                                    Paint2 negativePen,
                                                    PointsDrawer pointsDrawerLines,
                                                    Paint2 positivePenLines,
                                                    Paint2 negativePenLines,
                                                    FloatValues xPos,
                                                    FloatValues open,
                                                    FloatValues close,
                                                    FloatValues high,
                                                    FloatValues low,
                                                    DoubleValues vs,
                                                    DoubleValues xs,
                                                    float areaWidth) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final float[] highArray = high.getItemsArray();
        final float[] lowArray = low.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        // The body native gets open and close but not high or low; only the wick pass below uses
        // those.
        nativeIterateCandlestickBoxStatic(coordinates, indices, xPosArray, openArray, closeArray, vsArray, xsArray, length, areaWidth);
        drawTwoPenSegments(pointsDrawer, positivePen, negativePen, drawer, coordinates, indices);

        // Cleared between passes so the wick native starts from empty buffers and the body runs
        // are not drawn again with the line pens.
        clearBuffers();

        nativeIterateCandlestickLinesStatic(coordinates, indices, xPosArray, openArray, closeArray, highArray, lowArray, vsArray, xsArray, length, areaWidth);
        // The line pens come from the *Lines parameters, so bodies and wicks can differ in colour
        // and drawer.
        drawTwoPenSegments(pointsDrawerLines, positivePenLines, negativePenLines, drawer, coordinates, indices);

        clearBuffers();
    }

    /**
     * Wick geometry: takes high and low in addition to open and close and writes two pairs for up
     * and down.
     */
    public static native void nativeIterateCandlestickLinesStatic(FloatValues destResultPoints,
            IntegerValues destResultIndices,
            float[] xPos,
            float[] open,
            float[] close,
            float[] high,
            float[] low,
            double[] vs,
            double[] xs,
            int length, float areaWidth);

    public static native void nativeIterateCandlestickBoxStatic(FloatValues destResultPoints,
                                                                IntegerValues destResultIndices,
                                                                float[] xPos,
                                                                float[] open,
                                                                float[] close,
                                                                double[] vs,
                                                                double[] xs,
                                                                int length, float areaWidth);

    /**
     * Dynamic body geometry: takes a point index array and writes the caps-first triple layout.
     */
    public static native void nativeIterateCandlestickBoxDynamic(FloatValues destResultPoints,
                                                                 IntegerValues destResultIndices,
                                                                 float[] xPos,
                                                                 float[] open,
                                                                 float[] close,
                                                                 double[] vs,
                                                                 double[] xs,
                                                                 int[] pi,
                                                                 int length,
                                                                 float areaWidth);

    public static native void nativeIterateCandlestickLinesDynamic(FloatValues destResultPoints,
                                                                   IntegerValues destResultIndices,
                                                                   float[] xPos,
                                                                   float[] open,
                                                                   float[] close,
                                                                   float[] high,
                                                                   float[] low,
                                                                   double[] vs,
                                                                   double[] xs,
                                                                   int[] pi,
                                                                   int length, float areaWidth);

    /**
     * Dynamic two-pass version: bodies use rectanlesSeries for paints and the caps-first layout,
     * and wicks use linesSeries. Each pass runs only when its index source is non-null, so either
     * can be drawn alone.
     */
    @Override
    public void drawCandlestickBoxAndLines(PointsDrawer pointsDrawerRectangles,
                                           Styled rectanlesSeries,
                                           PointsDrawer pointsDrawerLines,
                                           Styled linesSeries,
                                           FloatValues xPos,
                                           FloatValues open,
                                           FloatValues close,
                                           FloatValues high,
                                           FloatValues low, DoubleValues vs, DoubleValues xs, PointIndexSource valuePointSeriesIndices, PointIndexSource lineIndices, float areaWidth) {
        final float[] xPosArray = xPos.getItemsArray();
        final float[] openArray = open.getItemsArray();
        final float[] closeArray = close.getItemsArray();
        final float[] highArray = high.getItemsArray();
        final float[] lowArray = low.getItemsArray();
        final double[] vsArray = vs.getItemsArray();
        final double[] xsArray = xs.getItemsArray();
        final int length = xPos.size();

        if (valuePointSeriesIndices != null) {
            final int[] boxIndices = valuePointSeriesIndices.getIndices().getItemsArray();

            // boxIndices selects which points get bodies; lineIndices below selects the wick
            // points independently.
            nativeIterateCandlestickBoxDynamic(coordinates, this.indices, xPosArray, openArray, closeArray, vsArray, xsArray, boxIndices, length, areaWidth);
            drawSegmentsWithCaps(pointsDrawerRectangles, rectanlesSeries, rectanlesSeries.getUpPaint(), rectanlesSeries.getDownPaint(), drawer, coordinates, this.indices);

            // Cleared here so the wick pass starts from empty buffers even when both passes run.
            clearBuffers();
        }

        if (lineIndices != null) {
            final int[] indexes = lineIndices.getIndices().getItemsArray();

            nativeIterateCandlestickLinesDynamic(coordinates, this.indices, xPosArray, openArray, closeArray, highArray, lowArray, vsArray, xsArray, indexes, length, areaWidth);
            // linesSeries acts as both the ItemCache and the source of the up and down cap paints
            // for the wick triples.
            drawSegmentsWithCaps(pointsDrawerLines, linesSeries, linesSeries.getUpPaint(), linesSeries.getDownPaint(), drawer, coordinates, this.indices);

            clearBuffers();
        }
    }

}
