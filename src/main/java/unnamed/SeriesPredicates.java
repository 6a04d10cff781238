/*
 * Holds a shared predicate that accepts an Axis2 only when its isSelectable() is true.
 */
package unnamed;

public final class SeriesPredicates {

    public static final ValuePredicate<Axis2> selectablePredicate = new ValuePredicate<Axis2>() {
        @Override
        public boolean test(Axis2 series) {
            return series.isSelectable();
        }
    };
}
