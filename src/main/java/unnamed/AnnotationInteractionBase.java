/*
 * An abstract ChartRenderer2 base that stores its annotation, fixed at construction, for
 * subclasses to use.
 */
package unnamed;

/**
 * The renderer an annotation creates for itself: it keeps the annotation it lays out, draws over
 * and moves.
 */
public abstract class AnnotationInteractionBase<T extends AnnotationBase> implements ChartRenderer2 {
    public final T annotation;

    public AnnotationInteractionBase(T annotation) {
        this.annotation = annotation;
    }
}
