/*
 * Checks the 3D tooltips on the surfaces Series3DTest builds: the text names the point the
 * selection id places under a touch, and the label sits at that point's world position. tooltipAt
 * runs a series' tooltip through a hit at (120, 80) directly. crosshairOverPointOne sets up a
 * scatter series with SurfaceModifier2 so that real touch events drive the CrosshairBehavior.
 * World values follow from axes of 0..10 mapped onto X and Z -150..150 and Y 0..200.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
        // Entity id in the high 32 bits, point index in the low word.
        IxveVio3DNative.setSelectionID(120, 80, ((long) series.renderingTask.getEntityId() << 32) | point);
        // The tooltip is added to the surface's ValueObserver service before the hit is applied
        // and removed after it. The text and labelState it received stay on it for the caller to
        // read.
        final ValueObserver selection = surface.getServices().getService(ValueObserver.class);
        final HitInfo tooltip = series.getViewport().getHitInfo(Object.class);
        selection.onValueAdded(tooltip);
        final HitTestInfo hit = new HitTestInfo();
        // The hit position is the same pixel the selection id was placed at.
        series.setPosition(hit, 120f, 80f);
        tooltip.applyTransform(hit);
        selection.onValueRemoved(tooltip);
        return tooltip;
    }

    /**
     * A surface mesh of three columns (X 0, 5, 10) and two rows (Z 0, 10), heights 0, 5, 10 and
     * 10, 5, 0. The selection id's point 3 is the cell at column 1 of row 1 (two cells a row),
     * whose vertex is at X 5, Y 5, Z 10.
     */
    @Test
    public void theSurfaceMeshTooltipShowsTheGridPointUnderTheTouch() {
        final IxveVioSurface3D surface = Series3DTest.newSurface();
        final UniformSurfaceDataSeries3D<Double, Double, Double> data =
                new UniformSurfaceDataSeries3D<>(Double.class, Double.class, Double.class, 3, 2, 0, 10, 0, 10);
        final com.ixvevio.core.model.DoubleValues heights = new com.ixvevio.core.model.DoubleValues();
        // Row 0 gets heights 0, 5, 10 and row 1 gets 10, 5, 0, so row 1, column 1 has height 5.
        for (double y : new double[]{0, 5, 10, 10, 5, 0}) heights.add(y);
        data.append(heights);
        final Series3DRenderer series = new RenderableSeries3DBuilder.SurfaceMeshBuilder(Series3DTest.metrics())
                .setDataSeries(data).build();
        Series3DTest.show(surface, series);

        // Index 3 = row 1 × 2 + column 1.
        final HitInfo tooltip = tooltipAt(surface, series, 3);

        assertEquals("Mesh Data Point\nCell index: z=1, x=1\nX: 5\nY: 5\nZ: 10", ((TextView) tooltip).getText().toString());
        // World coordinates: X 5 of 0..10 gives 0 on -150..150, Y 5 gives 100 on 0..200, and Z 10
        // gives 150.
        final Vector3 world = tooltip.getSeriesInfo3D().labelState;
        assertEquals(0f, world.x, 1e-3f);
        assertEquals(100f, world.y, 1e-3f);
        assertEquals(150f, world.z, 1e-3f);
    }

    /**
     * Set by crosshairOverPointOne so that the tests can reach the surface and the series it
     * built.
     */
    IxveVioSurface3D surface;
    ScatterRenderableSeries3D series;

    /**
     * A laid-out surface showing a scatter series whose point 1 the selection pass drew at
     * (120, 80), with a 3D tooltip modifier added: its crosshair.
     */
    CrosshairBehavior crosshairOverPointOne() {
        surface = Series3DTest.newSurface();
        surface.layout(0, 0, 800, 600);
        series = new RenderableSeries3DBuilder.PointSeriesBuilder(Series3DTest.metrics())
                .setDataSeries(Series3DTest.twoPoints()).build();
        Series3DTest.show(surface, series);
        IxveVio3DNative.setSelectionID(120, 80, ((long) series.renderingTask.getEntityId() << 32) | 1);
        final SurfaceModifier2 modifier = new SurfaceModifier2();
        modifier.anchor = new PointF(0, 0);
        surface.getChartModifiers().add(modifier);
        // The modifier's config is its CrosshairBehavior, which keeps the tooltips per series and
        // the crosshair's world position.
        return (CrosshairBehavior) modifier.config;
    }

    /**
     * The 3D tooltip modifier (the crosshair SurfaceModifier2, its hit-test behaviour CrosshairBehavior) on
     * a scatter series whose point 1 the selection pass drew at (120, 80): the finger going down
     * there makes the series' tooltip report that point, and the crosshair stands at its world
     * position.
     */
    @Test
    public void theTooltipModifierReportsThePointUnderTheFinger() {
        final CrosshairBehavior crosshair = crosshairOverPointOne();

        surface.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 120, 80, 0));

        // Tooltips are kept per series, so this series' entry is the one for the hit.
        final HitInfo tooltip = crosshair.hitInfos.get(series);
        assertEquals("Xyz 3D Point\nX: 10\nY: 10\nZ: 0", ((TextView) tooltip).getText().toString());
        // Point (10, 10, 0) maps to world (150, 200, -150): X 10 is the right end of -150..150, Y
        // 10 is the top at 200, and Z 0 is the far end at -150.
        assertEquals(150f, crosshair.position.x, 1e-3f);
        assertEquals(200f, crosshair.position.y, 1e-3f);
        assertEquals(-150f, crosshair.position.z, 1e-3f);
        // The tooltip shows on the surface's modifier layer at the hit, and goes when the finger lifts.
        final TextView view = (TextView) tooltip;
        assertSame(surface.getModifierSurface().getView(), view.getParent());
        // A measure and layout pass puts the tooltip view at its position with a size, so its
        // bounds can be checked.
        surface.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 800, 600);
        // The view's top-left corner is at the touch pixel (120, 80).
        assertEquals(120, view.getLeft());
        assertEquals(80, view.getTop());
        assertTrue(view.getWidth() > 0);
        surface.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 120, 80, 0));
        assertNull(view.getParent());
    }

    /**
     * With the SelectedSeries scope the modifier passes over a series that is not selected.
     */
    @Test
    public void theSelectedSeriesScopeTakesOnlySelectedSeries() {
        final CrosshairBehavior crosshair = crosshairOverPointOne();
        crosshair.setVisibilityMode(SeriesSelectionScope.SelectedSeries);
        final long down = SystemClock.uptimeMillis();

        surface.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 120, 80, 0));
        // A NaN position means no point was taken, because the series is not selected.
        assertTrue(Float.isNaN(crosshair.position.x));

        series.setSelected(true);
        // Same down time, so this MOVE continues the gesture and the now-selected series is hit at
        // the same pixel.
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 120, 80, 0));
        assertEquals(150f, crosshair.position.x, 1e-3f);
    }
}
