/*
 * Static access point for points-drawing styles. Five shared instances are copied from
 * StrokeStyleDefaults when the class loads and are exposed through getters. createSizedStyle and
 * createCustomStyle build a new drawer on every call.
 */
package unnamed;

public final class StrokeStyles {
    /**
     * Captured once during class initialization, so a later reassignment in StrokeStyleDefaults
     * would not be seen here.
     */
    public static final PointsDrawer defaultStyle = StrokeStyleDefaults.defaultStyle;
    public static final PointsDrawer flatStyle = StrokeStyleDefaults.flatStyle;
    public static final PointsDrawer roundStyle = StrokeStyleDefaults.roundStyle;
    public static final PointsDrawer squareStyle = StrokeStyleDefaults.squareStyle;
    public static final PointsDrawer noneStyle = StrokeStyleDefaults.noneStyle;

    public static PointsDrawer getNoneStyle() {
        return noneStyle;
    }

    public static PointsDrawer createSizedStyle(float percent) {
        return new SizedStrokeStyle(percent);
    }

    public static PointsDrawer createCustomStyle(BrushFactory factory, ShapeStyle rotation, float percent) {
        return new CustomStrokeStyle(factory, rotation, percent);
    }

    public static PointsDrawer getDefaultStyle() {
        return defaultStyle;
    }

    public static PointsDrawer getSquareStyle() {
        return squareStyle;
    }

    public static PointsDrawer getFlatStyle() {
        return flatStyle;
    }

    public static PointsDrawer getRoundStyle() {
        return roundStyle;
    }

}
