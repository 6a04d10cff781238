/*
 * Parcelable holder for a list of names and a typed list of androidx.fragment.app.b entries. The
 * constructor must read the two lists in the order writeToParcel writes them, names first, or the
 * parcel data is misread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressLint({"BanParcelableUsage"})
public class SavedFragmentState implements Parcelable {
    public static final Parcelable.Creator<SavedFragmentState> CREATOR = new Parcelable.Creator<SavedFragmentState>() {
        @Override
        public SavedFragmentState createFromParcel(Parcel in) {
            return new SavedFragmentState(in);
        }

        @Override
        public SavedFragmentState[] newArray(int size) {
            return new SavedFragmentState[size];
        }
    };
    public final List<String> names;
    public final List<androidx.fragment.app.b> fragments;

    public SavedFragmentState(Parcel in) {
        names = in.createStringArrayList();
        // Entries are rebuilt through that type's CREATOR, matching the writeTypedList call below.
        fragments = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(names);
        dest.writeTypedList(fragments);
    }
}
