package unnamed;

/**
 * getStorage always returns the one storage instance created with this object.
 */
public abstract class SeriesCollectionBase extends TypedComponent<ModifierContext> implements StorageProvider {

    public final FloatValuesPair storage = new FloatValuesPair();

    public SeriesCollectionBase() {
        super(ModifierContext.class);
    }

    @Override
    public final FloatValuesPair getStorage() {
        return storage;
    }
}
