/*
 * Builds an integer Rect from two float corners given in any order, rounding each edge.
 */
package unnamed;

import android.graphics.Rect;

public class RectUtils {
    public static void setRectFromCorners(Rect outRect, float xCorner1, float yCorner1, float xCorner2, float yCorner2){
        if(xCorner1 > xCorner2) {
            float tmp = xCorner2;
            xCorner2 =  xCorner1;
            xCorner1 = tmp;
        }

        // The y values are swapped unless yCorner1 is already larger. For corners (10,50) and
        // (30,20) there is no swap, and the rect becomes left 10, top 20, right 30, bottom 50.
        if(!(yCorner1 > yCorner2)) {
            float tmp = yCorner2;
            yCorner2 = yCorner1;
            yCorner1 = tmp;
        }

        outRect.set(
                Math.round(xCorner1),
                Math.round(yCorner2),
                Math.round(xCorner2),
                Math.round(yCorner1)
        );
    }
}
