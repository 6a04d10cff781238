package unnamed;

/**
 * Exposes current width and height in addition to UpdateSuspendable.
 */
public interface Sized extends UpdateSuspendable {
    int getHeight();

    int getWidth();
}
