package unnamed;

public final class SeriesPredicates {

    /**
     * Shared stateless predicate that matches items whose isSelectable() returns true.
     */
    public static final ValuePredicate<XAxisCore> selectablePredicate = new ValuePredicate<XAxisCore>() {
        @Override
        public boolean test(XAxisCore series) {
            return series.isSelectable();
        }
    };
}
