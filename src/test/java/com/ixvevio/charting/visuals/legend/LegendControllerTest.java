/*
 * Connects a legend to a chart through a LegendController modifier and checks both directions.
 * Legend rows mirror the series' segments or series, and a row's visibility checkbox changes what
 * gets drawn. The constructor builds a two-segment pie of equal halves, red then blue, attaches a
 * LegendController built with ModifierBuilder, and idles the main looper so the legend is filled.
 * The 2D test repeats the checkbox check on an IxveVioSurface with two line series.
 */
package com.ixvevio.charting.visuals.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.SciPieChartSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseRenderableSeries;
import unnamed.ChartCanvasView;
import unnamed.ChartFactory;
import unnamed.ChartSurfaceView;
import unnamed.ClosedLinesSeries;
import unnamed.LegendController;
import unnamed.LegendItemViewHolder;
import unnamed.LineSeriesRenderer;
import unnamed.ModifierBuilder;
import unnamed.RenderableSeriesTest;
import unnamed.SegmentBuilder;
import unnamed.XyValues;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendControllerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final SciPieChartSurface surface = new SciPieChartSurface(context, null);
    private final IxveVioLegend legend = new IxveVioLegend(context);
    private final LineSeriesRenderer pie = new LineSeriesRenderer();
    private final LegendController modifier;

    public LegendControllerTest() {
        // Both segments have value 1, so each takes 180 degrees, with red first.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            pie.getSegmentsCollection().add(new SegmentBuilder.DefaultSegmentBuilder(context.getResources().getDisplayMetrics())
                    .setValue(1).setText(color == Color.RED ? "Red" : "Blue").setCoordinates(color, color).getSegment());
        }
        surface.getRenderableSeries().add(pie);
        modifier = new ModifierBuilder.LegendBuilder(context, new LegendController(legend, true))
                .setRenderableSeries(pie).setVisible(true).getModifier();
        surface.getChartModifiers().add(modifier);
        // Runs the posted work that fills the legend before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pixel 120 pixels right of the centre: in the red half of the pie while it is shown. */
    private int rightOfCentre() {
        ChartCanvasView.setReady(surface.renderSurface, true);
        surface.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(bitmap));
        // The pixel (320, 260) sits (120, 60) from the centre, about 27 degrees clockwise, so it
        // lies in red's half. Once red is hidden, blue covers the whole circle and this pixel
        // turns blue.
        return bitmap.getPixel(320, 260);
    }

    @Test
    public void legendListsTheSegmentsAndItsCheckboxHidesOne() {
        assertEquals(2, legend.getChildCount());
        LegendItemViewHolder red = (LegendItemViewHolder) legend.itemContainer.items.get(0);
        assertEquals("Red", red.nameText.getText().toString());
        assertEquals(Color.RED, red.colorDrawable.getColor());
        assertEquals(Color.BLUE, ((LegendItemViewHolder) legend.itemContainer.items.get(1)).colorDrawable.getColor());
        assertEquals(Color.RED, rightOfCentre());

        // Clicking the checkbox hides the red segment, and clicking again brings it back.
        red.visibilityCheckBox.performClick();
        assertEquals(Color.BLUE, rightOfCentre());
        red.visibilityCheckBox.performClick();
        assertEquals(Color.RED, rightOfCentre());
    }

    @Test
    public void seriesAddedToTheSurfaceLaterReachTheLegendModifier() {
        LineSeriesRenderer later = new LineSeriesRenderer();
        IxveVioLegend laterLegend = new IxveVioLegend(context);
        LegendController laterModifier = new ModifierBuilder.LegendBuilder(context, new LegendController(laterLegend))
                .setRenderableSeries(later).setVisible(true).getModifier();
        // The modifier is attached before its series is on the surface, so its legend stays empty
        // until the series is added.
        surface.getChartModifiers().add(laterModifier);
        later.getSegmentsCollection().add(new SegmentBuilder.DefaultSegmentBuilder(context.getResources().getDisplayMetrics())
                .setValue(1).setText("Green").setCoordinates(Color.GREEN, Color.GREEN).getSegment());
        assertEquals(0, laterLegend.itemContainer.items.size());

        surface.getRenderableSeries().add(later);
        // After the series is added and the looper has run, the later legend lists Green, while
        // the first legend still holds its two rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, laterLegend.itemContainer.items.size());
        assertEquals("Green", ((LegendItemViewHolder) laterLegend.itemContainer.items.get(0)).nameText.getText().toString());
        assertEquals(2, legend.itemContainer.items.size());
    }

    @Test
    public void legendModifierShowsTheLegendOnTheChart() {
        // The legend sits inside the modifier's container, and the container sits in the surface's
        // modifier surface.
        assertSame(surface.getModifierSurface(), modifier.container.getParent());
        assertSame(modifier.container, legend.getParent());
        // Removing the modifier detaches the container and clears the legend's rows.
        surface.getChartModifiers().remove(modifier);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, modifier.container.getParent());
        assertEquals(0, legend.getChildCount());
    }

    /** Counts the pixels of the colour in the view's drawing. */
    private static int count(ChartSurfaceView view, int color) {
        // The bitmap takes the view's laid-out size, so call this only after layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return RenderableSeriesTest.count(bitmap, color);
    }

    @Test
    public void legendOnA2DSurfaceListsEachSeriesAndItsCheckboxHidesIt() {
        ChartFactory chartBuilder = new ChartFactory(context);
        IxveVioSurface surface2d = new IxveVioSurface(context);
        ChartSurfaceView view = new ChartSurfaceView(context);
        surface2d.setRenderSurface(view);
        surface2d.getXAxes().add(chartBuilder.newNumericAxis().build());
        surface2d.getYAxes().add(chartBuilder.newNumericAxis().build());
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            // Red runs from (1, 3) to (9, 5) and blue from (1, 7) to (9, 5). Each line is named so
            // the legend rows can show the name.
            XyValues<Double, Double> data = chartBuilder.newXyDataSeriesPair(Double.class, Double.class).withName(color == Color.RED ? "Red" : "Blue").getDataSeries();
            data.appendValues(new Double[]{1d, 9d}, new Double[]{color == Color.RED ? 3d : 7d, 5d});
            ClosedLinesSeries line = chartBuilder.newLineSeries().withDataSeries(data).withStrokeStyle(color, 3, false).build();
            surface2d.getRenderableSeries().add(line);
            BaseRenderableSeries.setRenderEnabledState(line, true);
        }
        IxveVioLegend legend2d = new IxveVioLegend(context);
        surface2d.getChartModifiers().add(chartBuilder.newLegendModifier(legend2d).setVisible(true).getModifier());
        // The surface is measured and laid out before setReady, and the looper then runs so the
        // legend is filled before the checks.
        surface2d.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        surface2d.layout(0, 0, 400, 300);
        ChartSurfaceView.setReady(view, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, legend2d.itemContainer.items.size());
        LegendItemViewHolder red = (LegendItemViewHolder) legend2d.itemContainer.items.get(0);
        assertEquals("Red", red.nameText.getText().toString());
        assertEquals(Color.RED, red.colorDrawable.getColor());
        assertEquals("Blue", ((LegendItemViewHolder) legend2d.itemContainer.items.get(1)).nameText.getText().toString());
        assertEquals(Color.BLUE, ((LegendItemViewHolder) legend2d.itemContainer.items.get(1)).colorDrawable.getColor());
        assertTrue(count(view, Color.RED) > 0);

        red.visibilityCheckBox.performClick();
        // Hiding the red row removes every red pixel while the blue line still draws.
        assertEquals(0, count(view, Color.RED));
        assertTrue(count(view, Color.BLUE) > 0);
        red.visibilityCheckBox.performClick();
        assertTrue(count(view, Color.RED) > 0);
    }
}
