/*
 * Builds an outline Path for a ShapeAppearanceModel inside a bounds rectangle, one corner and one
 * edge for each of four indexes. calculatePath first sets up a corner transform and an edge
 * transform for every index. It then walks the indexes in order, appending each corner and the
 * edge up to the next corner to pathOut, and reports each piece to an optional PathListener. Edge
 * pieces that take the intersection branch are collected in edgePath and joined into pathOut at
 * the end. Scratch paths, points and matrices are instance fields reused by every call, so calls
 * on one instance, including the shared getInstance one, must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

/** Compute a {@link ShapePath} around a {@link ShapeAppearanceModel}. */
public class ShapePathProvider {

  /**
   * Holder idiom: the shared instance is created when getInstance first touches this class, and
   * class initialization runs that creation only once.
   */
  public static class InstanceHolder {
    public static final ShapePathProvider instance = new ShapePathProvider();
  }

  public static ShapePathProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * The corner shape for each index in its own local coordinates, refilled by setupCornerTransform
   * on every calculatePath.
   */
  public final ShapePath[] cornerPaths = new ShapePath[4];
  /**
   * For each index, translates to the corner's position on bounds after rotating by
   * getAngleForIndex, mapping cornerPaths points into bounds coordinates.
   */
  public final Matrix[] cornerTransforms = new Matrix[4];
  /**
   * For each index, placed at the mapped end point of that corner with the same rotation, and used
   * to lay out the edge that follows it.
   */
  public final Matrix[] edgeTransforms = new Matrix[4];

  public final PointF tempPoint = new PointF();
  public final Path edgePath = new Path();
  /**
   * The bounds rectangle as a path; edge pieces in the intersection branch are subtracted from it
   * and measured against it.
   */
  public final Path boundsPath = new Path();
  public final ShapePath tempCornerPath = new ShapePath();
  /**
   * Two-element x,y buffers for Matrix.mapPoints, overwritten by almost every helper.
   */
  public final float[] tempPoints = new float[2];
  public final float[] tempPointsAlt = new float[2];
  public final Path cornerPath = new Path();
  public final Path edgeIntersectPath = new Path();

  /**
   * When false, appendEdgePath always appends edges straight to the output path and does no
   * Path.op work.
   */
  public boolean intersectionEnabled = true;

  /** Interface for listening for paths during calculation. */
  public interface PathListener {
    /**
     * Called when a corner path is created.
     *
     * @param cornerPath the corner path.
     * @param transform the transform from the corner shape to the appearance's coord system.
     * @param cornerIndex the index of the path.
     */
    void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int cornerIndex);

    /**
     * Called when a edge path is created.
     *
     * @param edgePath the edge path.
     * @param transform the transform from the edge shape to the appearance's coord system.
     * @param edgeIndex the index of the path.
     */
    void onEdgePathCreated(ShapePath edgePath, Matrix transform, int edgeIndex);
  }

  /**
   * Each slot gets its own objects, so the four indexes never share a path or a matrix.
   */
  public ShapePathProvider() {
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ShapePath();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  /**
   * Calculates a Path along the given {@link ShapeAppearanceModel} and reports calculated values to
   * a {@code PathListener}
   */
  public void calculatePath(
      ShapeAppearanceModel shapeAppearance,
      float interpolation,
      RectF bounds,
      PathListener pathListener,
      Path pathOut) {
    // rewind empties each path but keeps its internal storage for reuse.
    pathOut.rewind();
    edgePath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    PathParams pathParams =
        new PathParams(shapeAppearance, interpolation, bounds, pathListener, pathOut);

    // Initialize transformations that help in calculating additional shape information.
    for (int index = 0; index < 4; index++) {
      setupCornerTransform(pathParams, index);
      setupEdgeTransform(index);
    }

    // Uses the calculation functions to amend the path with each curve corner and the edges
    // in-between based on the shape appearance and bounds.
    for (int index = 0; index < 4; index++) {
      // This is a separate loop from the setup loop because each edge reads the next corner's path
      // and transform, and index 3 wraps to corner 0, so all four corners must be ready first.
      appendCornerPath(pathParams, index);
      appendEdgePath(pathParams, index);
    }
    // close joins the last edge back to the start point set by moveTo at index 0.
    pathOut.close();
    edgePath.close();

    // Union of two paths requires KitKat or later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !edgePath.isEmpty()) {
      // Path.op needs KitKat, the same guard as in appendEdgePath, so on older versions edgePath
      // never receives pieces and no union happens.
      pathOut.op(edgePath, Path.Op.UNION);
    }
  }

  /**
   * Calculates a Path along the given {@link ShapeAppearanceModel} using a default PathListener
   * (with no path recording).
   */
  public void calculatePathWithoutListener(
      ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, Path pathOut) {
    // A null listener makes appendCornerPath and appendEdgePath skip their callbacks.
    calculatePath(shapeAppearance, interpolation, bounds, null, pathOut);
  }

  /** Determines the position of each corner. */
  public final void getCornerPosition(int index, RectF bounds, PointF pointOut) {
    float y;
    float x;

    // Index 0 and any value outside 1 to 3 give the top-right point; then, going clockwise, 1 is
    // bottom-right, 2 bottom-left and 3 top-left.
    switch (index) {
      case 1:
        x = bounds.right;
        y = bounds.bottom;
        break;
      case 2:
        x = bounds.left;
        y = bounds.bottom;
        break;

      case 3:
        x = bounds.left;
        y = bounds.top;
        break;
      default:
        x = bounds.right;
        y = bounds.top;
        break;
    }
    pointOut.set(x, y);
  }

  /** Determines the angle that the corner needs to be drawn correctly in each corner position. */
  public final float getAngleForIndex(int index) {
    // Example: index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 360, a quarter turn
    // more at each position.
    return (index + 1) * 90;
  }

  public final RectFunction getCornerSize(int index, ShapeAppearanceModel shapeAppearance) {
    // Index 0 and any value outside 1 to 3 fall through to the top-left size.
    switch (index) {
      case 1:
        return shapeAppearance.getTopRightCornerSize();
      case 2:
        return shapeAppearance.getBottomRightCornerSize();
      case 3:
        return shapeAppearance.getBottomLeftCornerSize();
      default:
        return shapeAppearance.getTopLeftCornerSize();
    }
  }

  public final MarkerHelper getCornerTreatment(int index, ShapeAppearanceModel shapeAppearance) {
    // Index 0 and any value outside 1 to 3 fall through to the top-left treatment.
    switch (index) {
      case 1:
        return shapeAppearance.getTopRightCornerTreatment();
      case 2:
        return shapeAppearance.getBottomRightCornerTreatment();
      case 3:
        return shapeAppearance.getBottomLeftCornerTreatment();
      default:
        return shapeAppearance.getTopLeftCornerTreatment();
    }
  }

  public final EdgeTreatment getEdgeTreatment(int index, ShapeAppearanceModel shapeAppearance) {
    // Index 0 and any value outside 1 to 3 fall through to the top edge.
    switch (index) {
      case 1:
        return shapeAppearance.getRightEdge();
      case 2:
        return shapeAppearance.getBottomEdge();
      case 3:
        return shapeAppearance.getLeftEdge();
      default:
        return shapeAppearance.getTopEdge();
    }
  }

  /** Determines the distance to the edge of the shape from the center of the edge. */
  public final float getEdgeCenterDistance(RectF bounds, int cornerIndex) {
    // Maps the corner path's x and y into bounds coordinates, then measures from the bounds centre
    // along one axis: horizontally for indexes 1 and 3, vertically for 0 and 2. Example: bounds
    // from 0 to 100 wide and a mapped x of 80 at index 1 give |50 - 80| = 30.
    tempPoints[0] = cornerPaths[cornerIndex].x;
    tempPoints[1] = cornerPaths[cornerIndex].y;
    cornerTransforms[cornerIndex].mapPoints(tempPoints);

    boolean isHorizontal = cornerIndex == 1 || cornerIndex == 3;
    return Math.abs(isHorizontal ? (bounds.centerX() - tempPoints[0]) : (bounds.centerY() - tempPoints[1]));
  }

  public final void setupCornerTransform(PathParams pathParams, int index) {
    // Writes the shape into cornerPaths[index] through the edge treatment's applyEdge, with a
    // fixed 90 and the corner size; setupEdgeTransform for the same index reads the result
    // afterwards.
    RectFunction cornerSize = getCornerSize(index, pathParams.shapeAppearance);
    getEdgeTreatment(index, pathParams.shapeAppearance)
        .applyEdge(
            this.cornerPaths[index], 90, pathParams.interpolation, pathParams.bounds, cornerSize);

    float edgeAngle = getAngleForIndex(index);
    // setTranslate followed by preRotate rotates points about the origin first and then moves them
    // to the corner position.
    cornerTransforms[index].reset();
    getCornerPosition(index, pathParams.bounds, tempPoint);
    cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
    cornerTransforms[index].preRotate(edgeAngle);
  }

  public final void setupEdgeTransform(int index) {
    // Relies on this index's corner transform being set up, since it maps that corner's end point.
    tempPoints[0] = cornerPaths[index].getEndX();
    tempPoints[1] = cornerPaths[index].getEndY();
    cornerTransforms[index].mapPoints(tempPoints);

    float edgeAngle = getAngleForIndex(index);
    edgeTransforms[index].reset();
    edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
    edgeTransforms[index].preRotate(edgeAngle);
  }

  public final void appendCornerPath(PathParams pathParams, int index) {
    tempPoints[0] = cornerPaths[index].getStartX();
    tempPoints[1] = cornerPaths[index].getStartY();
    cornerTransforms[index].mapPoints(tempPoints);

    // Index 0 starts a new contour; later indexes draw a line from the previous edge's end to this
    // corner's start, so the indexes must be appended in order.
    if (index == 0) {
      pathParams.path.moveTo(tempPoints[0], tempPoints[1]);
    } else{
      pathParams.path.lineTo(tempPoints[0], tempPoints[1]);
    }

    cornerPaths[index].applyToPath(cornerTransforms[index], pathParams.path);
    if (pathParams.listener != null) {
      pathParams.listener.onCornerPathCreated(cornerPaths[index], cornerTransforms[index], index);
    }
  }

  public final void appendEdgePath(PathParams pathParams, int index) {
    // Wraps so that the edge after index 3 runs to corner 0.
    int nextIndex = (index + 1) % 4;

    tempPoints[0] = cornerPaths[index].getEndX();
    tempPoints[1] = cornerPaths[index].getEndY();
    cornerTransforms[index].mapPoints(tempPoints);
    tempPointsAlt[0] = cornerPaths[nextIndex].getStartX();
    tempPointsAlt[1] = cornerPaths[nextIndex].getStartY();
    cornerTransforms[nextIndex].mapPoints(tempPointsAlt);

    // The gap between this corner's end and the next corner's start, less 0.001 and never below
    // zero. Example: end (10,0) and next start (13,4) give 5, then 4.999.
    float edgeIntersectionCheckEpsilon = (float) Math.hypot(tempPoints[0] - tempPointsAlt[0], tempPoints[1] - tempPointsAlt[1]);
    edgeIntersectionCheckEpsilon = Math.max(edgeIntersectionCheckEpsilon - .001f, 0);
    float offset = getEdgeCenterDistance(pathParams.bounds, index);

    // tempCornerPath is shared by all four edges and starts at the local origin, which
    // edgeTransforms[index] maps to this corner's end point.
    tempCornerPath.moveTo(0, 0);
    MarkerHelper cornerTreatment = getCornerTreatment(index, pathParams.shapeAppearance);
    cornerTreatment.applyOffset(edgeIntersectionCheckEpsilon, offset, pathParams.interpolation, tempCornerPath);

    // cornerPath holds the edge piece in bounds coordinates for the intersection tests below.
    cornerPath.reset();
    tempCornerPath.applyToPath(edgeTransforms[index], cornerPath);

    ShapePath path;
    Matrix transform;
    Path finalPath;

    // The piece goes to edgePath when intersection is enabled, Path.op is available and either the
    // treatment reports enabled or the piece overlaps one of its two corners; otherwise it goes
    // straight into the output path.
    if (intersectionEnabled
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (cornerTreatment.isEnabled()
            || intersectsEdge(cornerPath, index)
            || intersectsEdge(cornerPath, nextIndex))) {
      cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
      tempPoints[0] = tempCornerPath.getStartX();
      tempPoints[1] = tempCornerPath.getStartY();
      edgeTransforms[index].mapPoints(tempPoints);
      // moveTo starts a separate contour in edgePath at the piece's mapped start, so it does not
      // join earlier pieces.
      this.edgePath.moveTo(tempPoints[0], tempPoints[1]);
      path = tempCornerPath;
      transform = edgeTransforms[index];
      finalPath = this.edgePath;
    } else {
      path = tempCornerPath;
      transform = edgeTransforms[index];
      finalPath = pathParams.path;
    }
    // Both branches append the same tempCornerPath through the same transform; only the
    // destination path differs.
    path.applyToPath(transform, finalPath);
    if (pathParams.listener != null) {
      pathParams.listener.onEdgePathCreated(tempCornerPath, edgeTransforms[index], index);
    }
  }

  /**
   * Draws the corner at index into edgeIntersectPath in bounds coordinates and intersects path
   * with it in place, so path is left holding only the overlap. Returns true when that overlap's
   * bounds have positive width and height.
   */
  public final boolean intersectsEdge(Path path, int index) {
    edgeIntersectPath.reset();
    this.cornerPaths[index].applyToPath(cornerTransforms[index], edgeIntersectPath);
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    edgeIntersectPath.computeBounds(bounds, true);
    path.op(edgeIntersectPath, Path.Op.INTERSECT);
    path.computeBounds(bounds, true);

    return !bounds.isEmpty() || bounds.width() > 1 && bounds.height() > 1;
  }

  /** Holder class to simplify passing around many variables of similar use. */
  public static final class PathParams {

    /**
     * May be null; appendCornerPath and appendEdgePath check it before every callback.
     */
    public final ShapePathProvider.PathListener listener;

    public final ShapeAppearanceModel shapeAppearance;

    /**
     * Passed unchanged to applyEdge and applyOffset.
     */
    public final float interpolation;

    public final RectF bounds;

    /**
     * The same object as calculatePath's pathOut; corners and directly appended edges go here.
     */
    public final Path path;

    public PathParams(
        ShapeAppearanceModel shapeAppearance,
        float interpolation,
        RectF bounds,
        ShapePathProvider.PathListener listener,
        Path path) {
      this.listener = listener;
      this.shapeAppearance = shapeAppearance;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }
}
