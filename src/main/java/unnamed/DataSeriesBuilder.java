/*
 * Sets up, step by chained step, a data series that each concrete builder creates in its
 * constructor. Every setter forwards one value to that series and returns self(). The recursive
 * type bound lets a chain keep the concrete builder type, for example new XyBuilder<>(x,
 * y).withName("a").sorted(). getDataSeries returns the same instance the builder keeps changing,
 * so later builder calls still affect a series already handed out.
 */
package unnamed;

public abstract class DataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>, TDataSeries extends TypedLinkedMap<TX, TY>, TDataSeriesBuilder extends DataSeriesBuilder<TX, TY, TDataSeries, TDataSeriesBuilder>> {
    public final TDataSeries dataSeries;

    public DataSeriesBuilder(TDataSeries dataSeries) {
        this.dataSeries = dataSeries;
    }

    public TDataSeries getDataSeries() {
        return this.dataSeries;
    }

    /**
     * Each concrete builder returns this; the base setters depend on it to return the right type.
     */
    public abstract TDataSeriesBuilder self();

    /**
     * Only turns the series' lock flag on; nothing in the builder turns it off.
     */
    public TDataSeriesBuilder sorted() {
        this.dataSeries.setLocked(true);
        return this.self();
    }

    /**
     * Forwards the Integer unchanged to setCapacity.
     */
    public TDataSeriesBuilder withSeriesId(Integer capacity) {
        this.dataSeries.setCapacity(capacity);
        return this.self();
    }

    public TDataSeriesBuilder withName(String name) {
        this.dataSeries.setName(name);
        return this.self();
    }

    public static final class ListXyBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends DataSeriesBuilder<TX, TY, XyValues<TX, TY>, ListXyBuilder<TX, TY>> {
        public ListXyBuilder(Class<TX> xClass, Class<TY> yClass) {
            super(new XyValues<TX, TY>(xClass, yClass));
        }

        @Override
        public ListXyBuilder<TX, TY> self() {
            return this;
        }
    }

    /**
     * Built exactly like ListXyBuilder; only the builder type differs.
     */
    public static final class SortedXyBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends DataSeriesBuilder<TX, TY, XyValues<TX, TY>, SortedXyBuilder<TX, TY>> {
        public SortedXyBuilder(Class<TX> xClass, Class<TY> yClass) {
            super(new XyValues<TX, TY>(xClass, yClass));
        }

        @Override
        public SortedXyBuilder<TX, TY> self() {
            return this;
        }
    }

    /**
     * Differs from the two-value builders only in taking a third class for Z and building an
     * XyzDataSeries.
     */
    public static final class TripleBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
    extends DataSeriesBuilder<TX, TY, XyzDataSeries<TX, TY, TZ>, TripleBuilder<TX, TY, TZ>> {
        public TripleBuilder(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass) {
            super(new XyzDataSeries<TX, TY, TZ>(xClass, yClass, zClass));
        }

        @Override
        public TripleBuilder<TX, TY, TZ> self() {
            return this;
        }
    }

    public static final class XyBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends DataSeriesBuilder<TX, TY, XyDataSeries<TX, TY>, XyBuilder<TX, TY>> {
        public XyBuilder(Class<TX> xClass, Class<TY> yClass) {
            super(new XyDataSeries<TX, TY>(xClass, yClass));
        }

        @Override
        public XyBuilder<TX, TY> self() {
            return this;
        }
    }

}
