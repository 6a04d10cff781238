/*
 * Combines two hit testers that both run on the same DrawBatch, first then second, so the second
 * sees and may change what the first wrote. Attaching and resetting pass to both testers, and the
 * initialized flag follows them.
 */
package unnamed;

/**
 * Hit provider running two hit providers in turn, each on the result the first one left.
 */
public class CompositeHitProvider implements HitTester, SceneController {
    public final HitTester first;
    public final HitTester second;
    public boolean initialized;

    public CompositeHitProvider(HitTester first, HitTester second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void hitTestFallback(DrawBatch hitTestInfo) {
        first.hitTestFallback(hitTestInfo);
        second.hitTestFallback(hitTestInfo);
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch hitTestInfo) {
        // The radius test keeps the same order as the plain test.
        first.hitTestFallbackRadius(hitTestInfo);
        second.hitTestFallbackRadius(hitTestInfo);
    }

    @Override
    public void setServiceLocator(AttachContext locator) {
        AttachUtils.attach(locator, first);
        AttachUtils.attach(locator, second);
        // Set only after both testers are attached.
        initialized = true;
    }

    @Override
    public void reset() {
        AttachUtils.detach(first);
        AttachUtils.detach(second);
        initialized = false;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
