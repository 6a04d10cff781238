/*
 * Marker interface joining ChartElement and ThemeableElement, adding no members of its own.
 */
package unnamed;

public interface ChartSeriesHost extends ChartElement, ThemeableElement {

}
