package unnamed;

/**
 * A grid data series of a 3D surface: xSize columns from xFirst to xLast and zSize rows from
 * zFirst to zLast, in equal steps, with one Y value per cell set row by row.
 */
public class UniformGridDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends GridDataSeriesBase<TX, TY, TZ> {

    public UniformGridDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int xSize, int zSize,
                                   double xFirst, double xLast, double zFirst, double zLast) {
        super(xType, yType, zType, xSize, zSize, xFirst, xLast, zFirst, zLast);
    }
}
