package unnamed;

/**
 * An exception used when the subscription is the wrong state
 */
public final class InvalidSubscriptionStateException extends IllegalStateException {

    /**
     * Initializes a new instance of the {@link InvalidSubscriptionStateException} class.
     *
     * @param detailMessage the detail message
     */
    public InvalidSubscriptionStateException(String detailMessage) {
        // Unchecked, because it extends IllegalStateException; callers need not declare it.
        super(detailMessage);
    }
}
