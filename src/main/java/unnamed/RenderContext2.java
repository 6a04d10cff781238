package unnamed;

/**
 * The render data a 3D series builds from its data series for one frame and its scene entity
 * reads: the data scales of the X, Y and Z axes it was built with and the lock that guards it.
 */
public interface RenderContext2 {
    boolean isReady();
}
