/*
 * Builds a tooltip's text from label data: an optional header line, then two labels ordered by
 * comparing the data's minimum and maximum. It then sets the series colour from an int chosen by a
 * pluggable selector.
 */
package unnamed;

import android.content.Context;

public class TooltipFormatter extends MarkerSeriesInfoView<TooltipLabelData> {

    /**
     * Picks the int that applyInfo passes to setSeriesColor.
     */
    public static interface Selector {
        int select(TooltipLabelData data);
    }

    public static final Selector xSelector = new Selector() {
        @Override
        public int select(TooltipLabelData data) {
            return data.seriesColor;
        }
    };

    public static final Selector ySelector = new Selector() {
        @Override
        public int select(TooltipLabelData data) {
            return data.cursorIndex;
        }
    };

    public final Selector selector;

    /**
     * Defaults to xSelector, which takes the data's series colour.
     */
    public TooltipFormatter(Context context, TooltipLabelData labelData) {
        this(context, labelData, xSelector);
    }

    public TooltipFormatter(Context context, TooltipLabelData data, Selector selector) {
        super(context, data);
        this.selector = selector;
    }

    @Override
    public void applyInfo(TooltipLabelData data) {
        StringBuilder formattedLabel = new StringBuilder();
        String header = data.header;
        // With no header, the text starts directly with the first label.
        if (header != null) {
            formattedLabel.append(header).append("\n");
        }

        CharSequence maxLabel, minLabel;
        // When minimum compares at or above maximum the labels keep their order, otherwise they
        // swap. For minimum 5 and maximum 2 the min label comes first; for 2 and 5 the max label
        // does.
        if (Checks.compare(data.minimum, data.maximum) >= 0) {
            minLabel = data.getMinLabel();
            maxLabel = data.getMaxLabel();
        } else {
            minLabel = data.getMaxLabel();
            maxLabel = data.getMinLabel();
        }
        formattedLabel.append(minLabel).append("\n").append(maxLabel);
        this.setText(formattedLabel.toString());

        int index = selector.select(data);
        setSeriesColor(index);
    }

}
