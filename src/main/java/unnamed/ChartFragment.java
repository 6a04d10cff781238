/*
 * Subclass of AndroidX FragmentManager that adds no members of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class ChartFragment extends FragmentManager {

}
