package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page adapter base class. Data change observers are kept in a DataSetObservable.
 */
public abstract class ViewPagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Create the page for the given position.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Remove a page for the given position.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /**
     * Returns a title string to describe the specified page.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    public abstract CharSequence getPageTitle(int position);

    /**
     * Returns the proportional width of a given page; 1 by default.
     *
     * @param position The position of the page requested
     * @return Proportional width for the given page position
     */
    public float getPageWidth(int position) {
        // 1 means a page spans the full width.
        return 1.f;
    }

    public void startUpdate(ViewGroup container) {
        // Each ViewGroup method forwards to its deprecated View overload, a no-op here. A subclass
        // may override either one.
        startUpdateFromView(container);
    }

    @Deprecated
    public void setPrimaryItemFromView(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemFromView(container, position, object);
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdateFromView(container);
    }

    @Deprecated
    public void startUpdateFromView(View container) {
    }

    @Deprecated
    public void finishUpdateFromView(View container) {

    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Save any instance state associated with this adapter and its pages.
     *
     * @return Saved state for this adapter
     */
    public Parcelable saveState() {
        // Null means there is no state to save.
        return null;
    }

    /**
     * Restore any instance state associated with this adapter and its pages
     * that was previously saved.
     *
     * @param state   State previously saved
     * @param loader A ClassLoader that should be used to instantiate any restored objects
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws on a null observer or one already registered. Unregistering one
        // not registered also throws.
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    // Only takes the adapter's monitor; the observer is not stored
    public void syncDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
        }
    }
}
