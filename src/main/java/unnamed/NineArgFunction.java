package unnamed;

/**
 * Declares no method, only nine argument types and a result type.
 */
public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> {
}
