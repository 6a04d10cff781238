package unnamed;

public abstract class TextBasedLayout extends TextLayoutBase {

    @Override
    public void onTextChanged(CharSequence oldText, DataSeries modifiedBy) {
        super.onTextChanged(oldText, modifiedBy);
        // Rebuilds the layout at the current size after every text change.
        this.rebuildLayout(this.getLayoutWidth(), this.getLayoutHeight());
    }
}
