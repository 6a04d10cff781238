/*
 * Adds nothing of its own: the constructor passes context and attributes to ViewContainerLayout,
 * and subclasses implement TooltipStyle.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the modifier tooltips: a container of label views, styled by the chart theme.
 */
public abstract class TooltipView extends ViewContainerLayout implements TooltipStyle {
    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
