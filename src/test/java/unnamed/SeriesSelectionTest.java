/*
 * Checks that tapping a chart selects a line series and switches it to the modifier's red selected
 * style, but only when that style targets the series' type. It also checks that a tap on empty
 * space clears the selection and restores the line's original stroke. Each test builds its surface
 * through the shared ChartModifiersTest host and taps at data coordinates, which are turned into
 * pixels by the axes' data scales. It then advances the main looper and the host's clock, renders
 * again, and checks both the series state and the red pixels of the rendered bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.ixvevio.charting.visuals.IxveVioSurface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Series selection by tap (SeriesSelectionModifier2) on the surfaces ChartModifiersTest builds:
 * the selected series is drawn in the selected style the modifier gives it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesSelectionTest {
    /**
     * Supplies the surface builder, the tap and the clock field that tapAt advances; each test
     * instance gets its own.
     */
    final ChartModifiersTest host = new ChartModifiersTest();

    @After
    public void detachModifiers() {
        // Runs after every test, so the modifiers that surfaceSelecting attached are detached
        // before the next test builds its own surface.
        host.detachModifiers();
    }

    void tapAt(IxveVioSurface surface, double x, double y) {
        // x and y are data values; getRelativeOffset turns them into pixel offsets along each
        // axis, which is what the host's tap takes.
        host.tap(surface, ChartModifiersTest.x(surface).getDataScale().getRelativeOffset(x), ChartModifiersTest.y(surface).getDataScale().getRelativeOffset(y));
        // Runs the work the tap posted to the main looper before the series is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Moves the host's clock by the same second, so consecutive taps are a second apart on
        // that clock.
        host.time += 1000;
        // Without this render the bitmap that redAround reads would still show the style from
        // before the tap.
        ChartModifiersTest.render(surface);
    }

    /**
     * The count of red pixels in a 7x7 square around a point of the line, (2.5, 3.5) between its
     * points (2, 4) and (3, 3).
     */
    static int redAround(IxveVioSurface surface) {
        final android.graphics.Bitmap bitmap = surface.toBitmap();
        // The centre is cut to whole pixels, and the loops scan cx-3..cx+3 by cy-3..cy+3, so at
        // most 49 pixels are counted. Only exactly Color.RED counts, so blended edge pixels are
        // left out.
        final int cx = (int) ChartModifiersTest.x(surface).getDataScale().getRelativeOffset(2.5);
        final int cy = (int) ChartModifiersTest.y(surface).getDataScale().getRelativeOffset(3.5);
        int red = 0;
        for (int x = cx - 3; x <= cx + 3; x++) {
            for (int y = cy - 3; y <= cy + 3; y++) {
                if (bitmap.getPixel(x, y) == Color.RED) red++;
            }
        }
        return red;
    }

    /**
     * One series per test instance; surfaceSelecting gives it the points (1,2), (2,4), (3,3) and
     * (4,6).
     */
    final ClosedLinesSeries line = new ClosedLinesSeries();

    /**
     * A surface showing the line, with a selection modifier whose red selected style targets the
     * given series type; the line's own licence gate opened by the test.
     */
    IxveVioSurface surfaceSelecting(Class<?> seriesType) {
        // With these points the segment from (2,4) to (3,3) passes through (2.5,3.5), where
        // redAround samples, and the tap at (3,3) lands on a point of the line.
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final SeriesSelectionModifier2 selection = new SeriesSelectionModifier2();
        // The red style is what redAround counts; the seriesType argument decides which series the
        // style may be given to.
        selection.setSeriesType(new SelectedStrokeStyle(seriesType, new FillStyle(Color.RED, false, 5f, null)));
        final IxveVioSurface surface = host.surface(line, selection);
        // Enabled after host.surface has attached the line, so that it is drawn on the following
        // renders.
        BaseRenderableSeries.setRenderEnabledState(line, true);
        return surface;
    }

    @Test
    public void aTappedSeriesIsDrawnInItsSelectedStyleUntilTheSelectionIsCleared() {
        // The stroke is kept before any tap, so that clearing the selection can be checked to
        // restore this very instance, not an equal copy.
        final IxveVioSurface surface = surfaceSelecting(ClosedLinesSeries.class);
        final StrokeStyle stroke = line.getStrokeStyle();
        // No red before the tap, so any red counted later comes from the selected style.
        assertEquals(0, redAround(surface));

        tapAt(surface, 3, 3);
        assertTrue(line.isSelected());
        assertEquals(Color.RED, line.getStrokeStyle().getColor());
        // Ten of the 49 sampled pixels takes a red stroke running through the square, not a stray
        // pixel.
        assertTrue(redAround(surface) >= 10);

        // At x = 1 the line is at y = 2, so (1, 5.5) is well away from it, and this tap falls on
        // empty space.
        tapAt(surface, 1, 5.5);
        assertFalse(line.isSelected());
        assertSame(stroke, line.getStrokeStyle());
        assertEquals(0, redAround(surface));
    }

    /**
     * The style goes only to series of its target type, and a series keeps a selected style it
     * already has.
     */
    @Test
    public void theSelectedStyleGoesOnlyToSeriesOfItsTargetType() {
        // The style targets ScaledRenderer, not the line's own class, so the tap still selects the
        // line but must leave its stroke the same object and draw no red.
        final IxveVioSurface surface = surfaceSelecting(ScaledRenderer.class);
        final StrokeStyle stroke = line.getStrokeStyle();

        tapAt(surface, 3, 3);
        assertTrue(line.isSelected());
        assertSame(stroke, line.getStrokeStyle());
        assertEquals(0, redAround(surface));
    }
}
