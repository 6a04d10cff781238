/*
 * Writes per-point colors, and in one method point sizes too, from the selection flags. A flagged
 * point gets the color source's selected color and the rest get a fallback. Each method sizes its
 * output to the flag count and fills it by index through the backing arrays.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class SelectionColorPalette extends SelectionPaletteBase<ChartSurface2> implements ColorMetadataProvider, ScaleMetadataProvider, IndexedValuesListener {

    public SelectionColorPalette() {
        super(ChartSurface2.class);
    }

    @Override
    public void fillColorValues(IntegerValues colors, int defaultColor) {
        int selectionColor = colorSource.getSelectedColor();
        int count = selectionFlags.size();
        // The output is sized before its backing array is fetched, since the loop writes count
        // entries into that array by index.
        colors.setSize(count);
        boolean[] flags = selectionFlags.getFlags();
        int[] colorArray = colors.getItemsArray();
        int i = 0;
        for (int end = count; i < end; i++) {
            // Flags true, false with a selected red and a default gray give red, gray.
            colorArray[i] = flags[i] ? selectionColor : defaultColor;
        }
    }

    @Override
    public void setIndexValues(IntegerValues colors) {
        int selectionColor = colorSource.getSelectedColor();
        // Unlike fillColorValues, this method takes its fallback color from the color source
        // rather than from a parameter.
        int notSelectionColor = colorSource.getUnselectedColor();
        int count = selectionFlags.size();
        colors.setSize(count);
        boolean[] flags = selectionFlags.getFlags();
        int[] colorArray = colors.getItemsArray();
        for (int i = 0, end = count; i < end; i++) {
            colorArray[i] = flags[i] ? selectionColor : notSelectionColor;
        }
    }

    @Override
    public void fillValues(IntegerValues colors, FloatValues sizes, int defaultColor, float defaultPointSize) {
        int selectionColor = colorSource.getSelectedColor();
        int count = selectionFlags.size();
        colors.setSize(count);
        sizes.setSize(count);
        boolean[] flags = selectionFlags.getFlags();
        int[] colorArray = colors.getItemsArray();
        float[] sizeArray = sizes.getItemsArray();
        for (int i = 0, end = count; i < end; i++) {
            // Both branches set defaultPointSize, so only the color depends on selection.
            if (flags[i]) {
                colorArray[i] = selectionColor;
                sizeArray[i] = defaultPointSize;
            }
            else {
                colorArray[i] = defaultColor;
                sizeArray[i] = defaultPointSize;
            }
        }
    }
}
