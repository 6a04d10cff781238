/*
 * A fluent builder for one ChartModifierGroup, created up front. Each with...Modifier call makes a
 * new modifier wrapped in a ChildBuilder; its build adds the modifier to the group's children and
 * returns this builder, so calls chain. build returns the same group object on every call.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a modifier group. Each with...Modifier() opens the builder of one modifier of the group;
 * its build() puts the modifier into the group and returns here.
 */
public class ModifierGroupBuilder {
    public final Context context;
    public final ChartModifierGroup group = new ChartModifierGroup();

    public ModifierGroupBuilder(Context context) {
        this.context = context;
    }

    public final ChildBuilder<PinchZoomGestureModifier> withPinchZoomModifier() {
        // The modifier joins the group only when ChildBuilder.build is called; without that it is
        // dropped.
        return new ChildBuilder<>(this, new PinchZoomGestureModifier());
    }

    public final ChildBuilder<ZoomPanModifier> withZoomPanModifier() {
        return new ChildBuilder<>(this, new ZoomPanModifier());
    }

    public final ChildBuilder<ZoomExtentsModifier> withZoomExtentsModifier() {
        return new ChildBuilder<>(this, new ZoomExtentsModifier());
    }

    public final ChartModifierGroup build() {
        return group;
    }

    public static class ChildBuilder<TModifier extends ChartModifierBase> {
        public final ModifierGroupBuilder parent;
        public final TModifier modifier;

        public ChildBuilder(ModifierGroupBuilder parent, TModifier modifier) {
            this.parent = parent;
            this.modifier = modifier;
        }

        /**
         * Changes the modifier at once, whether or not it is added later.
         */
        public final ChildBuilder<TModifier> withReceiveHandledEvents(boolean receiveHandledEvents) {
            modifier.setReceiveHandledEvents(receiveHandledEvents);
            return this;
        }

        public final ModifierGroupBuilder build() {
            // Each call appends again, so calling build twice adds the same modifier twice.
            parent.group.getChildModifiers().add(modifier);
            return parent;
        }
    }
}
