/*
 * Tooltip with a transparent container whose styling does nothing, so a style context leaves its
 * background unchanged.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import unnamed.StyleContext;
import unnamed.TooltipView;

public class TooltipModifierTooltip extends TooltipView {

    public TooltipModifierTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTooltipContainerBackgroundColor() {
        // Reported as transparent whatever background is set elsewhere.
        return Color.TRANSPARENT;
    }

    @Override
    public void applyStyle(StyleContext context) {
        // do nothing as bg is transparent
    }
}
