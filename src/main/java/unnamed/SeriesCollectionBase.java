/*
 * Component typed to Axis2 that owns one FloatValuesPair and hands that same instance out as its
 * storage.
 */
package unnamed;

public abstract class SeriesCollectionBase extends TypedComponent<Axis2> implements StorageProvider {

    public final FloatValuesPair storage = new FloatValuesPair();

    public SeriesCollectionBase() {
        super(Axis2.class);
    }

    @Override
    public final FloatValuesPair getStorage() {
        return storage;
    }
}
