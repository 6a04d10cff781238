package unnamed;

public class HeatmapRenderer extends SeriesRendererBase2<HeatmapSeries>
{
    public HeatmapRenderer()
    {
        super(HeatmapSeries.class);
    }

    /**
     * Truncates toward zero. Example: value 7.5, start 2, stride 2 gives 2. A zero stride gives an
     * infinite quotient, which the cast turns into Integer.MAX_VALUE.
     */
    public static int cellIndex(double value, double start, double stride)
    {
        return (int) ((value - start) / stride);
    }

    public static void drawCell(DrawBatch drawContext, float screenX, float screenY, HeatmapSeries series)
    {
        DataScale xScale = series.getXScale();
        DataScale yScale = series.getYScale();

        double dataX = xScale.getValueFromPixel(screenX);
        double dataY = yScale.getValueFromPixel(screenY);

        double dataLeft   = series.xMin;
        double dataBottom = series.yMin;
        // Pixels mapping outside the inclusive [min, max] box in either axis draw nothing.
        if (dataX < dataLeft || dataY < dataBottom) return;

        double dataRight  = series.xMax;
        double dataTop    = series.yMax;
        if (dataX > dataRight || dataY > dataTop) return;

        double strideX = series.xStep;
        double strideY = series.yStep;
        double startX  = series.xStart;
        double startY  = series.yStart;

        int indexX = cellIndex(dataX, startX, strideX);
        int indexY = cellIndex(dataY, startY, strideY);
        // Row-major cell index. Example: xCount 10, column 3, row 2 gives 23.
        int index  = indexX + indexY * series.xCount;

        float x, y;
        // When series.z0() is true, the screen coordinates go to the batch swapped.
        if (series.z0())
        {
            x = screenY;
            y = screenX;
        }
        else
        {
            x = screenX;
            y = screenY;
        }

        drawContext.update(x, y, 0f, index, -1);
    }

    @Override
    public void renderCell(DrawBatch drawContext, float screenX, float screenY)
    {
        drawCell(drawContext, screenX, screenY, series);
    }

    @Override
    public void renderCellWithDepth(DrawBatch drawContext, float screenX, float screenY, float value)
    {
        drawCell(drawContext, screenX, screenY, series);
    }
}
