package unnamed;

/**
 * Combines CollectionBase and CollectionTraits and declares no members of its own.
 */
public interface GenericSet<T> extends CollectionBase, CollectionTraits {
}
