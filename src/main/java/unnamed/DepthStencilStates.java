package unnamed;

/**
 * The depth and stencil states the 3D modifiers push on the engine while they draw; the walls'
 * state draws them over the scene.
 */
public final class DepthStencilStates {
    private static final DepthStencilStates INSTANCE = new DepthStencilStates();

    public final Object wallState = new Object();

    private DepthStencilStates() {
    }

    public static DepthStencilStates getInstance() {
        return INSTANCE;
    }
}
