/*
 * Pairs a delivery callback with the token the bus identifies it by.
 */
package unnamed;

/**
 * One subscriber of a MessageBus, removed by its token.
 */
public interface Subscription {
    SubscriptionToken getToken();

    void deliver(Message message);
}
