package unnamed;

public interface DrawCommandListener {
    /**
     * Called to render one draw command with the given brush factory.
     */
    void onRender(BrushFactory brushFactory, ViewportState drawCommand);
}
