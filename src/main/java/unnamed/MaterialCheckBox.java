/*
 * A check box that can tint its button with a four-state color list built from the theme's
 * surface, on-surface and control-activated colors. The constructor applies any explicit button
 * tint and reads the useMaterialThemeColors flag from attributes. onAttachedToWindow applies the
 * theme tint only when the flag is set and no tint is present, and setUseMaterialThemeColors
 * applies or clears it. The color list is built once and then reused from tintList.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import com.google.android.material.R;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.color.MaterialColors;

/**
 * Check box whose button can be tinted with colors resolved from the theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {

	public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
	/**
	 * Four state sets: enabled and checked, enabled and unchecked, disabled and checked, disabled
	 * and unchecked. The colors array in getMaterialThemeColorsTintList pairs with these by index.
	 */
	public static final int[][] ENABLED_CHECKED_STATES = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

	public boolean useMaterialThemeColors;
	/**
	 * Cached theme tint. It is null until first requested and is not reset anywhere in this class,
	 * so later theme changes do not rebuild it.
	 */
	public ColorStateList tintList;

	public MaterialCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.checkboxStyle);
	}

	public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		// The context is wrapped with the default style before the superclass sees it, so
		// getContext() below returns the wrapped context used for attribute lookup.
		super(ThemeAttributes.wrapWithTheme(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
		
		Context context2 = getContext();

		TypedArray a =
				ThemeEnforcement.obtainStyledAttributes(
						context2, attrs, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);
		// An explicit buttonTint is applied right away. Because it makes getButtonTintList
		// non-null, onAttachedToWindow then leaves it in place.
		if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
			CompoundButtonCompat.setButtonTintList(
					this,
					MaterialResources.getColorStateList(context2, a, R.styleable.MaterialCheckBox_buttonTint));
		}
		useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
		a.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList() {
		if (tintList == null) {
			int[][] states = ENABLED_CHECKED_STATES;
			int[] colors = new int[states.length];
			int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
			int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
			int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);

			int defaultColor = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
			colors[0] = defaultColor;

			int disabledColor = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
			colors[1] = disabledColor;

			int disabledCheckedColor = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
			colors[2] = disabledCheckedColor;

			int disabledUncheckedColor = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
			colors[3] = disabledUncheckedColor;
			tintList = new ColorStateList(states, colors);
		}
		return tintList;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	/** Sets whether the button is tinted with colors resolved from the theme. */
	public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;
		CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
	}

}
