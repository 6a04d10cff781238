/*
 * SceneController that also offers a single refresh() operation.
 */
package unnamed;

public interface Refreshable extends SceneController {
    public void refresh();
}
