/*
 * Series style holder that owns a Paint, restroked from the style settings on every update, plus
 * an enabled flag. By default it is built with a modifier group and an axis touch modifier bound
 * to this class.
 */
package unnamed;

import android.graphics.Paint;

public class PaintedRenderableSeries extends StyledSeriesBase {

    public final Paint paint = new Paint();
    public boolean enabled = true;


    public PaintedRenderableSeries() {
        // The modifier group draws the series' overlays and, through its child, the rollover line.
        this(new ModifierGroup<>(PaintedRenderableSeries.class), new AxisTouchModifier<>(PaintedRenderableSeries.class));
    }

    public PaintedRenderableSeries(SeriesBehavior<?> modifierGroup, AxisBinding<?> xAxisModel) {
        super(modifierGroup, xAxisModel);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setEnabled(boolean value) {
        // Setting the current value again returns at once.
        if (this.enabled == value) {
            return;
        }

        this.enabled = value;
    }
    @Override
    public void updateFromSettings(StyleContext settings) {
        super.updateFromSettings(settings);
        // The base settings are applied first, and then the stroke style writes into this series'
        // own paint.
        settings.getStrokeStyle().applyStroke(this.paint);
    }
    @Override
    public ObservableCollection<Axis2> getYAxisList() {
        // Always returns null, so callers must not expect a list here.
        return null;
    }
}
