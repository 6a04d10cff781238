package unnamed;

/**
 * Exposes one double that can be read and replaced.
 */
public interface DoubleValued extends ValueHolder {
    void setValue(double Value);

    double getValue();
}
