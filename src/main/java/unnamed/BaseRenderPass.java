/*
 * Base for a render pass that is bound to a typed render-pass data object taken from the Node
 * service. setServiceLocator must run first: it fetches and casts the data, marks the pass
 * initialized and, if the data is enabled, runs initialize while holding the data's lock. reset
 * later runs cleanup under that same lock and detaches the data. While active, onStart runs
 * initialize and then onUpdate, and onStop calls render while initialized.
 */
package unnamed;

import androidx.annotation.CallSuper;

public abstract class BaseRenderPass<TRenderPassData extends RangeHost> implements Lifecycle {

    /**
     * Kept so that setServiceLocator can check the data's runtime class, which the erased type
     * parameter cannot do.
     */
    public final Class<TRenderPassData> dataType;

    public Node node;

    public boolean initialized;

    public TRenderPassData renderPassData;

    public abstract void onUpdate();

    public abstract void render();

    public abstract void initialize();

    public boolean isActive() {
        return initialized;
    }

    public abstract void cleanup();

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    public BaseRenderPass(final Class<TRenderPassData> dataType) {
        this.dataType = dataType;
    }

    @Override
    @CallSuper
    public void reset() {
        final Lock2 dataLock = renderPassData.getLock();

        dataLock.lock();
        try {
            cleanup();
        } finally {
            dataLock.unlock();
        }

        renderPassData = null;
        initialized = false;
    }

    @SuppressWarnings("unchecked")
    @Override
    @CallSuper
    public void setServiceLocator(AttachContext locator) {
        node = locator.getService(Node.class);
        final RangeHost data = node.getRenderPassData();
        renderPassData = (TRenderPassData) Preconditions.cast(data, dataType);
        initialized = true;

        if (renderPassData.isEnabled()) {
            final Lock2 dataLock = renderPassData.getLock();
            dataLock.lock();
            try {
                initialize();
            } finally {
                dataLock.unlock();
            }
        }
    }

    @Override
    public final void onStart() {
        if (isActive()) {
            initialize();
            onUpdate();
        }
    }

    @Override
    public final void onStop() {
        if (isInitialized()) {
            render();
        }
    }
}
