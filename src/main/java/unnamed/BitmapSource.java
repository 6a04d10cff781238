package unnamed;

/**
 * A bitmap that a render context can draw.
 */
public interface BitmapSource extends Sized {
}
