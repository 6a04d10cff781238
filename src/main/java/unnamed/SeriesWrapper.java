/*
 * A FloatValuesSeries3 built from a SeriesDataSource that adds nothing to its parent.
 */
package unnamed;

public class SeriesWrapper extends FloatValuesSeries3 {
    public SeriesWrapper(SeriesDataSource dataSource) {
        super(dataSource);
    }
}
