/*
 * A ViewAttacher calls acceptStart when a visit begins and acceptEnd when it ends.
 */
package unnamed;

/**
 * A view that joins a view host when a visit starts and leaves it when the visit ends.
 */
public interface VisitableView {
    void acceptStart(ViewAttacher visitor);

    void acceptEnd(ViewAttacher visitor);
}
