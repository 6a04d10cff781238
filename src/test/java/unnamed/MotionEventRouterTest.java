/*
 * Checks that the motion router links targets sharing an event group across different sources.
 * Registering a target adds one dispatcher to its source, and a touch on one source reaches every
 * enabled target of that group in registration order. A handled touch skips siblings that refuse
 * handled events. Unregistering every target removes all dispatchers and empties the static list
 * of touchable targets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotionEventRouterTest {

    /**
     * A source that accepts every hit test and only records the dispatchers the router adds and
     * removes.
     */
    static final class Source implements SeriesHost2 {
        final List<MotionEventDispatcher> dispatchers = new ArrayList<>();
        public void addMotionEventDispatcher(MotionEventDispatcher value) { dispatchers.add(value); }
        public void removeMotionEventDispatcher(MotionEventDispatcher value) { dispatchers.remove(value); }
        public View getView() { return null; }
        public boolean hitTestXY(float x, float y) { return true; }
        public boolean hitTestCoordinates(float x, float y, HitTestMode relativeTo) { return true; }
        public boolean hitTestRect(RectF rect, HitTestMode relativeTo) { return true; }
        public boolean hitTestPoint(PointF point, HitTestMode relativeTo) { return true; }
    }

    /**
     * Writes each touch or generic motion it receives into a shared log, and marks touches handled
     * when handles is set.
     */
    static final class Target implements GroupedTarget {
        final String name, group;
        final List<String> log;
        boolean enabled = true, handles, receiveHandled;
        Target(String name, String group, List<String> log) { this.name = name; this.group = group; this.log = log; }
        public String getEventGroup() { return group; }
        public boolean isEnabled() { return enabled; }
        public boolean getReceiveHandledEvents() { return receiveHandled; }
        public String getTargetName() { return name; }
        /**
         * The |= keeps a handled flag that an earlier target already set.
         */
        public void onTouch(TouchPointHandler args) { log.add(name); args.handled |= handles; }
        public void onGenericMotion(TouchPointHandler args) { log.add("generic " + name); }
    }

    @Test
    public void touchesReachTheSiblingsOfTheGroupAcrossSources() {
        List<String> log = new ArrayList<>();
        Source first = new Source(), second = new Source();
        Target a = new Target("a", "g", log), b = new Target("b", "g", log), c = new Target("c", "other", log),
                d = new Target("d", "g", log);
        MotionEventRouter router = new MotionEventRouter();
        router.register(first, a);
        router.register(second, b);
        router.register(second, c);
        router.register(second, d);
        // d is in group g but is disabled after registration, so it is skipped; c belongs to a
        // different group.
        d.enabled = false;
        try {
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
            // The first source holds a single dispatcher, for a; b, c and d sit on the second
            // source.
            assertEquals(1, first.dispatchers.size());
            first.dispatchers.get(0).dispatchTouch(down);
            // A touch dispatched on the first source also reaches b on the second source, because
            // they share group g.
            assertEquals(List.of("a", "b"), log);

            // Once a handles the event, siblings that don't take handled events are skipped.
            log.clear();
            a.handles = true;
            // dispatchTouch returns true once a target has handled the event.
            assertTrue(first.dispatchers.get(0).dispatchTouch(down));
            assertEquals(List.of("a"), log);
            b.receiveHandled = true;
            first.dispatchers.get(0).dispatchGenericMotion(down);
            // The log keeps the touch's "a" entry, then generic motion reaches a and b in
            // registration order.
            assertEquals(List.of("a", "generic a", "generic b"), log);
        } finally {
            // Unregistering in finally keeps the router's static target list empty for other
            // tests.
            for (Target t : List.of(a, b, c, d)) router.unregister(t);
        }
        assertEquals(0, first.dispatchers.size() + second.dispatchers.size());
        // getTouchableTargets is static, so any target left over would leak into other tests.
        assertTrue(MotionEventRouter.getTouchableTargets().isEmpty());
    }
}
