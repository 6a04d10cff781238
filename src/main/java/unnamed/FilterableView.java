/*
 * Declares a view over comparable elements that hands out filtered or sorted mutable series and
 * can be reset.
 */
package unnamed;

public interface FilterableView<T extends Comparable<T>> extends SceneController {

    public MutableSeries<T> getFilteredView(boolean dataIsSorted);

    public MutableSeries<T> getSortedView(boolean isDescending);

    public void reset3();
}
