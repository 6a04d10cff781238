package unnamed;

/**
 * Callbacks for a gesture's start, each update pass, and its end.
 */
public interface GestureListener2 {
  public void onGestureBegin(GestureSequence sequence);
  public void onGestureUpdate(LayoutPassData pass);
  public void onGestureEnd();
}
