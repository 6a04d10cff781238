/*
 * Final BaseElement whose constructor passes null to the base and is reachable only from this
 * package.
 */
package unnamed;

public final class ProtectedBase extends BaseElement {
    protected ProtectedBase() {
        super(null);
    }
}
