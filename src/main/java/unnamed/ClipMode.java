/*
 * Values chosen by the range-limiting code; the enum itself holds no behaviour.
 */
package unnamed;

/**
 * How a range scrolled or scaled past its limit is brought back: not at all, clipped at either
 * or one end, or stretched back to the full extents.
 */
public enum ClipMode {
    None,
    StretchAtExtents,
    ClipAtMin,
    ClipAtMax,
    ClipAtExtents
}
