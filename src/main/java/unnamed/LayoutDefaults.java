/*
 * Adds no members of its own to ListenerSupport.
 */
package unnamed;

public class LayoutDefaults extends ListenerSupport {
}
