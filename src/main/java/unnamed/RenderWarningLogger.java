/*
 * Collects warning and error strings in copy-on-write lists and listeners in a copy-on-write set.
 * On dispose it closes every listener and then logs the warnings and the errors as one joined
 * block each, skipping a block when its list is empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RenderWarningLogger extends ResourceBase {

    public final StringBuilder builder = new StringBuilder();

    public final List<String> warnings = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();
    public final Set<Closeable2> listeners = new CopyOnWriteArraySet<>();

    /**
     * Reuses the shared builder after clearing it, and each line gets a trailing newline, so [a,
     * b] yields a, newline, b, newline, while an empty list yields an empty string.
     */
    public final String joinLines(List<String> lines) {
        final StringBuilder builder = this.builder;
        builder.setLength(0);

        final int length = lines.size();
        for (int i = 0; i < length; i++) {
            String line = lines.get(i);
            builder.append(line).append("\n");
        }

        return builder.toString();
    }

    public final void disposeListeners() {
        for (Closeable2 listener : listeners) {
            listener.dispose();
        }
    }

    public void addError(String message) {
        errors.add(message);
    }

    public void addWarning(String message) {
        warnings.add(message);
    }

    public final void reportMessages() {
        final String warninyMessages = joinLines(warnings);
        if (!TextUtils.isEmpty(warninyMessages)) {
            Logger.getInstance().warn("IxveVio Rendering Warnings", warninyMessages);
        }

        final String errorMessages = joinLines(errors);
        if (!TextUtils.isEmpty(errorMessages)) {
            Logger.getInstance().error("IxveVio Rendering Errors", errorMessages);
        }
    }

    public final void addListener(Closeable2 listener) {
        // Null listeners are ignored, and a duplicate is stored once because the set compares by
        // equality.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void dispose() {
        disposeListeners();
        reportMessages();
    }
}
