/*
 * Which series an operation covers: all series, the visible ones, the selected ones or the
 * unselected ones.
 */
package unnamed;

public enum SeriesSelectionScope {
    AllSeries,
    AllVisibleSeries,
    SelectedSeries,
    UnselectedSeries,
}
