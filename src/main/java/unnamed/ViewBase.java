/*
 * Keeps a text value and a font style that both write straight into the TextView. Assigning text
 * calls setText through the callback, and TextStyle.applyStyle sets the typeface, pixel size and
 * colour; onSeriesUpdated applies the theme's label style that way. onAttach and onDetach hold the
 * services, whose presence isAttached reports. onRender maps to invalidate and updateLayout to
 * requestLayout.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that belongs to an annotation: attached with the annotation's services, laid out and
 * redrawn with it, and restyled by the chart theme.
 */
public abstract class ViewBase extends TextView {
    /**
     * Every change is shown at once.
     */
    public final ObservableValue<CharSequence> text = new ObjectValue<CharSequence>(new Callback() {
        @Override
        public void invoke() {
            setText(ViewBase.this.text.getValue());
        }
    });
    public final TextStyle textStyle = new TextStyle();
    public AttachContext services;

    public ViewBase(Context context) {
        super(context);
    }

    /**
     * The style last applied, or the view's own typeface, size and colour before any.
     */
    public final FontStyle getFontStyle() {
        final FontStyle style = textStyle.value;
        // The fallback is built anew on each call from the view's current typeface, size and
        // colour.
        return style != null ? style : new FontStyle(getTypeface(), getTextSize(), getCurrentTextColor(), true);
    }

    public void onAttach(AttachContext context) {
        this.services = context;
    }

    public void onDetach() {
        this.services = null;
    }

    public final boolean isAttached() {
        return services != null;
    }

    public void onRender() {
        invalidate();
    }

    public void updateLayout() {
        requestLayout();
    }

    /**
     * Takes the theme's label font.
     */
    public void onSeriesUpdated(StyleContext style) {
        // getLabelStyle must return a non-null style, since applyStyle reads its fields.
        textStyle.applyStyle(style.getLabelStyle());
    }

    /**
     * The font of the view's text.
     */
    public final class TextStyle {
        public FontStyle value;

        public void applyStyle(FontStyle style) {
            // Stored before the view is changed, so getFontStyle returns it from now on.
            this.value = style;
            setTypeface(style.typeface);
            // COMPLEX_UNIT_PX takes the size as pixels, so it is not scaled again by screen
            // density.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.size);
            setTextColor(style.textColor);
        }
    }
}
