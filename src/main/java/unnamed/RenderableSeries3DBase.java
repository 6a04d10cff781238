/*
 * Fills the render pass buffers of an XYZ point series. For a point series it first copies the raw
 * X and Z values; it then sizes the float buffers and writes each point's position, using the
 * context's X, Y and Z scales and the surface's world size.
 */
package unnamed;

/**
 * Base of the 3D series whose data are points given by X, Y and Z values (XyzDataSeries3D). The
 * render data hold each point's world position: X and Z measured from the middle of the world, Y
 * from its floor.
 */
public abstract class RenderableSeries3DBase extends RenderableSeries3DCore {

    public RenderableSeries3DBase(BufferedValuesSeries renderPassData, Renderable3D renderable) {
        super(renderPassData, renderable);
        // Every series of this kind starts with a PointTooltipFactory as its cursor provider.
        setCursorProvider(new PointTooltipFactory());
    }

    @Override
    public boolean isValidDataSeries(RenderableSeries2 dataSeries) {
        return dataSeries instanceof XyzDataSeries3D;
    }

    @Override
    public void renderDataSeries(RenderContext2 renderContext, RenderableSeries2<?, ?, ?> dataSeries, int dataChanges) {
        // The context must be a BufferedValuesSeries and the data an XyzDataSeries3D, as
        // isValidDataSeries requires.
        final BufferedValuesSeries renderPassData = (BufferedValuesSeries) renderContext;
        final XyzDataSeries3D<?, ?, ?> xyz = (XyzDataSeries3D<?, ?, ?>) dataSeries;
        final int count = xyz.getCount();

        if (renderPassData instanceof BufferedPointSeries) {
            // The ground position (X, Z) of each point, as data values.
            final BufferedPointSeries points = (BufferedPointSeries) renderPassData;
            points.xDataValues.setSize(count);
            points.zDataValues.setSize(count);
            for (int i = 0; i < count; i++) {
                points.xDataValues.set(i, xyz.xValues.getDouble(i));
                points.zDataValues.set(i, xyz.zValues.getDouble(i));
            }
        }
        renderPassData.resizeValues(count);

        final Vector32 world = getParentSurface().getWorldDimensions();
        final float halfWidth = world.getX() * 0.5f, halfDepth = world.getZ() * 0.5f;
        final DataScale xScale = renderContext.getXScale(), yScale = renderContext.getYScale(), zScale = renderContext.getZScale();
        // Taken after resizeValues(count), so the loop writes into the buffers sized for this
        // pass.
        final float[] x = renderPassData.xValues.getItemsArray();
        final float[] y = renderPassData.yValues.getItemsArray();
        final float[] z = renderPassData.zValues.getItemsArray();
        for (int i = 0; i < count; i++) {
            // In a world 200 wide, an X value the scale places at 150 gives 150 - 100 = 50; Y gets
            // no shift.
            x[i] = xScale.getRelativeOffset(xyz.xValues.getDouble(i)) - halfWidth;
            y[i] = yScale.getRelativeOffset(xyz.yValues.getDouble(i));
            z[i] = zScale.getRelativeOffset(xyz.zValues.getDouble(i)) - halfDepth;
        }
    }
}
