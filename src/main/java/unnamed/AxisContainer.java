package unnamed;

/**
 * A chart part that works on the X and Y axes of its surface.
 */
public interface AxisContainer {
}
