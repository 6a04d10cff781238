package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of an observable collection and an Android Context, both checked non-null at
 * construction, with value equality and hashing over both fields.
 */
public final class CollectionContext<T> {
    public final ObservableCollection<T> collection;
    public final Context context;

    public CollectionContext(ObservableCollection<T> collection, Context context) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(context, "context");
        this.collection = collection;
        this.context = context;
    }

    public final ObservableCollection<T> getCollection() {
        return this.collection;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollectionContext)) {
            return false;
        } else {
            CollectionContext that = (CollectionContext) other;
            // Collections are compared first and contexts only if the collections match; both
            // comparisons use equals on the field values.
            if (!Intrinsics.areEqual(this.collection, that.collection)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.context, that.context);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.collection.hashCode();
        // Standard 31-multiplier combination; since equality uses the same two fields, equal
        // instances get equal hashes.
        result = 31 * result + this.context.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CollectionContext(collection=" + this.collection + ", context=" + this.context + ")";
    }
}
