/*
 * Child node and scene controller that is notified when series are added or removed, on updates,
 * and after rendering to a CanvasRenderer.
 */
package unnamed;

public interface RenderableSeriesHost  extends ChildNode, SceneController {

    void onSeriesAdded(CollectionChangedEventArgs<?> rangeCollection);

    void onSeriesRemoved(CollectionChangedEventArgs<?> rangeCollection);
    void onUpdate();
    void onRendered(CanvasRenderer secondaryRenderSurface);
}
