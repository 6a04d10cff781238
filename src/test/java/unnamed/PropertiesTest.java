/*
 * Checks the property holders' notification rule and IntProperty's override rule. Each holder
 * takes a listener and a start value; setting the value it already holds must not notify, and
 * setting a different value must. For IntProperty, an explicit value must block later conditional
 * writes without blocking plain ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PropertiesTest {

    @Test
    public void listenersAreNotifiedOnRealChangesOnly() {
        int[] calls = new int[1];
        Callback counter = () -> calls[0]++;
        ObjectValue<String> text = new ObjectValue<>(counter, "a");
        FloatProperty width = new FloatPropertyImpl(counter, 1f);
        List<String> changes = new ArrayList<>();
        ObservableProperty<String> named = new ObservableProperty<>((o, n) -> changes.add(o + ">" + n), "x");
        RangeCalculator range = new RangeCalculator(counter, 0.5);
        RefreshAdapter color = new RefreshAdapter(counter, 7);

        // Each call repeats the start value given at construction, so no listener should fire.
        text.setValue("a");
        width.setValue(1f);
        range.setValue(0.5);
        color.setValue(7);
        named.setValue("x");
        assertEquals(0, calls[0]);
        assertEquals(0, changes.size());

        text.setValue("b");
        width.setValue(2f);
        range.setValue(1.5);
        color.setValue(8);
        named.setValue("y");
        // Four holders share the counter and each changed once, giving 4; the ObservableProperty
        // reports old and new values to its own listener, so it adds the one "x>y" entry.
        assertEquals(4, calls[0]);
        assertEquals(List.of("x>y"), changes);
    }

    @Test
    public void explicitValueDisablesLaterStyleValues() {
        IntProperty zIndex = new IntProperty(0);
        zIndex.setValueIfEnabled(3);
        assertEquals(3, zIndex.getValue());

        // From here setValueIfEnabled leaves 5 in place, while plain setValue still overwrites it
        // with 9.
        zIndex.setValueAndDisableNotifications(5);
        zIndex.setValueIfEnabled(9);
        assertEquals(5, zIndex.getValue());
        zIndex.setValue(9);
        assertEquals(9, zIndex.getValue());
    }
}
