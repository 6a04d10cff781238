package unnamed;

import java.util.List;

/**
 * The modifiers of a chart surface. While the collection is attached, every modifier in it is
 * attached to the same services; the surface's collection and lifecycle events reach the modifiers
 * that take them.
 */
public class ChartModifierCollection extends AttachableCollection<ChartModifier> {

    public ChartModifierCollection() {
        addObserver(new CollectionObserver<ChartModifier>() {
            @Override
            public void onCollectionChanged(ObservableCollection<ChartModifier> sender, CollectionChangedEventArgs<ChartModifier> args) {
                if (isAttached()) {
                    detachAll(args.getOldItems());
                    attachAll(args.getNewItems());
                }
            }
        });
    }

    public final void attachAll(List<ChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) {
            modifiers.get(i).setServiceLocator(getServices());
        }
    }

    public static void detachAll(List<ChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) {
            modifiers.get(i).reset();
        }
    }

    @Override
    public void onAttach(AttachContext services, boolean justAttached) {
        super.onAttach(services, justAttached);
        attachAll(this);
    }

    @Override
    public void onDetach() {
        detachAll(this);
        super.onDetach();
    }

    @Override
    public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
        for (int i = 0, size = size(); i < size; i++) {
            final ChildNode node = Preconditions.castOrNull(get(i), ChildNode.class);
            if (node != null) {
                node.onCollectionChanged(action, args);
            }
        }
    }

    @Override
    public void onLifecycleEvent(int action) {
        for (int i = 0, size = size(); i < size; i++) {
            final ChildNode node = Preconditions.castOrNull(get(i), ChildNode.class);
            if (node != null) {
                node.onLifecycleEvent(action);
            }
        }
    }
}
