/*
 * Holds a ChildState reference that is exposed through a getter; the protected constructor passes
 * null to the base holder.
 */
package unnamed;

public class ChildStateHolder extends StateHolderBase {
    public ChildState state;

    public final ChildState getState() {
        return state;
    }

    protected ChildStateHolder() {
        super(null);
    }
}
