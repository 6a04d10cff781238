/*
 * Groups one builder per modifier type on a shared generic base. Each builder creates its modifier
 * in its constructor. The fluent with methods change that same instance and return the builder
 * typed as its subclass, and build hands the instance out. The builders keep the context they were
 * given, but the modifiers are made without it.
 */
package unnamed;

import android.content.Context;

/**
 * The builders of the chart modifiers: each creates its modifier, sets it up and hands it out on
 * build().
 */
public final class ChartModifierBuilders {

    /**
     * TBuilder is the subclass itself, so chained calls keep returning the concrete builder type.
     */
    public static abstract class ChartModifierBuilder<TModifier extends ChartModifierBase, TBuilder extends ChartModifierBuilder<TModifier, TBuilder>> {
        public final Context context;
        public final TModifier modifier;

        public ChartModifierBuilder(Context context, TModifier modifier) {
            this.context = context;
            this.modifier = modifier;
        }

        @SuppressWarnings("unchecked")
        public final TBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
            modifier.setReceiveHandledEvents(receiveHandledEvents);
            // The unchecked cast holds because every subclass passes itself as TBuilder, as all of
            // them here do.
            return (TBuilder) this;
        }

        public final TModifier build() {
            // Returns the same instance every time, so settings made after build change the
            // modifier already handed out.
            return modifier;
        }
    }

    public static class PinchZoomModifierBuilder extends ChartModifierBuilder<PinchZoomGestureModifier, PinchZoomModifierBuilder> {
        /**
         * Subclasses only choose the modifier; every setting comes from the base builder.
         */
        public PinchZoomModifierBuilder(Context context) {
            super(context, new PinchZoomGestureModifier());
        }
    }

    public static class ZoomPanModifierBuilder extends ChartModifierBuilder<ZoomPanModifier, ZoomPanModifierBuilder> {
        public ZoomPanModifierBuilder(Context context) {
            super(context, new ZoomPanModifier());
        }
    }

    public static class ZoomExtentsModifierBuilder extends ChartModifierBuilder<ZoomExtentsModifier, ZoomExtentsModifierBuilder> {
        public ZoomExtentsModifierBuilder(Context context) {
            super(context, new ZoomExtentsModifier());
        }
    }

    /**
     * Dragging an X axis scales it, or pans it in the Pan mode.
     */
    public static class XAxisDragModifierBuilder extends ChartModifierBuilder<AxisClipRenderer, XAxisDragModifierBuilder> {
        public XAxisDragModifierBuilder(Context context) {
            super(context, new AxisClipRenderer());
        }
    }

    public static class YAxisDragModifierBuilder extends ChartModifierBuilder<AxisDragHelper, YAxisDragModifierBuilder> {
        public YAxisDragModifierBuilder(Context context) {
            super(context, new AxisDragHelper());
        }
    }

    /**
     * The cursor: while a finger is down it draws a cross above the finger and labels the X and Y
     * axes with the values there.
     */
    public static class CursorModifierBuilder extends ChartModifierBuilder<TouchPointModifier, CursorModifierBuilder> {
        public CursorModifierBuilder(Context context) {
            super(context, new TouchPointModifier());
        }
    }

    /**
     * The rollover: while a finger is down, a line through it, the values of each series at its X and
     * that X on the X axis.
     */
    public static class RolloverModifierBuilder extends ChartModifierBuilder<PaintedRenderableSeries, RolloverModifierBuilder> {
        public RolloverModifierBuilder(Context context) {
            super(context, new PaintedRenderableSeries());
        }
    }

    /**
     * The tooltip: while a finger is down on a series, its values at the touch.
     */
    public static class TooltipModifierBuilder extends ChartModifierBuilder<TooltipModifier, TooltipModifierBuilder> {
        public TooltipModifierBuilder(Context context) {
            super(context, new TooltipModifier());
        }
    }
}
