package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

public class BandSeriesHitTester extends SeriesRendererBase<SeriesWrapper> {
  public final BezierSegment tempBounds = new BezierSegment();
  public final PointFactory.SegmentHitTest xHitInfo = new PointFactory.SegmentHitTest();
  public final PointFactory.SegmentHitTest yHitInfo = new PointFactory.SegmentHitTest();

  public BandSeriesHitTester() {
    super(SeriesWrapper.class);
  }

  @Override
  public void performSimpleHitTest(DrawBatch drawBatch) {
    // In the simple test, the same result serves as both hit and bounds.
    boolean isHit = PointFactory.hitTest(drawBatch.hitPoint, renderPassState, renderPassData);
    drawBatch.isHit = isHit;
    drawBatch.isWithinBounds = isHit;
  }

  @Override
  public void performHitTest(DrawBatch drawBatch) {
    PointF point = drawBatch.hitPoint;

    float x = point.x;
    float y = point.y;

    SeriesWrapper seriesWrapper = this.renderPassData;

    FloatValues currentSeriesValues1 = seriesWrapper.xCoords;
    FloatValues currentSeriesValues2 = seriesWrapper.y1Coords;
    FloatValues currentSeriesValues3 = seriesWrapper.y2Coords;

    int index = drawBatch.pointIndex;

    // The point is tested against the y1 line and the y2 line at the same index. The band is
    // checked only if both lines find a segment. Otherwise drawBatch is left unchanged.
    boolean isXHit = xHitInfo.test(currentSeriesValues1, currentSeriesValues2, index, x, y, false);
    boolean isYHit = yHitInfo.test(currentSeriesValues1, currentSeriesValues3, index, x, y, false);

    if (isXHit && isYHit) {
      tempBounds.start.set(xHitInfo.start);
      tempBounds.end.set(xHitInfo.end);
      int firstHitIndex = xHitInfo.index;
      // The y1 curve takes the first control sets and the y2 curve the second. tempBounds is
      // reused for both.
      tempBounds.firstControl.set(renderPassData.firstFloatsA.get(firstHitIndex), renderPassData.firstFloatsB.get(firstHitIndex));
      tempBounds.secondControl.set(renderPassData.firstFloatsC.get(firstHitIndex), renderPassData.firstFloatsD.get(firstHitIndex));

      // getYAt gives the curve's y at x, despite the variable name.
      float xIntersectX = tempBounds.getYAt(x);

      tempBounds.start.set(yHitInfo.start);
      tempBounds.end.set(yHitInfo.end);
      int secondHitIndex = yHitInfo.index;
      tempBounds.firstControl.set(renderPassData.secondFloatsA.get(secondHitIndex), renderPassData.secondFloatsB.get(secondHitIndex));
      tempBounds.secondControl.set(renderPassData.secondFloatsC.get(secondHitIndex), renderPassData.secondFloatsD.get(secondHitIndex));

      float yIntersectX = tempBounds.getYAt(x);

      boolean isHit;

      // The two curves can swap order where they cross, so y is checked between the lower and the
      // upper value.
      if (xIntersectX < yIntersectX) {
        isHit = y >= xIntersectX && y <= yIntersectX;
      } else {
        isHit = y >= yIntersectX && y <= xIntersectX;
      }

      drawBatch.isHit = isHit;
      drawBatch.isWithinBounds = PointFactory.hitTest(drawBatch.hitPoint, renderPassState, renderPassData);
    }
  }
}
