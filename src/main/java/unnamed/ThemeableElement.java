/*
 * Each setter takes an int colour, for the tooltip's background, stroke and text.
 */
package unnamed;

/**
 * An element whose tooltip colours follow the chart's theme or its series.
 */
public interface ThemeableElement {
    void setTooltipBackgroundColor(int color);

    void setTooltipStroke(int color);

    void setTooltipTextColor(int color);
}
