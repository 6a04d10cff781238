package unnamed;

import android.content.Context;

/**
 * Receives an Android {@link android.content.Context}.
 */
public interface ContextAttachable {
    /**
     * Attaches the given context.
     *
     * @param context The {@link android.content.Context} to attach
     */
    void attachContext(Context context);
}
