/*
 * Base state for one chart point tied to an owner, carrying a tooltip color, label and selection
 * flag that clear resets to zero, null and false.
 */
package unnamed;

public abstract class AbstractPointState<T extends StateOwner> implements ISeries {
    public final T owner;
    public int tooltipColor;
    public String label;
    public boolean selected = false;

    public AbstractPointState(T owner) {
        this.owner = owner;
    }

    public final boolean isOwnerActive() {
        return owner.isActive();
    }

    @Override
    public void clear() {
        tooltipColor = 0;
        label = null;
        selected = false;
    }
}
