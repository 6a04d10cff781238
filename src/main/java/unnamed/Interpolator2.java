/*
 * Abstract interpolator over x: it returns a single value at a given derivative order, or writes
 * values, float values or derivatives into arrays the caller supplies.
 */
package unnamed;

public abstract class Interpolator2 {
    public abstract double getValue(double x, int derivOrder);

    public abstract void getValues(double x, double[] ret);

    public abstract void getFloatValues(double x, float[] ret);

    public abstract void getDerivatives(double x, double[] ret);
}
