package unnamed;

/**
 * An action kept for reuse: it is given its state, applied, and released afterwards so that it
 * holds no reference between uses.
 */
public abstract class RecyclableAction implements Releasable {
}
