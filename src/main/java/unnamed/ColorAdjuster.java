/*
 * Mixes an overlay colour from the theme into colours that match the theme's surface colour. The
 * amount grows logarithmically with a distance measured in density-independent units. The
 * constructor reads the theme once. adjustColor passes a colour to blendColor only when the
 * overlay is enabled and the colour is neutral. blendColor layers the overlay at the strength that
 * computeAlpha gives and keeps the input's original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;
import androidx.core.graphics.ColorUtils;

/**
 * Blends the primary color into the neutral color depending on a distance value.
 */
public class ColorAdjuster {
  public final int primaryColor;
  public final int neutralColor;
  public final float density;
  public final boolean enabled;

  public ColorAdjuster(Context context) {
    enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    primaryColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    neutralColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }

  public int adjustColor(int color, float distance) {
    return enabled && isNeutral(color) ? blendColor(color, distance) : color;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public final boolean isNeutral(int color) {
    // The alpha is forced to opaque before the comparison, so translucent versions of the surface
    // colour still count as neutral.
    return ColorUtils.setAlphaComponent(color, 0xFF) == neutralColor;
  }

  public int blendColor(int color, float distance) {
    float alpha = computeAlpha(distance);
    int finalAlpha = Color.alpha(color);
    // The layering is done on the opaque colour, and the saved alpha is put back on the result
    // afterwards.
    color = ColorUtils.setAlphaComponent(color, 255);
    return ColorUtils.setAlphaComponent(MaterialColors.layer(color, primaryColor, alpha), finalAlpha);
  }

  public float computeAlpha(float distance) {
    // A zero or negative density or distance gives no overlay, which also avoids dividing by zero.
    if (density <= 0 || distance <= 0) {
      return 0;
    }
    float ratio = distance / density;
    // The distance is divided by density to get dp. For example, distance 3 at density 3 gives
    // ratio 1; log1p(1) ≈ 0.693, so value = (2 + 3.12) / 100 ≈ 0.051.
    float value = (2 + 4.5f * (float) Math.log1p(ratio)) / 100f;
    return Math.min(value, 1f);
  }
}
