/*
 * Hit tests a band drawn between two curves that share their x coordinates. The plain fallback
 * sets both flags from whether the touch point lies within the bounds of the render data. The
 * radius fallback finds the segment under the touch x on each line and rebuilds it as a cubic
 * curve in the shared tempBounds, using its control points. It counts a hit when the touch y lies
 * between the two curve values.
 */
package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

public class BandSeriesHitTester extends SeriesRendererBase<OverlayRenderPassData> {
  public final CubicSegment tempBounds = new CubicSegment();
  public final PointFactory.HitTestResult xHitInfo = new PointFactory.HitTestResult();
  public final PointFactory.HitTestResult yHitInfo = new PointFactory.HitTestResult();

  public BandSeriesHitTester() {
    super(OverlayRenderPassData.class);
  }

  @Override
  public void hitTestFallback(DrawBatch drawBatch) {
    boolean isHit = PointFactory.isWithinBounds(drawBatch.touchPoint, renderPassData);
    drawBatch.isHit = isHit;
    drawBatch.isWithinBounds = isHit;
  }

  @Override
  public void hitTestFallbackRadius(DrawBatch drawBatch) {
    PointF point = drawBatch.touchPoint;

    float x = point.x;
    float y = point.y;

    OverlayRenderPassData seriesWrapper = this.renderPassData;

    FloatValues currentSeriesValues1 = seriesWrapper.xCoordinates;
    FloatValues currentSeriesValues2 = seriesWrapper.yCoordinates;
    FloatValues currentSeriesValues3 = seriesWrapper.y1Coordinates;

    float hitRadius = drawBatch.hitRadius;

    // The point is tested against the segment of the y1 line and of the y2 line under its x. The
    // band is checked only if both lines find a segment. Otherwise drawBatch is left unchanged.
    boolean isXHit = xHitInfo.hitTest(currentSeriesValues1, currentSeriesValues2, hitRadius, x, y, false);
    boolean isYHit = yHitInfo.hitTest(currentSeriesValues1, currentSeriesValues3, hitRadius, x, y, false);

    if (isXHit && isYHit) {
      tempBounds.startPoint.set(xHitInfo.startPoint);
      tempBounds.endPoint.set(xHitInfo.endPoint);
      int firstHitIndex = xHitInfo.index;
      // The control points come from the first line's A/B and C/D arrays, at the index of the
      // segment that was hit.
      tempBounds.control1.set(renderPassData.firstFloatsA.get(firstHitIndex), renderPassData.firstFloatsB.get(firstHitIndex));
      tempBounds.control2.set(renderPassData.firstFloatsC.get(firstHitIndex), renderPassData.firstFloatsD.get(firstHitIndex));

      // This value has to be read before tempBounds is overwritten with the second line's segment
      // below.
      float xIntersectX = tempBounds.getYAt(x);

      tempBounds.startPoint.set(yHitInfo.startPoint);
      tempBounds.endPoint.set(yHitInfo.endPoint);
      int secondHitIndex = yHitInfo.index;
      tempBounds.control1.set(renderPassData.secondFloatsA.get(secondHitIndex), renderPassData.secondFloatsB.get(secondHitIndex));
      tempBounds.control2.set(renderPassData.secondFloatsC.get(secondHitIndex), renderPassData.secondFloatsD.get(secondHitIndex));

      float yIntersectX = tempBounds.getYAt(x);

      boolean isHit;

      // Either line may be the upper one. Example: with values 40 and 80 at x, y 60 is a hit and y
      // 90 is not; if both values are equal, only that exact y is a hit.
      if (xIntersectX < yIntersectX) {
        isHit = y >= xIntersectX && y <= yIntersectX;
      } else {
        isHit = y >= yIntersectX && y <= xIntersectX;
      }

      drawBatch.isHit = isHit;
      drawBatch.isWithinBounds = PointFactory.isWithinBounds(drawBatch.touchPoint, renderPassData);
    }
  }
}
