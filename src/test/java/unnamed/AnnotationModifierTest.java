/*
 * Tests AnnotationModifier, which gives each series on a surface an UpdatableLabel on the Y axis
 * showing the series' last Y value. The surface builder, render helper and axis lookup come from a
 * ChartModifiersTest instance, whose modifiers are detached after every test. label fetches the
 * only annotation, sets its surfaceReady flag, places it on the Y axis and renders. Every test
 * that reads a label's text, position or colour goes through label, or renders first itself. The
 * checks cover label text, vertical position, colour taken from the series' stroke, and what
 * happens when the series collection is replaced or a series has no data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AnnotationPlacement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The series value modifier on a surface (ChartModifiersTest's, its licence gate opened there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotationModifierTest {
    /**
     * A ChartModifiersTest instance used only for its helpers and for the detach call after each
     * test.
     */
    final ChartModifiersTest host = new ChartModifiersTest();

    @After
    public void detachModifiers() {
        host.detachModifiers();
    }

    /**
     * The label the modifier made for the surface's only series, with its licence gate opened
     * (the test's own call) and placed again on the Y axis.
     */
    static AnnotationModifier.UpdatableLabel label(IxveVioSurface surface) {
        // The assertion fails at once if the modifier made more or fewer labels than the one
        // series calls for.
        assertEquals(1, surface.getAnnotations().size());
        final AnnotationModifier.UpdatableLabel label = (AnnotationModifier.UpdatableLabel) surface.getAnnotations().get(0);
        // surfaceReady is set on the field directly before the label is placed and rendered.
        label.surfaceReady = true;
        label.setAnnotationSurface(AnnotationPlacement.AboveChart);
        label.setAnnotationSurface(AnnotationPlacement.YAxis);
        // Rendering after placement gives the label its text and position within the Y axis view.
        ChartModifiersTest.render(surface);
        return label;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachSeriesShowsItsLastValueOnTheYAxis() {
        final AnnotationModifier modifier = new AnnotationModifier();
        final ScaledRenderer columns = new ScaledRenderer();
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 6, 3, 4}));
        columns.setStrokeStyle(new FillStyle(Color.MAGENTA, false, 1f, null));
        final IxveVioSurface surface = host.surface(columns, modifier);
        final AnnotationModifier.UpdatableLabel label = label(surface);
        final Axis2 yAxis = ChartModifiersTest.y(surface);

        final Bitmap b = surface.toBitmap();
        // The label's coordinates are relative to this axis view, which is why the axis offsets
        // are added when sampling the surface bitmap.
        final View axis = (View) yAxis.getAttacher();
        assertSame(axis, label.getParent());
        assertEquals(yAxis.format(4d).toString(), label.getText().toString());
        // The label's vertical centre must sit within 1 px of where the last value 4 falls on the
        // axis' data scale.
        assertEquals(Math.round(yAxis.getDataScale().getRelativeOffset(4d)), (label.getTop() + label.getBottom()) / 2, 1);
        // One pixel in from the label's top-left corner shows the series' magenta stroke colour.
        assertEquals(Color.MAGENTA, b.getPixel(axis.getLeft() + label.getLeft() + 1, axis.getTop() + label.getTop() + 1));

        // A new last value moves the label with it.
        ((XyValues<Double, Double>) columns.getDataSeries()).append(5d, 3d);
        // The label follows the data only after a render, so the text and position checks come
        // after this call.
        ChartModifiersTest.render(surface);
        assertEquals(yAxis.format(3d).toString(), label.getText().toString());
        assertEquals(Math.round(yAxis.getDataScale().getRelativeOffset(3d)), (label.getTop() + label.getBottom()) / 2, 1);
    }

    @Test
    public void aBandsLabelTakesTheColourOfItsUpperLine() {
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        // Each append gives x, then Y, then Y1.
        data.append(1d, 2d, 6d);
        data.append(2d, 4d, 5d);
        final ThemeProviderRenderableSeries band = new ThemeProviderRenderableSeries();
        band.setDataSeries(data);
        band.setStrokeStyle(new FillStyle(Color.RED, false, 1f, null));
        band.setBorderStrokeStyle(new FillStyle(Color.BLUE, false, 1f, null));
        final IxveVioSurface surface = host.surface(band, new AnnotationModifier());
        final AnnotationModifier.UpdatableLabel label = label(surface);
        final View axis = (View) ChartModifiersTest.y(surface).getAttacher();

        // Y (4) under Y1 (5): the Y1 line's colour; Y over Y1: the Y line's.
        assertEquals(ChartModifiersTest.y(surface).format(4d).toString(), label.getText().toString());
        // The border stroke is blue, the colour of the Y1 line, because the last Y of 4 is under
        // its Y1 of 5.
        assertEquals(Color.BLUE, surface.toBitmap().getPixel(axis.getLeft() + label.getLeft() + 1, axis.getTop() + label.getTop() + 1));
        data.append(3d, 4d, 3d);
        ChartModifiersTest.render(surface);
        // With the new last point Y is 4 over Y1 3, so the label switches to the red stroke of the
        // Y line.
        assertEquals(Color.RED, surface.toBitmap().getPixel(axis.getLeft() + label.getLeft() + 1, axis.getTop() + label.getTop() + 1));
    }

    /** A series collection set after the modifier: the modifier hears of it and labels the new collection's series. */
    @Test
    public void aReplacedSeriesCollectionIsLabelledAnew() {
        final IxveVioSurface surface = host.surface(new AnnotationModifier());
        final ScaledRenderer columns = new ScaledRenderer();
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2}, new double[]{2, 5}));
        final RenderableSeriesCollection replacement = new RenderableSeriesCollection();
        replacement.add(columns);
        // The collection is replaced after the modifier is attached, so the label must come from
        // the modifier hearing about the replacement.
        surface.setRenderableSeries(replacement);

        // 5 is the last Y value of the replacement collection's only series.
        assertEquals(ChartModifiersTest.y(surface).format(5d).toString(), label(surface).getText().toString());
    }

    /** A series still without a data series gets a hidden label while the others show theirs. */
    @Test
    public void aSeriesWithoutADataSeriesHasItsLabelHidden() {
        final ScaledRenderer empty = new ScaledRenderer();
        final IxveVioSurface surface = host.surface(new AnnotationModifier());
        // The empty series is added after the surface's own series, so its label comes second
        // among the annotations.
        surface.getRenderableSeries().add(empty);
        ChartModifiersTest.render(surface);

        assertEquals(2, surface.getAnnotations().size());
        final AnnotationModifier.UpdatableLabel shown = (AnnotationModifier.UpdatableLabel) surface.getAnnotations().get(0);
        final AnnotationModifier.UpdatableLabel hidden = (AnnotationModifier.UpdatableLabel) surface.getAnnotations().get(1);
        assertFalse(shown.isHiddenState());
        // The surface's own series ends at 6, and its label shows that value while the empty
        // series' label stays hidden.
        assertEquals(ChartModifiersTest.y(surface).format(6d).toString(), shown.getText().toString());
        assertTrue(hidden.isHiddenState());
    }
}
