/*
 * Turns a heatmap-style data series into a coloured bitmap and optional per-cell value text.
 * resampleAndRender links the data series to the visible index ranges and then runs
 * updateDataAxis, which fills the shared HeatmapSeries with the visible cell indices, their values
 * and colours, and the cell geometry in data units. drawContent later reads those same fields to
 * draw the cached bitmap, then the bounds rectangle, then the labels. drawContent therefore relies
 * on resampleAndRender having filled the HeatmapSeries first.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.DoubleValues;

public class BubbleRenderableSeries2 extends BaseRenderableSeries {
  public static final FontStyle DEFAULT_STROKE = new FontStyle(12.0F, Color.WHITE);
  public static final GradientPalette DEFAULT_PALETTE = new GradientPalette(Color.BLUE, Color.RED);
  /**
   * Lower end of the colour mapping, copied into the heatmap data by updateDataAxis; defaults to
   * 0.
   */
  public final DoubleProperty xOffset = new RangeCalculator(invalidateListener, 0.0);
  /**
   * Upper end of the colour mapping; with the defaults 0 and 1 the span passed to computeColors is
   * 1.
   */
  public final DoubleProperty yScale = new RangeCalculator(invalidateListener, 1.0);
  /**
   * updateDataAxis reads only this palette's lookupTable.
   */
  public final ObservableValue<GradientPalette> bubbleColor = new ObjectValue<>(invalidateListener, DEFAULT_PALETTE);
  /**
   * Gates drawLabels: off by default, so no cell text is drawn until it is set.
   */
  public final ObservableFlag flagEnabled = new ListenerAdapter(invalidateListener, false);
  /**
   * Text style for cell labels; a null or disabled style also suppresses labels.
   */
  public final ObservableValue<FontStyle> bubbleStroke = new ObjectValue<>(invalidateListener, DEFAULT_STROKE);
  /**
   * Owner of the bitmap surface that drawContent caches and reuses between frames.
   */
  public final ResourceOwner pointCache = new ResourceOwner();

  public BubbleRenderableSeries2() {
    // The same HeatmapRenderer type is passed twice, once as the hit tester and once as the point
    // renderer.
    this(new HeatmapSeries(), new HeatmapRenderer(), new HeatmapRenderer());
  }

  public BubbleRenderableSeries2(HeatmapSeries values, HitTester labels, PointRenderer points) {
    super(values, labels, points);
    // Runs after super so the palette provider is set on the fully constructed base series.
    setPaletteProvider(new ChartDataFactory());
  }

  @Override
  public final boolean isValidSeriesType(TypedLinkedMap series) {
    // Only HeatmapDataSeries data is accepted by this series.
    return series instanceof HeatmapDataSeries;
  }

  public final boolean isFlagEnabled() {
    return flagEnabled.getValue();
  }

  public final void setFlagEnabled(boolean value) {
    flagEnabled.setValueAndDisableNotify(value);
  }

  public final double getXOffset() {
    return xOffset.getValue();
  }

  public final void setXOffset(double value) {
    xOffset.setValueAndDisableNotifications(value);
  }

  public final double getYScale() {
    return yScale.getValue();
  }

  public final void setYScale(double value) {
    yScale.setValueAndDisableNotifications(value);
  }

  public final GradientPalette getBubbleColor() {
    return bubbleColor.getValue();
  }

  public final void setBubbleColor(GradientPalette value) {
    bubbleColor.setValueAndDisableNotifications(value);
  }

  public final FontStyle getBubbleStroke() {
    return bubbleStroke.getValue();
  }

  public final void setBubbleStroke(FontStyle value) {
    bubbleStroke.setValueAndDisableNotifications(value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> series, AxisLabelMode labelMode, PointResampler resampler) {
    // rangeHost must be a HeatmapSeries and series a HeatmapDataSeries, or these casts throw.
    HeatmapSeries dataSet = (HeatmapSeries) rangeHost;
    HeatmapDataSeries data;
    data = (HeatmapDataSeries) series;
    // updateDataAxis reads dataSet.xRange and yRange, so it runs only after both link calls that
    // receive them.
    data.linkForward(dataSet.xRange, dataSet.getXScale());
    data.linkBackward(dataSet.yRange, dataSet.getYScale());
    updateDataAxis(dataSet, data);
  }

  @Override
  public void drawContent(RenderContext context, BrushFactory brushFactory, RangeHost dataSet) {
    // A fully transparent series skips the bitmap, the bounds and the labels.
    float opacity = getOpacity();
    if (opacity == 0f)
      return;
    HeatmapSeries heatmapSeries = (HeatmapSeries) dataSet;
    IntegerRange xRange = heatmapSeries.xRange;
    IntegerRange yRange = heatmapSeries.yRange;

    // Surface size is the visible range maximum plus one, so a range ending at index 9 gives a
    // 10-pixel width.
    int pixelWidth = 1 + xRange.getMax();
    int pixelHeight = 1 + yRange.getMax();
    // A surface held by pointCache is looked up by these dimensions; only when none is returned is
    // a new one created and bound to pointCache for later frames.
    BitmapSource bitmapSource = ResourceCache.getCached(brushFactory, pointCache, pixelWidth, pixelHeight, BitmapSource.class);
    if(bitmapSource == null) {
      bitmapSource = brushFactory.createSurface(pixelWidth, pixelHeight);
      brushFactory.bindChild(pointCache, bitmapSource);
    }
    // The pixels come from the indices array, the array updateDataAxis passes to computeColors
    // together with the values.
    context.drawBitmap(bitmapSource, heatmapSeries.indices.getItemsArray(), 0);

    // Bounds are drawn before the labels so the text lands on top.
    drawSeriesBounds(context, heatmapSeries, bitmapSource, opacity);
    drawLabels(context, heatmapSeries, brushFactory, pixelWidth, pixelHeight, opacity);
  }

  public final void drawLabels(RenderContext context, HeatmapSeries dataSet, BrushFactory factory, int countX, int countY, float opacity) {
    if (!isFlagEnabled())
      return;

    FontStyle bubbleStroke = getBubbleStroke();
    if (bubbleStroke == null || !bubbleStroke.enabled)
      return;

    TextTarget textTarget = factory.createLabelPlacer(bubbleStroke);
    // One Rect is reused for every text measurement in the loops.
    Rect measure = new Rect();

    DoubleValues values = dataSet.values;

    DataScale xCalculator = dataSet.getXDataScale();
    DataScale yCalculator = dataSet.getYDataScale();
    final double[] valuesArray = values.getItemsArray();
    double xStart = dataSet.xStart;
    double yStart = dataSet.yStart;
    final double xCellSize = dataSet.xCellSize;
    final double yCellSize = dataSet.yCellSize;
    // Cell size in pixels is the distance between the offsets of 0 and one cell; abs keeps it
    // positive on a reversed axis, e.g. offsets 12 and 52 give 40.
    final float xCellSizePixels = Math.abs(xCalculator.getRelativeOffset(0d) - xCalculator.getRelativeOffset(xCellSize));
    final float yCellSizePixels = Math.abs(yCalculator.getRelativeOffset(0d) - yCalculator.getRelativeOffset(yCellSize));
    double x = xStart;
    double y = yStart;

    // Half a cell is added to a cell's start to place its label at the cell centre.
    final double xHalf = xCellSize / 2d;
    final double yHalf = yCellSize / 2d;

    boolean isFlipped = dataSet.isFlipped();

    int color = bubbleStroke.textColor;
    // The series opacity is folded into the text colour's alpha.
    color = ColorUtils.withAlpha(color, opacity);
    TextBuilder textBuilder = context.createTextBuilder(textTarget, color);
    // a label is drawn only where it fits inside its cell
    if (isFlipped) {
      // Values are stored row by row with countX per row, so with countX 10 the cell xi 3, yi 2
      // reads index 23.
      for (int yi = 0; yi < countY; yi++) {
        // x restarts at the first column for each row while y advances one cell per row.
        x = xStart;
        for (int xi = 0; xi < countX; xi++) {
          double value = valuesArray[xi + yi * countX];
          String text = formatValue(value);

          textTarget.measureText(text, measure);
          int w = measure.width();
          int h = measure.height();

          // Both sides must be strictly smaller than the cell, so 40-pixel-wide text in a 40-pixel
          // cell is skipped.
          if (w < xCellSizePixels && h < yCellSizePixels) {
            float xx = xCalculator.getRelativeOffset(x + xHalf);
            float yy = yCalculator.getRelativeOffset(y + yHalf);
            // Flipped, the y pixel offset is used as the horizontal position and the x offset as
            // the vertical one.
            textBuilder.addText(yy - w / 2f, xx - h / 2f, text);
          }

          x += xCellSize;
        }
        y += yCellSize;
      }
    } else {
      for (int yi = 0; yi < countY; yi++) {
        x = xStart;
        for (int xi = 0; xi < countX; xi++) {
          double value = valuesArray[xi + yi * countX];
          String text = formatValue(value);

          textTarget.measureText(text, measure);
          int w = measure.width();
          int h = measure.height();

          if (w < xCellSizePixels && h < yCellSizePixels) {
            float xx = xCalculator.getRelativeOffset(x + xHalf);
            float yy = yCalculator.getRelativeOffset(y + yHalf);
            textBuilder.addText(xx - w / 2f, yy - h / 2f, text);
          }

          x += xCellSize;
        }
        y += yCellSize;
      }
    }
    // Text queued in the builder is emitted only here, after every cell has been visited.
    textBuilder.flush();
  }

  public final void drawSeriesBounds(RenderContext context, HeatmapSeries dataSet, Sized size, float opacity) {
    DataScale xCalculator = dataSet.getXDataScale();
    DataScale yCalculator = dataSet.getYDataScale();

    // The data-space edges of the visible cells are converted to pixel offsets for the rectangle.
    float l = xCalculator.getRelativeOffset(dataSet.xStart);
    float r = xCalculator.getRelativeOffset(dataSet.xEnd);
    float t = yCalculator.getRelativeOffset(dataSet.yStart);
    float b = yCalculator.getRelativeOffset(dataSet.yEnd);
    ISeriesRenderer boundsRenderer = getServices().getService(ISeriesRenderer.class);
    // beginDraw and release bracket the single drawRect call on the service-provided renderer.
    boundsRenderer.beginDraw(context, dataSet);
    // Flipped, the context exchanges x and y (a turn by 90 degrees and a mirror): the cells turn with the axes.
    if (dataSet.isFlipped()) {
      turnForSwap(context);
    }
    boundsRenderer.drawRect(size, l, t, r - l, b - t, opacity);
    if (dataSet.isFlipped()) {
      // restore runs under the same flipped test as turnForSwap, so the two calls always pair up.
      context.restore();
    }
    boundsRenderer.release();
  }

  /**
   * Two decimals, e.g. 3.14159 becomes "3.14"; String.format uses the default locale, so the
   * decimal separator may vary.
   */
  public String formatValue(double value) {
    return String.format("%.2f", value);
  }

  public final <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
  void updateDataAxis(HeatmapSeries data, HeatmapDataSeries<TX, TY, TZ> series) {
    data.xOffset = getXOffset();
    data.yScale = getYScale();
    data.lookupTable = getBubbleColor().lookupTable;
    IntegerRange xRange = data.xRange;
    IntegerRange yRange = data.yRange;

    // size holds the series width and is the row length passed to updateIndices.
    data.size = series.width;

    int count = series.height;

    // Fills data.indices with the cells of the visible x and y ranges.
    DrawingHelper.updateIndices(data.indices, xRange, yRange, data.size, count);

    final SortedValueList<TZ> zValues = series.zValues();
    final int cells = data.indices.size();
    // values gets one entry per visible cell, each the z value at that cell's index converted to
    // double.
    data.values.setSize(cells);
    for (int i = 0; i < cells; i++) {
      data.values.set(i, Checks.toDouble(zValues.get(data.indices.get(i))));
    }

    // The colour map spans minimum (xOffset) to maximum (yScale): the natives take the minimum and the span.
    DrawingHelper.computeColors(data.indices, data.values, data.xOffset, data.yScale - data.xOffset, data.lookupTable);

    CoordinateCalculator coordinateCalculatorX = series.xCalculator;
    data.xOrigin = coordinateCalculatorX.toDouble(series.getXStart());
    data.xCellSize = coordinateCalculatorX.toDouble(series.getXStep());
    // Start is origin plus cell size times the first visible index; end adds one more cell to
    // cover the last one, e.g. origin 0, step 2, range 3 to 5 gives 6 and 12.
    data.xStart = data.xOrigin + data.xCellSize * xRange.getMin();
    data.xEnd = data.xOrigin + data.xCellSize * xRange.getMax() + data.xCellSize;

    CoordinateCalculator coordinateCalculatorY = series.yCalculator;
    data.yOrigin = coordinateCalculatorY.toDouble(series.getYStart());
    data.yCellSize = coordinateCalculatorY.toDouble(series.getYStep());
    // Same derivation as for x, on the y side.
    data.yStart = data.yOrigin + data.yCellSize * yRange.getMin();
    data.yEnd = data.yOrigin + data.yCellSize * yRange.getMax() + data.yCellSize;
  }
}
