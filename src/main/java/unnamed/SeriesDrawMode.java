/*
 * Three-way choice for the 3D crosshair's drawing; None is ordinal 0.
 */
package unnamed;

/**
 * What the 3D crosshair modifier draws at the hit point: nothing, lines from the point to the
 * axis planes, or walls through it.
 */
public enum SeriesDrawMode {
    None,
    Lines,
    Planes
}
