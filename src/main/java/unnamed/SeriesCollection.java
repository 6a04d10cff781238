package unnamed;

import android.graphics.PointF;

public class SeriesCollection implements Styleable {
  /**
   * A read-only view of nodes, each mapped to a SeriesOverlay by seriesMapper.
   */
  public final ReadOnlyProjectionList<SeriesOverlay, Node> seriesCollection;
  public final PointF tempPoint = new PointF();

  public SeriesCollection(Mapper2<Node, SeriesOverlay> seriesMapper) {
    this.seriesCollection = new ReadOnlyProjectionList<SeriesOverlay, Node>(seriesMapper);
  }

  @Override
  public void applyStyle(StyleContext context) {
    // Overlays take the style in list order; series without an overlay are skipped.
    for (SeriesOverlay series : seriesCollection) {
      if (series instanceof Styleable) ((Styleable) series).applyStyle(context);
    }
  }

}
