/*
 * Three constants: x only, y only, or both axes at once.
 */
package unnamed;

/**
 * The directions an annotation may be dragged or resized in.
 */
public enum AnnotationDirection {
    XDirection,
    YDirection,
    XyDirection
}
