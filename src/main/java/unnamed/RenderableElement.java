/*
 * canRender tells whether the element can draw; render draws it for the given slot key.
 */
package unnamed;

/**
 * An element drawn in the frames of a 3D surface.
 */
public interface RenderableElement {
    boolean canRender();

    void render(SlotKey slotKey);
}
