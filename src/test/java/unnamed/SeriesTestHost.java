/*
 * Hosts a series in a test the way a chart surface would, without building a surface. It fixes a
 * 300x200 pixel viewport and makes a pixel scale for each axis from the data ranges, each wrapped
 * in a proxy axis. A proxy annotation surface, which counts invalidations, and a real
 * SeriesDrawingManager are registered in a ServiceLocator that attach hands to each series. draw
 * gives every series its axes and a prepared render pass before any is drawn, on a new
 * ChartSurfaceView rendered into a bitmap. x and y turn data values into the same pixels the
 * series use, so tests can sample or hit-test exact points.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.SeriesDrawingManager;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;

/**
 * Hosts series in tests as the surface does: attaches them to services holding the surface and the
 * series drawing manager, runs their render pass against a visible range of both axes and draws
 * them on a 300x200 chart view. The licence gate is opened by the test's own call
 * (BaseRenderableSeries.setRenderEnabledState and ChartSurfaceView.setReady).
 */
final class SeriesTestHost {
    /**
     * These sizes are shared by both scales, the view's layout and the bitmap; changing one alone
     * would misalign the pixel checks and hit tests.
     */
    static final int WIDTH = 300, HEIGHT = 200;

    final ServiceLocator services = new ServiceLocator();
    final DataScale xScale, yScale;
    final Axis2 xAxis, yAxis;
    /**
     * Counted by the annotation surface proxy each time a series calls invalidateRenderSurface.
     */
    int invalidations;

    SeriesTestHost(double xMin, double xMax, double yMin, double yMax) {
        // x and y below read these same scale objects, so the pixels a test computes match those
        // the series draw with.
        xScale = new FlippedDoubleCoordinateCalculator(WIDTH, xMin, xMax, true, false, false, 0);
        yScale = new DoubleCoordinateCalculator(HEIGHT, yMin, yMax, false, false, false, 0);
        xAxis = axis(xScale);
        yAxis = axis(yScale);
        // Every other method of this proxy returns the default for its return type, so the other
        // calls a series makes on the surface do nothing.
        services.register(AnnotationSurface.class, (AnnotationSurface) Proxy.newProxyInstance(AnnotationSurface.class.getClassLoader(),
                new Class<?>[]{AnnotationSurface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("invalidateRenderSurface")) invalidations++;
                    return defaultValue(method.getReturnType());
                }));
        services.register(ISeriesRenderer.class, new SeriesDrawingManager());
    }

    static Axis2 axis(DataScale scale) {
        // Only getDataScale gives a real answer; every other axis method gets the defaults of
        // defaultValue.
        return (Axis2) Proxy.newProxyInstance(Axis2.class.getClassLoader(), new Class<?>[]{Axis2.class},
                (proxy, method, args) -> method.getName().equals("getDataScale") ? scale : defaultValue(method.getReturnType()));
    }

    /**
     * A proxy handler that returns null for a primitive return type throws NullPointerException on
     * unboxing, so these primitives get a boxed zero or false; other primitive types are not
     * covered and get null.
     */
    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    static XyValues<Double, Double> xy(double[] x, double[] y) {
        final XyValues<Double, Double> values = new XyValues<>(Double.class, Double.class);
        for (int i = 0; i < x.length; i++) {
            // Each pair is appended as one-element arrays, indexed by x's length: extra y values
            // are ignored, and a shorter y throws ArrayIndexOutOfBoundsException.
            values.appendValues(new Double[]{x[i]}, new Double[]{y[i]});
        }
        return values;
    }

    <T extends BaseRenderableSeries> T attach(T series) {
        // Through this locator the series finds the counting annotation surface and the drawing
        // manager.
        series.setServiceLocator(services);
        BaseRenderableSeries.setRenderEnabledState(series, true);
        return series;
    }

    /**
     * One pass as the surface runs it: axes attached, render pass prepared, series drawn.
     */
    Bitmap draw(BaseRenderableSeries... series) {
        final ChartSurfaceView view = new ChartSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(new ScatterListener() {
            @Override
            public void draw(RenderContext canvas, BrushFactory factory) {
                // A new viewport state is sized to the host's pixel dimensions on every pass.
                final ViewportState state = new ViewportState(false);
                state.setViewportSize(new IntSize(WIDTH, HEIGHT));
                // Every series gets its axes and a prepared pass before the second loop draws any
                // of them. Drawing follows argument order, so later series paint over earlier
                // ones.
                for (BaseRenderableSeries s : series) {
                    s.attachAxes(xAxis, yAxis, state);
                    s.prepareRenderPass(factory, state);
                }
                for (BaseRenderableSeries s : series) {
                    s.draw(canvas, factory);
                }
            }

            @Override
            public void onLayout(int top, int right, int bottom, int left) {
            }

            @Override
            public void onSurfaceDetached(RenderSurface item) {
            }

            @Override
            public void onSurfaceAttached(RenderSurface item) {
            }
        });
        // Layout before setReady and rendering gives the view its 300x200 size.
        view.layout(0, 0, WIDTH, HEIGHT);
        ChartSurfaceView.setReady(view, true);
        final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        // Each call uses a new view and bitmap, so the only state kept between draws is what the
        // series themselves hold.
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    float x(double value) {
        return xScale.getRelativeOffset(value);
    }

    float y(double value) {
        return yScale.getRelativeOffset(value);
    }
}
