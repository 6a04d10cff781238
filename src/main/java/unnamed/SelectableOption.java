/*
 * Mutable holder of one boolean selection state, set at construction and changed through
 * setSelected, with no listeners or checks.
 */
package unnamed;

/**
 * A choice that a settings dialog shows as a radio button and keeps in step with it.
 */
public class SelectableOption {
    public boolean selected;

    public SelectableOption(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
