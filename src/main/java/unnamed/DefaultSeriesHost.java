/*
 * Concrete PointSeriesBase with a public no-argument constructor and no members of its own.
 */
package unnamed;

public class DefaultSeriesHost extends PointSeriesBase {
    public DefaultSeriesHost() {
    }
}
