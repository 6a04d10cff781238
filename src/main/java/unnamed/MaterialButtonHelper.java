/*
 * Keeps a MaterialButton's styling state (insets, corner radius, stroke, tints, ripple and
 * elevation) and builds the layered background drawable from it. loadFromAttributes reads this
 * state from a TypedArray, either applies a support background tint or builds the background, and
 * then adds the insets to the existing padding. createBackground stacks a transparent shape that
 * shows only its stroke beneath the filled shape. On Lollipop and later these two sit inside an
 * InsetDrawable wrapped by a RippleDrawable with a white mask. Before Lollipop a third ripple
 * shape is added and the whole LayerDrawable is inset. The layer getters dig the shapes back out
 * of layerDrawable, so setters can update the live drawable without rebuilding it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public class MaterialButtonHelper {

  /**
   * Evaluated once when the class loads; it decides both how createBackground nests the layers and
   * how the layer getters unwrap them.
   */
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public final MaterialButton button;

  /**
   * Replaced through setShapeAppearance, which also pushes the new model to any existing shape
   * layers; a corner radius change derives a new model from the current one.
   */
  @NonNull public ShapeAppearanceModel shapeAppearance;

  /**
   * Insets in pixels: they become the InsetDrawable margins around the background and are also
   * added to the button's padding.
   */
  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;

  public int cornerRadius;
  public int strokeWidth;
  @Nullable public PorterDuff.Mode backgroundTintMode;
  @Nullable public ColorStateList backgroundTint;
  @Nullable public ColorStateList strokeColor;
  @Nullable public ColorStateList rippleColor;
  public boolean checkable;
  public boolean rippleUseTextColor = false;
  /**
   * Set by setSupportBackgroundTint and never cleared in this class; while it is true,
   * updateInsets does not rebuild the layered background.
   */
  public boolean backgroundOverwritten = false;
  /**
   * False until a corner radius comes from attributes or setCornerRadius, which lets the first
   * setCornerRadius call apply even when the value equals the current field.
   */
  public boolean cornerRadiusSet = false;
  public int elevation;

  /**
   * Null until createBackground runs. On Lollipop and later it holds the RippleDrawable; before
   * Lollipop it holds the three-layer LayerDrawable that createBackground wraps in an inset.
   */
  @Nullable public LayerDrawable layerDrawable;
  /**
   * The ripple's mask shape on Lollipop and later, or the tinted legacy ripple shape before
   * Lollipop; setRippleBounds positions it.
   */
  @Nullable
  public Drawable rippleLayer;

  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public int getInsetBottom() {
    return insetBottom;
  }

  public int getInsetTop() {
    return insetTop;
  }

  @Nullable
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  @NonNull
  public ShapeAppearanceModel getShapeAppearance() {
    return shapeAppearance;
  }

  @Nullable
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  @Nullable
  public ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  @Nullable
  public PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  public boolean isBackgroundOverwritten() {
    return backgroundOverwritten;
  }

  public boolean isCheckable() {
    return checkable;
  }

  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
    if (attributes.hasValue(R.styleable.MaterialButton_cornerRadius)) {
      // Read only when the attribute is present, so the -1 default never reaches withCornerSize
      // here.
      cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);

      setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));

      cornerRadiusSet = true;
    }
    strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    // An absent attribute yields -1, which is passed to parseTintMode together with SRC_IN as its
    // fallback.
    backgroundTintMode =
        ViewUtils.parseTintMode(
            attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTint =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_backgroundTint);
    strokeColor =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
    rippleColor =
        MaterialResources.getColorStateList(
            button.getContext(), attributes, R.styleable.MaterialButton_rippleColor);
    checkable = attributes.getBoolean(R.styleable.MaterialButton_android_checkable, false);
    elevation = attributes.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);

    // Padding is captured before the background is replaced, because setting a view's background
    // can change its padding. The saved values plus the insets are reapplied afterwards.
    int paddingStart = ViewPaddingUtils.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewPaddingUtils.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    // When supportBackgroundTint is set, no layered background is built, so layerDrawable stays
    // null and the layer getters return null until updateBackground is called directly.
    if (attributes.hasValue(R.styleable.MaterialButton_supportBackgroundTint)) {
      setSupportBackgroundTint();
    } else {
      updateBackground();
    }
    ViewPaddingUtils.setPaddingRelative(
        button,
        paddingStart + insetLeft,
        paddingTop + insetTop,
        paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /**
   * Tints only the fill layer and does nothing before a layered background exists.
   */
  public void setTint2(int color) {
    if (getMaterialBackground() != null) {
      getMaterialBackground().setTint(color);
    }
  }

  /**
   * Hands the stored tint and mode to the button's own support tinting and marks the background as
   * overwritten.
   */
  public void setSupportBackgroundTint(){
    backgroundOverwritten = true;
    button.setSupportBackgroundTintList(backgroundTint);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }

  public void setStrokeColor(@Nullable ColorStateList strokeColor) {
    // Compares by reference, so an equal but distinct ColorStateList still triggers a restyle.
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      applyStrokeStyle();
    }
  }

  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      applyStrokeStyle();
    }
  }

  public void setBackgroundTint(@Nullable ColorStateList backgroundTint) {
    if (this.backgroundTint != backgroundTint) {
      this.backgroundTint = backgroundTint;
      // Without a built background the new tint is only stored; createBackground applies it later.
      if (getMaterialBackground() != null) {
        DrawableUtils.setTintList(getMaterialBackground(), this.backgroundTint);
      }
    }
  }

  public void setBackgroundTintMode(PorterDuff.Mode backgroundTintMode) {
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;
      // A null mode is stored but leaves the drawable's current mode in place.
      if (getMaterialBackground() != null && this.backgroundTintMode != null) {
        DrawableUtils.setTintMode(getMaterialBackground(), this.backgroundTintMode);
      }
    }
  }

  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  public void setCornerRadius(int cornerRadius) {
    // For example, with cornerRadiusSet false and cornerRadius 0, setCornerRadius(0) still derives
    // and applies a new shape model, and a second setCornerRadius(0) then does nothing.
    if (!cornerRadiusSet || this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      cornerRadiusSet = true;

      setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
    }
  }

  public void setInsetBottom(int insetBottom) {
    // The parameter shadows the field, so this passes the new bottom inset together with the
    // current top inset.
    updateInsets(insetTop, insetBottom);
  }

  public void setInsetTop(int insetTop) {
    // Likewise passes the new top inset together with the field's current bottom inset.
    updateInsets(insetTop, insetBottom);
  }

  public final void updateInsets(int newInsetTop, int newInsetBottom) {
    // Padding is read before any rebuild, because replacing the background can change it.
    int paddingStart = ViewPaddingUtils.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewPaddingUtils.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    final int oldInsetTop = insetTop;
    final int oldInsetBottom = insetBottom;
    insetBottom = newInsetBottom;
    insetTop = newInsetTop;
    // The inset layer fixes the insets when it is created, so the background is rebuilt to pick up
    // the new values unless support tinting owns it.
    if (!backgroundOverwritten) {
      updateBackground();
    }
    // Only the change in each inset is added. For example, paddingTop 20 with insetTop moving from
    // 6 to 10 becomes 24, while start and end padding are kept.
    ViewPaddingUtils.setPaddingRelative(
        button,
        paddingStart,
        paddingTop + newInsetTop - oldInsetTop,
        paddingEnd,
        paddingBottom + newInsetBottom - oldInsetBottom);
  }

  @SuppressWarnings("NewApi")
  public void setRippleColor(@Nullable ColorStateList rippleColor) {
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;
      // On Lollipop and later an existing RippleDrawable background gets its colour updated in
      // place. Otherwise only a LegacyShapeDrawable background is retinted, and with neither the
      // colour is only stored.
      if (IS_LOLLIPOP_OR_LATER && (button.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) button.getBackground())
            .setColor(RippleUtils.sanitizeRippleColor(rippleColor));
      } else if (!IS_LOLLIPOP_OR_LATER && (button.getBackground() instanceof LegacyShapeDrawable)) {
        ((LegacyShapeDrawable) button.getBackground())
            .setTintList(RippleUtils.sanitizeRippleColor(rippleColor));
      }
    }
  }

  public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    updateShapeAppearance(shapeAppearance);
  }

  /** Sets shape appearance on MaterialShapeDrawables that exist on the button. */
  public final void updateShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
    if (getMaterialBackground() != null) {
      getMaterialBackground().setShapeAppearanceModel(shapeAppearance);
    }
    if (getMaterialStroke() != null) {
      getMaterialStroke().setShapeAppearanceModel(shapeAppearance);
    }
    if (getRippleLayerShape() != null) {
      getRippleLayerShape().setShapeAppearanceModel(shapeAppearance);
    }
  }

  public void setRippleUseTextColor(boolean rippleUseTextColor) {
    this.rippleUseTextColor = rippleUseTextColor;
    // Reapplies the stroke styling because the stroke layer's colour depends on this flag.
    applyStrokeStyle();
  }

  public void setRippleBounds(int ch, int cw){
    // cw is the width and ch the height. With cw 200, ch 48 and insets left 4, top 6, right 4,
    // bottom 6, the bounds become (4, 6, 196, 42).
    if(rippleLayer != null)
      rippleLayer.setBounds(insetLeft,
              insetTop,
              cw - insetRight,
              ch - insetBottom);
  }

  /** Applies stroke width and color state changes. */
  public final void applyStrokeStyle() {
    MaterialShapeDrawable background = getMaterialBackground();
    MaterialShapeDrawable backgroundInset = getMaterialStroke();
    // Nothing is applied until a layered background exists, and the stroke layer is touched only
    // when the fill layer is present.
    if (background != null) {
      background.setStroke(strokeWidth, strokeColor);

      if (backgroundInset != null) {
        // The stroke layer draws in the theme's colorControlHighlight when rippleUseTextColor is
        // set, and in colour 0, which is fully transparent, otherwise.
        backgroundInset.setStrokeWithColor(
                strokeWidth,
                rippleUseTextColor
                        ? ColorUtils2.getColor(
                        button, ThemeAttrs.colorControlHighlight)
                        : 0);
      }
    }
  }

  /**
   * Returns the layer used to show border behind the button background and above the internal
   * background layer, or null if no background has been applied.
   */
  @Nullable
  public final MaterialShapeDrawable getMaterialStroke() {
    return getMaterialLayer(true);
  }

  @Nullable
  public MaterialShapeDrawable getMaterialBackground() {
    return getMaterialLayer(false);
  }

  /** Returns the layer used to show ripple effects above all other button background layers. */
  @Nullable
  public ShapeAppearanceTarget getRippleLayerShape() {
    // A RippleDrawable has two layers, its content and its mask, so the mask is index 1. The
    // pre-Lollipop LayerDrawable has three layers, and its ripple shape is index 2.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
        ? (ShapeAppearanceTarget)
            (layerDrawable.getNumberOfLayers() > 2
                ? layerDrawable.getDrawable(2)
                : layerDrawable.getDrawable(1))
        : null;
  }

  /**
   * Returns one of two layers used to show either the background or the border stroke of the
   * button.
   *
   * @param isStroke whether the requested layer is the stroke layer. If false, returns the fill
   *     layer.
   * @return The requested {@link MaterialShapeDrawable}
   */
  @Nullable
  public final MaterialShapeDrawable getMaterialLayer(boolean isStroke) {
    // On Lollipop and later the shapes sit in a LayerDrawable inside the InsetDrawable at ripple
    // layer 0; before Lollipop they are layers 0 and 1 of layerDrawable itself. Index 0 is the
    // transparent stroke shape and index 1 is the filled background.
    return (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
        ? ((MaterialShapeDrawable)
            (IS_LOLLIPOP_OR_LATER
                ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()
                : layerDrawable)
                .getDrawable(isStroke ? 0 : 1))
        : null;
  }

  /** Constructs the Drawable that's set as the MaterialButton's background. */
  public final Drawable createBackground() {
    // Fill layer: the tint list is applied even when null, the tint mode only when set, and the
    // stroke width and colour always.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableUtils.setTintList(materialShapeDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      DrawableUtils.setTintMode(materialShapeDrawable, backgroundTintMode);
    }
    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    // A transparent shape whose only visible part is its stroke; it becomes layer 0, which
    // getMaterialStroke returns.
    MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(shapeAppearance);
    rippleDrawable.setTint(Color.TRANSPARENT);
    rippleDrawable.setStrokeWithColor(
        strokeWidth,
            rippleUseTextColor
            ? ColorUtils2.getColor(button, ThemeAttrs.colorControlHighlight)
            : Color.TRANSPARENT);

    if (IS_LOLLIPOP_OR_LATER) {
      // The white mask limits the ripple to the button's shape.
      rippleLayer = new MaterialShapeDrawable(shapeAppearance);
      DrawableUtils.setFillColor(rippleLayer, Color.WHITE);
      // Here the inset wraps only the two shape layers, and layerDrawable is the RippleDrawable
      // itself, which is returned directly.
      layerDrawable =
          new RippleDrawable(
              RippleUtils.sanitizeRippleColor(rippleColor),
              createInsetLayer(new LayerDrawable(new Drawable[] {rippleDrawable, materialShapeDrawable})),
              rippleLayer);
      return layerDrawable;
    }

    rippleLayer = new LegacyShapeDrawable(shapeAppearance);
    DrawableUtils.setTintList(rippleLayer, RippleUtils.sanitizeRippleColor(rippleColor));
    // Before Lollipop the ripple is a third tinted shape on top, and the whole stack is wrapped in
    // the inset.
    layerDrawable =
        new LayerDrawable(
            new Drawable[] {rippleDrawable, materialShapeDrawable, rippleLayer});
    return createInsetLayer(layerDrawable);
  }

  /** Updates the background of the MaterialButton to the newly constructed Drawable. */
  public final void updateBackground() {
    // createBackground assigns layerDrawable before returning, so getMaterialBackground below
    // finds the new fill layer.
    button.setInternalBackground(createBackground());

    MaterialShapeDrawable background = getMaterialBackground();
    if (background != null) {
      background.setElevation(elevation);
    }
  }

  /**
   * Reads the insets at creation time; later inset changes need a rebuild, which updateInsets
   * performs.
   */
  public final InsetDrawable createInsetLayer(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }
}
