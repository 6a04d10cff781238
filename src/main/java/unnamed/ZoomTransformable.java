/*
 * Renderable node that takes a scale factor and transforms selection coordinate arrays relative to
 * a minimum x and y.
 */
package unnamed;

public interface ZoomTransformable extends RenderableNode {
    void setScaleFactor(float scaleFactor);
    void transformPoints(int[] selectionX, int[] selectionY, float minX, float minY);
}
