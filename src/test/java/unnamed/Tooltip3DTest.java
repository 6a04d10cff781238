package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.visuals.IxveVioSurface3D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tooltips of the 3D series on the surfaces Series3DTest builds (a 300 x 200 x 300 world, axes
 * at 0..10): the point drawn under a touch, as the engine stand-in's selection id names it.
 */
@RunWith(RobolectricTestRunner.class)
public class Tooltip3DTest {

    /**
     * The tooltip the series' cursor provider makes for a touch at (120, 80), where the selection
     * pass drew the given point of the series.
     */
    static HitInfo tooltipAt(IxveVioSurface3D surface, RenderableSeries3DCore series, int point) {
        IxveVio3DNative.setSelectionID(120, 80, ((long) series.renderingTask.getEntityId() << 32) | point);
        final ValueObserver selection = surface.getServices().getService(ValueObserver.class);
        final HitInfo tooltip = series.getViewport().getHitInfo(Object.class);
        selection.onValueAdded(tooltip);
        final HitTestInfo hit = new HitTestInfo();
        series.setPosition(hit, 120f, 80f);
        tooltip.applyTransform(hit);
        selection.onValueRemoved(tooltip);
        return tooltip;
    }

    /**
     * Point 1 of a scatter series is at X 10, Y 10, Z 0: the tooltip shows the data values as the
     * axes label them, and its series info keeps the point's world position.
     */
    @Test
    public void theScatterTooltipShowsThePointUnderTheTouch() {
        final IxveVioSurface3D surface = Series3DTest.newSurface();
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(Series3DTest.metrics())
                .setStyle(Series3DTest.twoPoints()).build();
        Series3DTest.show(surface, series);

        final HitInfo tooltip = tooltipAt(surface, series, 1);

        assertTrue(tooltip.getSeriesInfo3D().selected);
        assertEquals("Xyz 3D Point\nX: 10\nY: 10\nZ: 0", ((TextView) tooltip).getText().toString());
        final Vector3 world = tooltip.getSeriesInfo3D().labelState;
        assertEquals(150f, world.x, 1e-3f);
        assertEquals(200f, world.y, 1e-3f);
        assertEquals(-150f, world.z, 1e-3f);
    }
}
