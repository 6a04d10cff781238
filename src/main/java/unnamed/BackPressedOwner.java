package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle provider that also exposes a back-press dispatcher.
 */
public interface BackPressedOwner extends LifecycleProvider {
    /**
     * Returns the {@link OnBackPressedDispatcher} owned by this owner.
     *
     * @return The OnBackPressedDispatcher.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
