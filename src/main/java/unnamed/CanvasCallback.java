package unnamed;

/**
 * Callback applied to a target, e.g. an Android Canvas of a render target.
 */
public interface CanvasCallback<T> {
    void apply(T target);
}
