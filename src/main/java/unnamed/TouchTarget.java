/*
 * Implemented by draggable adorner elements: beginDrag claims a touch, onTouchDrag moves the
 * element, cancelDrag abandons the drag, and drawAnnotations paints it on the layer's canvas.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * An element the adorner layer draws over the chart and drags by touch while it is selected.
 */
public interface TouchTarget {
    /**
     * Starts a drag at the point, given in the layer's coordinates; false leaves the touch
     * unclaimed.
     */
    boolean beginDrag(float fromX, float fromY, SeriesEventListener layer);

    /**
     * Moves the drag by the offsets since the last accepted point.
     */
    boolean onTouchDrag(float dx, float dy);

    void cancelDrag();

    void drawAnnotations(Canvas canvas);
}
