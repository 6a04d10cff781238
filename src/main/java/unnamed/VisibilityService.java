/*
 * A single boolean query for whether the owner is shown.
 */
package unnamed;

/**
 * Tells whether its owner is shown: the parts a modifier attaches with its own services show
 * themselves only while it says so.
 */
public interface VisibilityService {
    boolean isVisible();
}
