package unnamed;

/**
 * Root of the model classes.
 */
public abstract class ModelObject {
}
