/*
 * Checks two parts of axis hosting using proxy fakes in place of real axes. The first is lookup in
 * an AxisCollection by the id each axis reports. The second is how AxisLayoutManager turns
 * measured label and title sizes into margins, and then those margins into the axis and title
 * rectangles. Every fake answers a call by looking up the method name in a map, so any call not
 * listed returns null, which fails for a primitive return type. The layout test runs measure
 * before layout because layout reads the margins that measure filled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;

import com.ixvevio.charting.visuals.axes.TickLabelPosition;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Axes on a surface: series find them by id, and an axis reserves room for its title on the
 * side its tick labels take.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisHostTest {
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Map<String, Object> answers) {
        // Arguments are ignored: a method gives the same answer however it is called, and
        // overloads that share a name share an answer.
        return (T) Proxy.newProxyInstance(AxisHostTest.class.getClassLoader(), new Class[]{type},
                (proxy, method, args) -> answers.get(method.getName()));
    }

    @Test
    public void axesAreFoundById() {
        AxisCollection axes = new AxisCollection();
        Axis2 left = fake(Axis2.class, Map.of("getAxisId", "left"));
        axes.add(fake(Axis2.class, Map.of("getAxisId", "right")));
        axes.add(left);

        assertSame(left, axes.getAxisById("left"));
        assertNull(axes.getAxisById("top"));
        // Passing true as the second argument turns a miss into an IllegalArgumentException
        // instead of a null.
        assertThrows(IllegalArgumentException.class, () -> axes.getAxisById("top", true));
    }

    @Test
    public void leftLabelsReserveTheTitleWidthOnTheLeft() {
        AxisSpace margins = new AxisSpace();
        Axis2 axis = fake(Axis2.class, Map.of("getTickLabelPosition", TickLabelPosition.Left,
                "isHorizontal", false, "getLayoutRect", new Rect(100, 0, 160, 400), "getMargins", margins));
        ChartLayout labels = fake(ChartLayout.class, Map.of("getWidth", 40));
        OrthogonalLayout title = fake(OrthogonalLayout.class, Map.of("getWidth", 20, "getHeight", 400));
        AxisLayoutManager manager = new AxisLayoutManager();
        manager.setServiceLocator(fake(AttachContext.class, Map.of("getService", axis)));

        // Labels are 40 wide and the title is 20, so size takes the label width and only the left
        // margin takes the title width, because the labels sit on the left.
        manager.measure(labels, title, margins);
        assertEquals(40, margins.size);
        assertEquals(20, margins.left);
        assertEquals(0, margins.right);

        // The left margin is set by hand so the expected rects follow from it: the title's
        // expected rect starts at 100 − 10 = 90 and is 20 wide, ending at 110.
        margins.left = 10;
        // The first argument is null here; the rects layout computes are read back from the
        // manager's axisRect and outRect fields.
        manager.layout(null, labels, title);
        // The clip area is the layout rect grown by the margins; labels go right, the title left.
        assertEquals(new Rect(120, 0, 160, 400), manager.axisRect);
        assertEquals(new Rect(90, 0, 110, 400), manager.outRect);
    }
}
