/*
 * Drives a card through its RoundRectShadowDrawable background. Each getter and setter casts the
 * controller's background drawable and forwards to it. Setters that change the radius or padding
 * then call updateBounds, which copies the drawable's padding and size back to the controller as
 * content padding and minimum size. installDrawer replaces the drawable class's static corner
 * drawer with one that fills a rounded rectangle from four quarter-circle pies and three
 * rectangles. The bounds field is the scratch rectangle that drawer reuses on every draw.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundedRectRenderer implements CardRenderer {

    public final RectF bounds = new RectF();

    @Override
    public void setRadius(CardController controller, float radius) {
        getDrawable(controller).setRadius(radius);

        updateBounds(controller);
    }

    @Override
    public void setPadding(CardController controller) {
        getDrawable(controller).setPadding(controller.isPaddingEnabled());

        updateBounds(controller);
    }

    @Override
    public float getWidth(CardController controller) {
        return getDrawable(controller).getWidth();
    }

    @Override
    public void setup(CardController controller) {

    }

    @Override
    public float getInnerRadius(CardController controller) {
        return getDrawable(controller).getInnerRadius();
    }

    @Override
    public float getOuterRadius(CardController controller) {
        return getDrawable(controller).getOuterRadius();
    }

    @Override
    public void installDrawer() {
        // The drawer is static on RoundRectShadowDrawable, so installing it affects every such
        // drawable, not only this card's.
        RoundRectShadowDrawable.cornerDrawer = new RoundRectShadowDrawable.RectDrawer() {
            @Override
            public void draw(Canvas canvas, RectF bounds, float innerRadius, Paint paint) {
                float topLeft, topRight, bottomRight, bottomLeft;
                float dx = 1f;
                topLeft = innerRadius;
                topRight = innerRadius;
                bottomRight = innerRadius;
                bottomLeft = innerRadius;

                // Distances between the centres of opposite corner arcs. For bounds 0,0,20,10 and
                // radius 3, the width gives 20 - 6 - 1 = 13 and the height gives 10 - 6 - 1 = 3.
                final float widthMinusCorners = (bounds.width() - (2 * innerRadius) - 1);
                final float heightMinusCorners = (bounds.height() - (2 * innerRadius) - 1);
                final float d = 0.5f;
                // Corners are drawn only for radii of at least 1; smaller radii leave just the
                // centre rectangle.
                if (innerRadius >= dx) {
                    RectF topLeftBounds = RoundedRectRenderer.this.bounds;
                    // A square of half-size radius + 0.5 centred on the origin, which the
                    // translations below move to each corner.
                    topLeftBounds.set(-topLeft - d, -topLeft - d, topLeft + d, topLeft + d);
                    int count = canvas.save();
                    // Moves the origin to the top-left arc centre, (3.5, 3.5) in the example; the
                    // 180 to 270 degree pie is then the top-left quarter.
                    canvas.translate(bounds.left + topLeft + d, bounds.top + topLeft + d);
                    canvas.drawArc(topLeftBounds, 180, 90, true, paint);
                    canvas.translate(widthMinusCorners, 0);
                    // Each translate walks to the next corner centre along the current x axis, and
                    // each 90 degree turn makes the same pie face that corner. In the example the
                    // centres are (16.5, 3.5), (16.5, 6.5) and (3.5, 6.5).
                    canvas.rotate(90);
                    canvas.drawArc(topLeftBounds, 180, 90, true, paint);
                    canvas.translate(heightMinusCorners, 0);
                    canvas.rotate(90);
                    canvas.drawArc(topLeftBounds, 180, 90, true, paint);
                    canvas.translate(widthMinusCorners, 0);
                    canvas.rotate(90);
                    canvas.drawArc(topLeftBounds, 180, 90, true, paint);
                    // Undoes every translate and rotate, so the strips below use the original
                    // coordinates.
                    canvas.restoreToCount(count);

                    //draw top and bottom pieces
                    canvas.drawRect(bounds.left + topLeft + d - dx, bounds.top, bounds.right - topRight  - d + dx, bounds.top + topLeft + d, paint);
                    // The top and bottom strips reach dx = 1 past each arc centre so they overlap
                    // the pies; in the example the top strip spans x 2.5 to 17.5 and y 0 to 3.5.
                    canvas.drawRect(bounds.left + bottomLeft + d - dx, bounds.bottom - bottomRight - d, bounds.right - bottomRight - d + dx, bounds.bottom, paint);
                }

                // center
                canvas.drawRect(bounds.left, bounds.top + topLeft, bounds.right, bounds.bottom - bottomLeft, paint);
            }
        };
    }

    @Override
    public ColorStateList getBackground(CardController controller) {
        return getDrawable(controller).getBackground();
    }

    @Override
    public void setBackground(CardController controller, ColorStateList color) {
        getDrawable(controller).setBackground(color);
    }

    @Override
    public float getHeight(CardController controller) {
        return getDrawable(controller).getHeight();
    }

    @Override
    public void setElevation(CardController controller, float elevation) {
        getDrawable(controller).setElevation(elevation);
    }

    @Override
    public float getElevation(CardController controller) {
        return getDrawable(controller).getElevation();
    }

    @Override
    public void setRadiusAndUpdate(CardController controller, float radius) {
        getDrawable(controller).setOuterRadius(radius);

        updateBounds(controller);
    }

    public final RoundRectShadowDrawable getDrawable(CardController controller) {
        // The cast throws ClassCastException unless the card's background is a
        // RoundRectShadowDrawable.
        return ((RoundRectShadowDrawable) controller.getBackgroundDrawable());
    }

    public void updateBounds(CardController controller) {
        Rect rect = new Rect();

        getDrawable(controller).getPadding(rect);

        // Sizes are rounded up, so a width of 10.2 gives a minimum of 11.
        controller.setMinimumSize((int) Math.ceil(getWidth(controller)), (int) Math.ceil(getHeight(controller)));

        controller.setContentPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
