package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode;
import com.ixvevio.charting.visuals.renderableSeries.SizeMode;

import java.util.Collections;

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
    Axis2 xAxis, yAxis;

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
        assertTrue(yAxis.getVisibleRange().getDelta() <= 1 && yAxis.getVisibleRange().getLength() >= 8);
        assertTrue(xAxis.getVisibleRange().getDelta() <= 0.6 && xAxis.getVisibleRange().getLength() >= 3.4);
        for (double[] bar : new double[][]{{1, 6, 2}, {2, 8, 3}, {3, 5, 1}}) {
            final int x = x(bar[0]);
            assertEquals(Color.RED, bitmap.getPixel(x, y((bar[1] + bar[2]) / 2)));
            assertNotEquals(Color.RED, bitmap.getPixel(x, y(bar[1]) - 6));
            assertNotEquals(Color.RED, bitmap.getPixel(x, y(bar[2]) + 6));
            // The caps are 0.8 of the space between two points wide.
            final int halfCap = Math.round(0.4f * (x(2) - x(1)));
            assertEquals(Color.RED, bitmap.getPixel(x + halfCap - 2, y(bar[1])));
            assertEquals(Color.RED, bitmap.getPixel(x - halfCap + 2, y(bar[2])));
            assertNotEquals(Color.RED, bitmap.getPixel(x + halfCap - 2, y((bar[1] + bar[2]) / 2)));
        }
    }
}
