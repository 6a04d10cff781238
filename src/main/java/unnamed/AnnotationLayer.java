/*
 * An interface with one method, invalidateLayer, for asking the implementer to refresh.
 */
package unnamed;

/**
 * Palette provider of a series: gives colours per data point. It is brought up to date before the
 * series draws.
 */
public interface AnnotationLayer {
    void invalidateLayer();
}
