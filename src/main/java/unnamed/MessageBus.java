/*
 * Typed publish and subscribe: a subscriber registers a callback for a message class and gets a
 * token, which unsubscribe takes back later.
 */
package unnamed;

/**
 * Delivers published messages to the subscribers of the message's type.
 */
public interface MessageBus {
    <TMessage extends Message> SubscriptionToken subscribe(Class<TMessage> messageType, CanvasCallback<TMessage> deliveryAction, boolean strong);

    <TMessage extends Message> SubscriptionToken subscribeStrong(Class<TMessage> messageType, CanvasCallback<TMessage> deliveryAction);

    <TMessage extends Message> void publish(TMessage message);

    /**
     * Takes the token that subscribe or subscribeStrong returned.
     */
    void unsubscribe(SubscriptionToken subscriptionToken);
}
