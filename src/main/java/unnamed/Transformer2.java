/*
 * A single-method function that maps a P parameter to an R result.
 */
package unnamed;

public interface Transformer2<P, R>
{
    R transform(P param);
}
