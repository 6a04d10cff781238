package unnamed;

/**
 * Creates an item from a spec and receives calls when items are added or removed.
 */
public interface ItemLifecycleCallbacks {
    ManagedItem create(ManagedItem.Spec parent);
    void onAdded(ManagedItem node);
    void onRemoved(ManagedItem node);
}
