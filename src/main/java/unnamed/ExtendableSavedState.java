/*
 * Saved view state that carries, besides the superclass state, a map from string keys to Bundles.
 * writeToParcel writes the entry count, then all keys as one array, then all bundles as one array,
 * and the private parcel constructor reads them back in that same order. CREATOR builds instances
 * from a parcel, with or without a class loader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;
import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // Without a loader, null is passed to the parcel constructor and on to the superclass.
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    /**
     * Final but mutable: entries are added to this map after construction, and its contents are
     * what get written to the parcel.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count must be read first, because readStringArray and readTypedArray fill arrays
        // that are already sized to hold every entry.
        int count = in.readInt();
        String[] keys = new String[count];
        in.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        in.readTypedArray(bundles, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(count);
        // Keys and bundles are paired by index, which holds because writeToParcel fills both
        // arrays from the same map index.
        for (int i = 0; i < count; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // An empty map writes a count of 0 followed by two empty arrays, which the reader turns
        // back into an empty map.
        int count = this.states.size();
        dest.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];

        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(bundles, 0);
    }
}
