/*
 * Keeps the attachment of its modifiers in step with its own. Attaching the collection attaches
 * every modifier with the same services, detaching it detaches them, and an observer handles items
 * added or removed in between. It also relays the surface's collection and lifecycle events to the
 * modifiers that are ChildNodes.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * The chart modifiers of a surface. While the collection is attached its modifiers are attached
 * to the same services: the ones added later on adding, the removed ones are detached.
 */
public class ChartModifierCollection extends AttachableCollection<ChartModifier> {
    public final CollectionObserver<ChartModifier> itemsObserver = new CollectionObserver<ChartModifier>() {
        @Override
        public void onCollectionChanged(ObservableCollection<ChartModifier> sender, CollectionChangedEventArgs<ChartModifier> args) {
            // Changes made while detached are left alone; those modifiers attach with the rest
            // when the collection attaches.
            if (!isAttached()) return;

            // Removed modifiers are detached before the new ones are attached.
            detachAll(args.getOldItems());
            attachAll(getServices(), args.getNewItems());
        }
    };

    public ChartModifierCollection() {
        addObserver(itemsObserver);
    }

    public ChartModifierCollection(Collection<ChartModifier> modifiers) {
        super(modifiers);
        addObserver(itemsObserver);
    }

    @Override
    public void onAttach(AttachContext services, boolean justAttached) {
        // The collection's own attach runs before its modifiers are attached.
        super.onAttach(services, justAttached);

        attachAll(services, this);
    }

    @Override
    public void onDetach() {
        // Modifiers detach while the collection still holds its services, the reverse of the order
        // in onAttach.
        detachAll(this);

        super.onDetach();
    }

    /**
     * The surface's collection changes (action 0: its series) are passed on to every modifier.
     */
    @Override
    public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
        for (int i = 0, size = size(); i < size; i++) {
            // Modifiers that are not ChildNodes get no series or lifecycle events.
            if (get(i) instanceof ChildNode) {
                ((ChildNode) get(i)).onCollectionChanged(action, args);
            }
        }
    }

    @Override
    public void onLifecycleEvent(int action) {
        for (int i = 0, size = size(); i < size; i++) {
            if (get(i) instanceof ChildNode) {
                ((ChildNode) get(i)).onLifecycleEvent(action);
            }
        }
    }

    public static void attachAll(AttachContext services, List<? extends ChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) {
            AttachUtils.attach(services, modifiers.get(i));
        }
    }

    public static void detachAll(List<? extends ChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) {
            AttachUtils.detach(modifiers.get(i));
        }
    }
}
