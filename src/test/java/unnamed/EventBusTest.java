/*
 * Checks that the event bus delivers a published message to weak and strong subscribers in the
 * order they subscribed, and stops delivering after a token is unsubscribed. It also checks that
 * subscribers are matched by the message's exact class rather than its supertypes, and that a null
 * message or callback is rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

    static class Ping extends BaseElement {
        Ping() {
            super(null);
        }
    }

    static final class LoudPing extends Ping {
    }

    @Test
    public void weakAndStrongSubscribersGetMessagesUntilUnsubscribed() {
        EventBus bus = new EventBus();
        List<String> received = new ArrayList<>();
        // Kept in a local variable, so the callback stays strongly reachable for the whole test
        // and only the token decides whether it is still called.
        CanvasCallback<Ping> weak = p -> received.add("weak");
        SubscriptionToken weakToken = bus.subscribe(Ping.class, weak, false);
        SubscriptionToken strongToken = bus.subscribeStrong(Ping.class, p -> received.add("strong"));

        bus.publish(new Ping());
        assertEquals(List.of("weak", "strong"), received);

        bus.unsubscribe(weakToken);
        bus.publish(new Ping());
        assertEquals(List.of("weak", "strong", "strong"), received);

        bus.unsubscribe(strongToken);
        // Unsubscribing the same token a second time must not throw, and it changes nothing.
        bus.unsubscribe(strongToken);
        bus.publish(new Ping());
        assertEquals(3, received.size());
    }

    @Test
    public void deliveryFollowsTheExactMessageClassAndNullIsRejected() {
        EventBus bus = new EventBus();
        List<Ping> received = new ArrayList<>();
        bus.subscribeStrong(Ping.class, received::add);

        // LoudPing extends Ping, yet the Ping subscriber receives nothing, so delivery is keyed by
        // the message's exact runtime class.
        bus.publish(new LoudPing());
        assertEquals(0, received.size());
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        assertThrows(NullPointerException.class, () -> bus.subscribeStrong(Ping.class, null));
    }
}
