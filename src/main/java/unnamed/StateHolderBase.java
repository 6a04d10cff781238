/*
 * Stores one state object, fixed at construction in a final field.
 */
package unnamed;

/**
 * Holds the state object it was created with.
 */
public abstract class StateHolderBase {
    public final Object initialState;

    public StateHolderBase(Object initialState) {
        this.initialState = initialState;
    }
}
