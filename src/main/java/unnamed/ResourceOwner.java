package unnamed;

/**
 * A key under which a brush factory keeps a child resource (see BrushFactory.bindChild).
 */
public interface ResourceOwner {
}
