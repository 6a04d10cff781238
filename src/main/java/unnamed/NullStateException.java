/*
 * IllegalStateException subtype that only forwards a nullable message to its parent.
 */
package unnamed;

import javax.annotation.Nullable;

public class NullStateException extends IllegalStateException {
    public NullStateException(@Nullable String message) {
        super(message);
    }
}
