package unnamed;

import java.util.List;

/**
 * The chart modifiers of a surface. While the collection is attached to the surface's services,
 * so is every modifier in it: modifiers added later are attached, removed ones detached.
 */
public class ChartModifierCollection extends ObservableCollection<ChartModifier> {
    public ChartModifierCollection() {
        addObserver(new CollectionObserver<ChartModifier>() {
            @Override
            public void onCollectionChanged(ObservableCollection<ChartModifier> sender, CollectionChangedEventArgs<ChartModifier> args) {
                if (isAttached()) {
                    detachAll(args.getOldItems());
                    attachAll(args.getNewItems(), getServices());
                }
            }
        });
    }

    @Override
    public void onAttach(AttachContext services, boolean justAttached) {
        super.onAttach(services, justAttached);
        attachAll(this, services);
    }

    @Override
    public void onDetach() {
        detachAll(this);
        super.onDetach();
    }

    public static void attachAll(List<ChartModifier> modifiers, AttachContext services) {
        for (int i = 0, count = modifiers.size(); i < count; i++) {
            modifiers.get(i).setServiceLocator(services);
        }
    }

    public static void detachAll(List<ChartModifier> modifiers) {
        for (int i = 0, count = modifiers.size(); i < count; i++) {
            modifiers.get(i).reset();
        }
    }
}
