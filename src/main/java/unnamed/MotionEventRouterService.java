/*
 * Contract for linking motion targets to an event source and later removing them, target by
 * target.
 */
package unnamed;

/**
 * Routes the motion events of a source to the targets registered for it.
 */
public interface MotionEventRouterService {
    void register(SeriesHost2 source, MotionTarget target);

    void unregister(MotionTarget target);
}
