package unnamed;

import android.graphics.PointF;

public class SeriesPointLayout
        extends SeriesRendererBase<ItemState>
{
    public SeriesPointLayout()
    {
        super(ItemState.class);
    }

    /**
     * The point marker of the series the hit provider is attached to, or null.
     */
    public final ShapeStyle getPointMarker()
    {
        return renderPassState instanceof RenderableNode ? ((RenderableNode) renderPassState).getPointMarker() : null;
    }

    @Override
    public void hitTestFallback(DrawBatch batch)
    {
        // Bounds and position are set to the same object; without a marker both keep their
        // previous values.
        if (getPointMarker() != null)
        {
            batch.isWithinBounds = batch.isHit = isWithinMarker(batch, getPointMarker(), renderPassData);
        }
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch batch)
    {
        ShapeStyle positionMarker = getPointMarker();

        // Without a marker there is no size to build bounds from, so the batch is left as it was.
        if (positionMarker != null)
        {
            batch.isHit = isWithinMarker(batch, positionMarker, renderPassData);
            batch.isWithinBounds = batch.isHit;
        }
    }

    /**
     * True when the touch lies on the marker drawn at the batch's data point.
     */
    public static boolean isWithinMarker(DrawBatch batch, ShapeStyle positionMarker, ItemState series)
    {
        int index = batch.pointIndex;
        if (index < 0 || index >= series.xCoordinates.size()) return false;

        float x = series.xCoordinates.get(index);
        float y = series.yCoordinates.get(index);

        // bounds are centred on the data point and sized by the marker
        float halfWidth = positionMarker.getWidth() / 2f;
        float halfHeight = positionMarker.getHeight() / 2f;
        PointF point = batch.touchPoint;
        // For example, a 10 by 6 marker at (50, 20) gives the rectangle 45..55 by 17..23.
        return point.x >= x - halfWidth && point.y >= y - halfHeight && point.x <= x + halfWidth && point.y <= y + halfHeight;
    }
}
