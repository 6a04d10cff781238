/*
 * A factory that makes one legend row for a given parent view group.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Creates the legend rows for a legend adapter.
 */
public interface LegendItemFactory {
    LegendItem create(ViewGroup parent);
}
