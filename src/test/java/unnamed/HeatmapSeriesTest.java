/*
 * Renders a 4 by 3 heatmap on a real surface with native graphics and checks what reaches the
 * screen. It covers cell colours sampled at cell centres, a hit test reporting row-major indices,
 * value labels drawn over the cells, and a tooltip reading the cell under a touch. Every test
 * first calls show, which wires axes, series and modifiers, lays the surface out at 400 by 300 in
 * an activity and zooms to extents. Then draw exports a bitmap, and x and y turn a cell index into
 * its screen centre through each axis's data scale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A uniform heatmap built through ChartFactory on a surface: a grid of 4 by 3 cells whose Z values
 * run from 10 (cell 0, 0) to 21 (cell 3, 2), coloured by a blue to red colour map from 10 to 21.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeatmapSeriesTest {
    /**
     * These fields are built again for every test, since JUnit creates a new instance for each
     * test method.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    final IxveVioSurface surface = new IxveVioSurface(context);
    /**
     * The heatmap series shared by the tests, built in the constructor.
     */
    final BubbleRenderableSeries2 heatmap;

    public HeatmapSeriesTest() {
        final HeatmapDataSeries<Integer, Integer, Double> data = new HeatmapDataSeries<>(Integer.class, Integer.class, Double.class, 4, 3);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 4; x++) {
                // Z is 10 + x + 4y, so row 0 holds 10 to 13, row 1 holds 14 to 17 and row 2 holds
                // 18 to 21. For example, cell (1, 1) is 15, cell (2, 1) is 16 and cell (0, 2) is
                // 18.
                data.setValueAt(x, y, 10d + x + 4 * y);
            }
        }
        heatmap = chartBuilder.newHeatmapSeries()
                .withDataSeries(data)
                .withColorMap(new GradientPalette(Color.BLUE, Color.RED), 10, 21)
                .build();
    }

    void show(ChartModifier... modifiers) {
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        surface.getXAxes().add(chartBuilder.newNumericAxis().build());
        surface.getYAxes().add(chartBuilder.newNumericAxis().build());
        surface.getRenderableSeries().add(heatmap);
        for (ChartModifier modifier : modifiers) surface.getChartModifiers().add(modifier);
        final FrameLayout window = new FrameLayout(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);
        // A fixed 400 by 300 layout gives the axis scales a size to map onto.
        window.addView(surface, new FrameLayout.LayoutParams(400, 300));
        // The view's and the series' ready states are set directly instead of waiting for them to
        // be reported.
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(heatmap, true);
        ShadowLooper.idleMainLooper();
        // Zooming to extents after idling fits the axes to the grid, so every cell centre lands
        // inside the surface.
        surface.zoomExtents();
    }

    Bitmap draw() {
        final Bitmap bitmap = surface.toBitmap();
        // Idles again so that work posted during the export runs before the test goes on.
        ShadowLooper.idleMainLooper();
        return bitmap;
    }

    /** The centre of a cell on the screen. */
    float x(double cell) {
        // Adds 0.5 because a cell spans one unit from its index: cell 2 covers 2 to 3 on the axis,
        // so its centre is 2.5.
        return surface.getXAxes().get(0).getDataScale().getRelativeOffset(cell + 0.5);
    }

    float y(double cell) {
        return surface.getYAxes().get(0).getDataScale().getRelativeOffset(cell + 0.5);
    }

    /** Each cell takes the colour map's colour of its Z value: the minimum the first colour, the maximum the last. */
    @Test
    public void theCellsTakeTheirColoursFromTheColourMap() {
        show();
        final Bitmap b = draw();

        // The canvas draws the one-pixel-a-cell bitmap scaled with filtering: a cell's centre keeps its colour but for a few levels.
        final int min = b.getPixel((int) x(0), (int) y(0)), max = b.getPixel((int) x(3), (int) y(2));
        assertTrue(Color.blue(min) > 0xF0 && Color.red(min) < 0x10);
        assertTrue(Color.red(max) > 0xF0 && Color.blue(max) < 0x10);
        // Z 15 (cell 1, 1) lies between: more blue than red; Z 18 (cell 0, 2) more red than blue.
        final int low = b.getPixel((int) x(1), (int) y(1)), high = b.getPixel((int) x(0), (int) y(2));
        assertTrue(Color.blue(low) > Color.red(low) && Color.red(low) > 0);
        assertTrue(Color.red(high) > Color.blue(high) && Color.blue(high) > 0);
    }

    /** A hit test finds the cell under the point by its index in the grid, row by row; beside the grid it finds none. */
    @Test
    public void aHitTestFindsTheCellUnderThePoint() {
        show();
        draw();
        final DrawBatch hit = new DrawBatch();
        heatmap.hitTest(hit, x(2), y(1));
        assertTrue(hit.isHit);
        // Index 6 is row 1 times the width of 4, plus column 2.
        assertEquals(6, hit.pointIndex);

        // Column 5 lies beyond the last column, 3, so the reused DrawBatch must report no hit,
        // which shows the earlier hit does not linger.
        heatmap.hitTest(hit, x(5), y(1));
        assertTrue(!hit.isHit);
    }

    /** With its labels on, each cell shows its Z value in the label colour at its centre. */
    @Test
    public void theLabelsShowEachCellsValue() {
        show();
        final Bitmap plain = draw();
        // Turns the labels on; the second export is then compared pixel by pixel with the first.
        heatmap.setFlagEnabled(true);
        final Bitmap labelled = draw();
        int white = 0;
        for (int x = (int) x(1) - 20; x < x(1) + 20; x++) {
            for (int y = (int) y(1) - 10; y < y(1) + 10; y++) {
                // Counts pixels around cell (1, 1) that changed and have a high green level, which
                // a blue-to-red cell colour lacks. More than 10 such pixels show that label text
                // was drawn.
                if (labelled.getPixel(x, y) != plain.getPixel(x, y) && Color.green(labelled.getPixel(x, y)) > 0xC0) white++;
            }
        }
        assertTrue(white > 10);
    }

    /** The tooltip modifier shows the X, Y and Z of the cell under the finger, through the heatmap's series info provider. */
    @Test
    public void theTooltipShowsTheCellUnderTheFinger() {
        show(new ChartModifierBuilders.TooltipModifierBuilder(context).build());
        draw();
        // A single down event at cell (2, 1) is enough for the tooltip modifier to show its
        // overlay.
        final MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x(2), y(1), 0);
        surface.dispatchTouchEvent(down);
        draw();
        final List<String> texts = new ArrayList<>();
        final ViewGroup layer = (ViewGroup) surface.getModifierSurface();
        for (int i = 0; i < layer.getChildCount(); i++) {
            // Only overlay views are searched. A tooltip may be wrapped in a decorating renderer,
            // which is unwrapped to reach it.
            if (!(layer.getChildAt(i) instanceof SeriesOverlayModifier.OverlayView)) continue;
            final ViewGroup overlay = (ViewGroup) layer.getChildAt(i);
            for (int j = 0; j < overlay.getChildCount(); j++) {
                View child = overlay.getChildAt(j);
                if (child instanceof DecoratedRenderer) child = (View) ((DecoratedRenderer) child).tooltip;
                if (child instanceof SeriesInfoTooltip) texts.add(((SeriesInfoTooltip) child).getText().toString());
            }
        }
        // Cell (2, 1) has Z = 10 + 2 + 4 = 16, shown with two decimals.
        assertEquals(java.util.Collections.singletonList("X: 2\nY: 1\nZ: 16.00"), texts);
    }
}
