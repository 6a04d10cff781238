/*
 * A message type with no data of its own; it only passes the surface to BaseElement.
 */
package unnamed;

/**
 * The message a surface publishes on its event bus when its size has changed and its axes have
 * been asked to lay out again.
 */
public class LayoutUpdater extends BaseElement {
    public LayoutUpdater(Object surface) {
        super(surface);
    }
}
