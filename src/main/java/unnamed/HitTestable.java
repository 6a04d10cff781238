package unnamed;

/**
 * Something a touch can be tested against: a 3D renderable marks itself so.
 */
public interface HitTestable {
}
