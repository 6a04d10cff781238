/*
 * Five colouring choices for a surface; declaration order fixes each constant's ordinal.
 */
package unnamed;

/**
 * How a 3D surface is coloured: in its solid colour, by a colour map over its heights (smooth or
 * one colour per cell), or by a texture (smooth or one colour per cell).
 */
public enum PaletteMode {
    Solid,
    HeightMapInterpolated,
    HeightMapSolidCells,
    Textured,
    TexturedSolidCells
}
