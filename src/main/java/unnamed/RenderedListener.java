/*
 * A listener gets the context and brush factory of that pass, with the phase as an int.
 */
package unnamed;

/**
 * Told by a 2D surface each time a phase of its render pass has been drawn.
 */
public interface RenderedListener {
    void onRendered(AnnotationSurface surface, RenderContext renderContext, BrushFactory brushFactory, int phase);
}
