/*
 * An Android View that draws a chart's renderable series and then its annotation layer onto a
 * Canvas. The constructor runs a licence check through ReadyCheck, which sets surfaceReady. onDraw
 * does nothing until that flag is true. The shared renderContext holds the canvas only for the
 * length of the annotation call. Background setters are overridden to do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

/** Chart Canvas used to draw the chart using Android's Canvas. */
public class ChartCanvasView extends View {

    public final ChartSurface chart;
    public final CanvasRenderer renderContext;
    public boolean surfaceReady;

    public ChartCanvasView(Context context, ChartSurface chart) {
        super(context);
        // Without a licence surfaceReady stays false and onDraw draws no series.
        new ReadyCheck().attachTo(this);
        this.chart = chart;
        renderContext = new CanvasRenderer(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null || !surfaceReady)
            return;

        // draw the renderable series in reverse order
        ArrayList<PieDonutRenderableSeriesBase> renderableSeries = chart.getRenderableSeries();
        // Going from last to first draws the last series first, so earlier series paint over later
        // ones.
        for (int i = renderableSeries.size() - 1; i >= 0; i--)
            renderableSeries.get(i).onDraw(canvas);

        // The canvas is set just before use and cleared right after, so renderContext keeps no
        // canvas between draws.
        renderContext.canvas = canvas;
        chart.setAnnotationLayer(renderContext);
        renderContext.canvas = null;
    }

    public static boolean setReady(ChartCanvasView view, boolean ready) {
        // The assignment expression yields the value just stored.
        return view.surfaceReady = ready;
    }

    public static final class ReadyCheck extends LicenseManager {
        public void attachTo(ChartCanvasView target) {
            // The view is ready only when the check is valid and licensed for licenseId.
            setReady(target, isValid() && isLicensedFor(LicenseManager.licenseId));
        }
    }

    /**
     * Background changes are swallowed, so the view's background stays as it was.
     */
    @Override
    public void setBackground(Drawable background) {
        /* Ignored */
    }

    @Override
    public void setBackgroundResource(int resid) {
        /* Ignored */
    }

    @Override
    public void setBackgroundColor(int color) {
        /* Ignored */
    }
}
