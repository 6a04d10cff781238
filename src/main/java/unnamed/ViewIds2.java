/*
 * Holds one resource view id as a public static constant.
 */
package unnamed;

import com.ixvevio.examples.R;

public final class ViewIds2 {
    public static final int viewId = R.id.example_charttype_realtimeticking;
}
