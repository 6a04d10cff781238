/*
 * Keeps the collection of chart surfaces to select from and a visibility mode. Setting a different
 * collection triggers the subclass's onSelectionChanged. map asks a surface's viewport for the hit
 * info of modifierType. isEligible and isSelectable are the default filters for a surface and a
 * hit.
 */
package unnamed;

/**
 * Base for modifiers that choose series by hit test. Candidates are filtered by visibilityMode.
 * It is the hit-test behaviour of a modifier (a ModifierConfig), typed by the modifier whose
 * tooltips it asks the series' cursor providers for.
 */
public abstract class SeriesSelectionModifier<T extends ChartModifierBase> extends ModifierConfig<T> implements Mapper2<ChartSurface2, HitInfo> {

    public ObservableCollection<ChartSurface2> selectionSource;

    public SeriesSelectionScope visibilityMode = SeriesSelectionScope.AllVisibleSeries;

    public SeriesSelectionModifier(Class<T> hitTestProvider) {
        this(hitTestProvider, 0);
    }

    public SeriesSelectionModifier(Class<T> hitTestProvider, int priority) {
        super(hitTestProvider, priority);
    }

    public final ObservableCollection<ChartSurface2> getSelectionSource() {
        return selectionSource;
    }

    public final void setSelectionSource(ObservableCollection<ChartSurface2> source) {
        // The comparison is by reference, so setting the same collection again does not call
        // onSelectionChanged.
        if (selectionSource == source)
            return;

        selectionSource = source;

        onSelectionChanged();
    }

    public final SeriesSelectionScope getVisibilityMode() {
        return visibilityMode;
    }

    public final void setVisibilityMode(SeriesSelectionScope visibilityMode) {
        // Unlike setSelectionSource, changing the mode triggers no callback; it takes effect on
        // the next matchesVisibility check.
        this.visibilityMode = visibilityMode;
    }

    @Override
    public HitInfo map(ChartSurface2 hitTestServices) {
        return hitTestServices.getViewport().getHitInfo(modifierType);
    }

    public abstract void onSelectionChanged();

    public boolean isSelectable(HitTestInfo info) {
        return !info.isEmpty() && info.isHit;
    }

    public boolean isEligible(ChartSurface2 dataService) {
        // The null check comes first, so matchesVisibility never sees null.
        return dataService != null && matchesVisibility(dataService) && dataService.isInitialized();
    }

    public final boolean matchesVisibility(ChartSurface2 dataService) {
        SeriesSelectionScope mode = getVisibilityMode();

        // Visibility matters only in AllVisibleSeries mode: under SelectedSeries a hidden but
        // selected surface still matches, and under UnselectedSeries a hidden unselected one does.
        return mode == SeriesSelectionScope.AllSeries ||
                (dataService.isVisible() && mode == SeriesSelectionScope.AllVisibleSeries) ||
                (dataService.isSelected() && mode == SeriesSelectionScope.SelectedSeries) ||
                (!dataService.isSelected() && mode == SeriesSelectionScope.UnselectedSeries);
    }
}
