/*
 * Mirrors changes in an observable collection of views onto a view group. Each removed view is
 * detached and each added view attached, and every removal or addition is wrapped in its own
 * Runnable handed to UiThread.runOnMainThread instead of touching the group directly.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ChildrenUpdater
        implements CollectionObserver<View> {


    public final ViewGroup group;

    public ChildrenUpdater(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onCollectionChanged(ObservableCollection<View> collection, CollectionChangedEventArgs<View> args) {
        {
            // Removals are posted before additions, so a view listed both as old and new is queued
            // to be removed first and then added back.
            List<View> oldItems = args.getOldItems();
            for (int i = 0; i < oldItems.size(); i++) {
                View view = oldItems.get(i);
                UiThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        group.removeView(view);
                    }
                });
            }
        }
        {
            List<View> newItems = args.getNewItems();
            for (int i = 0; i < newItems.size(); i++) {
                View view = newItems.get(i);
                UiThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        group.addView(view);
                    }
                });
            }
        }
    }
}
