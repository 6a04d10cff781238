/*
 * Exposes a KeyedDisposableRegistry through getDataTransform for any implementing class.
 */
package unnamed;

public interface DataTransformProvider {
    KeyedDisposableRegistry getDataTransform();
}
