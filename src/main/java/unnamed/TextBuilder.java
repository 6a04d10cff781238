/*
 * addText queues one label at a position and returns the same builder, so calls can be chained
 * before flush.
 */
package unnamed;

/**
 * Collects labels for one font and colour and draws them at flush.
 */
public interface TextBuilder {
    TextBuilder addText(float x, float y, String text);

    void flush();
}
