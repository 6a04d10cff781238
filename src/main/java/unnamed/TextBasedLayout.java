package unnamed;

/**
 * A title written along a vertical line: it is as wide as the text is tall.
 */
public abstract class TextBasedLayout extends TextLayoutBase {
    @Override
    public void onTextChanged(CharSequence oldText, FontStyle modifiedBy) {
        super.onTextChanged(oldText, modifiedBy);
        // Rebuilds the layout at the current size after every text change.
        this.rebuildLayout(this.getLayoutWidth(), this.getLayoutHeight());
    }

    @Override
    public int getDesiredWidth() {
        return getLayoutHeight();
    }

    @Override
    public int getDesiredHeight() {
        return getLayoutWidth();
    }

    @Override
    public int getTextRoom() {
        return layoutRect.height();
    }
}
