/*
 * Carries nothing beyond the sender, which goes to BaseElement.
 */
package unnamed;

/**
 * Published on the surface's event bus when the data of a series has changed; the series
 * collection hands it to each of its series.
 */
public class DataEvent extends BaseElement {
    public DataEvent(Object sender) {
        super(sender);
    }
}
