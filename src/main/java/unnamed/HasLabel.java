package unnamed;

/**
 * Adds a label getter on top of the h00 contract.
 */
public interface HasLabel extends h00 {
    String getLabel();
}
