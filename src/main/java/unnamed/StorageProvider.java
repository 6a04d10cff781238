/*
 * Declares one accessor returning a FloatValuesPair for a component to fill.
 */
package unnamed;

/**
 * Hands out the x and y value storage a component fills.
 */
public interface StorageProvider {
    FloatValuesPair getStorage();
}
