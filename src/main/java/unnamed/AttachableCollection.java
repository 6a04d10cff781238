/*
 * A collection of scene controllers that joins a tree when attached: it looks up the NodeParent
 * service from the attach context and registers itself there. On detach it unregisters and drops
 * that owner.
 */
package unnamed;

import java.util.Collection;

public abstract class AttachableCollection<T extends SceneController> extends ObservableCollection<T> implements ChildNode {

    public AttachableCollection() {
    }

    public AttachableCollection(Collection<T> collection) {
        super(collection);
    }

    public NodeParent owner;

    @Override
    public void onDetach() {
        // owner is set only by onAttach, so onDetach must follow an onAttach or this dereferences
        // null.
        owner.removeNode(this);
        owner = null;

        super.onDetach();
    }

    @Override
    public void onAttach(AttachContext services, boolean b) {
        super.onAttach(services, b);

        owner = services.getService(NodeParent.class);

        owner.addNode(this);
    }
}
