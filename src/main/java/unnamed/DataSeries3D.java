/*
 * A read-only xyz series view that also reports whether it is valid, its count and a mesh
 * renderer.
 */
package unnamed;

public interface DataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends
        XyzSeriesView<TX, TY, TZ> {
    boolean isValid();
    int getCount();
    MeshRenderer getRange();
}
