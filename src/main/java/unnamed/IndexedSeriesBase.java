/*
 * Adds nothing to XyzSeriesView beyond binding its three comparable type parameters.
 */
package unnamed;

public interface IndexedSeriesBase<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends XyzSeriesView<TX, TY, TZ> {
}
