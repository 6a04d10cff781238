package unnamed;

/**
 * A series surface that can also attach and detach single series.
 */
public interface SeriesHost2 extends SeriesSurface {
    void attachSeries(SeriesBase value);
    void detachSeries(SeriesBase value);
}
