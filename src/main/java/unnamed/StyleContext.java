/*
 * Reads chart theme values by wrapping the given context in a ContextThemeWrapper for themeId, so
 * every lookup resolves attributes against that theme. The named getters each choose one attribute
 * and go through a few helpers. getColor and getDimension read a single attribute from a one-entry
 * TypedArray, and getResourceId resolves an attribute to a resource reference. getPen and getBrush
 * wrap a colour in a stroke or a solid fill. Nothing is cached, so every call reads the theme
 * again and builds a new object.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.ixvevio.examples.R;

/**
 * The values of one chart theme, read from the theme's attributes.
 */
public class StyleContext {
    public final int themeId;
    public final Context context;

    public StyleContext(Context context, int themeId) {
        this.themeId = themeId;
        // Wrapping applies themeId on top of the caller's context; the caller's own context is not
        // changed.
        this.context = new ContextThemeWrapper(context, themeId);
    }

    public final int getTheme() {
        return themeId;
    }

    public final int getBackgroundResource() {
        return getResourceId(R.attr.ixvevioSurfaceBackground);
    }

    public final int getColorMapBackgroundResource() {
        return getResourceId(R.attr.ixvevioColorMapBackground);
    }

    public final int getTooltipBackgroundResource() {
        return getResourceId(R.attr.ixvevioTooltipBackground);
    }

    public final StrokeStyle getStrokeStyle() {
        return getPen(R.attr.ixvevioStrokeColor);
    }

    public final PaintStyle getPaintStyle() {
        return getBrush(R.attr.ixvevioFillColor);
    }

    public final PaintStyle getRenderableSeriesAreaFillStyle() {
        return getBrush(R.attr.ixvevioSeriesAreaFillColor);
    }

    public final StrokeStyle getRenderableSeriesAreaBorderStyle() {
        return getPen(R.attr.ixvevioSeriesAreaBorderColor);
    }

    public final StrokeStyle getAnnotationStrokeStyle() {
        return getPen(R.attr.ixvevioAnnotationStrokeColor);
    }

    /**
     * Grips in the annotation stroke colour, outlined in the label colour, 8dp across.
     */
    public final ResizingGrip getGripStyle() {
        // The 4dp radius is converted with the display density; at density 3.0 it is 12 pixels.
        final float radius = 4f * context.getResources().getDisplayMetrics().density;
        return new ResizingGrip(getColor(R.attr.ixvevioAnnotationStrokeColor), getColor(R.attr.ixvevioLabelTextColor), radius);
    }

    public final PaintStyle getTopFill() {
        return getBrush(R.attr.ixvevioTopFillColor);
    }

    public final PaintStyle getBottomFill() {
        return getBrush(R.attr.ixvevioBottomFillColor);
    }

    public final StrokeStyle getPrimaryStrokeStyle() {
        return getPen(R.attr.ixvevioPrimaryStrokeColor);
    }

    public final StrokeStyle getSecondaryStrokeStyle() {
        return getPen(R.attr.ixvevioSecondaryStrokeColor);
    }

    public final FontStyle getLabelStyle() {
        // The size comes from ixvevioLabelTextSize in pixels, so it is 0 when the theme does not
        // set it.
        return new FontStyle(Typeface.DEFAULT, getDimension(R.attr.ixvevioLabelTextSize), getColor(R.attr.ixvevioLabelTextColor), true);
    }

    /**
     * A pen of the theme's stroke thickness in the colour of the given attribute.
     */
    public final StrokeStyle getPen(int colorAttr) {
        // Always anti-aliased and unbroken (null dash array). The thickness is the theme's
        // ixvevioStrokeThickness in pixels, or 0 when the theme does not set it.
        return new FillStyle(getColor(colorAttr), true, getDimension(R.attr.ixvevioStrokeThickness), null);
    }

    public final PaintStyle getBrush(int colorAttr) {
        return new SolidColorFill(getColor(colorAttr));
    }

    /**
     * Transparent when the theme does not set the attribute.
     */
    public final int getColor(int attr) {
        // A one-element attribute array, so the value sits at index 0.
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, Color.TRANSPARENT);
        } finally {
            // Recycled in finally, so the TypedArray is returned even when reading it throws.
            a.recycle();
        }
    }

    public final float getDimension(int attr) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // TypedArray.getDimension already scales dp or sp values to pixels; it falls back to 0
            // when the theme sets nothing.
            return a.getDimension(0, 0f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns 0 when the theme does not set the attribute.
     */
    public final int getResourceId(int attr) {
        final TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points to another attribute still
        // yields the final resourceId.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
