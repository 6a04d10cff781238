/*
 * Drawing contract whose methods mostly come in pairs. The Static form draws with fixed Paint2
 * pens. The other form, named Dynamic or unmarked, takes an ItemCache and a PointIndexSource
 * alongside the same coordinate lists. Coordinates arrive as parallel FloatValues lists that share
 * one position per point. The OHLC and candlestick methods also take two DoubleValues lists, vs
 * and xs.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Turns the pixel coordinates of a series into lines, areas, columns, bars, points and bubbles,
 * and draws them with the given points drawers and pens. beginDraw hands it the frame's render
 * context; release ends the frame.
 */
public interface ISeriesRenderer {
    void release();

    /**
     * Fills with a Brush, while drawRect takes a Sized and a corner radius instead.
     */
    void fillRect(float x, float y, float width, float height, Brush fill);

    void drawRect(Sized size, float x, float y, float width, float height, float cornerRadius);

    void beginDraw(RenderContext dc, RangeHost range);

    void drawColumnsAsLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawY, FloatValues y, PointIndexSource indexSource, float barWidth);

    void drawLines(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, boolean hasZeroBaseline, boolean hasNaNs);

    /**
     * Takes one pen for positive and one for negative bars; the open, high, low and close lists
     * share the xPos positions.
     */
    void drawOhlcStatic(PointsDrawer pointsDrawer, Paint2 positivePen, Paint2 negativePen, FloatValues xPos, FloatValues open, FloatValues high, FloatValues low, FloatValues close, DoubleValues vs, DoubleValues xs, float areaWidth);

    /**
     * Two pens, then five top and five bottom y lists that share rawListX.
     */
    void drawCubicBandArea(PointsDrawer pointsDrawer, Paint2 pen, Paint2 negativePen, FloatValues rawListX, FloatValues topY1, FloatValues topY2, FloatValues topY3, FloatValues topY4, FloatValues topY5, FloatValues bottomY1, FloatValues bottomY2, FloatValues bottomY3, FloatValues bottomY4, FloatValues bottomY5, boolean hasNaNs);

    /**
     * Simple band: one top and one bottom y list sharing rawListX, plus the two pens.
     */
    void drawBandArea(PointsDrawer pointsDrawer, Paint2 pen, Paint2 negativePen, FloatValues rawListX, FloatValues rawTopYList, FloatValues rawBottomYList, boolean xSmallerY, boolean hasZeroBaseline, boolean hasNaNs);

    /**
     * The cubic mountain takes four more y lists beside rawY, plus the area height.
     */
    void drawCubicMountainArea(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawY, FloatValues rawY1, FloatValues rawY2, FloatValues rawY3, FloatValues rawY4, float areaHeight);

    void drawMountainAreaStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, boolean xSmallerY, boolean hasZeroBaseline, float areaHeight);

    void drawCubicLines(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, FloatValues rawY1, FloatValues rawY2, FloatValues rawY3, FloatValues rawY4);

    void drawCandlestickAsLinesStatic(PointsDrawer pointsDrawer, Paint2 positivePen, Paint2 negativePen, FloatValues xPos, FloatValues open, FloatValues close, DoubleValues vs, DoubleValues xs);

    /**
     * The positive drawer and pen come first, then the negative drawer and pen.
     */
    void drawColumnsStatic(PointsDrawer pointsDrawer, Paint2 positivePen, PointsDrawer pointsDrawerNegativePen, Paint2 negatopePen, FloatValues xPos, FloatValues yPos, float areaHeight, float areaWidth);

    /**
     * Unlike drawColumnsStatic, one pen draws every column here.
     */
    void drawColumnsAsLinesStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawX, FloatValues rawY, float barWidth);

    /**
     * Order differs from drawColumnsStatic: the negative drawer and its cache come first, then the
     * positive ones, each with its own index source.
     */
    void drawColumns(PointsDrawer negativePen, ItemCache mainCalculator, PointsDrawer positivePen, ItemCache mainCalculator1, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, PointIndexSource negativeIndicesArray, float strokeOffsetCenter, float strokeOffset);

    /**
     * Same negative-first order as drawColumns.
     */
    void drawStackedColumns(PointsDrawer negativePen, ItemCache mainCalculator, PointsDrawer positivePen, ItemCache mainCalculator1, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY1, PointIndexSource positiveIndicesArray, PointIndexSource negativeIndicesArray, float barWidth);

    void drawMountainArea(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, boolean xSmallerY, boolean hasZeroBaseline, float areaHeight);

    void drawLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, PointIndexSource positiveIndicesArray, boolean xSmallerY, boolean hasZeroBaseline);

    void drawOhlc(PointsDrawer pointsDrawer, Styled series, FloatValues xPos, FloatValues open, FloatValues high, FloatValues low, FloatValues close, DoubleValues vs, DoubleValues xs, PointIndexSource indices, float barWidth);

    /**
     * Overloaded by the drawPointsStatic below, which adds a pointSize.
     */
    void drawPointsStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY);

    void drawPointsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawX, FloatValues rawY, PointIndexSource positiveIndicesArray);

    void drawPointsStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, float pointSize);

    void drawPointsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawX, FloatValues rawY, PointIndexSource colors, float pointSize);

    /**
     * rawInputListData is a third per-point list beside x and y.
     */
    void drawBubblesStatic(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, FloatValues rawInputListData);

    void drawBubbles(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawInputListData, PointIndexSource indices);

    void drawStackedColumnsAsLines(PointsDrawer pointsDrawer, Paint2 pen, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2);

    /**
     * Stacked columns take two y lists per point, rawListY and rawListY2.
     */
    void drawStackedColumnsStatic(PointsDrawer pointsDrawer, Paint2 positivePen, PointsDrawer pointsDrawerNegativePen, Paint2 negativePen, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2, float barWidth);

    /**
     * Candlestick lines take only open and close, no high or low.
     */
    void drawCandlestickAsLines(PointsDrawer pointsDrawer, Styled series, FloatValues xPos, FloatValues open, FloatValues close, DoubleValues vs, DoubleValues xs, PointIndexSource indices);

    void drawCubicLinesDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues top, FloatValues ys1, FloatValues ys2, FloatValues ys3, FloatValues ys4, FloatValues bottom, PointIndexSource indexSource);

    void drawCubicMountainAreaDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawY1, FloatValues rawY2, FloatValues rawY3, FloatValues rawY4, PointIndexSource indices, float areaHeight);

    void drawStackedColumnsDynamic(PointsDrawer pointsDrawer, ItemCache mainCalculator, FloatValues rawListX, FloatValues rawListY, FloatValues rawListY2, PointIndexSource indices);

    /**
     * Two drawer-and-pen sets: pointsDrawer with its pen pair, and pointsDrawerLines with its own
     * pair.
     */
    void drawCandlestickBoxAndLinesStatic(PointsDrawer pointsDrawer, Paint2 positivePen, Paint2 negativePen, PointsDrawer pointsDrawerLines, Paint2 positivePenLines, Paint2 negativePenLines, FloatValues xPos, FloatValues open, FloatValues close, FloatValues high, FloatValues low, DoubleValues vs, DoubleValues xs, float areaWidth);

    /**
     * The non-static form replaces each pen pair with a Styled series and gives each drawer its
     * own index source.
     */
    void drawCandlestickBoxAndLines(PointsDrawer pointsDrawerRectangles, Styled rectanlesSeries, PointsDrawer pointsDrawerLines, Styled linesSeries, FloatValues xPos, FloatValues open, FloatValues close, FloatValues high, FloatValues low, DoubleValues vs, DoubleValues xs, PointIndexSource valuePointSeriesIndices, PointIndexSource lineIndices, float areaWidth);
}
