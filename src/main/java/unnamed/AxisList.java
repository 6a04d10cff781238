package unnamed;

/**
 * Adds no members to ObservableCollection<NavigationHost>.
 */
public class AxisList extends ObservableCollection<NavigationHost> {
}
