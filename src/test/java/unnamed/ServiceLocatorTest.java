/*
 * Checks the lookup rules of ServiceLocator. A service is found only under the exact type it was
 * registered with, and a child locator answers from its own entries before its parent's. Reset
 * drops the link to the parent but keeps the child's own entries.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServiceLocatorTest {

    @Test
    public void serviceIsResolvedByTypeUntilUnregistered() {
        ServiceLocator services = new ServiceLocator();
        EventBus bus = new EventBus();
        services.register(MessageBus.class, bus);

        assertSame(bus, services.getService(MessageBus.class));
        // bus is an EventBus but was registered only under MessageBus, so a lookup by its concrete
        // class finds nothing.
        assertNull(services.getService(EventBus.class));

        services.unregister(MessageBus.class);
        assertNull(services.getService(MessageBus.class));
    }

    @Test
    public void ownServicesComeBeforeTheParentsAndResetDetaches() {
        ServiceLocator parent = new ServiceLocator();
        ServiceLocator child = new ServiceLocator();
        EventBus parentBus = new EventBus();
        EventBus childBus = new EventBus();
        parent.register(MessageBus.class, parentBus);
        parent.register(EventBus.class, parentBus);
        // Parent and child both register MessageBus, so the child's entry must win over the
        // parent's.
        child.register(MessageBus.class, childBus);

        child.setServiceLocator(parent);
        assertTrue(child.isInitialized());
        assertSame(childBus, child.getService(MessageBus.class));
        assertSame(parentBus, child.getService(EventBus.class));

        child.reset();
        assertFalse(child.isInitialized());
        // EventBus was registered only in the parent, so once reset drops the parent it is no
        // longer found.
        assertNull(child.getService(EventBus.class));
        assertSame(childBus, child.getService(MessageBus.class));
    }
}
