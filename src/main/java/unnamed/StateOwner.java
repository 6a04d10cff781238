/*
 * Declares one check, isActive, that a per-point state depends on.
 */
package unnamed;

/**
 * The owner of a per-point state; the state is live while its owner is active.
 */
public interface StateOwner {
    boolean isActive();
}
