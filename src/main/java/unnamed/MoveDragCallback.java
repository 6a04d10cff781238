/*
 * Moves an annotation as a whole while it is dragged: each delta is filtered by the annotation's
 * allowed directions and then applied through dragAnnotation.
 */
package unnamed;

/**
 * Drags a whole annotation: each delta moves both of its points, along the directions the
 * annotation allows.
 */
public class MoveDragCallback implements DragCallback {
    public final AnnotationBase annotation;

    public MoveDragCallback(AnnotationBase annotation) {
        this.annotation = annotation;
    }

    /**
     * No state is kept between deltas, so starting and resetting a drag need no work.
     */
    @Override
    public void onDragStart(float x, float y) {
    }

    @Override
    public void onDrag(float deltaX, float deltaY) {
        final AnnotationDirection direction = annotation.getDragDirections();
        // A one-axis direction zeroes the other delta: XDirection with (5, 3) moves by (5, 0); any
        // other direction passes both.
        if (direction == AnnotationDirection.XDirection) {
            deltaY = 0f;
        } else if (direction == AnnotationDirection.YDirection) {
            deltaX = 0f;
        }

        annotation.dragAnnotation(deltaX, deltaY);
    }

    @Override
    public void reset() {
    }
}
