/*
 * One reset method lets holders clear any such object generically.
 */
package unnamed;

/**
 * Something whose contents can be cleared for reuse.
 */
public interface ISeries {
    void clear();
}
