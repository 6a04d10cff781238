/*
 * An enum with the single constant None, which has code 0.
 */
package unnamed;

/**
 * How the 3D engine clips the slices of a waterfall series; value is the engine's code.
 */
public enum MeshMode {
    None(0);

    public final int value;

    MeshMode(int value) {
        this.value = value;
    }
}
