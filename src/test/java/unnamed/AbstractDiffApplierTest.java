/*
 * Checks how an AbstractDiffApplier forwards an ObservableCollection's items to a host. Host is a
 * minimal ChartSurfaceComponent that counts invalidations and setSuspender calls and holds the
 * suspension depth and a ServiceLocator. A DiffObserver registered in that locator records
 * callbacks in the same log the applier's addItem and removeItem write to. The test swaps a
 * collection in, changes an item, swaps it out, then changes it again, and compares the whole log
 * against one fixed order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AbstractDiffApplierTest {

    /**
     * getSuspender returns a new UpdateSuspenderImpl bound to this host on every call, and count
     * is the suspension depth they share. Each setSuspender call is tallied in resumes.
     */
    static final class Host implements ChartSurfaceComponent {
        final ServiceLocator services = new ServiceLocator();
        final AtomicInteger count = new AtomicInteger();
        int invalidations, resumes;

        @Override
        public void invalidateElement() {
            invalidations++;
        }

        @Override
        public UpdateSuspender getSuspender() {
            return new UpdateSuspenderImpl(this);
        }

        @Override
        public AtomicInteger getUpdateSuspenderCount() {
            return count;
        }

        @Override
        public void setSuspender(UpdateSuspender updateSuspender) {
            resumes++;
        }

        @Override
        public AttachContext getServices() {
            return services;
        }
    }

    @Test
    public void collectionChangesReachTheHostUnderOneSuspension() {
        Host host = new Host();
        List<String> log = new ArrayList<>();
        host.services.register(DiffObserver.class, new DiffObserver() {
            @Override
            public void onApplied(int sourceId, CollectionChangedEventArgs<?> args) {
                log.add("applied " + sourceId);
            }

            @Override
            public void onSourceDisposed(int sourceId) {
                log.add("disposed " + sourceId);
            }
        });
        // The 7 is the source id the observer's callbacks report.
        AbstractDiffApplier<String> applier = new AbstractDiffApplier<String>(host, 7) {
            @Override
            public void addItem(String item, AttachContext services) {
                log.add("+" + item);
            }

            @Override
            public void removeItem(String item) {
                log.add("-" + item);
            }
        };
        ObservableCollection<String> items = new ObservableCollection<>(List.of("a"));

        // Traced: attaching adds a and reports disposed 7. Setting index 0 removes a, adds b and
        // reports applied 7. Detaching removes b and reports disposed 7 again.
        applier.replace(null, items);
        items.set(0, "b");
        applier.replace(items, null);
        // The applier no longer listens once it is detached, so no +c reaches the log.
        items.add("c");

        assertEquals(List.of("+a", "disposed 7", "-a", "+b", "applied 7", "-b", "disposed 7"), log);
        // One invalidation and one resume for each of the three steps, with the depth back at 0,
        // means every suspension taken was released.
        assertEquals(3, host.invalidations);
        assertEquals(3, host.resumes);
        assertEquals(0, host.count.get());
    }
}
