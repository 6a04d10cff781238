/*
 * A message that carries the object that sent it, fixed when the message is built.
 */
package unnamed;

/**
 * Base message that remembers who sent it.
 */
public abstract class BaseElement implements Message {
    public final Object sender;

    public BaseElement(Object sender) {
        this.sender = sender;
    }
}
