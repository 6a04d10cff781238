/*
 * An attachable collection of annotations that asks each one to redraw when its owner's
 * collections change or when lifecycle event 3 arrives.
 */
package unnamed;

import java.util.Collection;

/**
 * The annotations of a chart surface.
 */
public class AnnotationCollection extends AttachableCollection<Annotation> {
    public AnnotationCollection() {
    }

    public AnnotationCollection(Collection<Annotation> annotations) {
        super(annotations);
    }

    /**
     * Any change of the owner's collections can move the annotations, so they are redrawn.
     */
    @Override
    public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
        // The action and arguments are not inspected; every change causes a full redraw.
        invalidate();
    }

    /**
     * Event 3 invalidates the owner's children; other events leave the annotations as they are.
     */
    @Override
    public void onLifecycleEvent(int action) {
        if (action == 3) {
            invalidate();
        }
    }

    /**
     * Redraws every annotation.
     */
    public final void invalidate() {
        // Calls invalidateView on each annotation in index order.
        for (int i = 0, size = size(); i < size; i++) {
            get(i).invalidateView();
        }
    }
}
