package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.ixvevio.core.model.FloatValues;

/**
 * The series info of an XYZ (bubble) series: besides the X and Y values of the hit point, its
 * point labels from the data series (xLabel its Z value, yLabel its Y value) and its position.
 */
public class PointLabelProvider<TRenderableSeries extends PointSeriesRenderer> extends RendererSeriesData<TRenderableSeries> {

  public Comparable<?> yLabel;
  public Comparable<?> xLabel;

  public PointLabelProvider(@NonNull TRenderableSeries renderableSeries) {
    super(renderableSeries);
  }

  @Override
  public void update(final DrawBatch canvas) {
    super.update(canvas);
    // Without a data series or a hit point, the labels and the position keep their previous values.
    final XyzDataSeries dataSeries = (XyzDataSeries) ((PointSeriesRenderer) renderableSeries).getDataSeries();
    final XyzRenderPassData renderData = (XyzRenderPassData) ((PointSeriesRenderer) renderableSeries).getRenderPassData();

    if (dataSeries != null && canvas.pointIndex >= 0 && canvas.pointIndex < renderData.indices.size()) {
      // The labels are read at the data index, while the position below uses the pass index.
      final int index = renderData.indices.get(canvas.pointIndex);
      xLabel = (Comparable<?>) dataSeries.getZValues().get(index);
      yLabel = (Comparable<?>) dataSeries.getYValues().get(index);
      final PointF labelPosition = this.point;
      final float first;
      final FloatValues second;
      // With swapped axes, screen x comes from the render Y values and screen y from the render X
      // values.
      if (renderData.isSwapped()) {
        first = renderData.yCoordinates.get(canvas.pointIndex);
        second = renderData.xCoordinates;
      } else {
        first = renderData.xCoordinates.get(canvas.pointIndex);
        second = renderData.yCoordinates;
      }
      labelPosition.set(first, second.get(canvas.pointIndex));
    }

  }

  @Override
  public void clear() {
    super.clear();
    xLabel = null;
    yLabel = null;
  }

  /**
   * Only the X label (the Z value) is formatted.
   */
  public final CharSequence getLabelText() {
      return formatValue(xLabel);
  }
}
