/*
 * Callback that takes a drag's start point, per-move deltas and reset requests.
 */
package unnamed;

public interface DragCallback {
  void onDragStart(float x, float y);

  void reset();

  void onDrag(float deltaX, float deltaY);
}
