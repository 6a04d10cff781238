package unnamed;

/**
 * A key under which a brush factory keeps a child resource (see BrushFactory.bindChild). Keys
 * compare by identity.
 */
public class ResourceOwner {
}
