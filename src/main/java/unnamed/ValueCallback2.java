/*
 * Callback that receives one Annotation.
 */
package unnamed;

public interface ValueCallback2 {
    void accept(Annotation annotation);
}
