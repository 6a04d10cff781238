/*
 * Keeps a card's radius, shadow size and background color in the host's background drawable and
 * reads them back from it, while elevation goes straight to the host's view. The host's background
 * must be a RoundRectDrawable, or getHelper throws ClassCastException. Any change of shadow size
 * through setShadowSize stores the value in the drawable first and then recomputes the host's
 * padding from it. Both initialize and refreshShadow use the current corner radius as the shadow
 * size.
 */
package unnamed;

import android.content.res.ColorStateList;

public class CardViewApi implements CardViewImpl {
    public void updatePadding(CardViewHost cardView) {
        // Without compat padding the card has no padding at all; otherwise the padding is derived
        // from radius, shadow size and the corner-overlap flag.
        if (!cardView.getUseCompatPadding()) {
            cardView.setPadding(0, 0, 0, 0);
            return;
        }
        float radius = getRadius(cardView);
        float shadowSize = getShadowSize(cardView);
        // Rounding up keeps content clear of the shadow, e.g. a computed 3.2 px becomes 4; left
        // and right share one value, as do top and bottom.
        int ceil = (int) Math.ceil(RoundRectDrawableMath.calculateHorizontalPadding(radius, shadowSize, cardView.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(RoundRectDrawableMath.calculateVerticalPadding(radius, shadowSize, cardView.getPreventCornerOverlap()));
        cardView.setPadding(ceil, ceil2, ceil, ceil2);
    }

    @Override // unnamed.CardViewImpl
    public void initStatic() {
    }

    @Override // unnamed.CardViewImpl
    public void initialize(CardViewHost cardView) {
        setShadowSize(cardView, getRadius(cardView));
    }

    @Override // unnamed.CardViewImpl
    public void setRadius(CardViewHost cardView, float radius) {
        getHelper(cardView).setCornerRadius(radius);
    }

    @Override // unnamed.CardViewImpl
    public float getRadius(CardViewHost cardView) {
        return getHelper(cardView).getRadius();
    }

    @Override // unnamed.CardViewImpl
    public void setShadowSize(CardViewHost cardView, float shadowSize) {
        getHelper(cardView).setShadowSize(shadowSize, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        // Must run after the drawable update, since updatePadding reads the shadow size back from
        // the drawable.
        updatePadding(cardView);
    }

    @Override // unnamed.CardViewImpl
    public float getShadowSize(CardViewHost cardView) {
        return getHelper(cardView).getShadowSize();
    }

    @Override // unnamed.CardViewImpl
    public void setBackgroundColor(CardViewHost cardView, ColorStateList color) {
        getHelper(cardView).setColor(color);
    }

    @Override // unnamed.CardViewImpl
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        return getHelper(cardView).getColor();
    }

    /**
     * The drawable is the single store for radius, shadow size and color; nothing is cached here.
     */
    public final RoundRectDrawable getHelper(CardViewHost cardView) {
        return (RoundRectDrawable) cardView.getBackground();
    }

    @Override // unnamed.CardViewImpl
    public void setElevation(CardViewHost cardView, float elevation) {
        cardView.getView().setElevation(elevation);
    }

    @Override // unnamed.CardViewImpl
    public float getElevation(CardViewHost cardView) {
        return cardView.getView().getElevation();
    }

    @Override // unnamed.CardViewImpl
    public void refreshShadow(CardViewHost cardView) {
        setShadowSize(cardView, getRadius(cardView));
    }

    @Override // unnamed.CardViewImpl
    public float getMinWidth(CardViewHost cardView) {
        // One shadow on each side, so a shadow size of 4 gives a minimum of 8; the minimum height
        // uses the same formula.
        return getShadowSize(cardView) * 2.0f;
    }

    @Override // unnamed.CardViewImpl
    public float getMinHeight(CardViewHost cardView) {
        return getShadowSize(cardView) * 2.0f;
    }
}
