/*
 * Draws each series kind through SeriesTestHost and checks pixel colours in the resulting Bitmap.
 * Each test builds a host over an x and y data range and attaches a series, built either by a
 * builder or by setters. It then draws the series and samples pixels at positions from host.x and
 * host.y, so the checks follow the axis mapping rather than fixed pixels. A pixel value of 0 means
 * nothing was drawn there. Palette cases attach a PointPaletteProvider keyed by point index
 * through setAnnotationLayer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Line, mountain, scatter, band and bubble series built as the example screens build them or as
 * ChartFactory's builders do, and drawn
 * through their render pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesKindsTest {

    static Context context() {
        // The builders need a Context, and the Robolectric application supplies one.
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void lineBreaksAtNaNUnlessLinesAreClosed() {
        final SeriesTestHost host = new SeriesTestHost(0, 6, 0, 10);
        final ClosedLinesSeries line = host.attach(new RenderableSeriesBuilders.LineRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4, 5}, new double[]{5, 5, Double.NaN, 5, 5}))
                .withStrokeStyle(Color.RED, 3, false)
                .build());
        // Rounding puts the sample row on the centre of the 3 px stroke.
        final int y = Math.round(host.y(5));

        Bitmap b = host.draw(line);
        assertEquals(Color.RED, b.getPixel((int) host.x(1.5), y));
        assertEquals(Color.RED, b.getPixel((int) host.x(4.5), y));
        // The point at x 3 is NaN, so the segments 2–3 and 3–4 are missing. The points at x 1.5
        // and 4.5 lie on the segments that remain, while x 3 lies on neither.
        assertEquals(0, b.getPixel((int) host.x(3), y));

        // Closed lines bridge point 2 to point 4 across the NaN, so x 3 is now covered.
        line.setClosedLines(true);
        b = host.draw(line);
        assertEquals(Color.RED, b.getPixel((int) host.x(3), y));
    }

    /** A stroke palette colours the segment from each coloured point (ChartRenderer's palette branch). */
    @Test
    public void aStrokePaletteColoursTheLinePerSegment() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 10);
        final ClosedLinesSeries line = host.attach(new RenderableSeriesBuilders.LineRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{5, 5, 5}))
                .withStrokeStyle(Color.RED, 3, false)
                .build());
        final PointPaletteProvider palette = new PointPaletteProvider();
        // Index 1 is the point at x 2. Its segment, from x 2 to x 3, turns blue, while the segment
        // from x 1 stays red.
        palette.setPointColor(1, Color.BLUE);
        line.setAnnotationLayer(palette);

        final Bitmap b = host.draw(line);
        final int y = Math.round(host.y(5));
        assertEquals(Color.RED, b.getPixel((int) host.x(1.5), y));
        assertEquals(Color.BLUE, b.getPixel((int) host.x(2.5), y));
    }

    @Test
    public void mountainFillsTheAreaWithEachKindOfFill() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 10);
        final ChartRenderableSeries mountain = host.attach(new RenderableSeriesBuilders.MountainRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{0, 1, 2, 3, 4}, new double[]{8, 8, 8, 8, 8}))
                .withStrokeStyle(Color.RED, 1, false)
                .build());
        final int left = (int) host.x(0.5), right = (int) host.x(3.5), middle = (int) host.x(2);
        // The area under y 8 spans x 0..4. The sample points are inset half a unit so they miss
        // the stroke and the edges, and centre is its middle.
        final int top = (int) host.y(7.5), bottom = (int) host.y(0.5), centre = (int) host.y(4);

        mountain.setPaintStyle(new SolidColorFill(Color.GREEN));
        Bitmap b = host.draw(mountain);
        assertEquals(Color.GREEN, b.getPixel(middle, centre));
        // y 9 lies above the line at 8, outside the area, so it stays empty.
        assertEquals(0, b.getPixel(middle, (int) host.y(9)));

        mountain.setPaintStyle(new LinearGradientStyle(0, 0, 1, 1, Color.GREEN, Color.BLUE));
        b = host.draw(mountain);
        // As the assertions read it, this gradient runs from green at top left to blue at bottom
        // right, so green falls and blue rises between the two corners.
        assertTrue(Color.green(b.getPixel(left, top)) > Color.green(b.getPixel(right, bottom)));
        assertTrue(Color.blue(b.getPixel(left, top)) < Color.blue(b.getPixel(right, bottom)));

        mountain.setPaintStyle(new RadialGradientStyle(0.5f, 0.5f, 0.5f, 0.5f, Color.GREEN, Color.BLUE));
        b = host.draw(mountain);
        // The radial gradient starts green at its centre, so the middle of the area is greener
        // than a corner.
        assertTrue(Color.green(b.getPixel(middle, centre)) > Color.green(b.getPixel(left, top)));

        // A single-colour 8x8 tile makes any pixel inside the area magenta, wherever the tiling
        // starts.
        final Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.MAGENTA);
        mountain.setPaintStyle(new BitmapFillStyle(tile));
        b = host.draw(mountain);
        assertEquals(Color.MAGENTA, b.getPixel(middle, centre));
    }

    @Test
    public void scatterDrawsEachKindOfPointMarker() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.MAGENTA);
        final PointMarkerBase[] markers = {new DefaultRenderableSeries(), new BitmapCacheRenderer(new SquareBorderDrawer()),
                new BitmapCacheRenderer(new TriangleBorderDrawer()), new DefaultRenderableSeries()};
        final ScatterRenderableSeries[] series = new ScatterRenderableSeries[4];
        for (int i = 0; i < 4; i++) {
            markers[i].setSize(30, 30);
            markers[i].setStrokeStyle(new FillStyle(Color.RED, false, 2f, null));
            // Only the fourth marker gets the bitmap fill; the other three are filled green so
            // their shapes can be compared.
            markers[i].setPaintStyle(i == 3 ? new BitmapFillStyle(tile) : new SolidColorFill(Color.GREEN));
            // Each series has one point at x i + 0.5 and y 2, so the four markers sit one unit
            // apart in a row.
            series[i] = host.attach(new RenderableSeriesBuilders.ScatterRenderableSeriesBuilder(context())
                    .withDataSeries(SeriesTestHost.xy(new double[]{i + 0.5}, new double[]{2}))
                    .withPointMarker(markers[i])
                    .withStrokeColor(Color.RED)
                    .build());
        }

        final Bitmap b = host.draw(series);
        final int y = (int) host.y(2);
        final int ellipse = (int) host.x(0.5), square = (int) host.x(1.5), triangle = (int) host.x(2.5), bitmap = (int) host.x(3.5);
        // The centre of every solid marker is green, so this first check shows only that the
        // marker was drawn at all.
        assertEquals(Color.GREEN, b.getPixel(ellipse, y));
        // A corner: outside the ellipse, inside the square.
        assertEquals(0, b.getPixel(ellipse - 12, y - 12));
        // A 30 px marker reaches 15 px from its centre. The corner is 12 px along each axis, which
        // lies inside a square, but its distance is about 17 px, outside a circle of radius 15.
        assertEquals(Color.GREEN, b.getPixel(square - 12, y - 12));
        // The triangle is wide at its base and narrow at its apex.
        assertEquals(Color.GREEN, b.getPixel(triangle - 10, y + 10));
        // Bitmap rows grow downward, so y + 10 is toward the triangle's wide base and y - 10
        // toward its narrow apex.
        assertEquals(0, b.getPixel(triangle - 10, y - 10));
        // The bitmap marker shows its magenta tile at its centre.
        assertEquals(Color.MAGENTA, b.getPixel(bitmap, y));
    }

    /** The scatter's per-point colour path: a palette colours the marker of the point it names, the others keep theirs. */
    @Test
    public void scatterDrawsAPalettePointInItsColour() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final DefaultRenderableSeries marker = new DefaultRenderableSeries();
        marker.setSize(20, 20);
        marker.setPaintStyle(new SolidColorFill(Color.GREEN));
        final PointPaletteProvider palette = new PointPaletteProvider();
        palette.setPointColor(1, Color.BLUE);
        final ScatterRenderableSeries scatter = host.attach(new RenderableSeriesBuilders.ScatterRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 2, 2}))
                .withPointMarker(marker)
                .withStrokeColor(Color.RED)
                .build());
        // The palette names index 1, the middle point at x 2.
        scatter.setAnnotationLayer(palette);

        final Bitmap b = host.draw(scatter);
        final int y = (int) host.y(2);
        assertEquals(Color.GREEN, b.getPixel((int) host.x(1), y));
        assertEquals(Color.BLUE, b.getPixel((int) host.x(2), y));
        // Only the named point changes colour; the markers on either side keep their green fill.
        assertEquals(Color.GREEN, b.getPixel((int) host.x(3), y));
    }

    /** Without a point marker a scatter draws each point as a dot of its stroke, as wide as the stroke, in its colour. */
    @Test
    public void scatterDrawsItsPointsWithItsStroke() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final ScatterRenderableSeries scatter = host.attach(new RenderableSeriesBuilders.ScatterRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 2, 2}))
                .withStrokeStyle(Color.RED, 6, false)
                .build());

        final Bitmap b = host.draw(scatter);
        final int y = (int) host.y(2);
        assertEquals(Color.RED, b.getPixel((int) host.x(1), y));
        assertEquals(Color.RED, b.getPixel((int) host.x(3), y));
        // x 1.5 lies between two dots. The dots join into no line, so nothing is drawn there.
        assertEquals(0, b.getPixel((int) host.x(1.5), y));
        // A 6 px dot reaches only about 3 px from its centre, so 6 px below the centre is empty.
        assertEquals(0, b.getPixel((int) host.x(2), y + 6));
    }

    /** A stroke palette (the point style's gradient) draws the dot of the point it names in its colour, the others in the stroke's. */
    @Test
    public void scatterDrawsAPalettePointWithItsColourWithoutAMarker() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final PointPaletteProvider palette = new PointPaletteProvider();
        palette.setPointColor(1, Color.BLUE);
        final ScatterRenderableSeries scatter = host.attach(new RenderableSeriesBuilders.ScatterRenderableSeriesBuilder(context())
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 2, 2}))
                .withStrokeStyle(Color.RED, 6, false)
                .build());
        scatter.setAnnotationLayer(palette);

        final Bitmap b = host.draw(scatter);
        final int y = (int) host.y(2);
        assertEquals(Color.RED, b.getPixel((int) host.x(1), y));
        // Without a marker, the palette colour replaces the stroke colour for the dot at index 1
        // only.
        assertEquals(Color.BLUE, b.getPixel((int) host.x(2), y));
        assertEquals(Color.RED, b.getPixel((int) host.x(3), y));
    }

    @Test
    public void bandFillsBetweenItsLinesByWhichIsAbove() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 10);
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        // y lies above y1 for x 0..2 and below it for x 3..4, so the lines cross between x 2 and x
        // 3.
        final double[] y = {7, 7, 7, 3, 3}, y1 = {3, 3, 3, 7, 7};
        for (int i = 0; i < 5; i++) {
            // Each append takes x, then y, then y1.
            data.append((double) i, y[i], y1[i]);
        }
        final ThemeProviderRenderableSeries band = host.attach(new ThemeProviderRenderableSeries());
        band.setDataSeries(data);
        band.setStrokeStyle(new FillStyle(Color.RED, false, 1f, null));
        band.setFillStyle(new SolidColorFill(Color.GREEN));
        band.setBorderFillStyle(new SolidColorFill(Color.MAGENTA));

        final Bitmap b = host.draw(band);

        final int middle = (int) host.y(5);
        // At x 1, y 7 lies above y1 3, and the band between them is filled green.
        assertEquals(Color.GREEN, b.getPixel((int) host.x(1), middle));
        // At x 3.5, y1 7 lies above y 3, and that stretch takes the border fill instead.
        assertEquals(Color.MAGENTA, b.getPixel((int) host.x(3.5), middle));
        // y 9 lies above both lines, outside the band, so it is empty.
        assertEquals(0, b.getPixel((int) host.x(1), (int) host.y(9)));
    }

    @Test
    public void bubblesAreSizedByTheirZValue() {
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final XyzDataSeries<Double, Double, Double> data = new XyzDataSeries<>(Double.class, Double.class, Double.class);
        // The z values 20, 10 and 40 set the bubble sizes, and all three bubbles sit on y 2.
        data.append(1.0, 2.0, 20.0);
        data.append(2.0, 2.0, 10.0);
        data.append(3.0, 2.0, 40.0);
        final BubbleChartSeries bubbles = host.attach(new BubbleChartSeries());
        bubbles.setDataSeries(data);
        bubbles.setBubbleBrushStyle(new SolidColorFill(Color.GREEN));

        final Bitmap b = host.draw(bubbles);

        final int y = (int) host.y(2);
        assertEquals(Color.GREEN, b.getPixel((int) host.x(1) + 8, y));
        // The z 20 bubble reaches 8 px right of its centre but not 14 px.
        assertEquals(0, b.getPixel((int) host.x(1) + 14, y));
        // The z 40 bubble is larger, so it still covers the point 14 px from its centre.
        assertEquals(Color.GREEN, b.getPixel((int) host.x(3) + 14, y));
    }
}
