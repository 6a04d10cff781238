/*
 * Fills per-point colours for scatter 3D series. For each position, drawPointAt asks PointFactory
 * for a colour from the series' point colour, colour map, colour range and opacity at that x, y,
 * z. It then appends that colour to the given buffer, so the calls must follow point order.
 */
package unnamed;

import com.ixvevio.core.model.IntegerValues;

public class PointSeriesRenderer3D extends PositionPaletteBase<ScatterRenderableSeries3D>
{
    public PointSeriesRenderer3D()
    {
        super(ScatterRenderableSeries3D.class);
    }

    @Override
    public void drawPointAt(final IntegerValues colorValues, final float x, final float y, final float z) {
        final ScatterRenderableSeries3D renderableSeries3D = this.renderableSeries;
        final int color = PointFactory.computeColor(renderableSeries3D.getPointColor(), renderableSeries3D.getColorMap(), renderableSeries3D.getColorRange(), renderableSeries3D.getOpacity(), x, y, z);
        colorValues.add(color);
    }
}
