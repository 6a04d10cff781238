/*
 * Item state that adds selected and highlighted flags to ItemState.
 */
package unnamed;

public class SelectableState extends ItemState {
    public boolean isSelected;
    public boolean isHighlighted;
}
