/*
 * Static helpers that turn colors and dp sizes into the chart's gradients, fills, strokes,
 * drawables, padding and axis text styles. Sizes go through dpToPx, which scales by the system
 * display density from Resources.getSystem, not by any given context. Long color arguments are
 * narrowed with an int cast that keeps the low 32 bits, so 0xFF336699L becomes the same ARGB int.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ChartFactoryKt {

    public static final float dpToPx(float $this$dpToPx) {
        // For COMPLEX_UNIT_DIP the result is the value times the display density; e.g. 4 dp at
        // density 2.0 gives 8 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    public static final LinearGradientStyle createBorderBrush(int color, int strokeColor) {
        return new LinearGradientStyle(0.0f, 0, 0,
                1.0f, color, strokeColor);
    }

    public static final LinearGradientStyle createBorderBrushFromLong(long color, long strokeColor) {
        return createBorderBrush((int) color, (int) strokeColor);
    }

    public static final RadialGradientStyle createFillBrush(long color, long strokeColor) {
        return new RadialGradientStyle(0.5f, 0.5f, 0.5f, 0.5f, (int) color, (int) strokeColor);
    }

    public static final SolidColorFill createSolidPaint(int color) {
        return new SolidColorFill(color);
    }

    public static final SolidColorFill createSolidPaintFromLong(long color) {
        return new SolidColorFill((int) color);
    }

    public static final FillStyle createStroke(int color, float strokeThickness) {
        // The second FillStyle argument is fixed to true here, where createStrokeWithCap passes
        // its isAntiAliased argument instead.
        return new FillStyle(color, true, dpToPx(strokeThickness), null);
    }

    public static final FillStyle createStrokeWithCap(int color, float strokeThickness, boolean isAntiAliased) {
        return new FillStyle(color, isAntiAliased, dpToPx(strokeThickness), null);
    }

    public static final FillStyle createStrokeFromLong(long color, float strokeThickness) {
        return createStroke((int) color, strokeThickness);
    }

    public static FillStyle createStroke(int color, float strokeThickness, int mask, Object obj) {
        // When mask has the 2 bit set, the given thickness is discarded and 1 dp is used; e.g.
        // mask 2 with 5f gives a 1 dp stroke, while mask 1 keeps 5 dp.
        if ((mask & 2) != 0) {
            strokeThickness = 1.0f;
        }
        return createStroke(color, strokeThickness);
    }

    public static FillStyle createStrokeFromLong(long color, float strokeThickness, int mask, Object obj) {
        if ((mask & 2) != 0) {
            strokeThickness = 1.0f;
        }
        return createStrokeFromLong(color, strokeThickness);
    }

    public static final ColorDrawable createColorDrawable(long color) {
        return new ColorDrawable((int) color);
    }

    public static final void applyDimensionPadding(PaddingTarget $this$applyDimensionPadding, int padding) {
        Intrinsics.checkNotNullParameter($this$applyDimensionPadding, "<this>");
        // The dp value is rounded to whole pixels and used for both padding arguments; e.g. 8 dp
        // at density 2.625 gives 21 px.
        int leftRightPadding = MathKt.roundToInt(dpToPx(padding));
        int topBottomPadding = leftRightPadding;
        $this$applyDimensionPadding.setPadding(leftRightPadding, topBottomPadding);
    }

    public static final void applyTextStyles(Axis2 $this$applyTextStyles, long textColor) {
        Intrinsics.checkNotNullParameter($this$applyTextStyles, "<this>");

        // Labels and titles share the color but get sizes 12 and 18, each builder reading the
        // system display metrics.
        $this$applyTextStyles.setLabelStyle(new TextStyleBuilder(Resources.getSystem().getDisplayMetrics())
                .setTextSize(12f, 2)
                .setTextColor((int) textColor).build());
        $this$applyTextStyles.setTitleStyle(new TextStyleBuilder(Resources.getSystem().getDisplayMetrics())
                .setTextSize(18f, 2).setTextColor((int) textColor).build());

    }

}
