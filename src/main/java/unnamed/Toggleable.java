/*
 * Declares read-only enabled and selected flags.
 */
package unnamed;

public interface Toggleable {
    boolean isEnabled();

    boolean isSelected();
}
