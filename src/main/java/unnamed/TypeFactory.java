package unnamed;

/**
 * Creates a new instance each call.
 */
public interface TypeFactory<T> {
    T create();
}
