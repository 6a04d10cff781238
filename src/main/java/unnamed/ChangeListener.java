/*
 * Single-method callback that receives an Annotation as its argument.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(Annotation annotation);
}
