/*
 * Generic interface with eleven parameter types and a result type that declares no methods.
 */
package unnamed;

public interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> {
}
