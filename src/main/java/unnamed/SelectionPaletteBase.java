/*
 * Keeps a selection flag array sized to the series' data: attaching through setServiceLocator and
 * every data series change resize it with Arrays.copyOf, which keeps existing flags and fills new
 * slots with false. setSelected writes one flag and asks the series to redraw, and SelectionColors
 * holds the colours for selected and unselected points.
 */
package unnamed;

import java.util.Arrays;

/**
 * Base of the point metadata of a 3D series that marks points as selected: one selection flag per
 * point of the series' data series (kept as long as the data, new points unselected) and the
 * colours of selected and unselected points.
 */
public abstract class SelectionPaletteBase<T extends ChartSurface2> extends MetadataProviderBase<T> {
    public final SelectionFlags selectionFlags = new SelectionFlags();
    public final SelectionColors colorSource = new SelectionColors();

    public SelectionPaletteBase(Class<T> seriesType) {
        super(seriesType);
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        super.setServiceLocator(services);
        // The base call runs first because it supplies renderableSeries, read here.
        onDataSeriesChanged(renderableSeries.getDataSeries());
    }

    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries) {
        // A null data series empties the array; shrinking drops the flags past the new count, so 5
        // flags and a count of 3 keep the first 3.
        selectionFlags.flags = Arrays.copyOf(selectionFlags.flags, dataSeries != null ? dataSeries.getCount() : 0);
    }

    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries, int flags) {
        onDataSeriesChanged(dataSeries);
    }

    /**
     * Selects or unselects the point at the index; the series draws it anew.
     */
    public final void setSelected(int index, boolean selected) {
        // index must lie between 0 and the data count minus one, else the array access throws.
        selectionFlags.flags[index] = selected;
        renderableSeries.invalidateElement();
    }

    public static final class SelectionFlags {
        /**
         * Starts empty so copyOf always has an array to copy from.
         */
        public boolean[] flags = new boolean[0];

        public int size() {
            return flags.length;
        }

        public boolean[] getFlags() {
            return flags;
        }
    }

    /**
     * Selected points are white and unselected ones the 3D series' default fill grey unless set.
     */
    public static final class SelectionColors {
        public int selectedColor = 0xffffffff;
        public int unselectedColor = 0xff666666;

        public int getSelectedColor() {
            return selectedColor;
        }

        public void setSelectedColor(int color) {
            selectedColor = color;
        }

        public int getUnselectedColor() {
            return unselectedColor;
        }

        public void setUnselectedColor(int color) {
            unselectedColor = color;
        }
    }
}
