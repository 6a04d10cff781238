/*
 * Checks that nested suspenders keep the target suspended until the outermost one is disposed.
 * Only then is a single resume handed to setSuspender. The Target counts open suspenders in count,
 * and every suspender passed to setSuspender is recorded in resumes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdateSuspenderImplTest {

    static final class Target implements UpdateSuspendable {
        final AtomicInteger count = new AtomicInteger();
        final List<UpdateSuspender> resumes = new ArrayList<>();

        @Override
        public UpdateSuspender getSuspender() {
            // Each call returns a new suspender bound to this target, so calls nest.
            return new UpdateSuspenderImpl(this);
        }

        @Override
        public AtomicInteger getUpdateSuspenderCount() {
            return count;
        }

        @Override
        public void setSuspender(UpdateSuspender updateSuspender) {
            resumes.add(updateSuspender);
        }
    }

    @Test
    public void suspendedUpdatesRunOnceWhenTheOutermostSuspenderIsDisposed() {
        Target target = new Target();
        UpdateSuspenderImpl.runWithUpdatesSuspended(target, () -> {
            try (UpdateSuspender inner = target.getSuspender()) {
                assertTrue(UpdateSuspenderImpl.isSuspended(target));
            }
            assertTrue(UpdateSuspenderImpl.isSuspended(target));
            // Disposing the inner suspender hands over no resume while the outer one is still
            // open.
            assertEquals(0, target.resumes.size());
        });

        assertFalse(UpdateSuspenderImpl.isSuspended(target));
        assertEquals(1, target.resumes.size());
        assertTrue(target.resumes.get(0).isFinished());
    }

    @Test
    public void secondDisposeCountsNothingAndSuspenderCanSkipTheResume() {
        Target target = new Target();
        UpdateSuspender outer = target.getSuspender();
        UpdateSuspender inner = target.getSuspender();
        inner.dispose();
        // The second dispose of the same suspender changes nothing; the target stays suspended
        // because outer is still open.
        inner.dispose();
        assertTrue(UpdateSuspenderImpl.isSuspended(target));

        // With its suspended flag cleared, the outer suspender still passes itself to setSuspender
        // on dispose and brings the count to 0, but it does not report itself finished.
        outer.setSuspended(false);
        outer.dispose();
        assertEquals(0, target.count.get());
        assertEquals(1, target.resumes.size());
        assertFalse(target.resumes.get(0).isFinished());
    }
}
