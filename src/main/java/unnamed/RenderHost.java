/*
 * Implementations draw one frame with the context and brush factory they are given.
 */
package unnamed;

/**
 * Draws a frame through a render context, with brushes from the factory.
 */
public interface RenderHost {
    void draw(RenderContext renderContext, BrushFactory brushFactory);
}
