/*
 * Holds a modifier of type T in a final field that is set once, at construction.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the axis renderer modifier ChartFactory.newAxisRendererModifier gives it.
 */
public class AxisRendererModifierBuilder<T extends AxisRendererModifier> {
    public final T modifier;

    public AxisRendererModifierBuilder(T modifier, Context context) {
        this.modifier = modifier;
    }
}
