package unnamed;

/**
 * Told through onSelect and onDeselect which HitTestable changed selection.
 */
public interface SeriesEventListener extends Attachable {
    void onDeselect(HitTestable hitTestable);

    void onSelect(HitTestable hitTestable);
}
