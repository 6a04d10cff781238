/*
 * The value is fixed at construction and may be any object.
 */
package unnamed;

/**
 * Holds one value.
 */
public class ValueWrapperBase {
    public final Object value;

    public ValueWrapperBase(Object value) {
        this.value = value;
    }
}
