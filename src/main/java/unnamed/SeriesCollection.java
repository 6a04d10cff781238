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
  public void drawSeries(StyleContext context) {
    // Series draw in list order, so later ones paint over earlier ones.
    for (SeriesOverlay series : seriesCollection) {
      series.drawSeries(context);
    }
  }

}
