/*
 * Declares one method for drawing an Android Path onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public interface PathRenderer2 {
  void render(Canvas dc, Path path);
}
