/*
 * Single callback the host invokes once this item is picked.
 */
package unnamed;

/**
 * An item the host hands control to when it is chosen, e.g. a drawer item whose action then runs.
 */
public interface HostController {
    void onSelected();
}
