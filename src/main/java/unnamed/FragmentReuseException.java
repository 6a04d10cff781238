/*
 * Policy violation for a fragment being reused under an earlier ID; the message names both the
 * fragment and that ID.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentPolicyViolation {
  public FragmentReuseException(Fragment fragment, String previousFragmentId) {
    super(
        fragment,
        "Attempting to reuse fragment "
            + fragment
            + " with previous ID "
            + previousFragmentId);
    // The checks run only after super(), because Java requires the superclass call to come first.
    ParameterChecks.checkNotNullParameter(fragment, "fragment");
    ParameterChecks.checkNotNullParameter(previousFragmentId, "previousFragmentId");
  }
}
