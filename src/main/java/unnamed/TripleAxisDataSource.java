/*
 * Base for a three-axis data source. The constructor picks a coordinate calculator and a default
 * mutable series for each axis from the element class passed in. Each data getter refills its
 * series through a subclass hook while holding one shared lock, then returns the same series
 * object every time.
 */
package unnamed;

public abstract class TripleAxisDataSource<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends DataSeriesBase implements RenderableSeries2<TX, TY, TZ> {
    public final CoordinateCalculator<TX> xCalculator;
    public final Class<TX> xType;
    public final MutableSeries<TX> xData;
    public final CoordinateCalculator<TY> yCalculator;
    public final Class<TY> yType;
    public final MutableSeries<TY> yData;
    public final CoordinateCalculator<TZ> zCalculator;
    public final Class<TZ> zType;
    public final MutableSeries<TZ> zData;
    /**
     * One lock guards all three series; getLock hands it out so a caller can hold it while reading
     * data the getters return.
     */
    public final Lock2 lock = new SimpleLock();

    /**
     * Each hook fills the series it is passed; it runs on every call to the matching getter, under
     * the lock, with the same instance each time.
     */
    public abstract void loadXData(MutableSeries<TX> mutableSeries);

    public abstract void loadYData(MutableSeries<TY> mutableSeries);

    public abstract void loadZData(MutableSeries<TZ> mutableSeries);

    public TripleAxisDataSource(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass) {
        this.xType = xClass;
        this.yType = yClass;
        this.zType = zClass;
        // Calculators and series containers are looked up from the element class, so each axis can
        // use a different type.
        this.xCalculator = TypeConverters.getConverter(xClass);
        this.yCalculator = TypeConverters.getConverter(yClass);
        this.zCalculator = TypeConverters.getConverter(zClass);
        this.xData = TypeFactories.createDefault(xClass);
        this.yData = TypeFactories.createDefault(yClass);
        this.zData = TypeFactories.createDefault(zClass);
    }

    @Override
    public final CoordinateCalculator<TX> getXMath() {
        return this.xCalculator;
    }

    @Override
    public final CoordinateCalculator<TY> getYMath() {
        return this.yCalculator;
    }

    @Override
    public final CoordinateCalculator<TZ> getZMath() {
        return this.zCalculator;
    }

    @Override
    public final MutableSeries<TX> getXData() {
        // The lock covers only the load; a caller reading the returned series later should hold
        // getLock, since the next call refills the same object.
        this.lock.lock();
        try {
            loadXData(this.xData);
            return this.xData;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final MutableSeries<TY> getYData() {
        this.lock.lock();
        try {
            loadYData(this.yData);
            return this.yData;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final MutableSeries<TZ> getZData() {
        this.lock.lock();
        try {
            loadZData(this.zData);
            return this.zData;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final Lock2 getLock() {
        return this.lock;
    }
}
