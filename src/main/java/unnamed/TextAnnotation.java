/*
 * An annotation view holding one TextView child added at construction; text calls pass straight
 * through to it. Styling comes from two places. setFontStyle applies a font style at once and
 * remembers it. applyStyle sets the theme's label colour only while no font style has been set.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A text shown with its top left corner at (x1, y1).
 */
public class TextAnnotation extends CustomAnnotation {
    public final TextView textView;
    /**
     * A font style set here wins over the theme's label colour.
     */
    public FontStyle fontStyle;

    public TextAnnotation(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public final CharSequence getText() {
        return textView.getText();
    }

    public final void setText(CharSequence text) {
        textView.setText(text);
    }

    public final void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        fontStyle.applyTo(textView);
    }

    @Override
    public void applyStyle(StyleContext style) {
        super.applyStyle(style);
        // Checked on every applyStyle, so a theme change after setFontStyle does not override the
        // chosen colour.
        if (fontStyle == null) {
            textView.setTextColor(style.getColor(com.ixvevio.examples.R.attr.ixvevioLabelTextColor));
        }
    }
}
