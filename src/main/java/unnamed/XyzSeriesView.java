/*
 * Read access to a grid series: X and Z by index, Y by an x and z index pair, plus the start and
 * step values, the renderer and the Y range.
 */
package unnamed;

/**
 * A uniform grid of Y values over X columns and Z rows: X and Z run from a start value in equal
 * steps, Y is stored per cell.
 */
public interface XyzSeriesView<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends RenderableSeries2<TX, TY, TZ> {
    int getXCount();

    int getYCount();

    TX getXStart();

    TX getXStep();

    TZ getZStart();

    TZ getZStep();

    TX getXValue(int xIndex);

    TY getYValue(int xIndex, int zIndex);

    TZ getZValue(int zIndex);

    MeshRenderer getRenderer();

    MutableSeries<TY> getYRange();
}
