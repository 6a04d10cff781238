package unnamed;

/**
 * A brush that fills areas: rectangles, ellipses, triangle strips and vertices.
 */
public interface ColorSource extends Paint2 {
}
