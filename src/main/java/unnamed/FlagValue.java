/*
 * Immutable event that passes its sender to the base and carries one boolean, which isFlagSet
 * reads back.
 */
package unnamed;

/**
 * A message on the surface's event bus: a set flag asks the surface to suspend its layout, a
 * cleared one to resume it.
 */
public class FlagValue extends BaseElement {
    public final boolean flag;

    public FlagValue(Object sender, boolean flag) {
        super(sender);
        this.flag = flag;
    }

    public final boolean isFlagSet() {
        return flag;
    }
}
