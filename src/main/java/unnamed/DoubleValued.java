/*
 * Adds a readable and writable double value to the Axis2 contract.
 */
package unnamed;

public interface DoubleValued extends Axis2 {
    void setValue(double Value);

    double getValue();
}
