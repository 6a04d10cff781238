/*
 * Checks that an observable vector notifies a listener once per change, with the new value, for a
 * whole assignment, a scaling and a single-component set, even though the same listener was added
 * twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObservableVector3Test {

    @Test
    public void observersSeeEachChangeOnceWithTheNewValue() {
        ObservableVector3 dimensions = new ObservableVector3(300f, 200f, 300f);
        List<String> seen = new ArrayList<>();
        ChangeListener2 listener = value -> seen.add(value.getX() + "," + value.getY() + "," + value.getZ());
        dimensions.addObserver(listener);
        // Adding the same listener again must not double the notifications.
        dimensions.addObserver(listener);

        dimensions.assign(10f, 20f, 30f);
        dimensions.multiplyBy(2f);
        dimensions.setZ(1f);

        assertEquals(List.of("10.0,20.0,30.0", "20.0,40.0,60.0", "20.0,40.0,1.0"), seen);
    }
}
