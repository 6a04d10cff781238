/*
 * Event carrying only its sender, which the base element stores; it adds no state of its own.
 */
package unnamed;

/**
 * Published on the surface's event bus when the selection of series has changed; the series
 * collection hands it to each of its series.
 */
public class SelectionEvent extends BaseElement {
    public SelectionEvent(Object sender) {
        super(sender);
    }
}
