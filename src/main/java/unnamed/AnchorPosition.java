/*
 * Eight anchor places around a box: four edges, four corners.
 */
package unnamed;

public enum AnchorPosition {Left, Top, Right, Bottom, TopLeft, TopRight, BottomLeft, BottomRight}
