/*
 * Base type whose subclasses report whether they are visible.
 */
package unnamed;

public abstract class BaseToggle {
    public abstract boolean isVisible();
}
