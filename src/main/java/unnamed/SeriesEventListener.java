package unnamed;

/**
 * Told through onSelect and onDeselect which TouchTarget changed selection.
 */
public interface SeriesEventListener extends Attachable, HitTestMode {
    void onDeselect(TouchTarget hitTestable);

    void onSelect(TouchTarget hitTestable);
}
