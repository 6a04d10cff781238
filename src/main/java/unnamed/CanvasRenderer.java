/*
 * Pairs the sender passed to BaseElement with a public canvas field that the sender fills in; the
 * class adds no behaviour of its own.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Message a ChartCanvasView publishes after drawing its series: the canvas is set only while the
 * message is delivered, so subscribers draw on top of the series.
 */
public class CanvasRenderer extends BaseElement {
    public Canvas canvas;

    public CanvasRenderer(ChartCanvasView sender) {
        super(sender);
    }
}
