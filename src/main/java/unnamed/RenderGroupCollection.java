/*
 * Four render groups are created up front under keys 0 to 3. draw runs them in key order, and each
 * group invokes its callbacks in the order they were added, all with the same render context and
 * brush factory. Callers register drawing work through getGroup(key).addCallback.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class RenderGroupCollection extends ResourceBase implements RenderHost {
    public final SparseArray<RenderGroup> groups = new SparseArray<>();

    public RenderGroupCollection() {
        groups.put(0, new RenderGroup());
        groups.put(1, new RenderGroup());
        groups.put(2, new RenderGroup());
        groups.put(3, new RenderGroup());
    }
    
    public RenderGroup getGroup(int key) {
        // Keys other than 0 to 3 give null, because SparseArray.get returns null for absent keys.
        return groups.get(key);
    }

    @Override
    public void draw(@NonNull RenderContext renderContext, @NonNull BrushFactory brushFactory) {
        // Fixed order: every callback in group 0 runs before any callback in group 1, and so on.
        groups.get(0).draw(renderContext, brushFactory);
        groups.get(1).draw(renderContext, brushFactory);
        groups.get(2).draw(renderContext, brushFactory);
        groups.get(3).draw(renderContext, brushFactory);
    }

    @Override
    public void dispose() {
        // Empties each group's callbacks but keeps the groups, so getGroup stays valid after
        // dispose.
        for (int i = 0, c = groups.size(); i < c; i++) {
            groups.valueAt(i).dispose();
        }
    }

    public static final class RenderGroup extends ResourceBase implements RenderHost {
        public final ArrayList<TwoArgCallback<RenderContext, BrushFactory>> callbacks = new ArrayList<>();

        public void addCallback(@NonNull TwoArgCallback<RenderContext, BrushFactory> callback) {
            callbacks.add(callback);
        }
        
        @Override
        public void draw(@NonNull RenderContext renderContext, @NonNull BrushFactory brushFactory) {
            // The size is read once, so callbacks added during a draw pass do not run until the
            // next pass.
            for (int i = 0, c = callbacks.size(); i < c; ++i) {
                TwoArgCallback<RenderContext, BrushFactory> callback = callbacks.get(i);
                callback.invoke(renderContext, brushFactory);
            }
        }

        @Override
        public void dispose() {
            callbacks.clear();
        }
    }
}
