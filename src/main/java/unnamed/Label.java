/*
 * Immutable string wrapper whose toString returns the wrapped string as is.
 */
package unnamed;

public final class Label {

    public final String value;

    public Label(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
