/*
 * Tooltip whose container colour comes from the fill of the background drawable that the style
 * sets. The fill colour is read through reflection from the GradientDrawable's private mFillPaint
 * field.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import unnamed.Logger;
import unnamed.StyleContext;
import unnamed.TooltipView;

public class CursorModifierTooltip extends TooltipView {

    public int tooltipBackgroundColor;

    public CursorModifierTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTooltipContainerBackgroundColor() {
        return tooltipBackgroundColor;
    }

    @Override
    public void applyStyle(StyleContext context) {
        setBackgroundResource(context.getTooltipBackgroundResource());
        // The style's background resource must inflate to a GradientDrawable, otherwise this cast
        // throws ClassCastException.
        final GradientDrawable background = (GradientDrawable) getBackground();
        this.tooltipBackgroundColor = getFillColor(background); // hack for getting fill color
    }

    public final int getFillColor(GradientDrawable gradientDrawable) {
        final Class<?> gradientDrawableClass = gradientDrawable.getClass();
        try {
            final Field mFillPaint = gradientDrawableClass.getDeclaredField("mFillPaint");
            mFillPaint.setAccessible(true);

            final Paint fillPaint = (Paint) mFillPaint.get(gradientDrawable);

            return fillPaint.getColor();
        } catch (Exception exception) {
            Logger.getInstance().logException(exception);
        }

        return Color.TRANSPARENT;
    }
}
