package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartFactoryTest {

    /** A surface built through ChartFactory as the mountain screen builds it fills the mountain's area once the gates are open. */
    @Test
    public void aMountainBuiltThroughTheFactoryFillsItsArea() {
        final Context context = RuntimeEnvironment.getApplication();
        final ChartFactory chartBuilder = new ChartFactory(context);
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        final Axis2 xAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        final Axis2 yAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        final ChartRenderableSeries mountain = chartBuilder.newMountainSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{0, 1, 2, 3}, new double[]{2, 6, 4, 6}))
                .withStrokeStyle(Color.WHITE, 1f, false)
                .build();
        mountain.setPaintStyle(new SolidColorFill(Color.GREEN));
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), mountain);
        Collections.addAll(surface.getChartModifiers(), chartBuilder.newModifierGroupWithDefaults().build());
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        surface.zoomExtents();
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(mountain, true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);

        final DataScale x = xAxis.getDataScale(), y = yAxis.getDataScale();
        assertTrue(RenderableSeriesTest.count(bitmap, Color.GREEN) > 0);
        assertEquals(Color.GREEN, bitmap.getPixel(Math.round(x.getRelativeOffset(1.5)), Math.round(y.getRelativeOffset(2.5))));
    }
}
