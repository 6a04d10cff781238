package unnamed;

/**
 * Adds nothing; the value goes straight to ValueWrapperBase.
 */
public class ValueWrapper extends ValueWrapperBase {
    public ValueWrapper(final Object value) {
        super(value);
    }
}
