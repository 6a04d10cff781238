/*
 * Renders ErrorBarSeries built through ChartFactory and checks where bars, caps and pens land by
 * sampling pixels at data coordinates. draw builds a fresh 400x300 surface whose axes grow by 0.1
 * at each end. It opens the render gates, renders, then zooms to extents again and renders a
 * second time so the cap width is taken in. x and y turn data values into pixels through the axes
 * last assigned, so they only hold for the surface drawn most recently. Hit-testing and tooltips
 * use ChartModifiersTest's surface, and the swapped layout uses SwappedAxesTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode;
import com.ixvevio.charting.visuals.renderableSeries.Orientation;
import com.ixvevio.charting.visuals.renderableSeries.SizeMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorBarSeriesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    /**
     * Reassigned by every draw call, and in the tooltip test from the modifier surface, so x() and
     * y() follow the latest surface.
     */
    Axis2 xAxis, yAxis;

    /**
     * Each append is x, value, high, low. The bars therefore run 2 to 6 at x 1, 3 to 8 at x 2 and
     * 1 to 5 at x 3.
     */
    static HlcDataSeries<Double, Double> hlc() {
        final HlcDataSeries<Double, Double> data = new HlcDataSeries<>(Double.class, Double.class);
        data.append(1d, 4d, 6d, 2d);
        data.append(2d, 5d, 8d, 3d);
        data.append(3d, 3d, 5d, 1d);
        return data;
    }

    /**
     * The series on a 400x300 surface at its extents, drawn with the licence gate opened here.
     */
    Bitmap draw(ErrorBarSeries series) {
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        xAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        yAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        surface.zoomExtents();
        // Both the view's gate and the series' render state must be opened, or the bitmap stays
        // blank.
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(series, true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        // The caps' width is known once the series has been drawn; the extents then take it in.
        surface.zoomExtents();
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    int x(double value) {
        // Rounds the axis' pixel offset of a data value to a whole pixel for getPixel.
        return Math.round(xAxis.getDataScale().getRelativeOffset(value));
    }

    int y(double value) {
        return Math.round(yAxis.getDataScale().getRelativeOffset(value));
    }

    /** Error bars built through ChartFactory over an HLC data series run from each point's low to its high value, capped at both ends. */
    @Test
    public void errorBarsBuiltThroughTheFactoryAreDrawnAtTheirPoints() {
        final ErrorBarSeries series = chartBuilder.newErrorBarsSeries()
                .withDataSeries(hlc())
                .withStrokeStyle(Color.RED, 2f, false)
                .build();
        final Bitmap bitmap = draw(series);

        // The y axis reaches the lowest low and the highest high, the x axis the outer caps.
        assertTrue(yAxis.getVisibleRange().getMinAsDouble() <= 1 && yAxis.getVisibleRange().getMaxAsDouble() >= 8);
        assertTrue(xAxis.getVisibleRange().getMinAsDouble() <= 0.6 && xAxis.getVisibleRange().getMaxAsDouble() >= 3.4);
        // Each row is x, high, low. Red at the middle of the bar, and no red 6 pixels beyond
        // either end, shows the bar stops at its ends.
        for (double[] bar : new double[][]{{1, 6, 2}, {2, 8, 3}, {3, 5, 1}}) {
            final int x = x(bar[0]);
            assertEquals(Color.RED, bitmap.getPixel(x, y((bar[1] + bar[2]) / 2)));
            assertNotEquals(Color.RED, bitmap.getPixel(x, y(bar[1]) - 6));
            assertNotEquals(Color.RED, bitmap.getPixel(x, y(bar[2]) + 6));
            // The caps are 0.8 of the space between two points wide.
            final int halfCap = Math.round(0.4f * (x(2) - x(1)));
            assertEquals(Color.RED, bitmap.getPixel(x + halfCap - 2, y(bar[1])));
            assertEquals(Color.RED, bitmap.getPixel(x - halfCap + 2, y(bar[2])));
            // At mid-height, the cap's x position is off the bar, so the cap is drawn only at the
            // ends.
            assertNotEquals(Color.RED, bitmap.getPixel(x + halfCap - 2, y((bar[1] + bar[2]) / 2)));
        }
    }

    /** Fixed error bars over an XY data series end at each value less and plus the error, a share of the value (Relative) or a value of its own (Absolute). */
    @Test
    public void fixedErrorBarsEndTheErrorAwayFromEachValue() {
        final XyValues<Double, Double> data = SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 4, 6});
        // Relative 0.5 takes half of each value. The bars of 2, 4 and 6 run 1 to 3, 2 to 6 and 3
        // to 9.
        Bitmap bitmap = draw(chartBuilder.newFixedErrorBarsSeries().withDataSeries(data).withStrokeStyle(Color.RED, 2f, false)
                .withError(0.5, SizeMode.Relative).build());
        // The bars of 2, 4 and 6 run from 1 to 3, 2 to 6 and 3 to 9, and the y axis takes them in.
        assertTrue(yAxis.getVisibleRange().getMinAsDouble() <= 1 && yAxis.getVisibleRange().getMaxAsDouble() >= 9);
        assertEquals(Color.RED, bitmap.getPixel(x(3), y(8.5)));
        assertEquals(Color.RED, bitmap.getPixel(x(1), y(1.2)));
        // 6 pixels above the top end of the bar at x 2 (6) is off the bar.
        assertNotEquals(Color.RED, bitmap.getPixel(x(2), y(6) - 6));

        bitmap = draw(chartBuilder.newFixedErrorBarsSeries().withDataSeries(data).withStrokeStyle(Color.RED, 2f, false)
                .withError(1, SizeMode.Absolute).build());
        assertEquals(Color.RED, bitmap.getPixel(x(3), y(6.8)));
        assertNotEquals(Color.RED, bitmap.getPixel(x(3), y(7) - 6));
        assertNotEquals(Color.RED, bitmap.getPixel(x(3), y(5) + 6));
    }

    /** Horizontal bars run along x from each x value less the error to it plus the error, and the x axis takes their ends in. */
    @Test
    public void horizontalBarsRunAlongX() {
        final ErrorBarSeries series = chartBuilder.newFixedErrorBarsSeries().withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 4, 6}))
                .withStrokeStyle(Color.RED, 2f, false).withError(0.25, SizeMode.Absolute).build();
        // Set before draw, so the extents already take the horizontal bars in.
        series.setDirection(Orientation.Horizontal);
        final Bitmap bitmap = draw(series);

        assertTrue(xAxis.getVisibleRange().getMinAsDouble() <= 0.75 && xAxis.getVisibleRange().getMaxAsDouble() >= 3.25);
        // The bar of x 3 runs from 2.75 to 3.25 and the bar of x 1 from 0.75 to 1.25, so 3.1 and
        // 0.9 fall on them.
        assertEquals(Color.RED, bitmap.getPixel(x(3.1), y(6)));
        assertEquals(Color.RED, bitmap.getPixel(x(0.9), y(2)));
        assertNotEquals(Color.RED, bitmap.getPixel(x(3.25) + 6, y(6)));
        // 4.5 lies above the horizontal bar at y 4, so that pixel is off it.
        assertNotEquals(Color.RED, bitmap.getPixel(x(2), y(4.5)));
    }

    /** The low end of a bar is drawn with the lower pen, the high end with the upper pen; a one-sided mode draws only its side. */
    @Test
    public void eachEndTakesItsPenAndOneSidedBarsDrawOnlyTheirSide() {
        final ErrorBarSeries both = chartBuilder.newErrorBarsSeries().withDataSeries(hlc()).build();
        both.setLowerAxis(new FillStyle(Color.BLUE, false, 2f, null));
        // Blue is set through setLowerAxis and red through setUpperAxis. At x 2, the high cap at 8
        // reads red and the low cap at 3 reads blue.
        both.setUpperAxis(new FillStyle(Color.RED, false, 2f, null));
        Bitmap bitmap = draw(both);
        final int halfCap = Math.round(0.4f * (x(2) - x(1)));
        assertEquals(Color.RED, bitmap.getPixel(x(2) + halfCap - 2, y(8)));
        assertEquals(Color.BLUE, bitmap.getPixel(x(2) + halfCap - 2, y(3)));

        bitmap = draw(chartBuilder.newErrorBarsSeries().withDataSeries(hlc()).withStrokeStyle(Color.RED, 2f, false)
                .withErrorMode(ErrorBarMode.High).build());
        assertEquals(Color.RED, bitmap.getPixel(x(2), y(6.5)));
        assertNotEquals(Color.RED, bitmap.getPixel(x(2), y(4)));
        assertNotEquals(Color.RED, bitmap.getPixel(x(2) + halfCap - 2, y(3)));
    }

    /** A touch on a bar away from its point hits that point, one beyond the bar's end does not; the tooltip modifier shows the bar's ends. */
    @Test
    public void aTouchOnABarHitsItsPointAndTheTooltipShowsItsEnds() {
        final HlcDataSeries<Double, Double> data = hlc();
        data.setName("Errors");
        final ErrorBarSeries series = chartBuilder.newErrorBarsSeries().withDataSeries(data).withStrokeStyle(Color.RED, 2f, false).build();
        final ChartModifiersTest modifiers = new ChartModifiersTest();
        final IxveVioSurface surface = modifiers.surface(series, new ChartModifierBuilders.TooltipModifierBuilder(context).build());
        xAxis = ChartModifiersTest.x(surface);
        yAxis = ChartModifiersTest.y(surface);
        final DrawBatch miss = new DrawBatch();
        // 20 pixels above the top end of the bar at x 2 is beyond the bar, so the hit test misses.
        series.hitTest(miss, x(2), y(8) - 20);
        assertTrue(!miss.isHit);

        // 7.5 lies on the bar at x 2, away from its value of 5, and the touch brings up the
        // tooltip.
        surface.dispatchTouchEvent(modifiers.touch(modifiers.time, MotionEvent.ACTION_DOWN, x(2), y(7.5)));
        ChartModifiersTest.render(surface);
        final List<String> texts = new ArrayList<>();
        final ViewGroup layer = (ViewGroup) surface.getModifierSurface();
        // Walks the modifier layer's child groups and collects the text of every SummaryTooltip,
        // looking inside each DecoratedRenderer.
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (!(layer.getChildAt(i) instanceof ViewGroup)) continue;
            final ViewGroup overlay = (ViewGroup) layer.getChildAt(i);
            for (int j = 0; j < overlay.getChildCount(); j++) {
                // The tooltip modifier frames each tooltip in a DecoratedRenderer.
                View child = overlay.getChildAt(j);
                if (child instanceof DecoratedRenderer) child = (View) ((DecoratedRenderer) child).tooltip;
                if (child instanceof SummaryTooltip) texts.add(((SummaryTooltip) child).getText().toString());
            }
        }
        // Exactly one tooltip, holding the series name and the ends 8 and 3 of the bar that was
        // touched.
        assertEquals(Collections.singletonList("Errors\nHighest: 8\nLowest: 3"), texts);
        // Detaches the modifiers before the next surface is drawn.
        modifiers.detachModifiers();

        final ErrorBarSeries fixed = chartBuilder.newFixedErrorBarsSeries().withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 4, 6}))
                .withError(0.5, SizeMode.Relative).build();
        // draw reassigns the axes, so x() and y() below map onto this surface.
        draw(fixed);
        final DrawBatch fixedHit = new DrawBatch();
        // With relative 0.5, the value 4 at x 2 has a bar from 2 to 6, and 5.5 lies on it.
        fixed.hitTest(fixedHit, x(2), y(5.5));
        // A SeriesValueLabel is made from the series' palette provider and filled from the hit,
        // giving the point's x and its bar's ends.
        final SeriesValueLabel fixedInfo = ((RendererFactory) fixed.getPaletteProvider()).createDataSeries();
        fixedInfo.update(fixedHit);
        assertEquals(2d, (Double) fixedInfo.xValue, 0);
        assertEquals("6", fixedInfo.getUpperValue().toString());
        assertEquals("2", fixedInfo.getLowerValue().toString());
    }

    /** With a horizontal Y axis the bars run across the screen, at the height of their x value. */
    @Test
    public void barsRunAcrossWithAHorizontalYAxis() {
        final SwappedAxesTest swapped = new SwappedAxesTest();
        // across() and down() map data values onto the swapped layout, where y runs across the
        // screen and x runs down it.
        final Bitmap bitmap = swapped.drawSwapped(chartBuilder.newErrorBarsSeries().withDataSeries(hlc()).withStrokeStyle(Color.RED, 2f, false).build());

        // The bar of x 2 runs from 3 to 8 across the screen.
        assertEquals(Color.RED, bitmap.getPixel(swapped.across(6.5), swapped.down(2)));
        assertNotEquals(Color.RED, bitmap.getPixel(swapped.across(8) + 6, swapped.down(2)));
        // 2.5 lies between the rows of x 2 and x 3, so it falls between bars.
        assertNotEquals(Color.RED, bitmap.getPixel(swapped.across(6.5), swapped.down(2.5)));
    }
}
