package unnamed;

/**
 * Render state of a single {@link FontStyle} entry.
 */
public class RenderableSeriesState implements ISeries
{
    public FontStyle series;
    public StrokeStyle stroke;
    public PaintStyle fillStyle;
    /** Indicates whether this state is highlighted. */
    public boolean highlighted;
    public CharSequence label;
    public float xOffset;
    public float yOffset;

    @Override
    public void clear() {
        series = null;
        stroke = null;
        fillStyle = null;
        highlighted = false;
        label = null;
        // NaN offsets make every angle comparison false, so a cleared state is never hit.
        xOffset = Float.NaN;
        yOffset = Float.NaN;
    }
}
