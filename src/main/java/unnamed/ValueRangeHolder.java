/*
 * Base for a data series that keeps its X and Y types, their coordinate calculators and cached
 * ranges. The constructor resolves the calculators and default ranges from the type classes.
 * getXRange and getYRange refresh the cached range through the subclass while holding the lock,
 * and they return the same mutable instance each time. The animating flag set by setLocked is a
 * plain field that the lock does not guard.
 */
package unnamed;

public abstract class ValueRangeHolder<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeriesBase implements TypedLinkedMap<TX, TY>
{
    public final CoordinateCalculator<TX> xCalculator;
    public final Class<TX> xType;
    public final Lock2 lock = new SimpleLock();
    public final Class<TY> yType;
    public final CoordinateCalculator<TY> yCalculator;
    public final MutableSeries<TX> xRange;
    public final MutableSeries<TY> yRange;
    public boolean animating = false;

    public ValueRangeHolder(Class<TX> xType, Class<TY> yType)
    {
        this.xType = xType;
        this.yType = yType;

        xCalculator = TypeConverters.getConverter(xType);
        yCalculator = TypeConverters.getConverter(yType);

        xRange = TypeFactories.createDefault(xType);
        yRange = TypeFactories.createDefault(yType);
    }

    @Override
    public final MutableSeries<TX> getXRange()
    {
        lock.lock();
        try
        {
            // The finally block releases the lock even if the subclass update throws.
            updateXRange(xRange);
        }
        finally
        {
            lock.unlock();
        }

        // The shared object is returned after unlocking, so later calls may change it while a
        // caller still holds it.
        return xRange;
    }

    @Override
    public final MutableSeries<TY> getYRange()
    {
        lock.lock();
        try
        {
            updateYRange(yRange);
        }
        finally
        {
            lock.unlock();
        }

        return yRange;
    }

    public abstract void updateXRange(MutableSeries<TX> range);

    public abstract void updateYRange(MutableSeries<TY> range);

    @Override
    public final Lock2 getLock()
    {
        return lock;
    }

    @Override
    public final Class<TX> getXType() {
        return xType;
    }

    @Override
    public final Class<TY> getYType() {
        return yType;
    }

    @Override
    public final CoordinateCalculator<TX> getXCalculator()
    {
        return xCalculator;
    }

    @Override
    public final CoordinateCalculator<TY> getYCalculator()
    {
        return yCalculator;
    }

    @Override
    public final void setLocked(boolean animating)
    {
        // This only records the flag and does not take the lock.
        this.animating = animating;
    }

    public final boolean isAnimating()
    {
        return animating;
    }
}
