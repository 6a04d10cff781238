/*
 * An immutable pair of the bus and the message type of one subscription. It does not override
 * equals, so tokens compare by identity.
 */
package unnamed;

/**
 * Identifies one subscription of a bus; passed back to unsubscribe.
 */
public final class SubscriptionToken {
    public final MessageBus bus;
    public final Class<?> messageType;

    public SubscriptionToken(MessageBus bus, Class<?> messageType) {
        this.bus = bus;
        this.messageType = messageType;
    }

    public Class<?> getMessageType() {
        return messageType;
    }
}
