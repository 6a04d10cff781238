/*
 * Holds the series a selection belongs to. onAttach fetches the RenderableSeries service and sets
 * attached; onDetach sets attached to false and clears series.
 */
package unnamed;

public abstract class SeriesSelectionBase implements Selectable {
    public boolean attached;
    public RenderableSeries series;

    @Override
    public void onDetach() {
        this.attached = false;
        this.series = null;
    }

    @Override
    public void onAttach(AttachContext services) {
        this.series = services.getService(RenderableSeries.class);
        this.attached = true;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }
}
