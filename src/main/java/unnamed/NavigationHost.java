/*
 * A Closeable2 that also exposes its navigator as an AxisList.
 */
package unnamed;

public interface NavigationHost extends Closeable2 {
	AxisList getNavigator();
}
