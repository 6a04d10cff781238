/*
 * Stores each bubble's position, through the hit-test location setter, and its size into the draw
 * batch it is given.
 */
package unnamed;

public class BubbleRenderableSeries extends HitTestableRenderer<BubbleRenderPassData>
{
    public BubbleRenderableSeries() {
        super(BubbleRenderPassData.class);
    }
    
    @Override
    public void drawBubble(final DrawBatch drawBatch, final float x, final float y, final float size) {
        this.setHitTestLocation(drawBatch, x, y);
        drawBatch.size = size;
    }
}
