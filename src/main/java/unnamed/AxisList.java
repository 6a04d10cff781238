package unnamed;

/**
 * Adds no members to SeriesList<NavigationHost>.
 */
public class AxisList extends SeriesList<NavigationHost> {
}
