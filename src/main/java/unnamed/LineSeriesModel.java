/*
 * Point series pass data with two more mutable float fields for donut drawing.
 */
package unnamed;

/**
 * Donut render pass data: the pie slice states plus the hole radius and band width.
 */
public class LineSeriesModel extends PointSeriesBase {
    public float innerRadius;
    public float bandWidth;
}
