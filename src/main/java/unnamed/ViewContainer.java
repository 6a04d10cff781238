package unnamed;

/**
 * A hit-testable view whose child views are attached, laid out and cleared through it.
 */
public interface ViewContainer extends ViewAttacher, HitTestMode {
}
