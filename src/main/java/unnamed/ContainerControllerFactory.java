/*
 * Produces an androidx.fragment.app.m instance from a supplied container ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public interface ContainerControllerFactory {
  androidx.fragment.app.m createContainer(
      ViewGroup containerView);
}
