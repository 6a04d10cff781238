/*
 * Passes the given object to the base wrapper and marks it a Message.
 */
package unnamed;

public class ValueWrapper extends ValueWrapperBase implements Message {
    public ValueWrapper(final Object value) {
        super(value);
    }
}
