/*
 * Lifecycle contract for a selected style: onAttach and onDetach bracket the time it is applied,
 * and isAttached reports whether it currently is.
 */
package unnamed;

/**
 * A series' selected style that is bound to the series while it is selected: attached with the
 * series' services when the series is selected, detached when it is deselected.
 */
public interface Selectable extends SeriesStyle {
    /**
     * Takes the series from the services (its RenderableSeries) and puts the style on it.
     */
    void onAttach(AttachContext services);

    /**
     * Takes the style off the series again.
     */
    void onDetach();

    boolean isAttached();
}
