package unnamed;

public interface DrawCommandListener {
    /**
     * Prepares an axis or a series for the render pass, with the brush factory and the pass state.
     */
    void prepareRenderPass(BrushFactory brushFactory, ViewportState viewport);
}
