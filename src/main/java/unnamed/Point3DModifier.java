/*
 * Turns a hit-test result on a mesh series into a 3D data point, its axis labels and a position
 * for the label. updateFrom copies the grid indices, reads the X, Y and Z values from the series
 * through applyAxisValues, maps them through the layout's scales to relative offsets, and stores
 * the shifted position in labelState. The getters format the stored data coordinates through the
 * axis labelers, so they reflect the most recent updateFrom.
 */
package unnamed;

public class Point3DModifier extends AxisLabelProvider<MeshRenderableSeries> {
    public int xIndex;
    public int yIndex;
    public final Point3D dataPoint = new Point3D();
    public final Point3D relativePoint = new Point3D();

    public Point3DModifier(MeshRenderableSeries renderableSeries) {
        super(renderableSeries);
    }

    public static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void applyAxisValues(
            final Point3D point3D,
            final IndexedSeriesBase<TX, TY, TZ> indexedSeriesBase,
            final int xIndex,
            final int yIndex
    ) {
        // X is looked up by xIndex alone and Z by yIndex alone, while Y needs both indices, as in
        // a grid; each value is converted to double by its axis math.
        final TX xValue = indexedSeriesBase.getXValue(xIndex);
        final TY yValue = indexedSeriesBase.getYValue(xIndex, yIndex);
        final TZ zValue = indexedSeriesBase.getZValue(yIndex);
        point3D.set(
                indexedSeriesBase.getXMath().toDouble(xValue),
                indexedSeriesBase.getYMath().toDouble(yValue),
                indexedSeriesBase.getZMath().toDouble(zValue)
        );
    }

    /**
     * The X, Y and Z values of the hit point as the axes label them.
     */
    public final CharSequence getX() {
        return getXAxisLabel(dataPoint.x);
    }

    public final CharSequence getY() {
        return getYAxisLabel(dataPoint.y);
    }

    public final CharSequence getZ() {
        return getZAxisLabel(dataPoint.z);
    }

    @Override
    public void updateFrom(HitTestInfo hi) {
        super.updateFrom(hi);
        this.xIndex = hi.xIndex;
        this.yIndex = hi.yIndex;
        // When this yields null, only the indices change and both points keep their previous
        // values.
        final IndexedSeriesBase indexedSeriesBase = Preconditions.castOrNull(owner.getDataSeries(), IndexedSeriesBase.class);
        if (indexedSeriesBase != null) {
            applyAxisValues(this.dataPoint, indexedSeriesBase, this.xIndex, this.yIndex);
            final RenderContext2 renderContext = owner.getLayout();
            final DataScale xScale = renderContext.getXScale();
            final DataScale yScale = renderContext.getYScale();
            final DataScale zScale = renderContext.getZScale();
            final float relativeOffset = xScale.getRelativeOffset(this.dataPoint.x);
            final float relativeOffset2 = yScale.getRelativeOffset(this.dataPoint.y);
            final float relativeOffset3 = zScale.getRelativeOffset(this.dataPoint.z);
            relativePoint.set(relativeOffset, relativeOffset2, relativeOffset3);
            // The scene is centred on X and Z: the world position of the hit point.
            final Vector32 world = owner.getParentSurface().getWorldDimensions();
            // With world X 300 and Z 200, offsets (200, 40, 50) become (50, 40, -50); Y is not
            // shifted.
            labelState.setValues(relativeOffset - world.getX() * 0.5f, relativeOffset2, relativeOffset3 - world.getZ() * 0.5f);
        }
    }
}
