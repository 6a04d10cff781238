/*
 * Styling contract that also supplies a tooltip container's background colour.
 */
package unnamed;

public interface TooltipStyle extends ViewAttacher, Styleable {

    int getTooltipContainerBackgroundColor();
}
