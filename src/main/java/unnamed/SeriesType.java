/*
 * One constant per kind of data series a renderer may be given.
 */
package unnamed;

/**
 * The kind of a data series, so renderers can tell which they were given.
 */
public enum SeriesType {
    Xy,
    Xyy,
    Xyz,
    Ohlc,
    Hlc,
    Heatmap
}
