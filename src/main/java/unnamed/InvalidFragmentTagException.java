/*
 * Describes a fragment added through a fragment tag. The message joins the fragment's and
 * container's string forms, so a null container shows as "null".
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/* 表示使用 <fragment> 标签向容器添加 Fragment 的违规 */
public final class InvalidFragmentTagException extends FragmentViolation {
    public InvalidFragmentTagException(@NonNull Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment +
                " to container " + container);
    }
}
