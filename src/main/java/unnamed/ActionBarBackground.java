/*
 * Paints an ActionBarContainer's background by drawing the container's own drawables, picking
 * among them from its flags on each draw and outline request. When flag l is set, only drawable k
 * is used. Otherwise i is drawn, then j over it when m is also set. Nothing is cached, so changes
 * made on the container show up on the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {
    public final ActionBarContainer actionBar;

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        this.actionBar = actionBarContainer;
    }

    @Override 
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.actionBar;
        if (actionBarContainer.l) {
            Drawable drawable = actionBarContainer.k;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.i;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.actionBar;
        Drawable drawable3 = actionBarContainer2.j;
        if (drawable3 != null && actionBarContainer2.m) {
            drawable3.draw(canvas);
        }
    }

    /**
     * 0 equals PixelFormat.UNKNOWN.
     */
    @Override
    public int getOpacity() {
        return 0;
    }

    @Override 
    public void setAlpha(int i) {
    }

    @Override 
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Takes the outline from the same drawable that draw paints first (k when l is set, otherwise
     * i). j never shapes the outline, and a null choice leaves outline untouched.
     */
    @Override
    public void getOutline(Outline outline) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.actionBar;
        if (actionBarContainer.l) {
            drawable = actionBarContainer.k;
            if (drawable == null) {
                return;
            }
        } else {
            drawable = actionBarContainer.i;
            if (drawable == null) {
                return;
            }
        }
        drawable.getOutline(outline);
    }
}
