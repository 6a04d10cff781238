package unnamed;

/**
 * The behaviour a touch modifier hands the dragged point to: it keeps the point the finger went
 * down at, drags and lifts at (its anchor point). It draws nothing of its own.
 */
public class DragHandler<T extends ChartModifierBase> extends RenderableSeriesBase<T> {
    public DragHandler(Class<T> modifierType) {
        super(modifierType);
    }
}
