/*
 * Abstract base that declares state-saved and child-view queries, plus a deprecated helper that
 * creates a Fragment by class name through Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactoryBase {
    public abstract boolean isStateSaved();
    public abstract View getChildView(int index);

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }
}
