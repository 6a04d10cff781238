/*
 * Indexed read access to a series' X and Z values and its per-series Y values, plus its sizes and
 * three MeshRenderer views.
 */
package unnamed;

public interface DataSeriesView<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends RenderableSeries2<TX, TY, TZ> {

    TX getXValue(int index);

    TY getYValue(int seriesIndex, int index);

    TZ getZValue(int index);

    int getSeriesCount();

    int getSize();

    MeshRenderer getSeries();

    MeshRenderer getValues();

    MeshRenderer getDataPoints();
}
