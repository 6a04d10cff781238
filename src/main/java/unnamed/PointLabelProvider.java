package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.ixvevio.core.model.FloatValues;

public class PointLabelProvider<TRenderableSeries extends PointSeriesRenderer> extends LabelProviderBase<TRenderableSeries> {

  public Comparable<?> yLabel;
  public Comparable<?> xLabel;

  public PointLabelProvider(@NonNull TRenderableSeries renderableSeries) {
    super(renderableSeries);
  }

  @Override
  public void update(final DrawBatch canvas, boolean forceAdjustment) {
    super.update(canvas, forceAdjustment);
    // Without a data series, the labels and the position keep their previous values.
    final XyDataSeries dataSeries = (XyDataSeries) ((PointSeriesRenderer) renderable).getDataSeries();

    if (dataSeries != null) {
      // The labels are read at this.index, while the position below uses canvas.index.
      final Comparable<?> xValue = (Comparable<?>) dataSeries.getXValues().get(this.index);
      xLabel = (Comparable<?>) dataSeries.getXLabels().get(this.index);
      yLabel = (Comparable<?>) dataSeries.getYLabels().get(this.index);
      final PointRenderData renderData = (PointRenderData) ((PointSeriesRenderer) renderable).getRenderData();
      final PointF labelPosition = this.labelPosition;
      final float first;
      final FloatValues second;
      // With swapped axes, screen x comes from the render Y values and screen y from the render X
      // values.
      if (renderData.isSwapped()) {
        first = renderData.yValues.get(canvas.index);
        second = renderData.xValues;
      } else {
        first = renderData.xValues.get(canvas.index);
        second = renderData.yValues;
      }
      labelPosition.set(first, second.get(canvas.index));
    }

  }

  @Override
  public void clear() {
    super.clear();
    xLabel = null;
    yLabel = null;
  }

  /**
   * Only the X label is formatted.
   */
  public final CharSequence getLabelText() {
      return format(xLabel);
  }
}
