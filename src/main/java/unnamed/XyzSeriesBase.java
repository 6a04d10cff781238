/*
 * Base for XYZ series that passes the Y type again as the fourth type argument and forwards sizes
 * and extents unchanged. It always reports a count of 2 and always counts as valid.
 */
package unnamed;

public abstract class XyzSeriesBase<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends AbstractDisplacementSeries<TX, TY, TZ, TY>
{
    public XyzSeriesBase(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int xSize, int ySize, double xStart, double xEnd, double yStart, double yEnd)
    {
        super(xType, yType, zType, yType, xSize, ySize, xStart, xEnd, yStart, yEnd);
    }

    @Override
    public final int getCount()
    {
        return 2;
    }

    @Override
    public final boolean isValid()
    {
        return true;
    }
}
