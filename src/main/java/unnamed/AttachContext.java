package unnamed;

import androidx.annotation.NonNull;

/**
 * Type-keyed services of an element: registered, looked up and removed by their type.
 */
public interface AttachContext {
    <T> void register(@NonNull Class<T> type, @NonNull T instance);

    <T> T getService(@NonNull Class<T> type);

    <T> void unregister(@NonNull Class<T> type);
}
