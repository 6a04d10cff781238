/*
 * Exposes a drawable's alpha as an animatable Property that also works below API 19, where
 * Drawable.getAlpha is not available. On those versions, set records each value in a weak cache
 * and get reads it back from there. On newer versions, the drawable is queried directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

@SuppressWarnings("WeakerAccess")
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

  public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

  /**
   * The weak keys let drawables be garbage-collected even while they still have an entry here.
   */
  public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

  public DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Override
  public Integer get(Drawable drawable) {
    if (Build.VERSION.SDK_INT >= 19) {
      return drawable.getAlpha();
    } else {
      if (alphaCache.containsKey(drawable)) {
        return alphaCache.get(drawable);
      }
      // A drawable that was never set through this property reads as fully opaque, 255.
      return 255;
    }
  }

  @Override
  public void set(Drawable drawable, Integer alpha) {
    // Below API 19 the value is cached so that get() can return it.
    if (Build.VERSION.SDK_INT < 19) {
      alphaCache.put(drawable, alpha);
    }
    drawable.setAlpha(alpha);
  }
}
