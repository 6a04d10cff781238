/*
 * Callback interface for the start, progress and end of a gesture. Begin receives a
 * ConstraintWidget and update receives a ConstraintWidgetContainer.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public interface GestureListener2 {
  public void onGestureBegin(ConstraintWidget sequence);
  public void onGestureUpdate(ConstraintWidgetContainer pass);
  public void onGestureEnd();
}
