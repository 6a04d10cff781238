package unnamed;

import android.graphics.PointF;

public class SeriesPointLayout
        extends SeriesRendererBase<PointSeries>
{
    public SeriesPointLayout()
    {
        super(PointSeries.class);
    }

    @Override
    public void initSelection(DrawBatch batch)
    {
        // Bounds and position are set to the same object; without a marker both keep their
        // previous values.
        if (owner.getRenderableSeries() != null)
        {
            batch.bounds = batch.position = PointFactory.create(batch.point, owner, series);
        }
    }

    @Override
    public void computeLayout(DrawBatch batch)
    {
        MarkerImage positionMarker = owner.getRenderableSeries();

        // Without a marker there is no size to build bounds from, so the batch is left as it was.
        if (positionMarker != null)
        {
            int index = batch.index;
            float x = series.xValues.get(index);
            float y = series.yValues.get(index);

            // bounds are centred on the data point and sized by the marker
            float halfWidth = positionMarker.getWidth() / 2;
            float halfHeight = positionMarker.getHeight() / 2;
            batch.position = PointFactory.create(batch.point, owner, series);
            PointF point = batch.point;
            // For example, a 10 by 6 marker at (50, 20) gives the rectangle 45..55 by 17..23.
            batch.bounds = GeometryUtils.createRect(point.x, point.y, x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        }
    }
}
