package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of the {@link MessageBus}
 */
// Note: This class is NOT final
public class EventBus implements MessageBus {

    //#region Initialization

    /**
     * Lock object guarding the subscriptions map
     */
    public final Object lock = new Object();

    /**
     * Subscriptions map. Note that there is a list of subscriptions per message type
     */
    public final Map<Class<?>, List<Subscription>> subscribers =
            new HashMap<>();

    //#endregion Initialization

    //#region Subscriptions

    /**
     * Create a subscription for the specified message type
     *
     * @param deliveryAction The action which will be executed when the message is received.
     * @param messageType    The type of message to subscribe to
     * @param strong         Specifies whether to hold a strong reference
     * @param <TMessage>     The type of message. Always a base {@link Message} type
     * @return The {@link SubscriptionToken} used to unsubscribe.
     */
    public final <TMessage extends Message> SubscriptionToken addSubscription(CanvasCallback<TMessage> deliveryAction, Class<TMessage> messageType, boolean strong) {
        Preconditions.checkNotNull(deliveryAction, "deliveryAction");
        Preconditions.checkNotNull(messageType, "messageType");

        // One lock guards the map and every list in it, for subscribe, dispatch and unsubscribe
        // alike.
        synchronized (this.lock) {
            List<Subscription> list = this.subscribers.get(messageType);

            if (list == null) {
                list = new ArrayList<>();
                this.subscribers.put(messageType, list);
            }

            // Each subscription gets its own token, so removal by token removes only that entry.
            SubscriptionToken token = new SubscriptionToken(this, messageType);

            // A weak subscription lets the callback be garbage-collected; its entry stays in the
            // list until unsubscribed.
            Subscription subscription = strong ?
                    new StrongSubscription<>(token, deliveryAction, messageType) :
                    new WeakSubscription<>(token, deliveryAction, messageType);
            list.add(subscription);

            return token;
        }
    }

    /**
     * Dispatch a message of type TMessage to all subscribers
     *
     * @param message The message to deliver
     * @param <TMessage> The type of message. Always a base {@link Message} type
     */
    public final <TMessage extends Message> void dispatch(TMessage message) {
        Preconditions.checkNotNull(message, "message");

        synchronized (this.lock) {
            // Lookup uses the exact runtime class, so subscribers to a supertype or interface of
            // the message are not called.
            Class<?> messageType = message.getClass();
            List<Subscription> list = this.subscribers.get(messageType);

            if (list == null) {
                return;
            }

            // Callbacks run while the lock is held. They must not subscribe or unsubscribe on this
            // bus, since that changes the list being iterated. Other threads block until delivery
            // ends.
            for (Subscription subscription : list) {
                subscription.deliver(message);
            }
        }
    }

    /**
     * Remove the subscription from the subscribers list
     *
     * @param token The {@link SubscriptionToken} returned by Subscribe
     */
    public final void removeSubscription(SubscriptionToken token) {
        Preconditions.checkNotNull(token, "subscriptionToken");

        synchronized (this.lock) {
            Class<?> messageType = token.getMessageType();
            List<Subscription> list = this.subscribers.get(messageType);

            // An unknown message type is a no-op, so unsubscribing twice does not throw.
            if (list == null) {
                return;
            }

            Iterable<Subscription> subscriptionsToRemove =
                    CollectionUtil.filter(list, new ValuePredicate<Subscription>() {
                        @Override
                        public boolean test(Subscription subscription) {
                            // Matched by identity, not equals.
                            return token == subscription.getToken();
                        }
                    });

            // An emptied list remains in the map, ready for later subscriptions of that type.
            for (Subscription subscription : subscriptionsToRemove) {
                list.remove(subscription);
            }
        }
    }

    //#endregion Subscriptions

    //#region IMessageBus

    /**
     * Create a new message subscription
     *
     * @param messageType    The type of message to subscribe to
     * @param deliveryAction Holds an Action{TMessage} which will then be executed when the message is received.
     * @param strong         Specifies whether to hold a strong reference; otherwise only a WeakReference is held
     * @param <TMessage>     The type of message. Always a base {@link Message} type
     * @return The {@link SubscriptionToken} used to unsubscribe.
     */
    @Override
    public <TMessage extends Message> SubscriptionToken subscribe(Class<TMessage> messageType, CanvasCallback<TMessage> deliveryAction, boolean strong) {
        // The argument order differs from addSubscription.
        return this.addSubscription(deliveryAction, messageType, strong);
    }

    /**
     * Publish a message of type TMessage to all subscribers
     *
     * @param message    The message to deliver
     * @param <TMessage> The type of message. Always a base {@link Message} type
     */
    @Override
    public <TMessage extends Message> void publish(TMessage message) {
        this.dispatch(message);
    }

    /**
     * Unsubscribe from a particular message type.
     * <p/>
     * Does not throw an exception if the subscription is not found.
     *
     * @param subscriptionToken The {@link SubscriptionToken} returned by Subscribe
     */
    @Override
    public void unsubscribe(SubscriptionToken subscriptionToken) {
        this.removeSubscription(subscriptionToken);
    }

    /**
     * Create a strong subscription for the specified message type
     *
     * @param deliveryAction Holds a strong reference to an Action{TMessage} which will then be executed when the message is received.
     * @param messageType    The type of message to subscribe to
     * @param <TMessage>     The type of message. Always a base {@link Message} type
     * @return The {@link SubscriptionToken} used to unsubscribe.
     */
    @Override
    public <TMessage extends Message> SubscriptionToken subscribeStrong(Class<TMessage> messageType, CanvasCallback<TMessage> deliveryAction) {
        return this.addSubscription(deliveryAction, messageType, true);
    }

    //#endregion IMessageBus

    //#region PrivateMembers

    public final class WeakSubscription<TMessage extends Message> implements Subscription {
        public final SubscriptionToken token;
        public final WeakReference<CanvasCallback<TMessage>> actionRef;
        public final Class<TMessage> messageType;

        public WeakSubscription(SubscriptionToken subscriptionToken, CanvasCallback<TMessage> deliveryAction, Class<TMessage> messageType) {
            Preconditions.checkNotNull(subscriptionToken, "subscriptionToken");
            Preconditions.checkNotNull(deliveryAction, "deliveryAction");
            Preconditions.checkNotNull(messageType, "messageType");

            this.token = subscriptionToken;
            // Only the reference wrapper is held, so the caller must keep the callback reachable
            // for delivery to continue.
            this.actionRef = new WeakReference<CanvasCallback<TMessage>>(deliveryAction);
            this.messageType = messageType;
        }

        @Override
        public SubscriptionToken getToken() {
            return this.token;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void deliver(Message message) {
            // Rejects messages not assignable to the subscribed type, so the unchecked cast below
            // cannot fail.
            if (!this.messageType.isAssignableFrom(message.getClass())) {
                throw new IllegalArgumentException("Message is not the correct type");
            }

            CanvasCallback<TMessage> deliveryAction = this.actionRef.get();

            // A collected callback is skipped silently.
            if (deliveryAction != null) {
                deliveryAction.apply((TMessage) message);
            }
        }

    }

    public final class StrongSubscription<TMessage extends Message> implements Subscription {
        public final SubscriptionToken token;
        public final CanvasCallback<TMessage> deliveryAction;
        public final Class<TMessage> messageType;

        public StrongSubscription(SubscriptionToken subscriptionToken, CanvasCallback<TMessage> deliveryAction, Class<TMessage> messageType) {
            Preconditions.checkNotNull(subscriptionToken, "subscriptionToken");
            Preconditions.checkNotNull(deliveryAction, "deliveryAction");
            Preconditions.checkNotNull(messageType, "messageType");

            this.token = subscriptionToken;
            this.deliveryAction = deliveryAction;
            this.messageType = messageType;
        }

        @Override
        public SubscriptionToken getToken() {
            return this.token;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void deliver(Message message) {
            if (!this.messageType.isAssignableFrom(message.getClass())) {
                throw new IllegalArgumentException("Message is not the correct type");
            }

            this.deliveryAction.apply((TMessage) message);
        }

    }

//#endregion PrivateMembers
}
