package unnamed;

/**
 * A message carried by a MessageBus.
 */
public interface Message {
}
