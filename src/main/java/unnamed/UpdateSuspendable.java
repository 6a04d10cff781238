/*
 * Exposes an object's update suspender, a setter to replace it, and an atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public interface UpdateSuspendable {
    UpdateSuspender getSuspender();

    AtomicInteger getUpdateSuspenderCount();

    void setSuspender(UpdateSuspender updateSuspender);

}
