package unnamed;

/**
 * An offscreen target that a render context can draw into with an Android Canvas.
 */
public interface RenderTarget extends Sized {
}
