/*
 * Turns a touch point into data coordinates through the series' X and Y scales. Points outside the
 * heatmap's extents are rejected, and otherwise the row-major index of the cell underneath is
 * computed. The series comes from the locator's render pass data and is cleared by reset, so hit
 * tests need a series set between those calls. Both nearest tests use the same lookup, and the
 * fallbacks do nothing.
 */
package unnamed;

/**
 * Hit test of a uniform heatmap: the cell under the touch is the hit; as the nearest point
 * provider it finds the cell, and as the hit tester it keeps that result.
 */
public class HeatmapRenderer implements PointRenderer, HitTester
{
    public HeatmapSeries series;

    @Override
    public void setServiceLocator(AttachContext locator)
    {
        series = Preconditions.cast(locator.getService(Node.class).getRenderPassData(), HeatmapSeries.class);
    }

    @Override
    public void reset()
    {
        series = null;
    }

    @Override
    public boolean isInitialized()
    {
        return series != null;
    }

    public static int cellIndex(double value, double start, double stride)
    {
        // The cast truncates toward zero. A value of 7.5 with start 0 and stride 2 gives cell 3.
        return (int) ((value - start) / stride);
    }

    public static void drawCell(DrawBatch drawContext, float screenX, float screenY, HeatmapSeries series)
    {
        DataScale xScale = series.getXScale();
        DataScale yScale = series.getYScale();

        double dataX = xScale.getValueAt(screenX);
        double dataY = yScale.getValueAt(screenY);

        double dataLeft   = series.xStart;
        double dataBottom = series.yStart;
        // A point left of or below the grid returns before anything is written, so no hit is
        // recorded.
        if (dataX < dataLeft || dataY < dataBottom) return;

        double dataRight  = series.xEnd;
        double dataTop    = series.yEnd;
        if (dataX > dataRight || dataY > dataTop) return;

        double strideX = series.xCellSize;
        double strideY = series.yCellSize;
        double startX  = series.xOrigin;
        double startY  = series.yOrigin;

        int indexX = cellIndex(dataX, startX, strideX);
        int indexY = cellIndex(dataY, startY, strideY);
        // The index is row-major: indexX 3 and indexY 2 on a grid whose size is 10 give 3 + 2 * 10
        // = 23.
        int index  = indexX + indexY * series.size;

        float x, y;
        // When flipped, point receives the swapped coordinates while touchPoint keeps the raw
        // screen position.
        if (series.isFlipped())
        {
            x = screenY;
            y = screenX;
        }
        else
        {
            x = screenX;
            y = screenY;
        }

        drawContext.touchPoint.set(screenX, screenY);
        drawContext.point.set(x, y);
        drawContext.pointIndex = index;
        drawContext.isHit = drawContext.isWithinBounds = true;
    }

    @Override
    public void hitTestNearest(DrawBatch drawContext, float screenX, float screenY)
    {
        drawCell(drawContext, screenX, screenY, series);
    }

    @Override
    public void hitTestNearestWithinRadius(DrawBatch drawContext, float screenX, float screenY, float value)
    {
        // The radius argument is ignored, and the hit is the cell under the touch.
        drawCell(drawContext, screenX, screenY, series);
    }

    @Override
    public void hitTestFallback(DrawBatch drawContext)
    {
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch drawContext)
    {
    }
}
