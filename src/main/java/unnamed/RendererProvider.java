package unnamed;

/**
 * A chart surface service: the render context an annotation builds its renderer with.
 */
public interface RendererProvider {
    RenderContext getRenderContext();
}
